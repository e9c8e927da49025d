package com.facebook.voiceplatform.internal

import android.annotation.SuppressLint
import com.facebook.voiceplatform.common.NamedRunnable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Pumps bytes bytes from an {@link InputStream} into an {@link OutputStream}. NOTE: Closing of both
 * {@link InputStream} and {@link OutputStream} is handled by {@link BytePump}!
 *
 */
class BytePump(
    private val inputStream: InputStream,
    private val outputStream: OutputStream,
    private val callback: Callback
) {
  companion object {
    const val THREAD_BYTEPUMP = "VoiceInteraction-BytePump"
    const val BYTEPUMP_THREAD = "BytePump-Thread"
    private const val MAX_FRAME_SIZE = 1024
  }

  interface Callback {
    /**
     * The inputStream has been consumed and the audio content has been delivered to the
     * outputStream.
     */
    fun onComplete()

    /** There was an error reading from inputStream or writing to outputStream. */
    fun onError(ex: Exception?)

    /** Called when input bytes are read and written to output stream. */
    fun onRead(buffer: ByteArray?)
  }

  /**
   * Volatile so that a stop from another thread is seen by the pump loop.
   */
  @Volatile var isStopped = false
    private set

  var startTime: Long = 0
    private set

  private var byteRead = 0

  val bytesRead: Long
    get() = byteRead.toLong()

  fun setIsStopped(value: Boolean) {
    isStopped = value
  }

  private val runnable: Runnable =
      object : NamedRunnable(BYTEPUMP_THREAD) {
        override fun run() {
          startTime = System.currentTimeMillis()
          val buffer = ByteArray(MAX_FRAME_SIZE)
          try {
            var count: Int = 0
            // A read of 0 or -1 ends the loop. stop() is checked only between reads, not during a
            // blocking read.
            while (!isStopped && (inputStream.read(buffer).also { count = it }) > 0) {
              byteRead += count
              outputStream.write(buffer, 0, count)
              // The callback gets a copy trimmed to count because buffer is reused by the next
              // read.
              callback.onRead(buffer.copyOf(count))
            }
            // This is also reached after stop(), so onComplete fires for a stopped pump too.
            outputStream.flush()
            callback.onComplete()
          } catch (e: IOException) {
            // Only IOException reaches onError. Other exceptions skip both callbacks, though both
            // streams are still closed.
            callback.onError(e)
          } finally {
            try {
              outputStream.close()
            } catch (e: IOException) {
              // Sucks to swallow this, but we're in a finally.
            }
            try {
              inputStream.close()
            } catch (e: IOException) {
              // Sucks to swallow this, but we're in a finally.
            }
          }
        }
      }

  /**
   * Each pump owns one thread, so start() can succeed only once.
   */
  private val thread = Thread(runnable, THREAD_BYTEPUMP)

  @SuppressLint("BadMethodUse-java.lang.Thread.start") fun start() = thread.start()

  fun stop() {
    isStopped = true
  }

  @Throws(InterruptedException::class) fun join() = thread.join()
}
