// Stand-in for React Native's RCTNativeAppEventEmitter (com.facebook.react.modules.core): the
// JavaScript module that app events are emitted to; ReactContext.getJSModule records each emit.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

import javax.annotation.Nullable;

public interface RCTNativeAppEventEmitter extends JavaScriptModule {
  void emit(String eventName, @Nullable Object data);
}
