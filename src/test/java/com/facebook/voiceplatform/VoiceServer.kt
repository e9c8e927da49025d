package com.facebook.voiceplatform

import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString

/**
 * A local speech server for one websocket connection: it keeps the text messages and the audio
 * that the client sends, answers each text with [reply], and echoes the client's close.
 */
class VoiceServer(private val reply: (WebSocket, String) -> Unit = { _, _ -> }) :
    WebSocketListener(), AutoCloseable {
  private val server = MockWebServer()
  val texts = LinkedBlockingQueue<String>()
  val closeCodes = LinkedBlockingQueue<Int>()
  private val audio = ByteArrayOutputStream()

  init {
    server.enqueue(MockResponse().withWebSocketUpgrade(this))
  }

  fun url(path: String) = "ws://127.0.0.1:${server.port}$path"

  fun audio(): ByteArray = synchronized(audio) { audio.toByteArray() }

  override fun onMessage(webSocket: WebSocket, text: String) {
    texts.add(text)
    reply(webSocket, text)
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    synchronized(audio) { audio.write(bytes.toByteArray()) }
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    closeCodes.add(code)
    webSocket.close(code, null)
  }

  override fun close() = server.shutdown()
}
