package com.facebook.videolite.transcoder.codecs

import android.media.MediaCodec
import java.nio.ByteBuffer

/** A codec's data buffer with the info that describes its content. */
interface CodecBuffer {
  val byteBuffer: ByteBuffer?
  val bufferInfo: MediaCodec.BufferInfo

  fun setBufferInfoData(newOffset: Int, newSize: Int, newTimeUs: Long, newFlags: Int)
}
