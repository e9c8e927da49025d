/*
 * Robolectric tests of the static SecureContext entry points and the injected internal launcher.
 * They check that a third-party launch starts another package's activity with
 * FLAG_ACTIVITY_NEW_TASK but refuses this app's own. They check that the internal launcher refuses
 * another package unless enforcement is set to REPORT_ONLY, where it launches and sends one report
 * naming the package. They also check that an internal service launch returns the component only
 * for this app's service, and that a task stack starts whole or not at all.
 */
package com.facebook.secure.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.app.TaskStackBuilder;

import com.facebook.inject.ApplicationScope;
import com.facebook.secure.context.di.SecureContextHelper;
import com.facebook.secure.intent.LaunchEnforcement;
import com.facebook.secure.uriparser.SecureUriParser;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureContextTest {
  /**
   * A component in another package, used wherever a launch must fall outside this app.
   */
  private static final ComponentName OTHER_APP =
      new ComponentName("com.example.other", "com.example.other.MainActivity");

  /** A service of this app. */
  public static class LocalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
      return null;
    }
  }

  private Application mApp;
  private ShadowApplication mShadowApp;

  @Before
  public void setUp() {
    mApp = RuntimeEnvironment.getApplication();
    AppContext.set(mApp);
    mShadowApp = shadowOf(mApp);
  }

  @Test
  public void thirdPartyLaunchStartsTheStoreButNotThisApp() {
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addDataScheme("market");
    // Registers an activity that handles VIEW for the market scheme, so the implicit intent below
    // resolves to a package other than this app.
    shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(store);
    shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(store, market);
    Intent storeIntent =
        new Intent(Intent.ACTION_VIEW, SecureUriParser.parseEncodedRFC2396("market://details?id=x"));

    assertTrue(SecureContext.launchThirdPartyActivity(storeIntent, mApp));
    Intent started = mShadowApp.getNextStartedActivity();
    assertEquals("market://details?id=x", started.getDataString());
    // The launch starts from the Application context rather than an activity, and the started
    // intent is expected to carry FLAG_ACTIVITY_NEW_TASK.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    // An explicit intent for this app's own activity is outside the third-party scope, so the call
    // returns false and starts nothing.
    assertFalse(SecureContext.launchThirdPartyActivity(new Intent(mApp, Activity.class), mApp));
    assertNull(mShadowApp.getNextStartedActivity());
  }

  @Test
  public void internalLauncherStartsThisAppOnlyUnlessReportOnly() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    InternalScopedIntentLauncher internal = SecureContextHelper.get().internal();

    // Request code 1 is expected to reach the started activity unchanged.
    assertTrue(internal.launchActivityForResult(new Intent(activity, Activity.class), 1, activity));
    assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

    Intent other = new Intent().setComponent(OTHER_APP);
    assertFalse(internal.launchActivityForResult(other, 1, activity));
    assertNull(shadowOf(activity).getNextStartedActivityForResult());

    // The test expects these application-scoped objects to be the ones behind
    // SecureContextHelper's internal launcher, because changing them alters that launcher's next
    // launch.
    LaunchEnforcement enforcement =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_secure_intent_LaunchEnforcement_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextEnforcement_ULSEP_BINDING_ID);
    DelegatingReporter reporter =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_secure_logger_Reporter_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextReporter_ULSEP_BINDING_ID);
    List<String> reports = new ArrayList<>();
    // Routes reports into a local list so the single report can be counted and searched.
    reporter.setReporter(new RecordingReporter(reports));
    enforcement.setEnforceMode(LaunchEnforcement.EnforceMode.REPORT_ONLY);

    // In REPORT_ONLY mode, the same intent that was refused before is launched, and one report
    // names the other package.
    assertTrue(internal.launchActivityForResult(other, 1, activity));
    assertEquals(OTHER_APP, shadowOf(activity).getNextStartedActivityForResult().intent.getComponent());
    assertEquals(1, reports.size());
    assertTrue(reports.get(0).contains("com.example.other"));
  }

  @Test
  public void internalServiceLaunchStartsThisAppsServiceOnly() {
    assertEquals(
        new ComponentName(mApp, LocalService.class),
        SecureContext.launchInternalService(new Intent(mApp, LocalService.class), mApp));
    assertEquals(LocalService.class.getName(), mShadowApp.getNextStartedService().getComponent().getClassName());

    // For another package's service the call returns null and starts nothing.
    assertNull(SecureContext.launchInternalService(new Intent().setComponent(OTHER_APP), mApp));
    assertNull(mShadowApp.getNextStartedService());
  }

  @Test
  public void taskStackStartsAllOrNothing() {
    TaskStackBuilder stack =
        TaskStackBuilder.create(mApp)
            .addNextIntent(new Intent(mApp, Activity.class))
            .addNextIntent(new Intent(mApp, Activity.class).setAction("second"));
    // Both intents target this app, so both start; counting also drains the shadow's queue before
    // the next check.
    assertTrue(IntentLauncherTaskStackExtKt.launchInternalActivities(SecureContext.INSTANCE, stack, mApp));
    assertEquals(2, countStartedActivities());

    stack.addNextIntent(new Intent().setComponent(OTHER_APP));
    // Adding one outside intent makes the whole stack refused; a count of zero shows that no
    // earlier intent in it was started.
    assertFalse(IntentLauncherTaskStackExtKt.launchInternalActivities(SecureContext.INSTANCE, stack, mApp));
    assertEquals(0, countStartedActivities());

    // An empty stack is expected to return false.
    assertFalse(
        IntentLauncherTaskStackExtKt.launchInternalActivities(
            SecureContext.INSTANCE, TaskStackBuilder.create(mApp), mApp));
  }

  /**
   * Pops started intents until the queue is empty, so it both counts and clears them; a second
   * call returns 0 unless more starts happen in between.
   */
  private int countStartedActivities() {
    int count = 0;
    while (mShadowApp.getNextStartedActivity() != null) {
      count++;
    }
    return count;
  }
}
