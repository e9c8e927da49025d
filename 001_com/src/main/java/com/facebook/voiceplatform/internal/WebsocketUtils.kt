/*
 * Sends a fixed text message over a websocket client to mark the end of an audio byte stream.
 */
package com.facebook.voiceplatform.internal

import com.facebook.voiceplatform.websocket.WebSocketClientInterface
import kotlin.jvm.JvmStatic

object WebsocketUtils {
  const val END_OF_AUDIO_SIGNAL = "End of audio"

  @JvmStatic
  fun sendEndOfAudio(client: WebSocketClientInterface) {
    client.sendText(END_OF_AUDIO_SIGNAL)
  }
}
