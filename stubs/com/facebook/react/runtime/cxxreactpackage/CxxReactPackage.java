// Stand-in for React Native's CxxReactPackage (com.facebook.react.runtime.cxxreactpackage): a
// package of C++ modules, whose Java side holds only the HybridData.
package com.facebook.react.runtime.cxxreactpackage;

import com.facebook.jni.HybridData;

public abstract class CxxReactPackage {
  private final HybridData mHybridData;

  protected CxxReactPackage(HybridData hybridData) {
    mHybridData = hybridData;
  }
}
