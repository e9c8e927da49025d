/*
 * Loads a TensorFlow Lite model file into an interpreter that uses four threads, allocates its
 * tensors, and wraps it as a MobileClipInterpreterCache.InterpreterHandle. The wrapper serializes
 * run and close, and any run after close fails its check.
 */
package com.facebook.anna.mediavalidation.manager

import com.facebook.debug.log.BLog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.tensorflow.lite.Interpreter

internal object LiteRtInterpreterHandle {
  private const val TAG = "LiteRtInterpreterHandle"
  private const val NUM_THREADS = 4
  private const val OUTPUT_DIM = 512

  fun load(modelFile: File): MobileClipInterpreterCache.InterpreterHandle {
    BLog.i(TAG, "Loading LiteRT interpreter from ${modelFile.name} (${modelFile.length()} bytes)")
    val options = Interpreter.Options().apply { setNumThreads(NUM_THREADS) }
    val interpreter = Interpreter(modelFile, options)
    // If tensor allocation fails, the interpreter is closed before the error is rethrown, so
    // native memory is not leaked. A failure in close is only logged, so the original error still
    // propagates.
    try {
      interpreter.allocateTensors()
    } catch (t: Throwable) {
      try {
        interpreter.close()
      } catch (closeThrowable: Throwable) {
        BLog.w(TAG, "interpreter.close() threw while unwinding allocateTensors failure", closeThrowable)
      }
      throw t
    }
    return InterpreterWrapper(interpreter)
  }

  private class InterpreterWrapper(
      private val interpreter: Interpreter,
  ) : MobileClipInterpreterCache.InterpreterHandle {
    @Volatile private var closed = false

    @Synchronized
    override fun run(inputTensor: FloatArray): FloatArray {
      check(!closed) { "Interpreter has been closed" }
      // Each float takes four bytes, and the runtime reads a direct buffer in native byte order.
      val inputBuffer =
          ByteBuffer.allocateDirect(inputTensor.size * 4).order(ByteOrder.nativeOrder()).also {
            it.asFloatBuffer().put(inputTensor)
          }
      // Output index 0 is preallocated as a batch of one 512-float row, which the runtime fills in
      // place.
      val outputs: MutableMap<Int, Any> = mutableMapOf(0 to Array(1) { FloatArray(OUTPUT_DIM) })
      interpreter.runForMultipleInputsOutputs(arrayOf(inputBuffer), outputs)
      @Suppress("UNCHECKED_CAST")
      val embeddingBatch = outputs[0] as Array<FloatArray>
      return embeddingBatch[0]
    }

    @Synchronized
    override fun close() {
      if (closed) return
      closed = true
      interpreter.close()
    }
  }
}
