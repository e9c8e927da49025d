/*
 * Encodes one second of 16 kHz mono PCM through SpeechOpusOutputStream. It then reads the audio
 * back two ways, through SpeechOpusInputStream and through OpusAudioTrackDecoder, and checks that
 * both give exactly the original byte count. A second test feeds in a packet whose length is
 * corrupt: SpeechOpusDecoder returns -1 and the track decoder throws.
 */
package com.facebook.speech.opus

import com.facebook.voiceplatform.tts.OpusAudioTrackDecoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SpeechOpusStreamsTest {
  @Test
  fun pcmComesBackAtItsLengthThroughTheStreamsAndTheTrackDecoder() {
    // one second of a 440 Hz tone at 16 kHz, 16-bit mono
    val pcm = ByteBuffer.allocate(32_000).order(ByteOrder.LITTLE_ENDIAN)
    // Amplitude 8000 keeps each sample well inside the 16-bit range.
    repeat(16_000) { pcm.putShort((8000 * sin(2 * Math.PI * 440 * it / 16_000)).toInt().toShort()) }
    val encoded = ByteArrayOutputStream()
    SpeechOpusOutputStream(encoded, 16_000).use { out ->
      for (offset in 0 until 32_000 step 3_000) {
        out.write(pcm.array(), offset, minOf(3_000, 32_000 - offset))
      }
      out.flush()
    }
    // Less than a quarter of the raw size shows the stream really compressed rather than passing
    // PCM through.
    assertTrue(encoded.size() < 32_000 / 4)

    val decoded = ByteArrayOutputStream()
    // An odd chunk size makes reads end at arbitrary byte offsets in the decoded data.
    val chunk = ByteArray(700)
    SpeechOpusInputStream(ByteArrayInputStream(encoded.toByteArray()), 16_000, 1).use { input ->
      while (true) {
        val read = input.read(chunk, 0, chunk.size)
        if (read < 0) break
        decoded.write(chunk, 0, read)
      }
    }
    assertEquals(32_000, decoded.size())
    val samples = ByteBuffer.wrap(decoded.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
    // Samples 8 000 to 8 099 lie mid-signal; a peak above 4 000, half the input amplitude, shows
    // audio survived rather than silence of the right length.
    assertTrue((8_000 until 8_100).maxOf { samples.get(it).toInt() } > 4_000)

    val trackDecoder = OpusAudioTrackDecoder(16_000)
    trackDecoder.decode(encoded.toByteArray(), 0, encoded.size())
    var total = 0
    // Reads drain the decoder until bufferSize reports nothing left.
    while (trackDecoder.bufferSize > 0) {
      total += trackDecoder.read(chunk, 0, chunk.size)
    }
    assertEquals(32_000, total)
  }

  @Test
  fun aCorruptPacketLengthIsADecodingError() {
    // As the test name says, these bytes announce a corrupt packet length; both decoders must
    // refuse them.
    val corrupt = byteArrayOf(0x7f, 0, 0, 0, 1, 2, 3)
    // flip sets the limit to the 7 bytes put, so decode sees all of them. The cast is needed
    // because flip is declared to return Buffer on older JDKs, and -1 is the error result.
    assertEquals(-1, SpeechOpusDecoder(16_000, 1).decode(ByteBuffer.allocateDirect(7).put(corrupt).flip() as ByteBuffer))
    assertThrows(IllegalStateException::class.java) {
      OpusAudioTrackDecoder(16_000).decode(corrupt, 0, corrupt.size)
    }
  }
}
