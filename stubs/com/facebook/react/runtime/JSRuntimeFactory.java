// Stand-in for React Native's JSRuntimeFactory (com.facebook.react.runtime): makes the JavaScript
// engine that a React host runs; its native half is held in HybridData.
package com.facebook.react.runtime;

import com.facebook.jni.HybridData;

public abstract class JSRuntimeFactory {
  private final HybridData mHybridData;

  protected JSRuntimeFactory(HybridData hybridData) {
    mHybridData = hybridData;
  }
}
