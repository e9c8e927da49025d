/*
 * Runs SpeechVoicePlatform voice, transcription and text requests against local servers: a
 * VoiceServer websocket for audio and a MockWebServer for the text post. Requests use a handler on
 * a HandlerThread, and the listener turns every callback into a string in events, which tests read
 * in order with a 10 second timeout each. The reply lambda given to VoiceServer scripts the
 * server's answers, and its texts, audio and closeCodes show what the client sent.
 */
package com.facebook.voiceplatform

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.facebook.voiceplatform.model.VoiceInteractionResult
import com.facebook.voiceplatform.model.VoiceInteractionTranscription
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechVoicePlatformTest {
  /**
   * Quit in tearDown so each test's thread ends.
   */
  private val handlerThread = HandlerThread("voice").apply { start() }
  private val handler = Handler(handlerThread.looper)
  private val mapper = ObjectMapper()
  /**
   * Entries look like "connect", "final <text>", "result <action JSON>", "cancel" or "error <type>
   * <message>".
   */
  private val events = LinkedBlockingQueue<String>()
  /** 100 ms of 16 kHz PCM. */
  private val pcm = ByteArray(3200) { (it % 100).toByte() }

  private val listener =
      object : VoiceInteractionResponseListenerBase() {
        override fun onConnect() {
          events.add("connect")
        }

        override fun onFinalTranscription(finalTranscription: VoiceInteractionTranscription) {
          events.add("final ${finalTranscription.transcription}")
        }

        override fun onResult(result: VoiceInteractionResult) {
          events.add("result ${result.action}")
        }

        override fun onCancel() {
          events.add("cancel")
        }

        override fun onError(exception: VoiceInteractionException) {
          events.add("error ${exception.type} ${exception.message}")
        }
      }

  @After
  fun tearDown() {
    handlerThread.quitSafely()
  }

  /**
   * Returns null on timeout, which then fails the assertEquals it feeds.
   */
  private fun next(): String? = events.poll(10, TimeUnit.SECONDS)

  /**
   * Sends the 3200-byte pcm as raw audio with the access token "token" by default, and returns the
   * response so a test can cancel it or end its audio.
   */
  private fun voiceInteraction(
      server: VoiceServer,
      clientInfo: ClientInfo = ClientInfo().setAccessToken("token")
  ): VoiceInteractionResponse =
      SpeechVoicePlatform.Builder()
          .setVoiceInteractionEndpoint(server.url("/v2/vp/recognition"))
          .build()
          .execute(
              VoiceInteractionRequest()
                  .setClientInfo(clientInfo)
                  .setAudioInputStream(ByteArrayInputStream(pcm))
                  .setUseRawAudio(true)
                  .setHandler(handler),
              listener)

  /** Answers the end of the audio with a final transcription and a result. */
  private fun answerHi(webSocket: WebSocket, text: String) {
    // The client marks the end of its audio with this text; any other text, such as the client
    // info, gets no reply.
    if (text == "End of audio") {
      webSocket.send("""{"type":"finalTranscription","transcription":"hi"}""")
      webSocket.send("""{"type":"result","action":{"transcription":"hi","validated":true}}""")
    }
  }

  /**
   * Checks that the server got the client info for raw audio, the audio and its end, and that the
   * listener heard of the connection and the final "hi"; returns the client info.
   */
  private fun rawAudioSent(server: VoiceServer): JsonNode {
    // The first text is the client info JSON and the second is the end marker, so the order of
    // these polls matters.
    val clientInfo = mapper.readTree(server.texts.poll(10, TimeUnit.SECONDS))
    assertEquals("audio/raw", clientInfo["audioEncoding"].asText())
    assertEquals("End of audio", server.texts.poll(10, TimeUnit.SECONDS))
    // Read only after the end marker arrived; one websocket delivers messages in order, so audio
    // sent before it is already buffered.
    assertArrayEquals(pcm, server.audio())
    assertEquals("connect", next())
    assertEquals("final hi", next())
    return clientInfo
  }

  @Test
  fun voiceInteractionSendsTheAudioAndDeliversTranscriptionAndResult() {
    VoiceServer(::answerHi).use { server ->
      voiceInteraction(server)

      assertEquals("token", rawAudioSent(server)["accessToken"].asText())
      assertEquals("result {\"transcription\":\"hi\",\"validated\":true}", next())
      // After the result, the client closes with 1000 and VoiceServer echoes it back.
      assertEquals(1000, server.closeCodes.poll(10, TimeUnit.SECONDS))
    }
  }

  @Test
  fun aCloseWithAnotherCodeIsANetworkError() {
    // The server closes with 1011 instead of answering, and the listener is expected to report a
    // NETWORK error naming the code and reason.
    VoiceServer { webSocket, text -> if (text == "End of audio") webSocket.close(1011, "overloaded") }
        .use { server ->
          voiceInteraction(server)

          assertEquals("connect", next())
          assertEquals("error NETWORK Unexpected closure 1011 with reason overloaded", next())
        }
  }

  @Test
  fun cancelClosesWith1001() {
    // With no reply, the interaction stays open until cancel, which must report "cancel" and close
    // with 1001.
    VoiceServer().use { server ->
      val response = voiceInteraction(server)
      assertEquals("connect", next())

      response.cancel()

      assertEquals("cancel", next())
      assertEquals(1001, server.closeCodes.poll(10, TimeUnit.SECONDS))
    }
  }

  /** The caller ends an explicit request's audio from its own thread after the result came. */
  @Test
  fun anExplicitRequestsEarlyResultIsDeliveredWhenTheCallerEndsTheAudio() {
    // For an explicit endpointing request, the server answers the client info with a result before
    // the final transcription. The listener must get the final first and the result only after
    // onDoneSendingAudio.
    VoiceServer { webSocket, text ->
          if (text.startsWith("{")) {
            webSocket.send("""{"type":"result","action":{"transcription":"hi"}}""")
            webSocket.send("""{"type":"finalTranscription","transcription":"hi"}""")
          }
        }
        .use { server ->
          val response =
              voiceInteraction(server, ClientInfo().setAccessToken("token").setExplicitEndpointing(true))
          assertEquals("connect", next())
          assertEquals("final hi", next())

          response.onDoneSendingAudio()

          assertEquals("result {\"transcription\":\"hi\"}", next())
          assertEquals(1000, server.closeCodes.poll(10, TimeUnit.SECONDS))
        }
  }

  @Test
  fun aNormalCloseMidRecordingStopsReadingTheTranscriptionsAudio() {
    val closed = CountDownLatch(1)
    // Each read sleeps 10 ms and reports a full buffer, so the audio never ends; close releases
    // the latch the test waits on.
    val endlessAudio =
        object : InputStream() {
          override fun read(): Int = 0

          override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            Thread.sleep(10)
            return length
          }

          override fun close() = closed.countDown()
        }
    // Closes normally on the first text, the client info, while audio is still being read.
    VoiceServer { webSocket, _ -> webSocket.close(1000, null) }
        .use { server ->
          SpeechVoicePlatform.Builder()
              .setTranscriptionEndpoint(server.url("/v2/transcription"))
              .build()
              .execute(
                  TranscriptionVoiceInteractionRequest()
                      .setClientInfo(TranscriptionClientInfo("token"))
                      .setAudioInputStream(endlessAudio)
                      .setUseRawAudio(true)
                      .setHandler(handler),
                  listener)

          assertTrue(closed.await(10, TimeUnit.SECONDS))
        }
  }

  @Test
  fun transcriptionSendsTheDomainAndDeliversTheFinalTranscription() {
    VoiceServer { webSocket, text ->
          if (text == "End of audio") {
            webSocket.send("""{"type":"finalTranscription","transcription":"hi"}""")
            webSocket.close(1000, null)
          }
        }
        .use { server ->
          SpeechVoicePlatform.Builder()
              .setTranscriptionEndpoint(server.url("/v2/transcription"))
              .build()
              .execute(
                  TranscriptionVoiceInteractionRequest()
                      .setClientInfo(TranscriptionClientInfo("token").apply { speechDomain = "dictation" })
                      .setAudioInputStream(ByteArrayInputStream(pcm))
                      .setUseRawAudio(true)
                      .setHandler(handler),
                  listener)

          // The speech domain set on TranscriptionClientInfo must appear as "domain" in the client
          // info JSON.
          assertEquals("dictation", rawAudioSent(server)["domain"].asText())
        }
  }

  @Test
  fun textInteractionPostsTheTextAndDeliversTheResult() {
    // The text request goes over plain HTTP to a single queued JSON response, unlike the websocket
    // tests.
    MockWebServer().use { server ->
      server.enqueue(MockResponse().setBody("""{"type":"result","action":{"reply":"hi there"}}"""))

      SpeechVoicePlatform.Builder()
          .setTextInteractionEndpoint("http://127.0.0.1:${server.port}/v2/vp/text")
          .build()
          .execute(
              TextInteractionRequest()
                  .setInputText("hello")
                  .setClientInfo(ClientInfo().setAccessToken("token"))
                  .setHandler(handler),
              listener)

      val request = server.takeRequest(10, TimeUnit.SECONDS)!!
      assertEquals("POST", request.method)
      // The body must be JSON whose inputText is the text set on the request.
      assertEquals("hello", mapper.readTree(request.body.readUtf8())["inputText"].asText())
      assertEquals("result {\"reply\":\"hi there\"}", next())
    }
  }
}
