package com.facebook.voiceplatform.tts

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.facebook.voiceplatform.model.TtsStart
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
class Pcm16TtsListenerTest {
  private val handlerThread = HandlerThread("tts").apply { start() }
  private val events = LinkedBlockingQueue<String>()
  private val played = ByteArrayOutputStream()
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

  private fun start(mimeType: String) =
      Pcm16TtsListener(Handler(handlerThread.looper)).apply {
        setListener(listener)
        onStart(TtsStart().apply { this.mimeType = mimeType })
      }

  @Test
  fun pcmReachesTheAudioTrackWithTheTailZeroPadded() {
    ShadowAudioTrack.setMinBufferSize(3000)
    ShadowAudioTrack.addAudioDataListener(audioData)
    val pcm = ByteArray(4096) { (it % 251 + 1).toByte() }

    start("audio/raw; sampleRate=16000; encoding=INT16; channels=1").apply {
      onAudioData(pcm, 0, pcm.size)
      onFinish()
    }

    assertEquals("start", events.poll(10, TimeUnit.SECONDS))
    assertEquals("done false", events.poll(10, TimeUnit.SECONDS))
    val written = synchronized(played) { played.toByteArray() }
    assertEquals(6000, written.size)
    assertArrayEquals(pcm, written.copyOf(4096))
    assertTrue(written.drop(4096).all { it == 0.toByte() })
  }

  @Test
  fun aMimeTypeWithoutItsRateIsAnError() {
    start("audio/mpeg")

    assertEquals(
        "error Unable to parse sampling rate from mime type :: audio/mpeg",
        events.poll(10, TimeUnit.SECONDS))
  }
}
