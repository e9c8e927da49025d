/*
 * Declares the JS-callable crowdsourcing audio recorder that a concrete module implements. The
 * recorder offers event-listener registration, a recording check, and start and stop calls tagged
 * with user, task and job ids.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeHaloCrowdsourcingAudioManagerSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  public NativeHaloCrowdsourcingAudioManagerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void addListener(String eventName);

  @ReactMethod
  public abstract void removeListeners(double count);

  @ReactMethod
  public abstract void isRecording(Promise promise);

  @ReactMethod
  public abstract void startRecording(String userID, String taskID, String jobID, Promise promise);

  @ReactMethod
  public abstract void stopRecording(Promise promise);
}
