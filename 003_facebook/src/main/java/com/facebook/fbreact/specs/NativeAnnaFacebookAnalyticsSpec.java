/*
 * Declares the calls a React Native module exposes to JavaScript. Each @ReactMethod here is
 * abstract, so a subclass supplies every body and the bridge dispatches to it. The constructor
 * only passes the context to the base module. getUserID answers through its Promise, while the
 * other methods hand nothing back to the caller.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nullable;

public abstract class NativeAnnaFacebookAnalyticsSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  public NativeAnnaFacebookAnalyticsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void clearUserData();

  @ReactMethod
  public abstract void flush();

  @ReactMethod
  public abstract void getUserID(Promise promise);

  @ReactMethod
  public abstract void logEvent(String eventName,  @Nullable ReadableMap parameters);

  @ReactMethod
  public abstract void logPurchase(double valueToSum,  String currency,  @Nullable ReadableMap parameters);

  @ReactMethod
  public abstract void logPushNotificationOpen(@Nullable ReadableMap payload);

  /**
   * value is a boxed Double, so it can hold null, unlike the primitive valueToSum in logPurchase.
   */
  @ReactMethod
  public abstract void logValueEvent(String eventName, Double value,  @Nullable ReadableMap parameters);

  @ReactMethod
  public abstract void setFlushBehavior(String flushBehavior);

  @ReactMethod
  public abstract void setUserData(ReadableMap parameters);

  @ReactMethod
  public abstract void setUserID(@Nullable String userID);

  @ReactMethod
  public abstract void updateUserProperties(ReadableMap parameters);
}
