/*
 * Implements the controllable TTS listener without playing anything: incoming audio bytes are
 * discarded, and start, finish, cancel, stop and error events are relayed to the registered
 * listener, or dropped when none is set.
 */
package com.facebook.voiceplatform.tts

import com.facebook.voiceplatform.VoiceInteractionException
import com.facebook.voiceplatform.model.TtsStart

class NoOpTtsListener : ControllableTtsListener {
  /**
   * Only the most recent setListener argument is kept; it stays null until the first call.
   */
  private var listener: ControllableTtsListener.Listener? = null

  override fun onStart(info: TtsStart) {
    listener?.onStart()
  }

  override fun getPreferredAudioFormat(): String? {
    return null
  }

  override fun onAudioData(buffer: ByteArray, offset: Int, count: Int) {
    // No-op
  }

  override fun onFinish() {
    this.listener?.onDone(false)
  }

  override fun onCancel() {
    this.listener?.onDone(true)
  }

  override fun onError(exception: VoiceInteractionException) {
    listener?.onError(exception)
  }

  override fun setListener(l: ControllableTtsListener.Listener) {
    this.listener = l
  }

  /**
   * Passes true, like onCancel. Only onFinish passes false.
   */
  override fun stop() {
    this.listener?.onDone(true)
  }
}
