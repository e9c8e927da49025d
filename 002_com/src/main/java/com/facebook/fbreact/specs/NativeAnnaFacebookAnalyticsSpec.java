/*
 * Abstract React Native module that declares the analytics calls exposed to JavaScript. Each call
 * is a void @ReactMethod, and a concrete subclass must supply every body.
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

/**
 * Native module spec for logging analytics events.
 */
public abstract class NativeAnnaFacebookAnalyticsSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public NativeAnnaFacebookAnalyticsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void setUserData(ReadableMap userData);

  @ReactMethod
  public abstract void updateUserProperties(ReadableMap properties);

  /**
   * The parameter map is nullable, so an implementation must handle an event logged with no
   * parameters.
   */
  @ReactMethod
  public abstract void logEvent(String eventName, @Nullable ReadableMap parameters);

  /**
   * The value is a boxed Double, so unlike the primitive double in logPurchase it can arrive as
   * null.
   */
  @ReactMethod
  public abstract void logValueEvent(String eventName, Double value, @Nullable ReadableMap parameters);

  @ReactMethod
  public abstract void logPurchase(double value, String currency, @Nullable ReadableMap parameters);

  @ReactMethod
  public abstract void logPushNotificationOpen(@Nullable ReadableMap payload);

  /**
   * The ID is nullable, so null is an accepted argument here.
   */
  @ReactMethod
  public abstract void setUserID(@Nullable String userID);

  /**
   * The ID comes back through the promise, because these bridge methods return void.
   */
  @ReactMethod
  public abstract void getUserID(Promise promise);

  @ReactMethod
  public abstract void clearUserData();

  @ReactMethod
  public abstract void setFlushBehavior(String flushBehavior);

  @ReactMethod
  public abstract void flush();
}
