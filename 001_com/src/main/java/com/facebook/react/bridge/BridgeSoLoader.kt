/*
 * Loads the reactnativejni native library once and logs start and end markers around the load. The
 * object's init reports its use to LegacyArchitectureLogger.
 */
package com.facebook.react.bridge

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger
import com.facebook.soloader.SoLoader

internal object BridgeSoLoader {

  private var loaded = false

  init {
    LegacyArchitectureLogger.a("BridgeSoLoader")
  }

  @JvmStatic
  @Synchronized
  fun load() {
    if (!loaded) {
      ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_START)
      SoLoader.loadLibrary("reactnativejni")
      ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_END)
      // This is set only after loadLibrary returns, so if the load throws, a later call tries
      // again.
      loaded = true
    }
  }
}
