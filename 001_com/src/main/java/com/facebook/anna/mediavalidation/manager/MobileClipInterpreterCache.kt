package com.facebook.anna.mediavalidation.manager

import com.facebook.debug.log.BLog
import java.io.File

/**
 * Owns the single live [InterpreterHandle]. Callers obtain it via [get]; the underlying TF Lite
 * interpreter is loaded synchronously by [warmFromFile].
 */
internal object MobileClipInterpreterCache {
  private const val TAG = "MobileClipInterpreterCache"

  @Volatile private var handle: InterpreterHandle? = null
  private val lock = Any()

  /**
   * Loads the supplied [modelFile] into a singleton [InterpreterHandle] if one isn't already
   * cached. No-op while a handle is cached; callers must invoke [invalidate] before loading a
   * different model file.
   */
  fun warmFromFile(modelFile: File) {
    synchronized(lock) {
      if (handle != null) return
      BLog.i(TAG, "Warming MobileCLIP interpreter from ${modelFile.name}")
      // If load throws, handle stays null, so a later call retries.
      handle = LiteRtInterpreterHandle.load(modelFile)
    }
  }

  fun get(): InterpreterHandle? = handle

  /** Closes any cached handle and clears state. */
  fun invalidate() {
    synchronized(lock) {
      val current = handle ?: return
      BLog.i(TAG, "Invalidating MobileCLIP interpreter")
      // Cleared before closing, so get() stops returning it; state is cleared even if close()
      // throws.
      handle = null
      try {
        current.close()
      } catch (t: Throwable) {
        BLog.w(TAG, "Interpreter close() threw", t)
      }
    }
  }

  fun overrideForTesting(fake: InterpreterHandle?) {
    handle = fake
  }

  /**
   * Minimal wrapper around the TF Lite runtime, exposing only what MobileClip validation needs, so
   * a fake handle can be substituted in tests.
   */
  interface InterpreterHandle {
    /** Runs the model on the given float input tensor and returns its output embedding. */
    fun run(inputTensor: FloatArray): FloatArray

    /** Release native resources. */
    fun close()
  }
}
