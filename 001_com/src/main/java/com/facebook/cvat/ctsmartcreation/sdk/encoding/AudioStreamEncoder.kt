package com.facebook.cvat.ctsmartcreation.sdk.encoding

import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This class implements audio encoding from a raw input stream. The input stream must be PCM.
 *
 * Sample usage:
 * ```
 * val audioFormat = MediaFormat.createAudioFormat(
 *     MediaFormat.MIMETYPE_AUDIO_AAC,
 *     rawAudioSampleRate,
 *     rawAudioChannelCount
 * )
 * audioFormat.setInteger(
 *     MediaFormat.KEY_AAC_PROFILE,
 *     MediaCodecInfo.CodecProfileLevel.AACObjectHE
 * )
 * audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, (64 * 1024))
 * val audioEncoder = AudioStreamEncoder(
 *     FileOutputStream(audioPipe.writeFileDescriptor),
 *     FileInputStream(rawAudioPipe.readFileDescriptor),
 *     audioFormat
 * )
 * try {
 *     audioEncoder.start()
 * } finally {
 *     audioEncoder.await()
 *     audioEncoder.release()
 * }
 * ```
 *
 * It's important to call release() in all cases once processing has completed
 */
@TargetApi(Build.VERSION_CODES.M)
class AudioStreamEncoder(private val outputStream: OutputStream,
    private val inputStream: InputStream,
    private val mediaFormat: MediaFormat) {

  private var encoder: MediaCodec? = null
  private val handlerThread: HandlerThread = HandlerThread("AudioStreamEncoder").apply {
    start()
  }
  private val handler = Handler(handlerThread.looper)
  private val lock = ReentrantLock()
  private val condition = lock.newCondition()
  /**
   * Each input buffer takes at most 4096 bytes. If a codec buffer is smaller than the bytes read,
   * put() throws and encoding ends with that error.
   */
  private val inputBuffer = ByteArray(4096)

  /**
   * Only read and written on the handler thread, where all codec callbacks run.
   */
  private var inputEOS: Boolean = false
  private var encodingFinished: Boolean = false
  private var encodingError: Exception? = null

  /**
   * Starts the output stream encoding process. This function does not block, clients should call
   * await() once they have started the input stream processing loop
   */
  fun start() {
    try {
      val mime = mediaFormat.getString(MediaFormat.KEY_MIME)
          ?: throw IllegalArgumentException("MediaFormat must contain MIME type")
      encoder = MediaCodec.createEncoderByType(mime)

      val callback = object : MediaCodec.Callback() {
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
          // End of stream has already been queued, so the codec gets no more input.
          if (inputEOS) {
            return
          }
          try {
            // Read the next sample and enqueue it, or finish processing based on if we've
            // read all bytes off the input stream.
            val buffer = codec.getInputBuffer(index)
            if (buffer != null) {
              // Blocks the handler thread until raw PCM arrives. A return of -1 (end of stream)
              // ends the input.
              val length = inputStream.read(inputBuffer)
              if (length > 0) {
                buffer.clear()
                buffer.put(inputBuffer, 0, length)
                // The presentation time is always 0.
                codec.queueInputBuffer(index, 0, length, 0, 0)
              } else {
                inputEOS = true
                codec.queueInputBuffer(index, 0, 0, 0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM)
              }
            }
          } catch (error: Exception) {
            signalEncodingFinished(error)
          }
        }

        override fun onOutputBufferAvailable(codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo) {
          val buffer = codec.getOutputBuffer(index)
          if (buffer != null) {
            try {
              // Copy the output buffer into the output stream
              if (info.size > 0) {
                val byteArray = ByteArray(info.size)
                // The payload starts at info.offset, not at position 0.
                buffer.position(info.offset)
                buffer.get(byteArray, 0, info.size)
                outputStream.write(byteArray)
              }
              // Release only after copying; the buffer belongs to the codec again after this call.
              codec.releaseOutputBuffer(index, false)

              // The end-of-stream flag is the normal way to finish; it lets await() return.
              if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                signalEncodingFinished()
              }
            } catch (error: Exception) {
              signalEncodingFinished(error)
            }
          }
        }

        override fun onError(codec: MediaCodec, error: MediaCodec.CodecException) {
          signalEncodingFinished(error)
        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        }
      }

      // The codec is set up on the handler thread. setCallback must run before configure() for
      // asynchronous mode.
      handler.post(object : Runnable {
        override fun run() {
          try {
            encoder?.setCallback(callback, handler)
            encoder?.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder?.start()
          } catch (error: Exception) {
            signalEncodingFinished(error)
          }
        }
      })

    } catch (error: Exception) {
      // Setup failures are reported through await(), not thrown from start().
      signalEncodingFinished(error)
    }
  }

  /**
   * Waits for encoding operation to complete. Once this function returns, client should call
   * release(). Any exception raised during encoding will be propagated back out of this function
   * call
   */
  @Throws(Exception::class)
  fun await() {
    lock.withLock {
      // The loop guards against spurious wakeups.
      while (!encodingFinished) {
        condition.await()
      }
    }

    // Errors are rethrown on the thread calling await().
    encodingError?.let {
      throw it
    }
  }

  /**
   * Releases resources used during encoding. Must be called once output processing has completed
   */
  fun release() {
    try {
      // stop() and release() are posted so they run after pending callbacks. They are posted
      // before quitSafely() so the looper still runs them.
      handler.post(object : Runnable{
        override fun run() {
          encoder?.stop()
          encoder?.release()
          encoder = null
        }
      })

      try {
        outputStream.close()
      } finally {
        try {
          inputStream.close()
        } finally {
          handlerThread.quitSafely()
        }
      }
    } catch (ignored: Exception) {
    }
  }

  /**
   * The first error is kept; a later call does not replace an earlier error.
   */
  private fun signalEncodingFinished(error: Exception? = null) {
    lock.withLock {
      encodingFinished = true
      encodingError = encodingError ?: error
      condition.signalAll()
    }
  }
}
