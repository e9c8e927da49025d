package com.facebook.videolite.transcoder.resizer.async

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.debug.log.BLog
import com.facebook.videolite.transcoder.codecs.MediaBaseCodecBuffer
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * AsyncDecoderBridge — adapts asynchronous [ManagedCodec.Callback] events for the rest of the
 * transcoder.
 *
 * Decoded output is handed out through [outputBufferQueue]; input buffer availability is
 * forwarded to the extraction callback set via [configure].
 *
 * Two handler threads are used:
 *  - callbackHandler:   handler for delivering the [ManagedCodec.Callback] methods; must stay fast
 *  - extractionHandler: runs the extraction callback (frame data work); can be slower
 */
@SuppressLint(
    "BadMethodUse-android.os.HandlerThread._Constructor",
    "BadMethodUse-java.lang.Thread.start",
)
class AsyncDecoderBridge : ManagedCodec.Callback() {
  companion object {
    private const val TAG = "AsyncDecoderBridge"
  }

  // ── Decoded output buffers and format-change markers for consumers ─────────
  val outputBufferQueue = LinkedBlockingQueue<MediaBaseCodecBuffer>()

  // ── Separate HandlerThreads ──────────────────────────────────────────────
  // Extraction runs on its own thread so that long frame-reading work does not
  // block the callback thread.
  private val callbackThread = HandlerThread("AsyncDecoderBridge-callback").also { it.start() }
  val callbackHandler = Handler(callbackThread.looper)

  private val extractionThread = HandlerThread("AsyncDecoderBridge-extraction").also { it.start() }
  private val extractionHandler = Handler(extractionThread.looper)

  // The codec we are attached to, captured from the first callback.
  @Volatile
  var codec: ManagedCodec? = null
    private set

  // Once set, further callbacks are ignored.
  @Volatile
  var isShutdown: Boolean = false
    private set

  // ── Extraction callback ─────────────────────────────────────────────────────
  // Fills the codec's input buffer at the given index.
  // Always run on extractionHandler, not on the callback thread.
  @Volatile
  private var extractionCallback: ((codec: ManagedCodec, index: Int) -> Boolean)? = null

  /**
   * Configure the bridge.
   *
   * @param callback   Called on each onInputBufferAvailable event for extraction.
   */
  fun configure(callback: (codec: ManagedCodec, index: Int) -> Boolean) {
    this.extractionCallback = callback
  }

  /** Sets [codec] from a callback invocation if not already set. */
  private fun maybeSetCodec(codec: ManagedCodec) {
    if (isShutdown) return
    // The first codec seen wins; a later, different codec is never recorded here.
    if (this.codec == null) {
      this.codec = codec
      BLog.d(TAG, "First callback — codec reference captured")
    }
  }

  // ── ManagedCodec.Callback implementation ─────────────────────────────────────

  /**
   * Fires when the input buffer [index] of [codec] can be filled.
   *
   * Extraction is posted to the separate extractionHandler so the calling thread
   * is freed immediately after this method returns.
   */
  override fun onInputBufferAvailable(codec: ManagedCodec, index: Int) {
    if (isShutdown) return
    maybeSetCodec(codec)
    extractionHandler.post {
      try {
        // The Boolean result is ignored. The warning fires only when no callback is set, and the
        // callback is read when the task runs, not when it is posted.
        extractionCallback?.invoke(codec, index)
            ?: BLog.w(TAG, "onInputBufferAvailable: no extractionCallback set, ignoring index=$index")
      } catch (e: Throwable) {
        BLog.e(TAG, "Extraction failed for input buffer index=$index", e)
      }
    }
  }

  /**
   * Fires when decoded output is available at [index] inside [codec].
   * The buffer is wrapped and enqueued on [outputBufferQueue].
   */
  override fun onOutputBufferAvailable(
          codec: ManagedCodec,
          index: Int,
          info: MediaCodec.BufferInfo,
  ) {
    if (isShutdown) return
    maybeSetCodec(codec)

    // A stale callback from before a flush makes getOutputBuffer throw IllegalStateException.
    val outputBuffer: ByteBuffer =
            try {
              codec.getOutputBuffer(index)
            } catch (e: IllegalStateException) {
              BLog.w(TAG, "onOutputBufferAvailable: stale callback during flush, ignoring index=$index")
              return
            }

    try {
      outputBufferQueue.put(MediaBaseCodecBuffer(outputBuffer, index, info))
    } catch (e: Throwable) {
      // Return the buffer to the codec so it is not lost.
      try {
        codec.releaseOutputBuffer(index, false)
      } catch (_: IllegalStateException) {}
      BLog.e(TAG, "onOutputBufferAvailable: failed, released buffer index=$index back to codec", e)
    }
  }

  /**
   * Fires when the codec encounters an error; the error is logged.
   */
  override fun onError(codec: ManagedCodec, e: MediaCodec.CodecException) {
    // No shutdown check and no codec capture: errors are only logged, even after shutdown.
    BLog.e(TAG, "Codec error", e)
  }

  /**
   * Fires when the output format changes.
   */
  override fun onOutputFormatChanged(codec: ManagedCodec, format: MediaFormat) {
    if (isShutdown) return
    maybeSetCodec(codec)
    BLog.d(TAG, "Output format changed: $format")
    // Push an empty marker buffer signalling that a new output format is available.
    val outputBufferFallback = MediaBaseCodecBuffer(null, -1, null)
    outputBufferFallback.setNewOutputFormatAvailable(true)
    outputBufferQueue.put(outputBufferFallback)
  }

  // ── Drain helpers ──────────────────────────────────────────────────────────

  /**
   * Empties [outputBufferQueue] and returns every data buffer index back to the codec.
   */
  fun drainOutputQueue() {
    // With no codec captured, queued buffers are left in place, since there is nothing to release
    // them to.
    val currentCodec = codec ?: return
    var count = 0
    while (outputBufferQueue.isNotEmpty()) {
      // poll can still return null if another consumer took the last item after the emptiness
      // check.
      val outBuffer = outputBufferQueue.poll() ?: break
      if (outBuffer.isDataBuffer) {
        try {
          currentCodec.releaseOutputBuffer(outBuffer.bufferIndex, false)
        } catch (_: IllegalStateException) {}
      }
      // Format-change signals have index=-1 — nothing to return to the codec.
      count++
    }
    BLog.d(TAG, "Drained $count output frames")
  }

  /**
   * Clears all queued but unprocessed work from [extractionHandler].
   */
  fun cancelPendingExtractions() {
    // Removes only queued tasks; an extraction already running is not interrupted.
    extractionHandler.removeCallbacksAndMessages(null)
    BLog.d(TAG, "Cancelled pending extractions")
  }

  /**
   * Blocks until all previously posted work on [callbackHandler] has run, or 5 seconds elapse.
   * Returns false on timeout.
   */
  fun flushCallbackHandler(): Boolean {
    // If we are on the callbackHandler's thread, we don't need extra drain
    if (Looper.myLooper() == callbackThread.getLooper()) {
      BLog.d(TAG, "flushCallbackHandler: called from callback thread, skipping (already drained)")
      return true
    }
    val latch = CountDownLatch(1)
    // Messages posted together run in order, so the countdown means every earlier message on this
    // handler has run.
    callbackHandler.post { latch.countDown() }
    val completed = latch.await(5, TimeUnit.SECONDS)
    if (!completed) {
      BLog.w(TAG, "Handler flush timed out after 5s")
    }
    return completed
  }

  /**
   * Blocks until all previously posted extraction work has finished, or 5 seconds elapse.
   * Returns false on timeout.
   *
   * Called during [shutdown] so that running extraction work finishes before the codec
   * reference is dropped.
   */
  fun flushExtractionHandler(): Boolean {
    // If we are on the extractionHandler's thread, we don't need extra drain
    if (Looper.myLooper() == extractionThread.getLooper()) {
      BLog.d(TAG, "flushExtractionHandler: called from extraction thread, skipping")
      return true
    }
    val latch = CountDownLatch(1)
    extractionHandler.post { latch.countDown() }
    val completed = latch.await(5, TimeUnit.SECONDS)
    if (!completed) {
      BLog.w(TAG, "Extraction handler flush timed out after 5s")
    }
    return completed
  }

  fun shutdown() {
    // Set before anything else so callbacks arriving from now on return early instead of posting
    // new work or enqueueing buffers.
    isShutdown = true
    callbackHandler.removeCallbacksAndMessages(null)
    extractionHandler.removeCallbacksAndMessages(null)

    // Wait for any extraction still running
    flushExtractionHandler()

    // The references are dropped only after that wait, so a running extraction keeps its codec and
    // callback until it finishes or the wait times out.
    extractionCallback = null
    codec = null
    callbackThread.quitSafely()
    extractionThread.quitSafely()
    BLog.d(TAG, "Shutdown")
  }
}
