// Stand-in for React Native's BaseJavaModule (com.facebook.react.bridge): the base of Java native
// modules; their @ReactMethod methods are what JavaScript calls.
package com.facebook.react.bridge;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseJavaModule implements NativeModule {
  /** The constants JavaScript reads once when it sets the module up; none by default. */
  @Nullable
  public Map<String, Object> getConstants() {
    return null;
  }

  @Override
  public void initialize() {}

  @Override
  public void invalidate() {}
}
