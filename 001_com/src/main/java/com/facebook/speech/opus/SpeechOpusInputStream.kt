package com.facebook.speech.opus

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

/**
 * Input stream that decodes data from a stream using Opus codec. This only supports
 * `read(byte[])` methods.
 */
class SpeechOpusInputStream(
    private val stream: InputStream,
    sampleRate: Int,
    channels: Int,
) : InputStream() {

  private val decoder = SpeechOpusDecoder(sampleRate, channels)

  private val inputBuffer: ByteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE)
  private val outputBuffer: ByteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE)
  /**
   * Heap staging array: InputStream.read fills a ByteArray, whose bytes are then copied into the
   * direct inputBuffer.
   */
  private val buffer = ByteArray(BUFFER_SIZE)

  companion object {
    private const val BUFFER_SIZE = 1000
  }

  init {
    inputBuffer.order(ByteOrder.BIG_ENDIAN)

    // We force reading from the underlying stream
    outputBuffer.limit(0)
  }

  override fun read(): Int {
    throw UnsupportedOperationException("You can only use the read(byte[]) methods")
  }

  override fun read(buffer: ByteArray?, off: Int, len: Int): Int {
    if (buffer == null) {
      throw NullPointerException()
    } else if (off < 0 || len < 0 || len > buffer.size - off) {
      throw IndexOutOfBoundsException()
    } else if (len == 0) {
      return 0
    }

    var read = 0
    var offset = off
    var length = len
    // Stops once any bytes are copied, so a call can return fewer than len; decoding and feeding
    // repeat only while nothing was delivered.
    while (read < 1) {
      if (outputBuffer.hasRemaining()) {
        val consume = min(outputBuffer.remaining(), length)
        outputBuffer.get(buffer, offset, consume)

        offset += consume
        length -= consume
        read += consume
      } else {
        outputBuffer.clear()
        decoder.read(outputBuffer)

        // If still no data is available, feed the stream
        if (!outputBuffer.hasRemaining() && !feedData()) {
          break
        }
      }
    }
    return if (read > 0) read else -1
  }

  // Tries to read as much as the free space in the decoder allows.
  // Returns true if something was read, false if stream is at EOF.
  private fun feedData(): Boolean {
    inputBuffer.clear()

    var maxRead = stream.available().toLong()
    maxRead = min(maxRead, inputBuffer.remaining().toLong())
    // available() may be 0 while data remains; then read up to full capacity, blocking if needed.
    // E.g. available 5000 or 0 both read up to 1000.
    if (maxRead < 1) {
      maxRead = inputBuffer.remaining().toLong()
    }
    var realRead = stream.read(buffer, 0, maxRead.toInt())
    if (realRead < 0) {
      return false
    }
    inputBuffer.put(buffer, 0, realRead)

    // Flip exposes exactly the realRead bytes just put, from position 0.
    inputBuffer.flip()
    decoder.decode(inputBuffer)

    // Something was read ;)
    return true
  }

  override fun close() {
    stream.close()
  }
}
