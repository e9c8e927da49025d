/*
 * Checks VoicePlatformUtil.calculateVolume on silence and on a known loud signal, and checks how
 * VoiceTranscriptionBuilder joins final and intermediate transcriptions.
 */
package com.facebook.voiceplatform

import android.app.Application
import com.facebook.voiceplatform.model.VoiceInteractionTranscription
import com.fasterxml.jackson.databind.ObjectMapper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoicePlatformHelpersTest {
  @Test
  fun volumeIsZeroForSilenceAndOneAtRms2000() {
    val loud = ByteBuffer.allocate(640).order(ByteOrder.LITTLE_ENDIAN)
    // 320 little-endian 16-bit samples alternating +2000 and -2000 give an RMS of 2000, which must
    // map to a volume of 1.0, while 640 zero bytes give 0.0.
    repeat(320) { loud.putShort(if (it % 2 == 0) 2000 else -2000) }

    assertEquals(0.0, VoicePlatformUtil.calculateVolume(ByteArray(640), 640), 0.0)
    assertEquals(1.0, VoicePlatformUtil.calculateVolume(loud.array(), 640), 1e-9)
  }

  @Test
  fun theLastPartialFollowsTheJoinedFinals() {
    val mapper = ObjectMapper()
    val builder = VoiceTranscriptionBuilder()
    // The finals "hello" and "world" are joined with spaces; each intermediate replaces the one
    // before it ("wor", then "ag", then "again"); and the "result" entry adds nothing, giving
    // "hello world again".
    for ((type, text) in
        listOf(
            "finalTranscription" to "hello",
            "intermediateTranscription" to "wor",
            "finalTranscription" to "world",
            "intermediateTranscription" to "ag",
            "result" to "ignored",
            "intermediateTranscription" to "again")) {
      builder.append(
          mapper.readValue(
              """{"type":"$type","transcription":"$text"}""",
              VoiceInteractionTranscription::class.java))
    }

    assertEquals("hello world again", builder.toString())
  }
}
