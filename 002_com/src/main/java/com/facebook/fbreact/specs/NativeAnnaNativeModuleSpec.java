/*
 * Abstract React Native module spec. Its final getConstants takes the constants a subclass exports
 * and checks them on debug or internal builds. It declares bridge methods for the access token,
 * opening apps and the app store, the push token, device details and a typed key-value store. The
 * location, microphone, audio and notification permission methods have empty default bodies.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class NativeAnnaNativeModuleSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {

  @Nullable
  public final Map<String, Object> getConstants() {
    // On debug or internal builds this map must not be null, because its key set is copied below.
    Map<String, Object> constants = getTypedExportedConstants();

    // The checks run only when ReactBuildConfig.DEBUG or ReactBuildConfig.IS_INTERNAL_BUILD holds;
    // otherwise the map is returned unchecked.
    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      // Keys the map is required to contain.
      Set<String> reservedNativeConstants = new HashSet<>(Arrays.asList(
        "isProdBuild"
      ));
      // Keys the map may contain or leave out.
      Set<String> nativeOptionalConstants = new HashSet<>(Arrays.asList(
      "pushAppId",
      "pushEndpoint"
      ));
      // The key set is copied so that the removals below do not change the subclass's map.
      Set<String> declaredConstants = new HashSet<>(constants.keySet());

      declaredConstants.removeAll(reservedNativeConstants);
      declaredConstants.removeAll(nativeOptionalConstants);
      // Any key left over is undeclared. For example, a map with isProdBuild, pushAppId and an
      // extra key foo leaves [foo] and throws.
      if (!declaredConstants.isEmpty()) {
        throw new IllegalStateException(String.format(
          "Native Module Flow doesn't declare constants: %s",
          declaredConstants));
      }

      // Removing the map's keys from the required set leaves any that are missing. A map holding
      // only pushAppId leaves [isProdBuild] and throws.
      reservedNativeConstants.removeAll(constants.keySet());
      if (!reservedNativeConstants.isEmpty()) {
        throw new IllegalStateException(String.format(
          "Native Module doesn't fill in constants: %s",
          reservedNativeConstants));
      }
    }

    return constants;
  }

  /**
   * Hook where each subclass supplies the constants to export. Because getConstants is final, this
   * is the only way to change them.
   */
  protected abstract Map<String, Object> getTypedExportedConstants();

  public NativeAnnaNativeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void onJSDidLoad(Promise promise);

  @ReactMethod
  public abstract void setAnnaAccessToken(String accessToken);

  @ReactMethod
  public abstract void getAnnaAccessToken(Promise promise);

  @ReactMethod
  public abstract void removeAnnaAccessToken();

  @ReactMethod
  public abstract void isAppInstalled(String packageName, Promise promise);

  @ReactMethod
  public abstract void openApp(String packageName, Promise promise);

  @ReactMethod
  public abstract void openAppStore(String appId, Promise promise);

  @ReactMethod
  public abstract void hasPlaystore(Promise promise);

  @ReactMethod
  public abstract void getPushToken(Promise promise);

  @ReactMethod
  public abstract void deletePushToken();

  @ReactMethod
  public abstract void getDeviceDetails(Promise promise);

  @ReactMethod
  public abstract void readKeyValueBool(String key, boolean defaultValue, Promise promise);

  @ReactMethod
  public abstract void readKeyValueNumber(String key, double defaultValue, Promise promise);

  @ReactMethod
  public abstract void readKeyValueString(String key, String defaultValue, Promise promise);

  @ReactMethod
  public abstract void saveKeyValueBool(String key, boolean value);

  @ReactMethod
  public abstract void saveKeyValueNumber(String key, double value);

  @ReactMethod
  public abstract void saveKeyValueString(String key, String value);

  /**
   * This and the permission methods below have empty bodies. Unless a subclass overrides one, its
   * promise is neither resolved nor rejected.
   */
  @ReactMethod
  public void hasLocationPermissions(Promise promise) {}

  @ReactMethod
  public void hasLocationServices(Promise promise) {}

  @ReactMethod
  public void hasMicrophone(Promise promise) {}

  @ReactMethod
  public void requestLocationPermissions(Promise callback) {}

  @ReactMethod
  public void hasAudioPermissions(Promise callback) {}

  @ReactMethod
  public void requestAudioPermissions(Promise callback) {}

  @ReactMethod
  public void requestIOSNotificationsPermissions(Promise callback) {}

  @ReactMethod
  public void hasIOSNotificationsPermissions(Promise callback) {}
}
