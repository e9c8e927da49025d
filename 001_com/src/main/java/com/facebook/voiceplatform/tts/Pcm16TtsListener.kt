/*
 * Plays a raw 16-bit mono PCM TTS stream through an AudioTrackPlayer that is given no decoder. The
 * sample rate is parsed from the mime type in onStart. Data and end of stream go to the player
 * until stop, cancel or an error sets isDead; after that they are dropped. Listener errors are
 * delivered by launching on the scope, which is built from a Handler-backed dispatcher or passed
 * in by the caller. An instance takes only one onStart.
 */
package com.facebook.voiceplatform.tts

import android.media.AudioAttributes
import android.media.AudioRouting
import android.os.Handler
import com.facebook.debug.log.BLog
import com.facebook.voiceplatform.VoiceInteractionException
import com.facebook.voiceplatform.model.TtsStart
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

class Pcm16TtsListener : ControllableTtsListener {
  private val scope: CoroutineScope
  private val attributes: AudioAttributes
  private var audioTrackPlayer: AudioTrackPlayer? = null
  private var isStarted = false
  private var isDead = false
  private var listener: ControllableTtsListener.Listener? = null

  /**
   * Forwards player events to the listener set through setListener. Without one, playback is
   * allowed and the done event is not delayed.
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

  override fun getPreferredAudioFormat(): String = "pcm16"

  override fun setListener(listener: ControllableTtsListener.Listener) {
    this.listener = listener
  }

  override fun onStart(info: TtsStart) {
    if (isStarted) {
      throw IllegalStateException("Already started, don't reuse this class!")
    }
    // Marked before the isDead check, so calling stop before onStart still consumes the one
    // allowed start.
    isStarted = true
    if (isDead) {
      return
    }
    val matcher = CONTENT_TYPE_PATTERN.matcher(info.mimeType)
    if (matcher.find()) {
      val sampleRate = checkNotNull(matcher.group(1)).toInt()
      val player =
          AudioTrackPlayer(
              scope = scope,
              sampleRate = sampleRate,
              decoder = null,
              listener = audioTrackListener,
              audioAttributes = attributes)
      // The field is assigned only after start returns. If start throws, later data and finish
      // calls find no player and do nothing.
      player.start()
      audioTrackPlayer = player
    } else {
      val exception =
          IllegalArgumentException(
              "Unable to parse sampling rate from mime type :: ${info.mimeType}")
      sendError(exception)
    }
  }

  override fun onAudioData(buffer: ByteArray, offset: Int, count: Int) {
    if (!isDead) {
      audioTrackPlayer?.play(buffer, offset, count)
    }
  }

  override fun onFinish() {
    if (!isDead) {
      audioTrackPlayer?.done()
    }
  }

  override fun onError(ex: VoiceInteractionException) {
    sendError(ex)
  }

  override fun onCancel() {
    stop()
  }

  override fun stop() {
    isDead = true
    audioTrackPlayer?.stop()
  }

  private fun sendError(ex: Exception) {
    stop()
    BLog.e(TAG, ex, "Error while playing TTS")
    // Launched on the scope so the listener runs on its dispatcher. checkNotNull fails inside that
    // coroutine when no listener was set.
    scope.launch { checkNotNull(listener).onError(ex) }
  }

  constructor(handler: Handler) {
    // SupervisorJob stops one failed coroutine, such as an error callback that throws, from
    // cancelling the scope for later launches. The dispatcher runs coroutines on the handler's
    // thread.
    this.scope =
        CoroutineScope(
            SupervisorJob() +
                handler.asCoroutineDispatcher())
    // Media usage with music content type is the default here; the other constructor lets callers
    // supply their own attributes.
    this.attributes =
        AudioAttributes
            .Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
  }

  constructor(scope: CoroutineScope, attributes: AudioAttributes) {
    this.scope = scope
    this.attributes = attributes
  }

  companion object {
    private const val TAG = "Pcm16TtsListener"
    private val CONTENT_TYPE_PATTERN: Pattern =
        Pattern.compile("audio/raw; sampleRate=(\\d+); encoding=INT16; channels=1")
  }
}
