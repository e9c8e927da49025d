package com.facebook.voiceplatform.tts

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRouting
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Process
import com.facebook.debug.log.BLog
import com.facebook.voiceplatform.internal.ByteArrayPool
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.asCoroutineDispatcher

class AudioTrackPlayer
/**
 * Create an AudioTrackPlayer.
 *
 * @param scope Coroutine scope for call backs.
 * @param decoder An optional decoder which can uncompress the stream into PCM
 * @param listener Will receive callbacks, which are launched in [scope].
 */
internal constructor(
    /** Coroutine scope for call backs from this object. */
    private val scope: CoroutineScope,
    private val decoder: Decoder?,
    internal val listener: Listener,
    private val audioAttributes: AudioAttributes?,
    private val audioFormat: AudioFormat
) {
  /**
   * Create an AudioTrackPlayer.
   *
   * @param handler The instance will call back on this handler's thread.
   * @param decoder An optional decoder which can uncompress the stream into PCM
   * @param listener Will receive callbacks on the handler's thread.
   * @param audioAttributes Attributes to use for this audio device.
   */
  constructor(
      handler: Handler,
      sampleRate: Int,
      decoder: Decoder?,
      listener: Listener,
      audioAttributes: AudioAttributes?
  ) : this(
      CoroutineScope(SupervisorJob() + handler.asCoroutineDispatcher()),
      sampleRate,
      decoder,
      listener,
      audioAttributes)

  /**
   * Create an AudioTrackPlayer.
   *
   * @param scope Used for sending callbacks to the listener.
   * @param sampleRate The audio sample rate in samples per second.
   * @param decoder An optional decoder which can uncompress the stream into PCM
   * @param listener Will receive callbacks, which are launched in [scope].
   * @param audioAttributes Attributes to use for this audio device.
   */
  constructor(
      scope: CoroutineScope,
      sampleRate: Int,
      decoder: Decoder?,
      listener: Listener,
      audioAttributes: AudioAttributes?
  ) : this(
      scope,
      decoder,
      listener,
      audioAttributes,
      AudioFormat.Builder()
          .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
          .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
          .setSampleRate(sampleRate)
          .build())

  /** Thread that will manage the audio track stream. */
  private val thread = Thread(AudioWorker(), AudioTrackPlayer::class.java.simpleName)

  /** Set once the player is stopped; further data passed to 'play' is dropped. */
  @Volatile private var dead = false

  // Hand-off from play and done callers to the worker thread. Data items carry a pooled copy of
  // the caller's bytes; end items carry none.
  private val audioBuffers = LinkedBlockingQueue<AudioBuffer>()

  /** Used to prevent uncontrolled memory growth in case of worker thread stalling. */
  private val pendingBufferSize = AtomicInteger(0)

  /** Whether or not the player has been started. */
  private var started = false

  interface Decoder {
    /** Decode data into the internal buffer. */
    fun decode(buffer: ByteArray?, offset: Int, count: Int)
    /** @return The buffer size so far. */
    val bufferSize: Int

    /**
     * Read buffered PCM data into the given buffer.
     *
     * @return The number of data bytes read.
     */
    fun read(buffer: ByteArray?, offset: Int, count: Int): Int
  }

  interface Listener {

    fun canStartPlay(routing: AudioRouting): Boolean {
      return true
    }

    fun onStart() {}

    fun onError(ex: Exception)

    /** The audio track is done playing. */
    fun onDone(interrupted: Boolean) {}

    /**
     * Return true if the Audio Player needs to delay sending a done event until it expects the
     * sound to completely play out.
     */
    fun isDelaySendingDoneEvent(): Boolean = false
  }

  /** Start the audio track listener. Must be called before 'play'. */
  fun start() {
    started = true
    thread.start()
  }

  fun stop() {
    // Set before the interrupt so any play call racing with shutdown is dropped rather than
    // queued.
    dead = true
    thread.interrupt()
  }

  @Throws(InterruptedException::class)
  fun stopJoin() {
    dead = true
    thread.interrupt()
    thread.join()
  }

  /**
   * Play a buffer of audio data. This call will return immediately and is safe to call from any
   * thread.
   */
  fun play(buffer: ByteArray, offset: Int, count: Int) {
    if (dead) return
    check(started) { "You must call 'start' first" }
    // Counted here and subtracted by the worker after each block is written, so this tracks bytes
    // not yet played. For example, three queued 1 MB blocks reach the 3 MB limit and a fourth
    // stops the player.
    val newSize = pendingBufferSize.addAndGet(count)
    if (newSize > MAX_PENDING_BUFFER_SIZE) {
      BLog.e(TAG, "Pending audio buffer too big at $newSize")
      sendError(IllegalStateException("Pending audio buffer too big"))
      return
    }

    // Copy the buffer and dispatch it to the thread for playing
    val ourBuffer = ByteArrayPool.acquire(count)
    val audioBuffer = AudioBuffer()
    audioBuffer.isData = true
    audioBuffer.buffer = ourBuffer
    audioBuffer.bufferCount = count
    System.arraycopy(buffer, offset, audioBuffer.buffer, 0, audioBuffer.bufferCount)
    audioBuffers.add(audioBuffer)
  }

  /**
   * Tell the thread that processing is done. This method queues an item on the audio buffer queue.
   */
  fun done() {
    val audioBuffer = AudioBuffer()
    audioBuffer.isEnd = true
    audioBuffers.add(audioBuffer)
  }

  private fun sendError(ex: Exception) {
    // Stops the player first so later play calls are dropped, then reports the error on the scope.
    stop()
    BLog.e(TAG, ex, "Error while playing TTS")
    scope.launch { listener.onError(ex) }
  }

  private fun sendStart() {
    BLog.d(TAG, "Sending start")
    scope.launch { listener.onStart() }
  }

  private fun sendDone(interrupted: Boolean, remainingSoundLength: Duration) {
    BLog.d(TAG, "Sending done event with delay $remainingSoundLength")
    // The delay lets onDone arrive roughly when the last buffered sound is heard. It is zero
    // unless the listener asked for delayed done events.
    scope.launch {
      delay(remainingSoundLength)
      listener.onDone(interrupted)
    }
  }

  /** Represents a coming in audio buffer */
  private class AudioBuffer {
    var buffer: ByteArray? = null
    var bufferCount = 0
    var isData = false
    var isEnd = false
  }

  /** A thread to play the audio buffers. */
  private inner class AudioWorker : Runnable {
    private var audioTrack: AudioTrack? = null
    private var playBuffer: ByteArray? = null
    private var playBufferSize = 0
    private var started = false

    /** Total underlying AudioTrack buffer size in bytes. */
    private var audioTrackBufferSize = 0

    /**
     * The buffer size used by Android. This number includes the AudioTrack buffer. This number will
     * be an estimate below Android API level 24.
     */
    private var audioSinkBufferSize = 0
    override fun run() {
      BLog.d(TAG, "Thread start")
      Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
      var remainingAudioLen = 0.milliseconds
      try {
        audioTrackBufferSize =
            AudioTrack.getMinBufferSize(
                audioFormat.sampleRate, audioFormat.channelMask, audioFormat.encoding)
        // getMinBufferSize reports failure as these negative codes, not as an exception.
        if (audioTrackBufferSize == AudioTrack.ERROR_BAD_VALUE ||
            audioTrackBufferSize == AudioTrack.ERROR_INVALID_OPERATION) {
          throw IllegalStateException(
              "Couldn't get min track buffer size, error: $audioTrackBufferSize")
        }
        audioTrack =
            AudioTrack(
                audioAttributes,
                audioFormat,
                audioTrackBufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE)

        if (audioTrack!!.state != AudioTrack.STATE_INITIALIZED) {
          throw IllegalStateException("AudioTrack in a bad state")
        }
        audioTrack!!.play()

        // Delay playing if required
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !listener.canStartPlay(audioTrack!!)) {
          // A refused start interrupts this thread, so the loop below never runs and cleanup
          // reports done as interrupted.
          stop()
        }
        playBufferSize = 0
        // Sized to one AudioTrack buffer; the track is only ever written whole blocks of this
        // size.
        playBuffer = ByteArray(audioTrackBufferSize)
        audioSinkBufferSize =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              // Capacity in frames converted to bytes; only 16-bit mono is supported.
              audioTrack!!.bufferCapacityInFrames * 2
            } else {
              // This may not be the actual audio sink buffer size. This really just makes the math
              // non-zero.
              audioTrackBufferSize
            }
        val auxBuffer = ByteArray(audioTrackBufferSize)
        BLog.d(TAG, "Listening for audio... $audioTrackBufferSize")
        while (!thread.isInterrupted) {
          // TODO: combine 'pendingBufferSize' count with queue poll time to get real max time
          // allowed not data
          val audioBuffer =
              audioBuffers.poll(30L, TimeUnit.SECONDS)
                  ?: throw IllegalStateException("No new audio data in awhile, timing out")
          if (audioBuffer.isData) {
            val audioBufferBuffer =
                audioBuffer.buffer ?: throw IllegalStateException("null data block")
            if (decoder != null) {
              decoder.decode(audioBuffer.buffer, 0, audioBuffer.bufferCount)
              // Drains the decoder one aux buffer at a time, so one input block can produce
              // several writes.
              while (decoder.bufferSize > 0) {
                writeAudio(auxBuffer, decoder.read(auxBuffer, 0, auxBuffer.size))
              }
            } else {
              writeAudio(audioBufferBuffer, audioBuffer.bufferCount)
            }
            // Only released after writing, so the pending count covers data still being played.
            pendingBufferSize.addAndGet(-audioBuffer.bufferCount)
            ByteArrayPool.release(audioBufferBuffer)
          } else if (audioBuffer.isEnd) {
            if (listener.isDelaySendingDoneEvent()) {
              // Measured before flushing, while playBufferSize still counts the unwritten tail.
              remainingAudioLen = estimateRemainingAudioLength()
            }
            flushAudio()
            BLog.d(TAG, "Done playing audio")
            break
          }
        }
      } catch (e: InterruptedException) {
        // This isn't really an error, just bail from the thread
        thread.interrupt()
      } catch (e: IllegalArgumentException) {
        BLog.e(TAG, e, "Error playing audio")
        sendError(e)
      } catch (e: IllegalStateException) {
        BLog.e(TAG, e, "Error playing audio")
        sendError(e)
      } finally {
        cleanup(thread.isInterrupted, remainingAudioLen)
      }
      BLog.d(TAG, "Thread done");
    }

    /**
     * Estimated amount of audio still left in the internal audio buffers: the bytes in the play
     * buffer plus the part of the audio sink buffer beyond the AudioTrack buffer, converted into a
     * 'Duration' using the known audio format.
     */
    private fun estimateRemainingAudioLength(): Duration {
      // Example: 16 kHz, sink 8192 bytes, track 2048 bytes, 1000 bytes pending gives (1000 + 6144)
      // * 1000 / 16000 / 2 = 223 ms.
      val additionalAudioSinkBufferSize =
          (max(audioSinkBufferSize - audioTrackBufferSize, 0)).toDouble().toInt()
      BLog.d(TAG, "additionalAudioSinkBufferSize = $additionalAudioSinkBufferSize")
      // Max data buffer size is the play buffer size and AudioSink buffer size.
      // We only support 16-bit mono so the division is safe.
      // If this number changes we will need to update this code to convert to time.
      return (((playBufferSize + additionalAudioSinkBufferSize) * 1000) /
              audioFormat.sampleRate /
              2)
          .toDuration(DurationUnit.MILLISECONDS)
    }

    private fun writeAudio(rawBuffer: ByteArray?, count: Int) {
      checkNotNull(audioTrack) { "Attempted write to audio track after cleanup" }
      var pos = 0
      checkNotNull(playBuffer) { "Attempted write to audio track which is not started" }
      // Bytes collect in playBuffer and go to the track only as full blocks. Example: track 2048,
      // 1500 pending, count 1000 copies 548, writes a block, then starts the next with 452.
      while (pos < count) {
        val topoff =
            min((count - pos).toDouble(), (audioTrackBufferSize - playBufferSize).toDouble())
                .toInt()
        System.arraycopy(rawBuffer, pos, playBuffer, playBufferSize, topoff)
        playBufferSize += topoff
        val bufferSize = playBufferSize
        pos += topoff
        if (bufferSize == audioTrackBufferSize) {
          // Start is signalled on the first full block, when sound actually begins.
          if (!started) {
            started = true
            sendStart()
          }
          // Write mode 0 is WRITE_BLOCKING, so this waits until the track accepts the whole block.
          val result =
              audioTrack!!.write(
                  ByteBuffer.wrap(playBuffer, 0, playBufferSize), playBufferSize, 0)
          if (result < 0) {
            throw IllegalStateException("Bad write result - $result")
          }
          playBufferSize = 0
        } else if (pos < count) {
          // A partial top-off means the input ran out, so pos must already equal count.
          throw IllegalArgumentException("This should never happen")
        }
      }
    }

    /**
     * Called when the play track is done. Any stray bytes left in the buffer are trailed with
     * zeros.
     */
    private fun flushAudio() {
      checkNotNull(audioTrack) { "Attempted flush to audio track after cleanup" }
      if (playBufferSize > 0) {
        checkNotNull(playBuffer) { "Attempted flush to audio track which is not started" }
        // The tail is padded with zeros, which are silence in 16-bit PCM, so the final write is a
        // full block.
        Arrays.fill(playBuffer, playBufferSize, audioTrackBufferSize, 0.toByte())
        val result =
            audioTrack!!.write(
                ByteBuffer.wrap(playBuffer, 0, audioTrackBufferSize), audioTrackBufferSize, 0)
        if (result < 0) {
          throw IllegalStateException("Bad write result - $result")
        }
      }
      // In streaming mode stop lets already written data finish playing.
      audioTrack!!.stop()
    }

    private fun cleanup(interrupted: Boolean, remainingAudioLen: Duration) {
      // Nulling the track makes any later writeAudio or flushAudio call fail its check.
      audioTrack?.release()
      audioTrack = null
      // Returns the pooled arrays of any blocks that were never played.
      while (true) {
        val audioBuffer = audioBuffers.poll() ?: break
        if (audioBuffer.isData) {
          audioBuffer.buffer?.let { buffer -> ByteArrayPool.release(buffer) }
        }
      }
      sendDone(interrupted, remainingAudioLen)
    }
  }

  companion object {
    private const val TAG = "AudioTrackPlayer"

    /** Maximum data that will ever be in the pending buffer - 3MB */
    private const val MAX_PENDING_BUFFER_SIZE = 3 * 1024 * 1024

    /** Size of the audio data (2 for 16 bit) */
    private const val AUDIO_FRAME_SIZE = 2
  }
}
