/*
 * Reads PCM through an AudioSourceInputStream built on the AudioRecordSource that Ultralight
 * provides, while ShadowMicrophone feeds the shadow AudioRecord and Robolectric grants or denies
 * RECORD_AUDIO. The tests check that the bytes read equal the played PCM, that a read without
 * permission throws an IOException with a fixed message, and that a later read on another thread
 * throws the same error again. setUp installs a fresh source for each test and tearDown clears it.
 */
package com.facebook.voiceactivation.audio

import android.Manifest
import android.app.Application
import com.facebook.inject.Ultralight
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioSourceInputStreamTest {
  private val application = RuntimeEnvironment.getApplication()
  /** 20 ms of a known 16 kHz PCM ramp, then silence. */
  private val pcm = ByteArray(640) { (it * 7).toByte() }

  @Before
  fun setUp() {
    AppContext.set(application)
    ShadowMicrophone.play(pcm)
  }

  @After
  fun tearDown() {
    ShadowAudioRecord.clearSource()
  }

  /**
   * Each call builds a new stream over the injected source, so a test that keeps one stream must
   * hold it in a variable.
   */
  private fun microphone() =
      AudioSourceInputStream(
          Ultralight.getEager<AudioRecordSource>(
              `UL$id`._UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_BINDING_ID))

  @Test
  fun readGivesTheMicrophonesPcm() {
    shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val read = ByteArray(640)

    microphone().use { input ->
      var count = 0
      // A read may return fewer bytes than requested, so the loop advances the offset until all
      // 640 bytes are in.
      while (count < read.size) {
        count += input.read(read, count, read.size - count)
      }
    }

    assertArrayEquals(pcm, read)
  }

  @Test
  fun readWithoutThePermissionThrows() {
    shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO)

    val error = assertThrows(IOException::class.java) { microphone().read(ByteArray(320), 0, 320) }

    assertEquals("Need permission to record audio", error.message)
  }

  @Test
  fun aReadAfterTheErrorThrowsItAgain() {
    shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO)
    val input = microphone()
    assertThrows(IOException::class.java) { input.read(ByteArray(320), 0, 320) }

    // The second read runs on another thread and is awaited with a timeout, so a read that blocks
    // instead of throwing fails after 10 seconds rather than hanging the test.
    val again = Executors.newSingleThreadExecutor().submit<Int> { input.read(ByteArray(320), 0, 320) }

    val error = assertThrows(ExecutionException::class.java) { again.get(10, TimeUnit.SECONDS) }
    // ExecutionException wraps the read's IOException, so the message is checked on its cause.
    assertEquals("Need permission to record audio", error.cause?.message)
  }
}
