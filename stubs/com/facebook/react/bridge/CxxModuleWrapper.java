// Stand-in for React Native's CxxModuleWrapper (com.facebook.react.bridge): a native module written
// in C++, whose Java side holds only the HybridData. Its name is the one its @ReactModule gives.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;
import com.facebook.react.module.annotations.ReactModule;

public class CxxModuleWrapper implements NativeModule {
  private HybridData mHybridData;

  protected CxxModuleWrapper(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public String getName() {
    ReactModule module = getClass().getAnnotation(ReactModule.class);
    return module != null ? module.name() : getClass().getSimpleName();
  }

  @Override
  public void initialize() {}

  @Override
  public void invalidate() {
    mHybridData.resetNative();
  }

  protected void resetModule(HybridData hybridData) {
    if (hybridData != mHybridData) {
      mHybridData.resetNative();
      mHybridData = hybridData;
    }
  }
}
