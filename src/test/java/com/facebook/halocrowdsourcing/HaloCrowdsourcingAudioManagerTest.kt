/*
 * Runs the audio manager module against a local VoiceServer and the shadow microphone. setUp
 * grants the record permission, stores an access token and a user id, and queues a pattern of PCM
 * bytes for the microphone. module points the recognition endpoint at the given server and builds
 * the module. call turns a promise into a blocking wait, emitted polls the context's JavaScript
 * module calls for an emitted event, and awaitMicrophone idles the main looper until the
 * microphone reaches a status. The tests cover a validated transcription, stopping, and a server
 * that closes the socket.
 */
package com.facebook.halocrowdsourcing

import android.Manifest
import android.app.Application
import android.os.Looper
import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.inject.Ultralight
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.ultralight.`UL$id`
import com.facebook.voiceactivation.audio.AudioRecordSource
import com.facebook.voiceactivation.audio.ShadowMicrophone
import com.facebook.voiceplatform.VoicePlatform
import com.facebook.voiceplatform.VoiceServer
import com.fasterxml.jackson.databind.ObjectMapper
import com.meta.common.appcontext.AppContext
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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
class HaloCrowdsourcingAudioManagerTest {
  private val application = RuntimeEnvironment.getApplication()
  private val context = ReactApplicationContext(application)

  @Before
  fun setUp() {
    AppContext.set(application)
    shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
    SharedPrefsManager()
        .edit()
        .putString(SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey, "token")
        .putString("USER_FBID_KEY", "1")
        .commit()
    // 3200 bytes cycling through 0 to 49, so the microphone has audio to read once recording
    // starts.
    ShadowMicrophone.play(ByteArray(3200) { (it % 50).toByte() })
  }

  @After
  fun tearDown() {
    ShadowAudioRecord.clearSource()
    // Leaves the endpoint at a fixed local address, so the property does not keep this test's
    // server URL afterwards.
    System.setProperty(VoicePlatform.Builder.ENDPOINT_PROPERTY, "ws://127.0.0.1:9/v2/vp/recognition")
  }

  private fun module(server: VoiceServer): HaloCrowdsourcingAudioManager {
    // Each test's module reaches its own server through this property.
    System.setProperty(VoicePlatform.Builder.ENDPOINT_PROPERTY, server.url("/v2/vp/recognition"))
    return HaloCrowdsourcingAudioManager(context)
  }

  private fun call(method: (PromiseImpl) -> Unit): Any? {
    val answer = CompletableFuture<Any?>()
    // Resolve and reject both complete the future with their first argument, so a rejection shows
    // up as a value to compare rather than as an exception.
    method(PromiseImpl({ answer.complete(it[0]) }, { answer.complete(it[0]) }))
    // Waits at most 10 seconds; a promise that never settles makes get throw a TimeoutException.
    return answer.get(10, TimeUnit.SECONDS)
  }

  /** What the module emitted to JavaScript under this event name. */
  private fun emitted(eventName: String): Map<String, Any?> {
    // Up to 1000 tries, 10 ms apart, about 10 seconds in all, looking for an emit call whose first
    // argument is the event name. Its second argument is converted to a map.
    repeat(1000) {
      context.jsModuleCalls
          .firstOrNull { it.method == "emit" && it.args[0] == eventName }
          ?.let { return (it.args[1] as ReadableMap).toHashMap() }
      Thread.sleep(10)
    }
    throw AssertionError("No $eventName event")
  }

  private fun awaitMicrophone(status: AudioRecordSource.AudioRecordStatus) {
    val microphone =
        Ultralight.getEager<AudioRecordSource>(
            `UL$id`._UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_BINDING_ID)
    repeat(1000) {
      // Idles the main looper on each try, so work posted there runs before the status is read.
      shadowOf(Looper.getMainLooper()).idle()
      if (microphone.audioRecordStatus == status) return
      Thread.sleep(10)
    }
    fail("The microphone is not $status")
  }

  @Test
  fun startRecordingEmitsTheValidatedTranscription() {
    VoiceServer { webSocket, _ ->
          webSocket.send("""{"type":"result","action":{"transcription":"hi","validated":true}}""")
        }
        .use { server ->
          val module = module(server)

          // startRecording resolves with true.
          assertEquals(true, call { module.startRecording("u", "t", "j", it) })

          // The first text the server receives is the client info JSON. The access token comes
          // from the preferences written in setUp, and the three call arguments go into
          // clientState.
          val clientInfo = ObjectMapper().readTree(server.texts.poll(10, TimeUnit.SECONDS))
          assertEquals("halo_transcription", clientInfo["appId"].asText())
          assertEquals("token", clientInfo["accessToken"].asText())
          assertEquals("u", clientInfo["clientState"]["anUserId"].asText())
          assertEquals("t", clientInfo["clientState"]["anTaskId"].asText())
          assertEquals("j", clientInfo["clientState"]["jobId"].asText())
          // The server sent only transcription and validated, yet the emitted map also carries
          // isFinal as true.
          assertEquals(
              mapOf("transcription" to "hi", "isFinal" to true, "validated" to true),
              emitted("transcription-response"))
        }
  }

  @Test
  fun stopRecordingStopsTheMicrophone() {
    VoiceServer().use { server ->
      val module = module(server)
      call { module.startRecording("u", "t", "j", it) }
      // Waits for the microphone to open, so the stop acts on a running recording.
      awaitMicrophone(AudioRecordSource.AudioRecordStatus.OPEN)

      assertEquals(true, call { module.stopRecording(it) })

      // The test waits for the microphone to report CLOSE before asking isRecording.
      awaitMicrophone(AudioRecordSource.AudioRecordStatus.CLOSE)
      assertEquals(false, call { module.isRecording(it) })
    }
  }

  @Test
  fun aServerErrorEmitsSpeechServiceError() {
    // The server closes each socket at once with code 1011 and reason overloaded.
    VoiceServer { webSocket, _ -> webSocket.close(1011, "overloaded") }
        .use { server ->
          val module = module(server)
          call { module.startRecording("u", "t", "j", it) }

          // The close code and reason are carried into the error text of speech-service-error.
          assertEquals(
              mapOf("error" to "Unexpected closure 1011 with reason overloaded"),
              emitted("speech-service-error"))
        }
  }
}
