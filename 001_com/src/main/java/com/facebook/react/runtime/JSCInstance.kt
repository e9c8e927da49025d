/*
 * Supplies a JSRuntimeFactory whose native HybridData comes from initHybrid, which runs as the
 * superclass constructor argument.
 */
package com.facebook.react.runtime

import com.facebook.jni.HybridData
import com.facebook.jni.annotations.DoNotStrip
import com.facebook.jni.annotations.DoNotStripAny
import com.facebook.soloader.SoLoader

@DoNotStripAny
class JSCInstance : JSRuntimeFactory(initHybrid()) {
  private companion object {
    /**
     * Runs on first companion access, so the library is loaded before initHybrid executes.
     */
    init {
      SoLoader.loadLibrary("jscinstance")
    }

    @DoNotStrip @JvmStatic private external fun initHybrid(): HybridData
  }
}
