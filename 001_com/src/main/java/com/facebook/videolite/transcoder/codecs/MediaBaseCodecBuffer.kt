package com.facebook.videolite.transcoder.codecs

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * A MediaCodec buffer with its index in the codec. A buffer without data (index -1) can instead
 * signal that a new output format is available.
 */
class MediaBaseCodecBuffer(
    override val byteBuffer: ByteBuffer?,
    val bufferIndex: Int,
    info: MediaCodec.BufferInfo?,
) : CodecBuffer {
  override val bufferInfo: MediaCodec.BufferInfo = info ?: MediaCodec.BufferInfo()

  private var newOutputFormatAvailable = false

  /** Whether this holds a codec buffer, which must go back to the codec. */
  val isDataBuffer: Boolean
    get() = bufferIndex >= 0

  fun isNewOutputFormatAvailable(): Boolean = newOutputFormatAvailable

  fun setNewOutputFormatAvailable(available: Boolean) {
    newOutputFormatAvailable = available
  }

  override fun setBufferInfoData(newOffset: Int, newSize: Int, newTimeUs: Long, newFlags: Int) {
    bufferInfo.set(newOffset, newSize, newTimeUs, newFlags)
  }
}
