/*
 * Holds audio bytes in memory until release() is called, then sends the held bytes and every later
 * write straight to the websocket client. block() turns holding back on. close() marks end of
 * audio: the end-of-audio text goes out at once when not holding, or else on the next release().
 */
package com.facebook.voiceplatform.internal

import com.facebook.debug.log.BLog
import com.facebook.voiceplatform.websocket.WebSocketClientInterface
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.JvmField

internal class WebsocketOutputStream(
  private val webSocketClient: WebSocketClientInterface,
) : OutputStream() {
  @JvmField var endOfAudioHit = false
  private val bufferedBytes = ByteArrayOutputStream()
  private val lock = Object()
  private var buffer = true

  fun release() =
      synchronized(lock) {
        if (!buffer) {
          return@synchronized
        }
        buffer = false
        val bytes = bufferedBytes.toByteArray()
        bufferedBytes.reset()
        BLog.d(TAG, "Flushed %d bytes", bytes.size)
        // The flag was cleared just above, so this write goes directly to the client; the nested
        // synchronized call is fine because the monitor is reentrant.
        write(bytes, 0, bytes.size)
        if (endOfAudioHit) {
          sendEndofAudio()
        }
      }

  fun block() {
    synchronized(lock) { buffer = true }
  }

  private fun sendEndofAudio() {
    WebsocketUtils.sendEndOfAudio(webSocketClient)
  }

  override fun write(oneByte: Int) {
    throw UnsupportedOperationException()
  }

  override fun write(buffer: ByteArray, offset: Int, count: Int) =
      synchronized(lock) {
        if (this.buffer) {
          bufferedBytes.write(buffer, offset, count)
        } else if (count > 0) {
          webSocketClient.sendBytes(buffer, offset, count)
        }
      }

  @Throws(IOException::class)
  override fun close() =
      synchronized(lock) {
        endOfAudioHit = true
        if (!buffer) {
          sendEndofAudio()
        }
      }

  companion object {
    private const val TAG = "WebsocketOutputStream"
  }
}
