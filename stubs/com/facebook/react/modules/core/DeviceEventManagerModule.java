// Stand-in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): holds
// the JavaScript module that device events are emitted to.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

import javax.annotation.Nullable;

public class DeviceEventManagerModule {
  /** JavaScript's device event emitter; ReactContext.getJSModule records each emit. */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, @Nullable Object data);
  }

  private DeviceEventManagerModule() {}
}
