/*
 * Checks that a TrustedCaller built to accept its own package and the trusted-app set from
 * TrustedAppHelper lets a caller through in two cases: the caller is this app, or it is signed
 * with the same certificate. A caller signed differently gets a SecurityException. The shadow
 * package manager gives this app a signature and installs two more packages. setCallingPackage
 * then switches the caller before each enforceTrustedCallerApp call.
 */
package com.facebook.secure.trustedapp;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustedCallerTest {

  @Test
  public void onlyThisAppAndAppsSignedLikeItAreTrusted() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShadowPackageManager packages = shadowOf(activity.getPackageManager());
    Signature key = new Signature("0a0b0c");
    // The app's own package gets the same Signature object as the family package, so a signature
    // match is all that sets that package apart from the other one.
    packages.getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] {key};
    for (String name : new String[] {"com.example.family", "com.example.evil"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      // Only the package ending in family shares the app's key; the other one gets a different
      // signature.
      info.signatures = new Signature[] {name.endsWith("family") ? key : new Signature("0d0e")};
      packages.installPackage(info);
    }
    TrustedCaller caller =
        TrustedCaller.builder()
            .enableTrustedAppSamePackage()
            .setTrustedApp(TrustedAppHelper.createAllFacebookTrustedApp())
            .build();
    Intent intent = new Intent("route");

    shadowOf(activity).setCallingPackage(activity.getPackageName());
    // Neither of these two calls may throw; a SecurityException here fails the test.
    caller.enforceTrustedCallerApp(activity, intent);
    shadowOf(activity).setCallingPackage("com.example.family");
    caller.enforceTrustedCallerApp(activity, intent);

    shadowOf(activity).setCallingPackage("com.example.evil");
    assertThrows(SecurityException.class, () -> caller.enforceTrustedCallerApp(activity, intent));
    // The application context is not an Activity, so it offers no calling package; enforcement is
    // expected to refuse it rather than let it pass.
    assertThrows(
        SecurityException.class,
        () -> caller.enforceTrustedCallerApp(activity.getApplicationContext(), intent));
  }
}
