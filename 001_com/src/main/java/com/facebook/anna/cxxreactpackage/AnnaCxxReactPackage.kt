/*
 * Builds a CxxReactPackage whose native half comes from initHybrid. The companion's init block
 * loads the native library first, so the external call can bind to it when the constructor runs.
 */
package com.facebook.anna.cxxreactpackage

import com.facebook.jni.HybridData
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage
import com.facebook.soloader.SoLoader

public class AnnaCxxReactPackage constructor() : CxxReactPackage(initHybrid()) {

  // Hybrid methods start
  companion object {
    init {
      SoLoader.loadLibrary("annacxxreactpackage")
    }

    @JvmStatic
    public external fun initHybrid(): HybridData?
  }
}
