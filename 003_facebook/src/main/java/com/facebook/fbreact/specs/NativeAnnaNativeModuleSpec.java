/*
 * Abstract base for a React Native module: a subclass supplies exported constants and the bodies
 * of the @ReactMethod calls, which answer JavaScript through a Promise argument or, for playSound,
 * by a direct blocking return. getConstants is final and wraps getTypedExportedConstants, and in
 * debug or internal builds it checks the subclass's keys against a fixed set of declared names
 * before returning the map. Abstract methods must be implemented; those with empty bodies are
 * optional overrides.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class NativeAnnaNativeModuleSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public NativeAnnaNativeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Example: keys {isProdBuild, pushAppId} pass both checks; {isProdBuild, foo} throws because foo
   * is undeclared; {pushAppId} throws because isProdBuild is missing. Undeclared keys are checked
   * first, so a map with both faults reports only those. Other builds return the map unchecked. In
   * checked builds the map must not be null, since its key set is read.
   */
  @Override
  @Nullable
  public final Map<String, Object> getConstants() {
    Map<String, Object> constants = getTypedExportedConstants();

    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      // Arrays.asList gives a fixed-size list, so each list is copied into a HashSet;
      // requiredFields is later shrunk by removeAll, which the fixed-size list would not allow.
      Set<String> requiredFields = new HashSet<>(Arrays.asList("isProdBuild"));
      Set<String> optionalFields = new HashSet<>(Arrays.asList("pushAppId", "pushEndpoint", "isInternalBuild"));

      // Copies the key set, because removeAll on the keySet view itself would delete the matching
      // entries from constants.
      Set<String> undeclaredFields = new HashSet<>(constants.keySet());
      undeclaredFields.removeAll(requiredFields);
      undeclaredFields.removeAll(optionalFields);
      if (!undeclaredFields.isEmpty()) {
        throw new IllegalStateException(
            String.format(
                "Native Module Flow doesn't declare constants: %s",
                undeclaredFields));
      }

      // Leaves only the required names the map lacks; the sets are rebuilt on every call, so this
      // change does not carry over.
      requiredFields.removeAll(constants.keySet());
      if (!requiredFields.isEmpty()) {
        throw new IllegalStateException(
            String.format(
                "Native Module doesn't fill in constants: %s",
                requiredFields));
      }
    }
    return constants;
  }

  /**
   * Supplies the map getConstants returns; in checked builds its keys must stay within the
   * declared names.
   */
  protected abstract Map<String, Object> getTypedExportedConstants();

  @ReactMethod
  public abstract void appleSilentSignIn(Promise promise);

  @ReactMethod
  public abstract void deletePushToken();

  @ReactMethod
  public abstract void disableAccessibilityService(Promise promise);

  @ReactMethod
  public abstract void fetchAdvertiserId(Promise promise);

  @ReactMethod
  public abstract void getAnnaAccessToken(Promise promise);

  @ReactMethod
  public abstract void getAppVersionCode(String androidPackageName, Promise promise);

  @ReactMethod
  public abstract void getCodeFromSms(double timeout, Promise promise);

  @ReactMethod
  public abstract void getDeviceDetails(Promise promise);


  @ReactMethod
  public abstract void getEmailAddressHint(Promise promise);

  @ReactMethod
  public abstract void getHashForSms(Promise promise);

  @ReactMethod
  public abstract void getLocation(Promise promise);

  /**
   * Unlike the abstract calls, this and the other empty-bodied methods need not be overridden; the
   * default never touches its Promise, so the JavaScript caller gets no resolve or reject unless a
   * subclass overrides it.
   */
  @ReactMethod
  public void getNativeRatingDialog(Promise promise){}

  @ReactMethod
  public abstract void getPhoneNumberHint(Promise promise);

  @ReactMethod
  public abstract void getPushToken(Promise promise);

  @ReactMethod
  public abstract void googleSilentSignIn(Promise promise);

  @ReactMethod
  public abstract void hasAccessibilityServices(Promise promise);

  @ReactMethod
  public void hasAudioPermissions(Promise promise){}

  @ReactMethod
  public abstract void hashFile(String imageUri, @Nullable String algorithm, Promise promise);

  @ReactMethod
  public void hasIOSNotificationsPermissions(Promise promise){}

  @ReactMethod
  public void hasLocationPermissions(Promise promise){}

  @ReactMethod
  public void hasLocationServices(Promise promise){}

  @ReactMethod
  public void hasMicrophone(Promise promise){}

  @ReactMethod
  public abstract void hasPlaystore(Promise promise);

  @ReactMethod
  public abstract void isAppInstalled(String androidPackageName, Promise promise);

  @ReactMethod
  public abstract void isPushNotifEnabled(Promise promise);

  @ReactMethod
  public abstract void logOutFromApple(Promise promise);

  @ReactMethod
  public abstract void logOutFromGoogle(Promise promise);

  @ReactMethod
  public abstract void onJSDidLoad(Promise promise);

  @ReactMethod
  public abstract void openApp(String androidPackage, Promise promise);

  @ReactMethod
  public abstract void openAppStore(String androidPackage, ReadableMap utmParams, Promise promise);

  @ReactMethod
  public abstract void openEmailApp(Promise promise);

  /**
   * Runs as a blocking synchronous call, so the boolean goes back to JavaScript directly, not
   * through a Promise, and the caller waits until it finishes.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean playSound(String soundName);

  @ReactMethod
  public abstract void readKeyValueBool(String key, boolean defaultValue, Promise promise);

  @ReactMethod
  public abstract void readKeyValueNumber(String key, double defaultValue, Promise promise);

  @ReactMethod
  public abstract void readKeyValueString(String key, String defaultValue, Promise promise);

  @ReactMethod
  public abstract void removeAnnaAccessToken();

  @ReactMethod
  public void requestAudioPermissions(Promise promise){}

  @ReactMethod
  public void requestIOSNotificationsPermissions(Promise promise){}

  @ReactMethod
  public void requestLocationPermissions(Promise promise){}

  @ReactMethod
  public abstract void saveKeyValueBool(String key, boolean val);

  @ReactMethod
  public abstract void saveKeyValueNumber(String key, double val);

  @ReactMethod
  public abstract void saveKeyValueString(String key, String val);

  @ReactMethod
  public abstract void setAnnaAccessToken(String token);

  @ReactMethod
  public abstract void startAppleLoginFlow(Promise promise);

  @ReactMethod
  public abstract void startGoogleLoginFlow(Promise promise);

}
