package com.facebook.speech.opus

import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import io.github.jaredmdobson.concentus.OpusSignal
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encodes mono 16-bit little-endian PCM speech to Opus in 20 ms frames. Each packet is written
 * behind its length (the [SpeechOpusDecoder.HeaderType.DEFAULT] header, big-endian), which is the
 * framing [SpeechOpusDecoder] reads. PCM short of a whole frame waits for the next call.
 */
class SpeechOpusEncoder(sampleRate: Int) {
  private val encoder =
      OpusEncoder(sampleRate, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply {
        setBitrate(BITRATE_BPS)
        setSignalType(OpusSignal.OPUS_SIGNAL_VOICE)
      }
  private val frameSamples = sampleRate / FRAMES_PER_SECOND
  private val pending = ByteBuffer.allocate(frameSamples * 2).order(ByteOrder.LITTLE_ENDIAN)
  private val samples = ShortArray(frameSamples)
  private val packet = ByteArray(MAX_PACKET_BYTES)

  /** Encodes the whole frames that input completes into output, which is left flipped for reading. */
  fun encode(input: ByteBuffer, output: ByteBuffer) {
    while (input.hasRemaining()) {
      val count = minOf(input.remaining(), pending.remaining())
      val slice = input.duplicate()
      slice.limit(slice.position() + count)
      pending.put(slice)
      input.position(input.position() + count)
      if (!pending.hasRemaining()) {
        encodeFrame(output)
      }
    }
    output.flip()
  }

  /** Encodes what is left of a frame, padded with silence, into output, which is left flipped. */
  fun flush(output: ByteBuffer) {
    if (pending.position() > 0) {
      while (pending.hasRemaining()) {
        pending.put(0)
      }
      encodeFrame(output)
    }
    output.flip()
  }

  private fun encodeFrame(output: ByteBuffer) {
    pending.flip()
    pending.asShortBuffer().get(samples)
    pending.clear()
    val length = encoder.encode(samples, 0, frameSamples, packet, 0, packet.size)
    output.order(ByteOrder.BIG_ENDIAN).putInt(length).put(packet, 0, length)
  }

  private companion object {
    const val FRAMES_PER_SECOND = 50
    const val BITRATE_BPS = 16000
    const val MAX_PACKET_BYTES = 1275
  }
}
