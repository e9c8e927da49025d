/*
 * Plays TTS audio through listeners into Robolectric's shadow AudioTrack: raw PCM with
 * Pcm16TtsListener and Opus with OpusTtsListener. The tests also cover the error for a mime type
 * without a sample rate and an interrupted done from NoOpTtsListener. Every byte written to an
 * AudioTrack is collected in played, and callbacks become strings in events. played() waits for
 * "start" and then "done false" before reading the bytes, so playback has finished by then.
 */
package com.facebook.voiceplatform.tts

import android.app.Application
import android.media.AudioAttributes
import android.os.Handler
import android.os.HandlerThread
import com.facebook.speech.opus.SpeechOpusOutputStream
import com.facebook.voiceplatform.model.TtsStart
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsListenersTest {
  private val handlerThread = HandlerThread("tts").apply { start() }
  private val handler = Handler(handlerThread.looper)
  private val events = LinkedBlockingQueue<String>()
  private val played = ByteArrayOutputStream()
  /**
   * Appends every AudioTrack write; synchronized because played() reads the buffer from the test
   * thread.
   */
  private val audioData =
      ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ ->
        synchronized(played) { played.write(data) }
      }

  private val listener =
      object : ControllableTtsListener.Listener {
        override fun onStart() {
          events.add("start")
        }

        override fun onDone(interrupted: Boolean) {
          events.add("done $interrupted")
        }

        override fun onError(ex: Exception) {
          events.add("error ${ex.message}")
        }
      }

  @After
  fun tearDown() {
    ShadowAudioTrack.removeAudioDataListener(audioData)
    handlerThread.quitSafely()
  }

  /**
   * Sets the event listener before onStart so the start event is not missed; the mime type carries
   * the rate, encoding and channel count.
   */
  private fun start(mimeType: String, ttsListener: ControllableTtsListener = Pcm16TtsListener(handler)) =
      ttsListener.apply {
        setListener(listener)
        onStart(TtsStart().apply { this.mimeType = mimeType })
      }

  private fun played(): ByteArray {
    assertEquals("start", events.poll(10, TimeUnit.SECONDS))
    assertEquals("done false", events.poll(10, TimeUnit.SECONDS))
    return synchronized(played) { played.toByteArray() }
  }

  @Test
  fun pcmReachesTheAudioTrackWithTheTailZeroPadded() {
    // With a minimum buffer of 3000 the test expects 6000 bytes, the next multiple of 3000 above
    // 4096, with the extra 1904 bytes zero.
    ShadowAudioTrack.setMinBufferSize(3000)
    ShadowAudioTrack.addAudioDataListener(audioData)
    // Values run from 1 to 251, never zero, so the zero padding cannot be mistaken for audio.
    val pcm = ByteArray(4096) { (it % 251 + 1).toByte() }

    start("audio/raw; sampleRate=16000; encoding=INT16; channels=1").apply {
      onAudioData(pcm, 0, pcm.size)
      onFinish()
    }

    val written = played()
    assertEquals(6000, written.size)
    assertArrayEquals(pcm, written.copyOf(4096))
    assertTrue(written.drop(4096).all { it == 0.toByte() })
  }

  @Test
  fun opusIsDecodedIntoTheAudioTrack() {
    ShadowAudioTrack.setMinBufferSize(3000)
    ShadowAudioTrack.addAudioDataListener(audioData)
    // one second of a 440 Hz tone at 16 kHz, framed as the server sends it
    val pcm = ByteBuffer.allocate(32000).order(ByteOrder.LITTLE_ENDIAN)
    // 16000 samples with an amplitude of 8000 give 32000 bytes of PCM.
    repeat(16000) { pcm.putShort((8000 * sin(2 * Math.PI * 440 * it / 16000)).toInt().toShort()) }
    val opus = ByteArrayOutputStream()
    // The Opus stream is closed before use, so all framed data is in opus.
    SpeechOpusOutputStream(opus).use {
      it.write(pcm.array(), 0, 32000)
      it.flush()
    }
    val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).build()

    start(
            "audio/opus-demo; sampleRate=16000; encoding=INT16; channels=1",
            OpusTtsListener(handler, attributes))
        .apply {
          onAudioData(opus.toByteArray(), 0, opus.size())
          onFinish()
        }

    val written = played()
    // 32000 decoded bytes are padded to 33000, the next multiple of the 3000-byte minimum buffer.
    assertEquals(33000, written.size)
    val samples = ByteBuffer.wrap(written).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
    // 100 samples at 16 kHz span about 2.75 periods of 440 Hz, so the decoded tone must peak above
    // half its 8000 amplitude in that window.
    assertTrue((8000 until 8100).maxOf { samples.get(it).toInt() } > 4000)
  }

  @Test
  fun aMimeTypeWithoutItsRateIsAnError() {
    // "audio/mpeg" has no sampleRate parameter, so onStart reports an error instead of starting.
    start("audio/mpeg")

    assertEquals(
        "error Unable to parse sampling rate from mime type :: audio/mpeg",
        events.poll(10, TimeUnit.SECONDS))
  }

  @Test
  fun stoppingTheNoOpListenerReportsAnInterruptedDone() {
    // Polled without a timeout, so the test expects NoOpTtsListener to report start and done on
    // the calling thread before the polls run.
    start("audio/mpeg", NoOpTtsListener()).stop()

    assertEquals("start", events.poll())
    assertEquals("done true", events.poll())
  }
}
