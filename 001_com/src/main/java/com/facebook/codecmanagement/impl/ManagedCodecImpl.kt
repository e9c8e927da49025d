/*
 * Wraps one MediaCodec as a managed codec. Buffer calls go straight through to it. Callbacks are
 * re-wrapped so that listeners receive this wrapper instead of the raw codec. On creation, reset
 * and release, the lifecycle stage is recorded in MediaCodecInternalState under this object's hash
 * code. That hash code is Object's default, since the class does not override it.
 */
package com.facebook.codecmanagement.impl

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.codecmanagement.internal.InternalManagedCodec
import com.facebook.common.mediacodec.tracker.CodecLifecycleStage
import com.facebook.common.mediacodec.tracker.MediaCodecInternalState
import java.nio.ByteBuffer

/**
 * A managed codec over a MediaCodec. Its lifecycle stages are recorded in [MediaCodecInternalState]
 * under this object's hash code.
 */
class ManagedCodecImpl(
    private val mediaCodec: MediaCodec,
    override val cacheKey: String,
    override val id: Long,
) : InternalManagedCodec {

  /** Identity hash of the pool that handed this codec out, which it is returned to. */
  @Volatile var ownerPoolHashCode: Int = 0

  init {
    // Recorded as soon as the wrapper exists, so every later stage recorded for the codec has a
    // CREATE before it.
    MediaCodecInternalState.updateState(hashCode(), mediaCodec.name, CodecLifecycleStage.CREATE)
  }

  /**
   * MediaCodec gives null for an index that is not a dequeued output buffer; checkNotNull turns
   * that into an IllegalStateException naming the index.
   */
  override fun getOutputBuffer(index: Int): ByteBuffer =
      checkNotNull(mediaCodec.getOutputBuffer(index)) { "no output buffer at $index" }

  override fun releaseOutputBuffer(index: Int, render: Boolean) {
    mediaCodec.releaseOutputBuffer(index, render)
  }

  override fun setCallback(callback: ManagedCodec.Callback?, handler: Handler?) {
    // Captured here because inside the object expression below, this refers to the
    // MediaCodec.Callback.
    val codec = this
    mediaCodec.setCallback(
        callback?.let {
          object : MediaCodec.Callback() {
            override fun onInputBufferAvailable(mc: MediaCodec, index: Int) =
                it.onInputBufferAvailable(codec, index)

            override fun onOutputBufferAvailable(mc: MediaCodec, index: Int, info: MediaCodec.BufferInfo) =
                it.onOutputBufferAvailable(codec, index, info)

            override fun onError(mc: MediaCodec, e: MediaCodec.CodecException) = it.onError(codec, e)

            override fun onOutputFormatChanged(mc: MediaCodec, format: MediaFormat) =
                it.onOutputFormatChanged(codec, format)
          }
        },
        handler)
  }

  override fun reset() {
    mediaCodec.reset()
    // Recorded only after reset returns, so a reset that throws leaves the earlier stage in place.
    MediaCodecInternalState.updateState(hashCode(), mediaCodec.name, CodecLifecycleStage.RESET)
  }

  override fun release() {
    mediaCodec.release()
    // No name is passed here, so the stage is recorded without one.
    MediaCodecInternalState.updateState(hashCode(), null, CodecLifecycleStage.RELEASE)
  }
}
