/*
 * Passes a BlobModule to native code tied to the JavaScript runtime. The object's initializer
 * loads reactnativeblob before any nativeInstall call, and install runs that call on the JS queue
 * thread.
 */
package com.facebook.react.modules.blob

import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.ReactContext
import com.facebook.soloader.SoLoader

object BlobCollector {
    init { SoLoader.loadLibrary("reactnativeblob") }

    @JvmStatic fun install(reactContext: ReactContext, blobModule: BlobModule) {
        reactContext.runOnJSQueueThread(Runnable {
            val jsContextHolder: JavaScriptContextHolder? = reactContext.javaScriptContextHolder
            // A null holder or a zero context value skips installation without any error.
            if (jsContextHolder == null || jsContextHolder.get() == 0L) return@Runnable
            nativeInstall(blobModule, jsContextHolder.get())
        })
    }

    private external fun nativeInstall(blobModule: Any, jsContext: Long)
}
