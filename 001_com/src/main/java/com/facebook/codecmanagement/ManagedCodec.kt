package com.facebook.codecmanagement

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import java.nio.ByteBuffer

/**
 * A codec handed out by a [ManagedCodecPool]. Give it back with [ManagedCodecPool.returnCodec]
 * when done, so that the pool can reuse or release it.
 */
interface ManagedCodec {
  fun getOutputBuffer(index: Int): ByteBuffer

  fun releaseOutputBuffer(index: Int, render: Boolean)

  /** Sets the callback of asynchronous mode; null clears it. */
  fun setCallback(callback: Callback?, handler: Handler?)

  fun reset()

  fun release()

  /** The events of a codec in asynchronous mode, with the managed codec they come from. */
  abstract class Callback {
    abstract fun onInputBufferAvailable(codec: ManagedCodec, index: Int)

    abstract fun onOutputBufferAvailable(codec: ManagedCodec, index: Int, info: MediaCodec.BufferInfo)

    abstract fun onError(codec: ManagedCodec, e: MediaCodec.CodecException)

    abstract fun onOutputFormatChanged(codec: ManagedCodec, format: MediaFormat)
  }
}
