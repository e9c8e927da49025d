/*
 * Robolectric tests of the intent scopes that decide whether an activity intent may start. setUp
 * gives this app and an installed package FAMILY the same signature, so signature-based scopes can
 * tell related apps from unrelated ones. The tests cover the three enforcement modes of an
 * internal scope and the refusal of an implicit intent when any handler is outside the scope. They
 * also cover the third-party scope refusing same-signed apps, and a trusted-app scope choosing the
 * other app's handler or this app's depending on its last constructor argument.
 */
package com.facebook.secure.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.facebook.secure.logger.Reporter;
import com.facebook.secure.trustedapp.TrustedAppHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentScopeTest {
  private static final String FAMILY = "com.example.family";

  /**
   * Every report from the scopes under test lands here, so tests can count reports per enforcement
   * mode.
   */
  private final List<String> mReports = new ArrayList<>();
  private final Reporter mReporter =
      new Reporter() {
        @Override
        public void report(String message) {
          mReports.add(message);
        }

        @Override
        public void report(String logTag, String message, @Nullable Throwable throwable) {
          mReports.add(message);
        }
      };
  private Application mApp;
  private ShadowPackageManager mPackages;

  @Before
  public void setUp() {
    mApp = RuntimeEnvironment.getApplication();
    mPackages = shadowOf(mApp.getPackageManager());
    // One signature shared by this app and FAMILY; its content matters only in that both packages
    // get the same one.
    Signature key = new Signature("0a0b0c");
    // This app's own package info is edited in place to give it that signature.
    mPackages.getInternalMutablePackageInfo(mApp.getPackageName()).signatures = new Signature[] {key};
    PackageInfo family = new PackageInfo();
    family.packageName = FAMILY;
    family.signatures = new Signature[] {key};
    mPackages.installPackage(family);
  }

  @Test
  public void enforceRefusesReportOnlyLetsThroughAndBothReport() {
    LaunchEnforcement enforcement = new LaunchEnforcement();
    InternalIntentScope scope = new InternalIntentScope(enforcement, mReporter);
    Intent other = new Intent().setComponent(new ComponentName("com.example.other", "Main"));

    // Default enforcement refuses with null and reports once, and the report includes the caller
    // domain feed.
    assertNull(scope.enforceActivityIntent(other, mApp, "feed"));
    assertEquals(1, mReports.size());
    assertTrue(mReports.get(0).contains("feed"));

    enforcement.setEnforceMode(LaunchEnforcement.EnforceMode.REPORT_ONLY);
    // REPORT_ONLY returns the same intent object but still adds a report, taking the count to 2.
    assertSame(other, scope.enforceActivityIntent(other, mApp, null));
    assertEquals(2, mReports.size());

    enforcement.setEnforceMode(LaunchEnforcement.EnforceMode.DISABLED);
    // DISABLED lets the intent through without reporting, so the count stays at 2.
    assertSame(other, scope.enforceActivityIntent(other, mApp, null));
    assertEquals(2, mReports.size());
  }

  @Test
  public void implicitIntentIsRefusedWhenAnyHandlerIsOutsideTheScope() {
    ComponentName own = new ComponentName(mApp.getPackageName(), "Own");
    ComponentName other = new ComponentName("com.example.other", "Other");
    IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
    share.addCategory(Intent.CATEGORY_DEFAULT);
    // Both this app and another package handle SEND, so the implicit intent could resolve outside
    // the scope.
    for (ComponentName handler : new ComponentName[] {own, other}) {
      mPackages.addActivityIfNotPresent(handler);
      mPackages.addIntentFilterForActivity(handler, share);
    }

    assertNull(
        new InternalIntentScope(new LaunchEnforcement(), mReporter)
            .enforceActivityIntent(new Intent(Intent.ACTION_SEND), mApp, null));
  }

  @Test
  public void thirdPartyScopeRefusesAppsSignedLikeThisOne() {
    ThirdPartyIntentScope scope = new ThirdPartyIntentScope(new LaunchEnforcement(), mReporter);

    // A package signed with this app's key is refused by the third-party scope, while an unknown
    // package passes through as the same object.
    assertNull(scope.enforceActivityIntent(new Intent().setPackage(FAMILY), mApp, null));
    Intent stranger = new Intent().setPackage("com.example.stranger");
    assertSame(stranger, scope.enforceActivityIntent(stranger, mApp, null));
  }

  @Test
  public void trustedAppScopeSendsASharedIntentToTheOtherAppOrThisOneFirst() {
    ComponentName own = new ComponentName(mApp.getPackageName(), "Own");
    ComponentName family = new ComponentName(FAMILY, "Family");
    IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
    view.addCategory(Intent.CATEGORY_DEFAULT);
    for (ComponentName handler : new ComponentName[] {own, family}) {
      mPackages.addActivityIfNotPresent(handler);
      mPackages.addIntentFilterForActivity(handler, view);
    }

    // With false as the last argument the shared VIEW intent is given FAMILY's component; with
    // true it is given this app's own handler.
    assertEquals(
        family,
        new TrustedAppIntentScope(
                TrustedAppHelper.createAllFacebookTrustedApp(), new LaunchEnforcement(), mReporter, false)
            .enforceActivityIntent(new Intent(Intent.ACTION_VIEW), mApp, null)
            .getComponent());
    assertEquals(
        own,
        new TrustedAppIntentScope(
                TrustedAppHelper.createAllFacebookTrustedApp(), new LaunchEnforcement(), mReporter, true)
            .enforceActivityIntent(new Intent(Intent.ACTION_VIEW), mApp, null)
            .getComponent());
  }
}
