/*
 * Wraps a native module named EnvelopeEncryption. Reaching initHybrid first runs the companion's
 * init, so the native library is loaded before the HybridData is passed to CxxModuleWrapper.
 */
package com.facebook.catalyst.modules.envelopeencryption

import com.facebook.jni.HybridData
import com.facebook.react.bridge.CxxModuleWrapper
import com.facebook.react.module.annotations.ReactModule
import com.facebook.soloader.SoLoader

@ReactModule(
    name = EnvelopeEncryptionModule.NAME,
    b = false,
    c = true,
)
internal class EnvelopeEncryptionModule : CxxModuleWrapper(initHybrid()) {
  override fun getName(): String = NAME

  companion object {
    const val NAME = "EnvelopeEncryption"

    /**
     * Runs when the companion is first used, which happens when the constructor calls initHybrid.
     */
    init {
      SoLoader.loadLibrary("catalyst-envelopeencryptionmodule")
    }

    @JvmStatic private external fun initHybrid(): HybridData
  }
}
