/*
 * Exposes native Android services to React Native JavaScript as a promise-based module. It covers
 * push token access, an access token and typed key-value entries kept in one injected
 * AnnaPreferences store, and device details from DeviceInfoCollector plus a family id. It also
 * checks for and launches installed apps and the Play Store. The preference field is filled by
 * injection inside the constructor, so it is set before any bridge method can run. Store links
 * carry a query string from QueryStringBuilder and are tried first as a market URI pinned to the
 * Play Store package, then as a web URL.
 */
package com.facebook.anna.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.anna.app.push.token.PushTokenManager;
import com.facebook.anna.familyid.FamilyIdProvider;
import com.facebook.anna.preferences.AnnaPreferences;
import com.facebook.anna.preferences.AnnaPreferences.AnnaPreferenceKey;
import com.facebook.fbreact.specs.NativeAnnaNativeModuleSpec;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.secure.intent.IntentLauncher;
import com.facebook.ultralight.Eager;
import com.facebook.ultralight.Inject;
import com.facebook.ultralight.UltralightBindings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(name = AnnaNativeModule.NAME)
public class AnnaNativeModule extends NativeAnnaNativeModuleSpec implements InjectableComponent {

  protected static final String NAME = "AnnaNativeModule";

  /**
   * Package name of the Play Store, used by both hasPlaystore and the resolver filter in
   * openAppStore.
   */
  private static final String PLAYSTORE_BUNDLE_ID = "com.android.vending";
  @Inject @Eager
  private AnnaPreferences mPrefs;

  /**
   * Takes the static path when UltralightBindings.staticInjectEnabled is set and otherwise hands
   * the module to FbInjector.inject; either way this must finish before mPrefs is read.
   */
  private static final void $ul_injectMe(Context context, AnnaNativeModule module) {
    if (UltralightBindings.staticInjectEnabled) {
      $ul_staticInjectMe(FbInjector.get(context), module);
      return;
    }
    FbInjector.inject(AnnaNativeModule.class, module, context);
  }

  public static final void $ul_staticInjectMe(InjectorLike injector, AnnaNativeModule module) {
    module.mPrefs = AnnaPreferences.getInstance(injector);
  }

  /**
   * mPrefs is null until $ul_injectMe returns, so injection has to stay in the constructor rather
   * than be deferred.
   */
  public AnnaNativeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    $ul_injectMe(reactContext, this);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  protected Map<String, Object> getTypedExportedConstants() {
    // isProdBuild comes from AppBuildConfig in this package, not from the analytics AbiConstants
    // class.
    HashMap<String, Object> consts = new HashMap<>();
    consts.put("pushAppId", "YOUR_PUSH_APP_ID");
    consts.put("pushEndpoint", "https://fcm.googleapis.com/fcm/send");
    consts.put("isProdBuild", AppBuildConfig.prodBuild);
    return consts;
  }

  @Override
  @ReactMethod
  public void getPushToken(final Promise promise) {
    promise.resolve(PushTokenManager.getToken(getReactApplicationContext()));
  }

  @Override
  @ReactMethod
  public void deletePushToken() {
    PushTokenManager.deleteToken();
  }

  @Override
  @ReactMethod
  public void setAnnaAccessToken(String prevAccessToken) {
    // The parameter is stored as the current token under the same key that getAnnaAccessToken
    // reads and AnnaAppComponentReceiver.hasAnnaAccessToken checks.
    mPrefs.edit().putString(AnnaPreferenceKey.AN_ACCESS_TOKEN.mStorageKey, prevAccessToken).apply();
  }

  @Override
  @ReactMethod
  public void getAnnaAccessToken(Promise promise) {
    // Resolves the key's mDefaultValue when no token is stored, including after
    // removeAnnaAccessToken.
    promise.resolve(
            mPrefs.getString(
                    AnnaPreferenceKey.AN_ACCESS_TOKEN.mStorageKey,
                    AnnaPreferenceKey.AN_ACCESS_TOKEN.mDefaultValue));
  }

  @Override
  @ReactMethod
  public void removeAnnaAccessToken() {
    mPrefs.remove(AnnaPreferenceKey.AN_ACCESS_TOKEN.mStorageKey);
  }

  @Override
  @ReactMethod
  public void saveKeyValueString(String key, String value) {
    // Keys come straight from JavaScript and share the store with the access token, so a key equal
    // to AN_ACCESS_TOKEN.mStorageKey would replace the token.
    mPrefs.edit().putString(key, value).apply();
  }

  @Override
  @ReactMethod
  public void saveKeyValueNumber(String key, double value) {
    // Numbers are stored as the double's decimal string, so every double reads back unchanged.
    mPrefs.edit().putString(key, Double.toString(value)).apply();
  }

  @Override
  @ReactMethod
  public void saveKeyValueBool(String key, boolean value) {
    // Booleans are stored with putBoolean rather than as strings, so they are read back only
    // through readKeyValueBool's getBoolean.
    mPrefs.edit().putBoolean(key, value).apply();
  }

  @Override
  @ReactMethod
  public void readKeyValueString(String key, String defaultValue, Promise promise) {
    promise.resolve(mPrefs.getString(key, defaultValue));
  }

  /**
   * If the key holds text that is not a number, for example "abc" written by saveKeyValueString,
   * Double.parseDouble throws NumberFormatException and the promise is never resolved.
   */
  @Override
  @ReactMethod
  public void readKeyValueNumber(String key, double defaultValue, Promise promise) {
    // Reads the value back as a string, matching how saveKeyValueNumber stores it.
    promise.resolve(Double.parseDouble(mPrefs.getString(key, Double.toString(defaultValue))));
  }

  @Override
  @ReactMethod
  public void readKeyValueBool(String key, boolean defaultValue, Promise promise) {
    promise.resolve(mPrefs.getBoolean(key, defaultValue));
  }

  @Override
  @ReactMethod
  public void getDeviceDetails(final Promise promise) {
    // The family id is added after the bundle is converted, so it is written over any
    // fb_family_device_identifier entry already in the bundle.
    WritableMap deviceDetails =
        Arguments.fromBundle(DeviceInfoCollector.collectDeviceInfo(getReactApplicationContext()));
    String familyId = FamilyIdProvider.getFamilyId(getReactApplicationContext());
    deviceDetails.putString("fb_family_device_identifier", familyId);
    promise.resolve(deviceDetails);
  }

  @Override
  @ReactMethod
  public void onJSDidLoad(final Promise promise) {
    // Resolves at once with null; no native work is done here.
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void isAppInstalled(String packageName, Promise promise) {
    // The helper returns false both for a missing package and for one that is installed but
    // disabled.
    promise.resolve(isAppInstalled(packageName));
  }

  @Override
  @ReactMethod
  public void openApp(String packageName, Promise promise) {
    // There are three ways to resolve false: the app is not installed or is disabled, it has no
    // launch intent, or launching throws.
    if (!isAppInstalled(packageName)) {
      promise.resolve(false);
      return;
    }

    Context context = getReactApplicationContext();
    try {
      PackageManager manager = context.getPackageManager();
      Intent i = manager.getLaunchIntentForPackage(packageName);
      if (i == null) {
        promise.resolve(false);
        return;
      }
      IntentLauncher.launchActivity(i, context);
      promise.resolve(true);
    } catch (Exception e) {
      promise.resolve(false);
    }
  }

  @Override
  @ReactMethod
  public void hasPlaystore(Promise promise) {
    boolean isInstalled = isAppInstalled(PLAYSTORE_BUNDLE_ID);
    promise.resolve(isInstalled);
  }

  @Override
  @ReactMethod
  public void openAppStore(String appId, ReadableMap jsOptions, Promise promise) {
    // The promise resolves true once the overload returns, whether the market URI or the web
    // fallback was launched.
    Map<String, Object> options = jsOptions.toHashMap();
    openAppStore(appId, options);
    promise.resolve(true);
  }

  /**
   * Adds "id" to the options map it is given, replacing any existing "id". For example, appId
   * "com.example" with options {ref: "x"} gives a query such as "ref=x&id=com.example", with pair
   * order following the map's iteration.
   */
  public void openAppStore(String appId, Map<String, Object> options) {
    Context context = getReactApplicationContext();

    if (options == null) options = new HashMap<>();
    options.put("id", appId);

    String queryString = QueryStringBuilder.buildQueryString(options);
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + queryString));
    PackageManager manager = context.getPackageManager();
    // Only the first resolver whose package is the Play Store is used; activities from other store
    // apps are skipped.
    List<ResolveInfo> resolveInfoList = manager.queryIntentActivities(i, 0);
    for (ResolveInfo resolveInfo : resolveInfoList) {
      if (!resolveInfo.activityInfo.applicationInfo.packageName.equals(PLAYSTORE_BUNDLE_ID))
        continue;
      ActivityInfo actInfo = resolveInfo.activityInfo;

      ComponentName name =
          new ComponentName(
              actInfo.applicationInfo.packageName, actInfo.name);
      // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from the application
      // context rather than an Activity, and setComponent sends the intent straight to the Play
      // Store activity.
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.setComponent(name);
      IntentLauncher.launchActivity(i, context);
      return;
    }

    // this would only happen if market store could not be resolved or
    // not installed
    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + queryString));
    // The web fallback keeps the same query string and needs NEW_TASK for the same reason as the
    // market intent.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    IntentLauncher.launchActivity(i, context);
  }

  /**
   * Returns ApplicationInfo.enabled, so an installed but disabled app counts as not installed;
   * NameNotFoundException gives false, and other exceptions propagate.
   */
  private boolean isAppInstalled(String packageName) {
    boolean isInstalled;
    try {
      PackageManager manager = getReactApplicationContext().getPackageManager();
      isInstalled = manager.getApplicationInfo(packageName, 0).enabled;
    } catch (PackageManager.NameNotFoundException e) {
      isInstalled = false;
    }
    return isInstalled;
  }
}
