/*
 * Exposes native services to React Native JavaScript: a key-value store backed by the injected
 * SharedPrefs, access and push token handling, device details, and checks for and launches of
 * other apps or their Play Store listings. Calls arrive over the React bridge and answer through a
 * Promise where one is passed. The store and token methods share one SharedPrefs instance, which
 * the constructor injects before the bridge can call any method.
 */
package com.facebook.anna.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.anna.app.push.pushlite.PushManagerHolder;
import com.facebook.anna.prefs.AnnaPrefKeys;
import com.facebook.anna.prefs.SharedPrefs;
import com.facebook.anna.familyid.FamilyIdProvider;
import com.facebook.fbreact.specs.NativeAnnaNativeModuleSpec;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.secure.launcher.SecureIntentLauncher;
import com.facebook.ultralight.Eager;
import com.facebook.ultralight.Inject;
import com.facebook.ultralight.UltralightConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(name = AnnaNativeModule.NAME)
public class AnnaNativeModule extends NativeAnnaNativeModuleSpec implements InjectableComponent {

  /**
   * Filled in by the constructor's injection; every preference-backed method reads and writes
   * through it.
   */
  @Inject @Eager private SharedPrefs mPrefs;

  protected final static String NAME = "AnnaNativeModule";
  private static final String PLAYSTORE_BUNDLE_ID = "com.android.vending";

  // Uses static injection when enabled, otherwise injects through the injector.
  private static final void $ul_injectMe(Context context, AnnaNativeModule module) {
    if (UltralightConfig.useStaticInjection) {
      $ul_staticInjectMe(FbInjector.get(context), module);
      return;
    }
    FbInjector.injectMe(AnnaNativeModule.class, module, context);
  }

  /**
   * Takes the preferences straight from the given injector; this is the path used when static
   * injection is on.
   */
  public static final void $ul_staticInjectMe(InjectorLike injector, AnnaNativeModule module) {
    module.mPrefs = SharedPrefs.getInstance(injector);
  }

  @Override
  public String getName() {
    return NAME;
  }

  public AnnaNativeModule(ReactApplicationContext context) {
    super(context);
    // Injection runs inside the constructor so mPrefs is set before any bridge method can use it.
    $ul_injectMe(context, this);
  }

  @Override
  protected Map<String, Object> getTypedExportedConstants() {
    // These values are handed to JavaScript as the module's constants; isProdBuild reflects the
    // build flags.
    final Map<String, Object> constants = new HashMap<>();
    constants.put("pushAppId", "YOUR_PUSH_APP_ID");
    constants.put("pushEndpoint", "https://fcm.googleapis.com/fcm/send");
    constants.put("isProdBuild", BuildFlags.isProdBuild);

    return constants;
  }

  @Override
  @ReactMethod
  public void getPushToken(Promise promise) {
    Context context = getReactApplicationContext();
    // Resolves with whatever token PushManagerHolder has stored, which may be absent.
    String token = PushManagerHolder.getStoredToken(context);
    promise.resolve(token);
  }

  @Override
  @ReactMethod
  public void deletePushToken() {
    // Clears nothing directly here; it only asks PushManagerHolder to sync the push manager.
    PushManagerHolder.syncPushManager();
  }

  @Override
  @ReactMethod
  public void setAnnaAccessToken(String token) {
    // Writes under the same key that AnnaAppComponentReceiver checks, so a non-default token makes
    // that receiver report one.
    mPrefs.edit()
        .putString(AnnaPrefKeys.AN_ACCESS_TOKEN.mStorageKey, token)
        .apply();
  }

  @Override
  @ReactMethod
  public void getAnnaAccessToken(Promise promise) {
    // With nothing stored this resolves with the key's default, which the receiver treats as no
    // token.
    promise.resolve(mPrefs.getString(
            AnnaPrefKeys.AN_ACCESS_TOKEN.mStorageKey,
            AnnaPrefKeys.AN_ACCESS_TOKEN.mDefaultValue));
  }

  @Override
  @ReactMethod
  public void removeAnnaAccessToken() {
    // After removal, reads fall back to the key's default value.
    mPrefs.remove(AnnaPrefKeys.AN_ACCESS_TOKEN.mStorageKey);
  }

  @Override
  @ReactMethod
  public void saveKeyValueString(String key, String value) {
    // Strings, numbers and booleans share one preferences store, so each key must be read back
    // with the read method matching how it was saved.
    mPrefs
      .edit()
      .putString(key, value)
      .apply();
  }

  @Override
  @ReactMethod
  public void saveKeyValueNumber(String key, double value) {
    // Numbers are stored as the double's decimal string, so every JS double reads back unchanged.
    mPrefs
      .edit()
      .putString(key, Double.toString(value))
      .apply();
  }

  @Override
  @ReactMethod
  public void saveKeyValueBool(String key, boolean value) {
    mPrefs
      .edit()
      .putBoolean(key, value)
      .apply();
  }

  @Override
  @ReactMethod
  public void readKeyValueString(String key, String defaultValue, Promise promise) {
    promise.resolve(mPrefs.getString(key, defaultValue));
  }

  @Override
  @ReactMethod
  public void readKeyValueNumber(String key, double defaultValue, Promise promise) {
    // Reads the stored decimal string, using the default's own string form when the key is absent,
    // then parses it back, so 2.5 saved as "2.5" resolves as 2.5.
    promise.resolve(Double.parseDouble(mPrefs.getString(key, Double.toString(defaultValue))));
  }

  @Override
  @ReactMethod
  public void readKeyValueBool(String key, boolean defaultValue, Promise promise) {
    // Booleans are stored natively, unlike numbers, so they are read back directly.
    promise.resolve(mPrefs.getBoolean(key, defaultValue));
  }

  @Override
  @ReactMethod
  public void getDeviceDetails(Promise promise) {
    Bundle preData = DeviceInfo.buildDeviceBundle(getReactApplicationContext());
    // The device bundle is converted to a React map, then the family device id is added alongside
    // its fields.
    WritableMap data = Arguments.fromBundle(preData);
    data.putString(
        "fb_family_device_identifier",
        FamilyIdProvider.getFamilyDeviceId(getReactApplicationContext()));
    promise.resolve(data);
  }

  @Override
  @ReactMethod
  public void onJSDidLoad(Promise promise) {
    // Resolves immediately with null and has no other effect.
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void isAppInstalled(String packageName, Promise promise) {
    // Uses the private check, so a disabled app resolves as not installed.
    promise.resolve(isAppInstalled(packageName));
  }

  @Override
  @ReactMethod
  public void openApp(String packageName, Promise promise) {
    // An absent or disabled package resolves false before any launch intent is looked up.
    if (!isAppInstalled(packageName)) {
      promise.resolve(false);
      return;
    }

    final Context context = getReactApplicationContext();
    try {
      final PackageManager packageManager = context.getPackageManager();
      final Intent intent = packageManager.getLaunchIntentForPackage(packageName);

      // A package with no launchable main activity yields a null intent here.
      if (intent == null) {
        promise.resolve(false);
        return;
      }

      SecureIntentLauncher.launchActivity(intent, context);
      promise.resolve(true);
    } catch (Exception e) {
      promise.resolve(false);
    }
  }

  @Override
  @ReactMethod
  public void hasPlaystore(Promise promise) {
    // True only when the Play Store package is installed and enabled.
    promise.resolve(isAppInstalled(PLAYSTORE_BUNDLE_ID));
  }

  @Override
  @ReactMethod
  public void openAppStore(String packageName, Promise promise) {
    // Resolves true whether the store app or only the web listing was opened.
    openAppStore(packageName);
    promise.resolve(true);
  }

  /**
   * Open an arbitrary app bundle in the PlayStore, or its web listing when
   * the PlayStore app can't handle it.
   */
  public void openAppStore(String packageName) {
    Context context = getReactApplicationContext();

    // The market link is tried first, but only an activity from the Play Store package may handle
    // it.
    Intent intent = new Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + packageName));

    boolean packageFound = false;
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> otherApps = packageManager.queryIntentActivities(intent, 0);
    // Of all apps that can handle the market link, the first Play Store activity is targeted
    // explicitly and launched; the rest are ignored.
    for (ResolveInfo otherApp : otherApps) {
      if (otherApp.activityInfo.applicationInfo.packageName.equals(PLAYSTORE_BUNDLE_ID)) {
        packageFound = true;
        ActivityInfo otherAppActivity = otherApp.activityInfo;
        ComponentName componentName = new ComponentName(
            otherAppActivity.applicationInfo.packageName,
            otherAppActivity.name);
        // NEW_TASK is needed because the launch comes from an application context rather than an
        // activity; the other two flags bring an existing store task forward with activities above
        // the target cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        SecureIntentLauncher.launchActivity(intent, context);
        break;
      }
    }

    // With no Play Store handler, the https listing for the same package id is opened instead.
    if (!packageFound) {
      Intent pushIntent = new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
      pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      SecureIntentLauncher.launchActivity(pushIntent, context);
    }
  }

  // Check if an app is installed and enabled on the phone
  private boolean isAppInstalled(String packageName) {
    PackageManager pm = getReactApplicationContext().getPackageManager();
    boolean installed = false;
    try {
      // Flag 0 requests no extra metadata; an installed but disabled app still yields false
      // through enabled.
      ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
      installed = info.enabled;
    } catch (PackageManager.NameNotFoundException e) {
      installed = false;
    }

    return installed;
  }
}
