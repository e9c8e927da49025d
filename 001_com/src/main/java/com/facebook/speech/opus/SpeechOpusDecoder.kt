package com.facebook.speech.opus

import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusException
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Decodes length-framed Opus packets, as [SpeechOpusEncoder] writes them, to 16-bit
 * little-endian PCM. Input may end inside a packet: the rest is kept for the next call. Decoded
 * PCM is buffered until [read].
 */
class SpeechOpusDecoder
@JvmOverloads
constructor(
    sampleRate: Int,
    private val channels: Int,
    private val headerType: HeaderType = HeaderType.DEFAULT,
    headerByteOrder: HeaderByteOrder = HeaderByteOrder.BIG_ENDIAN,
) {
  /** The header in front of each packet. */
  enum class HeaderType(val sizeBytes: Int) {
    /** The packet length as a 4-byte int. */
    DEFAULT(4),
  }

  enum class HeaderByteOrder(val order: ByteOrder) {
    BIG_ENDIAN(ByteOrder.BIG_ENDIAN),
  }

  private val decoder = OpusDecoder(sampleRate, channels)
  private val samples = ShortArray(sampleRate * MAX_FRAME_MS / 1000 * channels)
  private var input = ByteBuffer.allocate(INITIAL_INPUT_BYTES).order(headerByteOrder.order)
  private val pcm = ByteArrayOutputStream()
  private var pcmBytes = ByteArray(0)
  private var pcmOffset = 0

  /** Takes the bytes of buffer and decodes the packets they complete; -1 on a corrupt packet. */
  fun decode(buffer: ByteBuffer): Int {
    if (input.remaining() < buffer.remaining()) {
      input.flip()
      input =
          ByteBuffer.allocate(input.remaining() + buffer.remaining() + INITIAL_INPUT_BYTES)
              .order(input.order())
              .put(input)
    }
    input.put(buffer)
    input.flip()
    var packets = 0
    try {
      while (input.remaining() >= headerType.sizeBytes) {
        val length = input.getInt(input.position())
        if (length < 0 || length > MAX_PACKET_BYTES) {
          return -1
        }
        if (input.remaining() < headerType.sizeBytes + length) {
          break
        }
        input.position(input.position() + headerType.sizeBytes)
        val packet = ByteArray(length)
        input.get(packet)
        val frameSamples = decoder.decode(packet, 0, length, samples, 0, samples.size / channels, false)
        val bytes = ByteBuffer.allocate(frameSamples * channels * 2).order(ByteOrder.LITTLE_ENDIAN)
        bytes.asShortBuffer().put(samples, 0, frameSamples * channels)
        pcm.write(bytes.array())
        packets++
      }
    } catch (e: OpusException) {
      return -1
    } finally {
      input.compact()
    }
    return packets
  }

  /** Moves decoded PCM into buffer up to its limit; buffer is left flipped for reading. */
  fun read(buffer: ByteBuffer) {
    if (pcmOffset == pcmBytes.size) {
      pcmBytes = pcm.toByteArray()
      pcm.reset()
      pcmOffset = 0
    }
    val count = minOf(buffer.remaining(), pcmBytes.size - pcmOffset)
    buffer.put(pcmBytes, pcmOffset, count)
    pcmOffset += count
    buffer.flip()
  }

  /** The decoded bytes not read yet. */
  fun getBufferSize(): Int = pcmBytes.size - pcmOffset + pcm.size()

  private companion object {
    const val MAX_FRAME_MS = 120
    const val MAX_PACKET_BYTES = 1275
    const val INITIAL_INPUT_BYTES = 4096
  }
}
