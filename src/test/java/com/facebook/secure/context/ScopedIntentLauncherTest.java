/*
 * Robolectric tests of the scoped launchers that start activities. They check that a result
 * contract built on the internal launcher returns this app's intents unchanged and throws
 * SecurityException for another app's. They check that a composite launcher tries its launchers in
 * order and stops at the first one that starts the intent. They check that a launching plugin can
 * replace or drop an intent while an observer sees the value from beforeMutation next to the
 * launched intent. Finally, they check that trusted-app scopes are shared per trusted app while
 * each launcher keeps its own caller domain.
 */
package com.facebook.secure.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.secure.intent.InternalIntentScope;
import com.facebook.secure.intent.LaunchEnforcement;
import com.facebook.secure.intent.ThirdPartyIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;
import com.facebook.secure.logger.LocalReporter;
import com.facebook.secure.trustboundary.ExpectedAppIdentity;
import com.facebook.secure.trustedapp.TrustedApp;
import com.facebook.secure.trustedapp.TrustedAppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScopedIntentLauncherTest {
  /**
   * Explicit intent naming a component in another package, which falls outside the internal scope.
   */
  private static final Intent OTHER_APP =
      new Intent().setComponent(new ComponentName("com.example.other", "com.example.other.Main"));

  private Activity mActivity;
  private InternalScopedIntentLauncher mInternal;

  @Before
  public void setUp() {
    mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    // Internal launcher with default enforcement; the tests rely on it refusing components of
    // other packages and starting this app's own.
    mInternal =
        new InternalScopedIntentLauncher(
            new InternalIntentScope(new LaunchEnforcement(), new LocalReporter()));
  }

  @Test
  public void activityResultContractRefusesAnIntentOutsideTheScope() {
    SecureActivityResultContract<Intent, ?> contract =
        new SecureActivityResultContract<>(
            mInternal, new ActivityResultContracts.StartActivityForResult());

    Intent own = new Intent(mActivity, Activity.class);
    assertSame(own, contract.createIntent(mActivity, own));
    // The contract turns a refused launch into a SecurityException instead of returning an intent.
    assertThrows(SecurityException.class, () -> contract.createIntent(mActivity, OTHER_APP));
  }

  @Test
  public void compositeStopsAtTheFirstLauncherThatStarts() {
    ThirdPartyIntentLauncher thirdParty =
        new ThirdPartyIntentLauncher(
            new ThirdPartyIntentScope(new LaunchEnforcement(), new LocalReporter()));
    // A composite with no children whose launchActivity fails the test; reaching it would mean the
    // composite went past a launcher that had already started the intent.
    IntentLauncher never =
        new CompositeIntentLauncher(Collections.<IntentLauncher>emptyList()) {
          @Override
          public boolean launchActivity(Intent intent, Context context) {
            throw new AssertionError("launcher after the one that started");
          }
        };
    CompositeIntentLauncher composite =
        new CompositeIntentLauncher(Arrays.asList(thirdParty, mInternal, never));

    // The third-party launcher is expected to refuse this app's own activity, so mInternal starts
    // it and the composite returns true without reaching never.
    assertTrue(composite.launchActivity(new Intent(mActivity, Activity.class), mActivity));
    assertEquals(Activity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    // Exactly one activity was started, so no later launcher started a second one.
    assertNull(shadowOf(mActivity).getNextStartedActivity());
  }

  @Test
  public void observersSeeTheGivenAndLaunchedIntentAndAPluginCanDropTheLaunch() {
    List<String> seen = new ArrayList<>();
    Intent replacement = new Intent(mActivity, Activity.class).setAction("replaced");
    // Returns the replacement for any action except drop, for which it returns null to cancel the
    // launch.
    IntentLaunchingPlugin replace = (intent, context) -> "drop".equals(intent.getAction()) ? null : replacement;
    IntentLaunchObservingPlugin observer =
        new IntentLaunchObservingPlugin() {
          @Override
          public Object beforeMutation(Context context, Intent intent) {
            // Captures the action before the plugins run; it comes back as metadata in
            // afterMutation.
            return intent.getAction();
          }

          @Override
          public void afterMutation(
              Context context, Intent original, Intent launched, @Nullable Object metadata) {
            seen.add(metadata + ">" + launched.getAction());
          }
        };
    InternalScopedIntentLauncher launcher =
        new InternalScopedIntentLauncher(
            mInternal.getScope(), Collections.singleton(replace), Collections.singletonList(observer));

    // Expected flow for action given: the observer captures given, the plugin swaps in
    // replacement, and the replaced intent is started.
    assertTrue(launcher.launchActivity(new Intent(mActivity, Activity.class).setAction("given"), mActivity));
    assertEquals("replaced", shadowOf(mActivity).getNextStartedActivity().getAction());
    // A null from the plugin makes launchActivity return false with nothing started. The observer
    // list still holds one entry afterwards, so afterMutation is not called for a dropped launch.
    assertFalse(launcher.launchActivity(new Intent(mActivity, Activity.class).setAction("drop"), mActivity));
    assertNull(shadowOf(mActivity).getNextStartedActivity());
    assertEquals(Collections.singletonList("given>replaced"), seen);
  }

  @Test
  public void trustedAppScopesAreKeptPerTrustedApp() {
    SecureContextHelperCoreImpl core = SecureContextHelperCoreImpl.get();

    // Two calls with the same trusted-app setup but different domains get the same scope object,
    // and each keeps its own caller domain. An app with a different expected identity gets its own
    // scope.
    ScopedIntentLauncher first = core.trustedAppWithDomain(TrustedAppHelper.createAllFacebookTrustedApp(), "a");
    ScopedIntentLauncher second = core.trustedAppWithDomain(TrustedAppHelper.createAllFacebookTrustedApp(), "b");
    ScopedIntentLauncher other =
        core.trustedAppWithDomain(
            new TrustedApp(Collections.singleton(new ExpectedAppIdentity("00"))), "a");

    assertSame(first.getScope(), second.getScope());
    assertEquals("b", second.getCallerDomain());
    assertNotSame(first.getScope(), other.getScope());
  }
}
