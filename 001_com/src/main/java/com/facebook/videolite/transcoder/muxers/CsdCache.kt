package com.facebook.videolite.transcoder.muxers

import android.media.MediaCodec
import com.facebook.videolite.transcoder.codecs.CodecBuffer
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.JvmStatic
import org.json.JSONException

/**
 * This class represents a store of all the necessary CSD buffer for creating a media file. When
 * encoding starts, you need to collect CSD buffers in this class
 */
class CsdCache {
  /** The actual cache list */
  private val csdList: MutableList<CodecBuffer> = mutableListOf()

  /**
   * Writes all the csd in the sample cache to a muxer
   *
   * @param muxer
   */
  @Throws(IOException::class, BadSampleDataException::class, JSONException::class)
  fun writeVideoCsdData(muxer: CodecMuxer) {
    // Buffers are written in the order they were cached.
    csdList.forEach { muxer.writeVideoSampleData(it) }
  }

  /**
   * Caches a single sample
   *
   * @param codecBuffer
   */
  fun cacheCsd(codecBuffer: CodecBuffer) {
    // Stores a copy, so the cached entry shares neither the byte buffer nor the BufferInfo of the
    // source.
    csdList.add(CsdCodecBuffer(codecBuffer))
  }

  companion object {
    /** Copies the readable content of this buffer into a new direct buffer */
    private fun ByteBuffer.cloneIntoDirectBuffer(): ByteBuffer {
      val clone = ByteBuffer.allocateDirect(this.limit())
      // Copies from the source's position to its limit. The read-only view leaves the source's own
      // position unchanged.
      clone.put(this.asReadOnlyBuffer())
      return clone
    }

    /**
     * Tests if provided buffer is a CSD
     *
     * @param codecBuffer
     */
    @JvmStatic
    fun isCodecSpecificDataBuffer(codecBuffer: CodecBuffer): Boolean =
        codecBuffer.bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == MediaCodec.BUFFER_FLAG_CODEC_CONFIG
  }

  private class CsdCodecBuffer(codecBuffer: CodecBuffer) : CodecBuffer {
    override val byteBuffer: ByteBuffer
    override val bufferInfo: MediaCodec.BufferInfo

    init {
      // Throws IllegalStateException if the source has no byte buffer.
      val codecBf = checkNotNull(codecBuffer.byteBuffer)
      byteBuffer = codecBf.cloneIntoDirectBuffer()

      // The offset, size, time and flags are copied into a new BufferInfo, not shared with the
      // source.
      this.bufferInfo = MediaCodec.BufferInfo().apply {
        val bf = codecBuffer.bufferInfo
        set(bf.offset, bf.size, bf.presentationTimeUs, bf.flags)
      }
    }

    override fun setBufferInfoData(newOffset: Int, newSize: Int, newTimeUs: Long, newFlags: Int) {
      bufferInfo.set(newOffset, newSize, newTimeUs, newFlags)
    }
  }
}
