/*
 * Exposes factory methods, implemented in native code, that build a hybrid reader object either
 * from named assets through an AssetManager or from a string-to-string map, plus a filename lookup
 * from a dump path.
 */
package com.facebook.pando

import android.content.res.AssetManager
import com.facebook.jni.HybridClassBase
import com.facebook.proguard.annotations.DoNotStrip
import com.facebook.soloader.SoLoader

@DoNotStrip
class PandoFlatbufferAssetReaderJNI : HybridClassBase() {
  companion object {
    /**
     * Runs when the companion is first initialized, so the native library is loaded before any
     * external call resolves.
     */
    init {
      SoLoader.loadLibrary("pando-flatbuffer-jni")
    }

    @JvmStatic
    external fun createFromAssetManager(
        filenames: List<String>,
        assetManager: AssetManager
    ): PandoFlatbufferAssetReaderJNI

    @JvmStatic
    external fun createFromFiles(
        buffersMap: Map<String, String>
    ): PandoFlatbufferAssetReaderJNI

    @JvmStatic external fun flatbufferFilenameFromBuildConfig(flatbufferDumpPath: String): String
  }
}
