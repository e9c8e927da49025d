/*
 * Declares the JS-callable media validation and model preloading that a concrete module
 * implements. Each call answers through its Promise.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAnnaMediaValidationModuleSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  public NativeAnnaMediaValidationModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void validateMedia(
      String mediaUri, String mediaType, double durationMs, String claimsJson, Promise promise);

  @ReactMethod
  public abstract void preloadFaceDetectionModel(Promise promise);

  @ReactMethod
  public abstract void preloadModelsForRendererType(
      String rendererType, String claimsJson, Promise promise);
}
