/*
 * Runs the audio stream encoder against a Robolectric shadow codec. In the first test the codec
 * copies each input buffer to its output, so the bytes written out must equal the PCM bytes read
 * in. In the second the codec rejects its configuration, and that failure is expected to come out
 * of await rather than out of start.
 */
package com.facebook.cvat.ctsmartcreation.sdk.encoding

import android.app.Application
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioStreamEncoderTest {
  @Test
  fun encodesThePcmStreamIntoTheOutput() {
    // Input and output buffers of 4096 bytes, so the 10,000 PCM bytes cannot fit in one buffer and
    // must be spread over several.
    ShadowMediaCodec.addEncoder(
        MediaFormat.MIMETYPE_AUDIO_AAC,
        ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    val pcm = ByteArray(10_000) { it.toByte() }
    val output = ByteArrayOutputStream()
    val encoder =
        AudioStreamEncoder(
            output, ByteArrayInputStream(pcm), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44_100, 1))

    try {
      encoder.start()
    } finally {
      // await and release run even when start throws.
      encoder.await()
      encoder.release()
    }

    assertArrayEquals(pcm, output.toByteArray())
  }

  @Test
  fun aFormatTheCodecRejectsIsReportedByAwait() {
    val rejecting =
        object : ShadowMediaCodec.CodecConfig.Codec {
          override fun process(input: ByteBuffer, output: ByteBuffer) {}

          override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) =
              throw IllegalArgumentException("unsupported format")
        }
    ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096, rejecting))
    val encoder =
        AudioStreamEncoder(
            ByteArrayOutputStream(),
            ByteArrayInputStream(ByteArray(0)),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44_100, 1))

    // start returns without throwing here; the configure failure surfaces only through await.
    encoder.start()
    // await runs on its own thread, bounded by the 10-second get, so a hang fails the test instead
    // of blocking it. runCatching turns whatever await throws into the returned value.
    val error = Executors.newSingleThreadExecutor().submit<Throwable?> { runCatching { encoder.await() }.exceptionOrNull() }

    assertTrue(error.get(10, TimeUnit.SECONDS) is IllegalArgumentException)
    encoder.release()
  }
}
