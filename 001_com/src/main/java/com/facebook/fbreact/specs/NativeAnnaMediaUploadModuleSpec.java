/*
 * Declares the JS-callable media upload that a concrete module implements, which answers through a
 * promise.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAnnaMediaUploadModuleSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  public NativeAnnaMediaUploadModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // This is the name JS uses to look up the module.
    return "AnnaMediaUploadModule";
  }

  @ReactMethod
  public abstract void uploadMediaWithUri(String mediaUri, String workUnitId, Promise promise);
}
