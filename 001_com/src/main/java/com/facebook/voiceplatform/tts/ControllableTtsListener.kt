package com.facebook.voiceplatform.tts

import android.media.AudioRouting
import com.facebook.voiceplatform.VoiceInteractionResponse

/**
 * A speech output the caller can stop and observe; by default, playback may start on any routing
 * and done is sent right away.
 */
interface ControllableTtsListener : VoiceInteractionResponse.TtsListener {
  fun setListener(listener: Listener)

  /** Stops speaking. */
  fun stop()

  interface Listener {
    fun onStart()

    /** Returns whether playback may start on the given routing. */
    fun canStartPlay(routing: AudioRouting) = true

    /** Whether the done event should be sent later instead of right away. */
    fun isDelaySendingDoneEvent() = false

    fun onDone(interrupted: Boolean)

    fun onError(ex: Exception)
  }
}
