/*
 * Feeds Opus-encoded bytes into a mono SpeechOpusDecoder and reads decoded audio back out. Both
 * directions pass through one 4096-byte direct buffer, because the decoder works on ByteBuffers.
 * Callers push data with decode and pull output with read. Both calls reset and reuse the same
 * buffer, so they must not overlap.
 */
package com.facebook.voiceplatform.tts

import com.facebook.speech.opus.SpeechOpusDecoder
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.min

class OpusAudioTrackDecoder
@JvmOverloads
constructor(
    sampleRate: Int,
    headerType: SpeechOpusDecoder.HeaderType = SpeechOpusDecoder.HeaderType.DEFAULT,
    headerByteOrder: SpeechOpusDecoder.HeaderByteOrder = SpeechOpusDecoder.HeaderByteOrder.BIG_ENDIAN
) : AudioTrackPlayer.Decoder {
  private val speechOpusDecoder =
      SpeechOpusDecoder(sampleRate, /*channels*/ 1, headerType, headerByteOrder)
  private val directBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE)

  // Splits the input into chunks no larger than the direct buffer, so a count of 10000 is fed as
  // 4096, 4096 and 1808 bytes. A negative decoder result aborts with an exception, and any chunks
  // after it are never fed.
  override fun decode(buffer: ByteArray?, offset: Int, count: Int) {
    var bytesLeft = count
    var byteArrayIndex = offset
    while (bytesLeft > 0) {
      val bytesWoken = min(bytesLeft, directBuffer.capacity())
      val byteBufferWrapper = ByteBuffer.wrap(buffer, byteArrayIndex, bytesWoken)
      (directBuffer as Buffer).clear()
      directBuffer.put(byteBufferWrapper)
      (directBuffer as Buffer).flip()
      val ret = speechOpusDecoder.decode(directBuffer)

      if (ret < 0) {
        throw IllegalStateException("Error while decoding audio")
      }
      byteArrayIndex += bytesWoken
      bytesLeft -= bytesWoken
    }
  }

  // Returns at most 4096 bytes per call, whatever len is, because the direct buffer's limit is
  // capped at its capacity.
  override fun read(buffer: ByteArray?, offset: Int, len: Int): Int {
    val byteBufferLength = min(len, directBuffer.capacity())
    (directBuffer as Buffer).clear()
    (directBuffer as Buffer).limit(byteBufferLength)

    speechOpusDecoder.read(directBuffer)
    val numBytesWritten = directBuffer.remaining()

    val byteBufferWrapper = ByteBuffer.wrap(buffer, offset, len)
    byteBufferWrapper.put(directBuffer)
    return numBytesWritten
  }

  override val bufferSize: Int
    get() = speechOpusDecoder.getBufferSize()

  companion object {
    private const val BUFFER_SIZE = 4096
  }
}
