/*
 * Connects a React Native JavaScript layer to Android services: key-value storage, file hashing,
 * device and install queries, opening email and store apps, location, sound, notification and
 * accessibility checks, and login helpers. Many methods take a Promise from JS and either settle
 * it at once or pass it to a helper object that settles it later. The constructor builds a
 * location cache once and takes the shared SharedPrefsManager, so the token and typed key-value
 * methods share one key space in mPrefs. The private helpers isAppInstalled,
 * getEmailIntents/getEmailChooser and openAppStore back several public methods.
 */
package com.facebook.anna.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.analytics.AnnaClientEvent;
import com.facebook.anna.app.appactivity.AnnaAccessibilityService;
import com.facebook.anna.app.push.pushlight.AnnaPushManager;
import com.facebook.anna.app.referrerInstall.AdvertiserDetails;
import com.facebook.anna.familyid.AnnaPhoneIdStore;
import com.facebook.anna.googlelogin.AnnaGoogleLogin;
import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.anna.utils.AnnaSoundUtil;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.debug.log.BLog;
import com.facebook.fbreact.specs.NativeAnnaNativeModuleSpec;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.InjectableComponentWithoutContext;
import com.facebook.location.FbLocationCache;
import com.facebook.location.FbLocationStatusUtil;
import com.facebook.location.ImmutableLocation;
import com.facebook.location.LocationAgeUtil;
import com.facebook.location.cache.FbLocationCacheImpl;
import com.facebook.privacy.datacollection.PrivacyDecision;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.secure.context.SecureContext;
import com.facebook.secure.uriparser.SecureUriParser;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import libraries.pdp.src.main.callers.location.GPSClientCallers;

import org.json.JSONArray;

@ReactModule(name = AnnaNativeModule.TAG)
public class AnnaNativeModule
    extends NativeAnnaNativeModuleSpec
    implements InjectableComponentWithoutContext {

  /**
   * This string is both the module name from getName and the caller tag passed to the location
   * cache in getLocation.
   */
  public static final String TAG = "AnnaNativeModule";

  /**
   * Built once in the constructor and read only by getLocation.
   */
  private final FbLocationCache mFbLocationCache;

  private final Context mContext;

  private static final String PLAYSTORE_BUNDLE_ID = "com.android.vending";

  /**
   * Flattened component name in "package/class" form; hasAccessibilityServices needs an exact
   * match against one entry of the system setting.
   */
  private static final String ANNA_ACCESSIBILITY_SERVICE_NAME =
      "com.facebook.viewpoints" + "/" + "com.facebook.anna.app.appactivity.AnnaAccessibilityService";

  private SharedPrefsManager mPrefs;

  public AnnaNativeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
    mPrefs = ApplicationScope.getEager(SharedPrefsManager.class);
    LocationManager locationManager = (LocationManager) reactContext.getSystemService(Context.LOCATION_SERVICE);
    // The location cache gets a status util, the system LocationManager and an age util built from
    // a wall clock and a since-boot clock.
    mFbLocationCache = new FbLocationCacheImpl(
            new FbLocationStatusUtil(reactContext, locationManager, true),
            locationManager,
            new LocationAgeUtil(SystemClock.get(), RealtimeSinceBootClock.get()),
            null, null, null);
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  protected Map<String, Object> getTypedExportedConstants() {
    // These values are exposed to JS as the module's constants; the two build flags come from
    // BuildConfig.
    final Map<String, Object> constants = new HashMap<>();
    constants.put("pushAppId", "YOUR_PUSH_APP_ID");
    constants.put("pushEndpoint", "https://fcm.googleapis.com/fcm/send");
    constants.put("isProdBuild", BuildConfig.IS_RELEASE);
    constants.put("isInternalBuild", BuildConfig.IS_INHOUSE);
    return constants;
  }

  @Override
  @ReactMethod
  public void fetchAdvertiserId(Promise promise) {
    // The promise is handed to AdvertiserDetails, which settles it; this method never resolves it
    // itself.
    AdvertiserDetails advertiserDetails = new AdvertiserDetails(getReactApplicationContext());
    advertiserDetails.fetchAdvertiserId(promise);
  }

  @Override
  @ReactMethod
  public void getPushToken(Promise promise) {
    // Resolves with whatever AnnaPushManager returns for this context, including null.
    promise.resolve(AnnaPushManager.getPushToken(getReactApplicationContext()));
  }

  @Override
  @ReactMethod
  public void deletePushToken() {
    BLog.d(AnnaNativeModule.class, "deletePushToken: ");
    // No promise, so JS gets no signal of when the deletion finishes or whether it failed.
    AnnaPushManager.deletePushToken();
  }

  @Override
  @ReactMethod
  public void setAnnaAccessToken(String accessToken) {
    // Stored under the AN_ACCESS_TOKEN key; getAnnaAccessToken reads it back and
    // removeAnnaAccessToken clears it.
    mPrefs
        .edit()
        .putString(SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, accessToken)
        .apply();
  }

  @Override
  @ReactMethod
  public void getAnnaAccessToken(Promise promise) {
    // When no token was saved, or it was removed, this resolves with the enum's mDefaultValue.
    promise.resolve(
        mPrefs
            .getString(
                SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey,
                SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mDefaultValue));
  }

  @Override
  @ReactMethod
  public void removeAnnaAccessToken() {
    mPrefs.remove(SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey);
  }

  @Override
  @ReactMethod
  public void saveKeyValueString(String key, String value) {
    // The key is shared with the other typed methods: a value saved here under "k" replaces any
    // number saved under "k", since numbers are stored as strings too.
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
    // Stored as a real boolean, unlike numbers, so readKeyValueBool must be used to read it back.
    mPrefs.edit().putBoolean(key, value).apply();
  }

  @Override
  @ReactMethod
  public void readKeyValueString(String key, String defaultValue, Promise promise) {
    // A key saved by saveKeyValueNumber reads back here as its decimal text, for example 3 gives
    // "3.0".
    promise.resolve(mPrefs.getString(key, defaultValue));
  }

  @Override
  @ReactMethod
  public void readKeyValueNumber(String key, double defaultValue, Promise promise) {
    // The default is turned into text and parsed back, so a missing key yields defaultValue
    // unchanged; a saved 2.5 goes "2.5" and back to 2.5.
    promise.resolve(Double.parseDouble(mPrefs.getString(key, Double.toString(defaultValue))));
  }

  @Override
  @ReactMethod
  public void readKeyValueBool(String key, boolean defaultValue, Promise promise) {
    promise.resolve(mPrefs.getBoolean(key, defaultValue));
  }

  @Override
  @ReactMethod
  public void hashFile(String imageUri, @Nullable String algorithm, Promise promise) {
    // An empty URI is rejected before any parsing or stream work.
    if (imageUri.isEmpty()) {
      promise.reject("INVALID_URI", "Image URI cannot be empty");
      return;
    }

    if (algorithm == null || algorithm.isEmpty()) {
      // A null or empty algorithm falls back to SHA-256, and any other name goes straight to
      // MessageDigest.getInstance.
      algorithm = "SHA-256";
    }

    try {
      Uri uri = SecureUriParser.parseEncodedRFC2396(imageUri);
      String scheme = uri.getScheme();
      if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
        promise.reject("INVALID_URI", "Unsupported URI scheme");
        return;
      }
      ContentResolver cr = getReactApplicationContext().getContentResolver();
      // try-with-resources closes the stream on every path, including the early return after a
      // reject below.
      try (InputStream inputStream = cr.openInputStream(uri)) {
        if (inputStream == null) {
          promise.reject("NULL_PATH", "Unable to open InputStream for URI");
          return;
        }
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] buffer = new byte[8192];
        int bytesRead;
        // The file is read in 8 KB chunks, so memory use stays fixed whatever the file size.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
          digest.update(buffer, 0, bytesRead);
        }

        byte[] hashBytes = digest.digest();

        // Convert to hex string
        StringBuilder hexString = new StringBuilder(2 * hashBytes.length);
        // Each byte gives exactly two lowercase hex digits, so a 32-byte SHA-256 digest yields 64
        // characters; for 0xA7 the high nibble (0xA7 >> 4) & 0x0F is 0xA giving "a", and the low
        // nibble 0x7 gives "7".
        for (byte b : hashBytes) {
          hexString
              .append(Integer.toHexString((b & 0xFF) >> 4 & 0x0F))
              .append(Integer.toHexString(b & 0x0F));
        }

        promise.resolve(hexString.toString());
      }
    } catch (NoSuchAlgorithmException e) {
      // This catch must come before the generic one because NoSuchAlgorithmException is itself an
      // Exception; reversing them would not compile.
      promise.reject("INVALID_ALGORITHM", "Hash algorithm not supported: " + algorithm, e);
    } catch (Exception e) {
      // Any other failure, such as a missing provider or an IO error while reading, becomes
      // HASH_ERROR carrying the exception message.
      promise.reject("HASH_ERROR", "Failed to hash file: " + e.getMessage(), e);
    }
  }

  @Override
  @ReactMethod
  public void getDeviceDetails(Promise promise) {
    final Bundle deviceDetails = DeviceUtils.getDeviceDetails(getReactApplicationContext());
    // putString on this map replaces any entry already present under the same key from the device
    // bundle.
    WritableMap deviceDetailsMap = Arguments.fromBundle(deviceDetails);
    // Add the identifier to the details
    deviceDetailsMap.putString(
        "fb_family_device_identifier",
        AnnaPhoneIdStore.getFbFamilyDeviceId(getReactApplicationContext()));
    promise.resolve(deviceDetailsMap);
  }

  @Override
  @ReactMethod
  public void getPhoneNumberHint(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();
    AnnaAnalyticsLogger annaAnalyticsLogger = ApplicationScope.getEager(AnnaAnalyticsLogger.class);
    // The picker takes over the promise and settles it when the hint flow ends.
    final AnnaPhonePicker phonePicker =
        new AnnaPhonePicker(context, annaAnalyticsLogger, promise);
    phonePicker.requestHint();
  }

  @Override
  @ReactMethod
  public void getEmailAddressHint(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();
    AnnaAnalyticsLogger annaAnalyticsLogger = ApplicationScope.getEager(AnnaAnalyticsLogger.class);
    // Same hand-off as the phone hint: AnnaEmailPicker owns the promise from here.
    final AnnaEmailPicker emailPicker =
        new AnnaEmailPicker(context, annaAnalyticsLogger, promise);
    emailPicker.requestHint();
  }


  @Override
  @ReactMethod
  public void openEmailApp(Promise promise) {
    AnnaAnalyticsLogger annaAnalyticsLogger = ApplicationScope.getEager(AnnaAnalyticsLogger.class);

    // One builder collects the event extras for both the success and the failure path.
    final AnnaClientEvent.ClientEventBuilder eventBuilder =
            AnnaClientEvent.ClientEventBuilder.newGeneralEvent(
                    "vp_hint_picker",
                    "google_store_api")
                    .addExtra("type", "open_email_app");

    try {
      final ReactApplicationContext reactContext = getReactApplicationContext();
      Activity currentActivity = reactContext.getCurrentActivity();
      // Without a foreground activity nothing is launched or logged, and JS receives false.
      if (currentActivity == null) {
        promise.resolve(false);
        return;
      }
      final Intent intentChooser = getEmailChooser(reactContext);
      // The success event is logged before the launch call.
      annaAnalyticsLogger.logEvent(
              eventBuilder.addExtra("res", "true").build(), true);
      SecureContext.launchAnyPublicActivity(intentChooser, currentActivity);
      promise.resolve(true);
    } catch (ActivityNotFoundException e) {
      String message = e.getMessage() != null ? e.getMessage()  : "";
      eventBuilder.addExtra("res", "false")
              .addExtra("stack", Arrays.toString(e.getStackTrace()))
              .addExtra("message", message);
      annaAnalyticsLogger.logEvent(
              eventBuilder.build(), true);
      promise.resolve(false);
    }
  }

  @Nullable
  private Intent getEmailIntents(ReactApplicationContext context) {
    // Querying ACTION_SENDTO with a mailto URI finds the apps that can compose mail; the address
    // only serves to build a valid URI.
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "user@mail.example", null));
    PackageManager pm = context.getPackageManager();
    if (pm == null) {
      return null;
    }
    List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);
    if (resInfo.isEmpty()) {
      return null;
    }

    List<Intent> targetedShareIntents = new ArrayList<>();
    JSONArray packages = new JSONArray();
    // Every resolved package is added to the logged list, but only packages with a launcher
    // activity yield an intent, so for resolved packages A (launcher), B (none) and C (launcher)
    // the chooser targets A, offers C, and logs ["A","B","C"].
    for (ResolveInfo info : resInfo) {
      if (info.activityInfo != null) {
        String packageTarget = info.activityInfo.packageName;
        Intent targetedShareIntent = pm.getLaunchIntentForPackage(packageTarget);
        if (targetedShareIntent != null) {
          targetedShareIntents.add(targetedShareIntent);
        }
        packages.put(packageTarget);
      }
    }

    // The first resolved package with a launcher activity becomes the chooser's main target. The
    // remaining launch intents are offered through EXTRA_INITIAL_INTENTS.
    Intent firstIntentTarget = targetedShareIntents.isEmpty() ? null : targetedShareIntents.remove(0);
    // getLaunchIntentForPackage returns null for a package without a launcher activity, so this is
    // null when no resolved package has one.
    if (firstIntentTarget == null) {
      return null;
    }

    final String packagesString = packages.toString();
    if (packagesString != null) {
      ApplicationScope.getEager(AnnaAnalyticsLogger.class).logEvent(
              AnnaClientEvent.ClientEventBuilder.newGeneralEvent(
                      "email_apps",
                      "google_store_api")
                      .addExtra("packages", packagesString)
                      .build(),
              true);
    }

    // The chooser title is "Email"; the remaining launch intents go in as Parcelable extras.
    Intent chooserIntent = Intent.createChooser(firstIntentTarget, "Email");
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));

    return chooserIntent;
  }

  /**
   * Always returns an intent: the chooser when one could be built, otherwise a generic
   * CATEGORY_APP_EMAIL launcher intent.
   */
  private Intent getEmailChooser(ReactApplicationContext context) {
    final Intent emailIntent = getEmailIntents(context);
    if (emailIntent == null) {
      return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL);
    }
    return emailIntent;
  }

  @Override
  @ReactMethod
  public void getHashForSms(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();
    // Resolves with the signature string from AppSignatureHelper.
    final String hash = new AppSignatureHelper(context).getAppSignature();
    promise.resolve(hash);
  }


  @Override
  @ReactMethod
  public void getCodeFromSms(
      double timeout,
      Promise promise) {
    // JS numbers arrive as double, and the cast truncates toward zero, so 30.9 becomes 30.
    AnnaSmsReceiver.initAutoVerification(
        getReactApplicationContext(),
        ApplicationScope.getEager(AnnaAnalyticsLogger.class),
        promise,
        (int) timeout);
  }

  @Override
  @ReactMethod
  public void onJSDidLoad(Promise promise) {
    // Resolves null at once; it only gives JS a point to await.
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void isAppInstalled(String appBundleId, Promise promise) {
    boolean isInstalled = isAppInstalled(appBundleId);
    promise.resolve(isInstalled);
  }

  @Override
  @ReactMethod
  public void getAppVersionCode(String appBundleId, Promise promise) {
    // A package that is installed but disabled counts as absent here, so it also resolves null.
    if (!isAppInstalled(appBundleId)) {
      promise.resolve(null);
      return;
    }

    Context context = getReactApplicationContext();
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        promise.resolve(null);
        return;
      }
      PackageInfo packageInfo = packageManager.getPackageInfo(appBundleId, 0);
      // The long version code is narrowed to int, keeping only its low 32 bits.
      int versionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);
      promise.resolve(versionCode);
      return;
    } catch (PackageManager.NameNotFoundException e) {
      promise.resolve(null);
    }
  }

  @Override
  @ReactMethod
  public void openApp(String appBundleId, Promise promise) {
    if (!isAppInstalled(appBundleId)) {
      promise.resolve(false);
      return;
    }

    Context context = getReactApplicationContext();
    try {
      PackageManager packageManager = context.getPackageManager();
      Intent appIntent = packageManager.getLaunchIntentForPackage(appBundleId);
      // An installed app without a launcher activity cannot be opened this way and reports false.
      if (appIntent == null) {
        promise.resolve(false);
        return;
      }
      SecureContext.launchThirdPartyActivity(appIntent, context);
      promise.resolve(true);
    } catch (Exception e) {
      promise.resolve(false);
    }
  }

  @Override
  @ReactMethod
  public void hasPlaystore(Promise promise) {
    // Checks the same package as PLAYSTORE_BUNDLE_ID through isAppInstalled, so a disabled store
    // reports false.
    boolean hasPlayStore = isAppInstalled("com.android.vending");
    promise.resolve(hasPlayStore);
  }

  @Override
  @ReactMethod
  public void openAppStore(String appId, ReadableMap params, Promise promise) {
    // The JS map is copied to a plain HashMap; the private overload then adds the "id" entry to
    // that copy.
    Map<String, Object> paramsMap = params.toHashMap();
    openAppStore(appId, paramsMap);
    // Resolves true after the launch call returns, whichever target opened.
    promise.resolve(true);
  }

  @PrivacyDecision("L24981PRV")
  @Override
  @ReactMethod
  public void getLocation(final Promise promise) {
    // The cache reads the last known location; when it has none, JS receives null.
    final ImmutableLocation mLocation =
        mFbLocationCache.getLastLocation(TAG, GPSClientCallers.ANNA_NATIVE_MODULE);

    if (mLocation == null) {
      promise.resolve(null);
    } else {
      // Only latitude and longitude are passed to JS; other fields of the location stay on the
      // native side.
      WritableMap location = Arguments.createMap();
      location.putDouble("latitude", mLocation.getLatitudeDegreesNorth());
      location.putDouble("longitude", mLocation.getLongitudeDegreesEast());
      promise.resolve(location);
    }
  }

  @Override
  @ReactMethod
  public boolean playSound(String soundName) {
    Context context = getReactApplicationContext();
    int resId = AnnaSoundUtil.getResIdFromFileName(soundName);
    // -1 means the name maps to no bundled resource, so nothing plays and JS gets false.
    if (resId == -1) {
      return false;
    }
    MediaPlayer mp = MediaPlayer.create(context, resId);
    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Each player releases itself when playback ends, so repeated calls do not keep players
        // open after they finish.
        mp.release();
      }
    });
    mp.start();
    // Returns as soon as playback starts, not when the sound finishes.
    return true;
  }

  @Override
  @ReactMethod
  public void startGoogleLoginFlow(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();

    // A new AnnaGoogleLogin is built for every call, each bound to its own promise.
    AnnaGoogleLogin annaGoogleLogin = new AnnaGoogleLogin(context, promise);
    annaGoogleLogin.startGoogleLoginFlow();
  }

  @Override
  @ReactMethod
  public void googleSilentSignIn(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();

    AnnaGoogleLogin annaGoogleLogin = new AnnaGoogleLogin(context, promise);
    annaGoogleLogin.googleSilentSignIn();
  }

  @Override
  @ReactMethod
  public void logOutFromGoogle(Promise promise) {
    ReactApplicationContext context = getReactApplicationContext();

    AnnaGoogleLogin annaGoogleLogin = new AnnaGoogleLogin(context, promise);
    annaGoogleLogin.logOutFromGoogle();
  }

  @Override
  @ReactMethod
  public void startAppleLoginFlow(Promise promise) {
    // This and the two following Apple methods resolve null at once and do no work.
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void appleSilentSignIn(Promise promise) {
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void logOutFromApple(Promise promise) {
    promise.resolve(null);
  }

  @Override
  @ReactMethod
  public void isPushNotifEnabled(Promise promise) {
    Context context = getReactApplicationContext();

    // From Android O users can block single notification channels, so app-level enablement alone
    // is not enough there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (manager != null) {
        if (!manager.areNotificationsEnabled()) {
          promise.resolve(false);
          return;
        }

        List<NotificationChannel> channels = manager.getNotificationChannels();
        for (NotificationChannel channel : channels) {
          // One blocked channel makes the whole check false; with zero channels the loop passes
          // and the result is true.
          if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            promise.resolve(false);
            return;
          }
        }
      }

      // Also reached when the NotificationManager is null, which reports true.
      promise.resolve(true);
      return;
    }

    // Before O there are no channels, so the compat app-level flag is the whole answer.
    promise.resolve(NotificationManagerCompat.from(context).areNotificationsEnabled());
  }


  private void openAppStore(String appId, @Nullable Map<String, Object> params) {
    Context context = getReactApplicationContext();

    if (params == null) {
      params = new HashMap<>();
    }

    // Any "id" entry already in params is replaced by appId.
    params.put("id", appId);

    final String queryString = QueryStringBuilder.buildQueryString(params);
    Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, SecureUriParser.parseEncodedRFC2396("market://details?" + queryString));
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> acts = pm.queryIntentActivities(appStoreIntent, 0);

    for (ResolveInfo ri : acts) {
      if (!ri.activityInfo.applicationInfo.packageName.equals(PLAYSTORE_BUNDLE_ID)) {
        continue;
      }
      ActivityInfo actInfo = ri.activityInfo;
      ComponentName cn = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);
      // The context is the application context, not an Activity, and Android needs
      // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
      appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      appStoreIntent.setComponent(cn);
      SecureContext.launchThirdPartyActivity(appStoreIntent, context);
      return;
    }

    // When the store app does not handle the market URI, the same query string is opened as a web
    // URL.
    final String uri = "https://play.google.com/store/apps/details?" + queryString;
    appStoreIntent = new Intent(Intent.ACTION_VIEW, SecureUriParser.parseEncodedRFC2396(uri));
    appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    SecureContext.launchThirdPartyActivity(appStoreIntent, context);
  }

  @Override
  @ReactMethod
  public void hasAccessibilityServices(Promise promise) {
    Context context = getReactApplicationContext();

    String enabledServices = Settings.Secure.getString(
            context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

    // A null or empty setting means no service is enabled, and the result is false.
    if (enabledServices != null && !enabledServices.isEmpty()) {
      // The setting holds enabled services as a colon-separated list of "package/class" names, so
      // each entry is compared whole.
      String[] services = enabledServices.split(":");
      for (String service : services) {
        if (service.equals(ANNA_ACCESSIBILITY_SERVICE_NAME)) {
          promise.resolve(true);
          return;
        }
      }
    }

    promise.resolve(false);
  }

  @Override
  @ReactMethod
  public void disableAccessibilityService(Promise promise) {
    try {
      // The boolean from triggerDisable goes to JS unchanged; any exception becomes a
      // DISABLE_ERROR rejection.
      boolean result = AnnaAccessibilityService.triggerDisable();
      promise.resolve(result);
    } catch (Exception e) {
      promise.reject("DISABLE_ERROR", "Failed to disable accessibility service", e);
    }
  }

  private boolean isAppInstalled(String appBundleId) {
    Context context = getReactApplicationContext();
    PackageManager packageManager = context.getPackageManager();
    try {
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appBundleId, 0);
      // Returns the package's enabled flag, so a present but disabled package counts as not
      // installed; an unknown package lands in the catch and gives false.
      return applicationInfo.enabled;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
