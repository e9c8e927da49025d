/*
 * Exposes native Android functions to React Native JavaScript under the name "AnnaNativeModule".
 * It covers key-value storage and access-token storage through the injected preferences, the push
 * token, the advertiser id, device details, checks and launches for installed apps, and opening a
 * store listing. The constructor runs injection, so mPrefs is set before the bridge calls any
 * method. Methods that produce a value answer through the passed Promise, while setters and
 * removers return nothing to JavaScript. Installed-app checks for openApp, isAppInstalled and
 * hasPlaystore all go through one private helper.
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

import com.facebook.anna.app.push.token.PushTokenManager;
import com.facebook.anna.app.referrerInstall.AdvertiserIdFetcher;
import com.facebook.anna.familyid.FamilyIdProvider;
import com.facebook.anna.prefs.AnnaPreferences;
import com.facebook.anna.prefs.AnnaPreferences.AnnaPrefKey;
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
import com.facebook.ultralight.StaticBindings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(
        name = AnnaNativeModule.NAME
)
public class AnnaNativeModule extends NativeAnnaNativeModuleSpec implements InjectableComponent {
    protected static final String NAME = "AnnaNativeModule";
    /**
     * Package name of the Play Store app, used by hasPlaystore and to pick the Play Store handler
     * in openAppStore.
     */
    private static final String PLAYSTORE_BUNDLE_ID = "com.android.vending";

    /**
     * Filled during construction by $ul_staticInjectMe or FbInjector.inject, and dereferenced by
     * every token and key-value method.
     */
    @Eager
    @Inject
    private AnnaPreferences mPrefs;

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * When StaticBindings.checksEnabled is true, the injector from the context assigns fields
     * through $ul_staticInjectMe; otherwise the general FbInjector.inject path runs.
     */
    private static final void $ul_injectMe(final Context context, final AnnaNativeModule instance) {
        if (StaticBindings.checksEnabled) {
            AnnaNativeModule.$ul_staticInjectMe(FbInjector.get(context), instance);
        } else {
            FbInjector.inject(AnnaNativeModule.class, instance, context);
        }
    }

    public static final void $ul_staticInjectMe(InjectorLike injector, AnnaNativeModule instance) {
        instance.mPrefs = AnnaPreferences.getInstance(injector);
    }

    /**
     * Injection runs inside the constructor so mPrefs is non-null before any bridge method can
     * run.
     */
    public AnnaNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        $ul_injectMe(reactContext, this);
    }

    /**
     * isProdBuild mirrors AppBuildConfig.isProdBuild, which is true, and the push endpoint is the
     * FCM send URL.
     */
    @Override
    protected Map<String, Object> getTypedExportedConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("pushAppId", "YOUR_PUSH_APP_ID");
        constants.put("pushEndpoint", "https://fcm.googleapis.com/fcm/send");
        constants.put("isProdBuild", AppBuildConfig.isProdBuild);
        return constants;
    }

    @ReactMethod
    @Override
    public void fetchAdvertiserId(Promise promise) {
        AdvertiserIdFetcher fetcher = new AdvertiserIdFetcher(getReactApplicationContext());
        fetcher.fetch(promise);
    }

    @ReactMethod
    @Override
    public void getPushToken(Promise promise) {
        // Resolves with whatever PushTokenManager returns, including null.
        promise.resolve(PushTokenManager.getToken(getReactApplicationContext()));
    }

    @ReactMethod
    @Override
    public void deletePushToken() {
        PushTokenManager.delete();
    }

    @ReactMethod
    @Override
    public void setAnnaAccessToken(String token) {
        // Uses the same AN_ACCESS_TOKEN storage key as getAnnaAccessToken and
        // removeAnnaAccessToken.
        mPrefs.edit().putString(AnnaPrefKey.AN_ACCESS_TOKEN.mStorageKey, token).apply();
    }

    @ReactMethod
    @Override
    public void getAnnaAccessToken(Promise promise) {
        // When no token is stored, the key's own mDefaultValue is returned.
        promise.resolve(mPrefs.getString(AnnaPrefKey.AN_ACCESS_TOKEN.mStorageKey, AnnaPrefKey.AN_ACCESS_TOKEN.mDefaultValue));
    }

    @ReactMethod
    @Override
    public void removeAnnaAccessToken() {
        mPrefs.remove(AnnaPrefKey.AN_ACCESS_TOKEN.mStorageKey);
    }

    @ReactMethod
    @Override
    public void saveKeyValueString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    @ReactMethod
    @Override
    public void saveKeyValueNumber(String key, double value) {
        // Numbers are stored as the double's decimal string, so every double reads back unchanged.
        mPrefs.edit().putString(key, Double.toString(value)).apply();
    }

    @ReactMethod
    @Override
    public void saveKeyValueBool(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    @ReactMethod
    @Override
    public void readKeyValueString(String key, String defaultVal, Promise promise) {
        promise.resolve(mPrefs.getString(key, defaultVal));
    }

    @ReactMethod
    @Override
    public void readKeyValueNumber(String key, double defaultVal, Promise promise) {
        // An unset key round-trips the default through a string: defaultVal 2.5 becomes "2.5" and
        // parses back to 2.5. A non-numeric string stored under the same key by saveKeyValueString
        // makes parseDouble throw NumberFormatException.
        promise.resolve(Double.parseDouble(mPrefs.getString(key, Double.toString(defaultVal))));
    }

    @ReactMethod
    @Override
    public void readKeyValueBool(String key, boolean defaultVal, Promise promise) {
        promise.resolve(mPrefs.getBoolean(key, defaultVal));
    }

    @ReactMethod
    @Override
    public void getDeviceDetails(Promise promise) {
        // The device Bundle is turned into a writable map, and the family device id is added to it
        // because DeviceDetails does not include one.
        WritableMap deviceDetails = Arguments.fromBundle(DeviceDetails.buildDeviceDetails(getReactApplicationContext()));
        deviceDetails.putString("fb_family_device_identifier", FamilyIdProvider.getFamilyDeviceId(getReactApplicationContext()));
        promise.resolve(deviceDetails);
    }

    @ReactMethod
    @Override
    public void onJSDidLoad(Promise promise) {
        // Resolves null at once and does no native work.
        promise.resolve(null);
    }

    @ReactMethod
    @Override
    public void isAppInstalled(String bundleId, Promise promise) {
        promise.resolve(isAppInstalled(bundleId));
    }

    @ReactMethod
    @Override
    public void openApp(String bundleId, Promise promise) {
        // A package that is missing or disabled resolves false without any launch attempt.
        if (!isAppInstalled(bundleId)) {
            promise.resolve(false);
            return;
        }

        Context appContext = getReactApplicationContext();

        try {
            // getLaunchIntentForPackage gives null when the package has no launchable activity.
            Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(bundleId);
            if (intent == null) {
                promise.resolve(false);
                return;
            }

            IntentLauncher.launchActivity(intent, appContext);
            promise.resolve(true);
        } catch (Exception e) {
            promise.resolve(false);
        }
    }

    @ReactMethod
    @Override
    public void hasPlaystore(Promise promise) {
        promise.resolve(isAppInstalled(PLAYSTORE_BUNDLE_ID));
    }

    @ReactMethod
    @Override
    public void openAppStore(String appId, ReadableMap referrer, Promise promise) {
        // The ReadableMap is copied into a HashMap so the overload can add "id". The promise
        // resolves true after the launch attempt, whichever path was taken.
        openAppStore(appId, referrer.toHashMap());
        promise.resolve(true);
    }

    public void openAppStore(String appId, Map<String, Object> referrer) {
        Context ctx = getReactApplicationContext();

        // The public overload can receive null, so an empty map stands in and the put below still
        // works.
        if (referrer == null) {
            referrer = new HashMap<>();
        }

        // Overwrites any "id" already in the referrer, and this changes the caller's map.
        referrer.put("id", appId);
        String params = QueryStringUtil.toQueryString(referrer);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + params));
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

        boolean openedPlayStore = false;
        // Only the first resolver from the Play Store package is used, and setComponent pins the
        // intent to it so no other handler is chosen.
        for (ResolveInfo resolveInfo: matches) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName.equals(PLAYSTORE_BUNDLE_ID)) {
                continue;
            }
            final ActivityInfo activity = resolveInfo.activityInfo;
            ComponentName mclass = new ComponentName(activity.applicationInfo.packageName, activity.name);

            // NEW_TASK is needed because the launch comes from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // api >= 1
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(mclass);

            IntentLauncher.launchActivity(intent, ctx);
            openedPlayStore = true;
            break;
        }

        // With no Play Store handler, the same params go to the https details page.
        if (!openedPlayStore) {
            IntentLauncher.launchActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?" + params))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), ctx);
        }
    }

    /**
     * A package that exists but is disabled counts as not installed, and NameNotFoundException
     * means it is absent.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            PackageManager pm = getReactApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
