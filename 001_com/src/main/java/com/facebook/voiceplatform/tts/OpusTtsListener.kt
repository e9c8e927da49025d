/*
 * Plays an Opus TTS stream. onStart parses the sample rate from the mime type and builds an
 * AudioTrackPlayer with an OpusAudioTrackDecoder. onAudioData and onFinish then hand it the bytes
 * and the end of stream. Calling stop, cancelling or any error sets the dead flag, which turns
 * later data and finish calls into no-ops. Each instance accepts only one onStart.
 */
package com.facebook.voiceplatform.tts

import android.media.AudioAttributes
import android.media.AudioRouting
import android.os.Handler
import com.facebook.debug.log.BLog
import com.facebook.voiceplatform.VoiceInteractionException
import com.facebook.voiceplatform.model.TtsStart
import java.util.regex.Pattern

class OpusTtsListener(
    private val handler: Handler,
    private val audioAttributes: AudioAttributes
) : ControllableTtsListener {
  private var audioTrackPlayer: AudioTrackPlayer? = null
  private var started = false
  private var dead = false
  private var listener: ControllableTtsListener.Listener? = null

  /**
   * Relays player events to the current listener. When none is set, it answers true for
   * canStartPlay and false for isDelaySendingDoneEvent.
   */
  private val audioTrackListener: AudioTrackPlayer.Listener =
      object : AudioTrackPlayer.Listener {
        override fun onError(ex: Exception) {
          listener?.onError(ex)
        }

        override fun canStartPlay(routing: AudioRouting): Boolean =
            listener?.canStartPlay(routing) ?: true

        override fun isDelaySendingDoneEvent(): Boolean =
            listener?.isDelaySendingDoneEvent() ?: false

        override fun onStart() {
          listener?.onStart()
        }

        override fun onDone(interrupted: Boolean) {
          listener?.onDone(interrupted)
        }
      }

  override fun setListener(listener: ControllableTtsListener.Listener) {
    this.listener = listener
  }

  override fun getPreferredAudioFormat(): String? = "opus-demo"

  override fun onStart(info: TtsStart) {
    if (started) {
      throw IllegalStateException("Already started, don't reuse this class!")
    }
    // started is set before the dead check, so a stop that comes before onStart still uses up the
    // single allowed start.
    started = true
    if (dead) {
      return
    }
    // find accepts the pattern anywhere in the mime type; for sampleRate=16000 the group yields
    // 16000.
    val matcher = CONTENT_TYPE_PATTERN.matcher(info.mimeType)
    if (matcher.find()) {
      val sampleRate = checkNotNull(matcher.group(1)).toInt()
      val decoder = OpusAudioTrackDecoder(sampleRate)
      audioTrackPlayer =
          AudioTrackPlayer(handler, sampleRate, decoder, audioTrackListener, audioAttributes)
      audioTrackPlayer?.start()
    } else {
      val exception =
          IllegalArgumentException("Unable to parse sampling rate from mime type :: ${info.mimeType}")
      sendError(exception)
    }
  }

  override fun onAudioData(buffer: ByteArray, offset: Int, count: Int) {
    if (!dead) {
      audioTrackPlayer!!.play(buffer, offset, count)
    }
  }

  override fun onFinish() {
    if (!dead) {
      audioTrackPlayer!!.done()
    }
  }

  override fun onError(ex: VoiceInteractionException) {
    sendError(ex)
  }

  override fun onCancel() {
    stop()
  }

  override fun stop() {
    dead = true
    audioTrackPlayer?.stop()
  }

  private fun sendError(ex: Exception) {
    stop()
    BLog.e(TAG, ex, "Error while playing TTS")
    // stop runs first so no more audio plays. The listener is then called on the handler thread,
    // and checkNotNull throws there if setListener was never called.
    handler.post { checkNotNull(listener).onError(ex) }
  }

  companion object {
    private const val TAG = "OpusTtsListener"
    private val CONTENT_TYPE_PATTERN: Pattern =
        Pattern.compile("audio/opus-demo; sampleRate=(\\d+); encoding=INT16; channels=1")
  }
}
