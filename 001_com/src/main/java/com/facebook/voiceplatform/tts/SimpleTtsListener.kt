/*
 * Buffers streamed TTS audio into one fixed file in the app's files directory, then plays it with
 * a single MediaPlayer once streaming ends. onStart opens and truncates the file, onAudioData
 * appends to it, and onFinish closes it and plays it, so onStart must come first. Cancel and error
 * close the stream, and error then rethrows. Each new stream overwrites the previous audio.
 */
package com.facebook.voiceplatform.tts

import android.content.Context
import android.media.MediaPlayer
import com.facebook.debug.log.BLog
import com.facebook.voiceplatform.VoiceInteractionException
import com.facebook.voiceplatform.VoiceInteractionResponse
import com.facebook.voiceplatform.model.TtsStart
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A [VoiceInteractionResponse.TtsListener] implementation that stores audio data in single file in
 * interruptible fashion and plays it back once streaming finishes.
 */
class SimpleTtsListener(
    context: Context,
) : VoiceInteractionResponse.TtsListener {
  private val file: File = File(context.filesDir, "tts_audio.mp3")

  private val mediaPlayer = MediaPlayer()

  private var fileOutputStream: FileOutputStream? = null

  override fun getPreferredAudioFormat(): String? {
    return "mp3"
  }

  override fun onStart(info: TtsStart) {
    BLog.d(TAG, "onStart - %s", info.mimeType)
    try {
      fileOutputStream = FileOutputStream(file)
    } catch (e: IOException) {
      BLog.e(TAG, e, "Error writing TTS audio to disk")
      // IO failures are rethrown unchecked, so whoever invoked the callback sees them instead of a
      // silent gap in the audio.
      throw RuntimeException(e)
    }
  }

  override fun onAudioData(buffer: ByteArray, offset: Int, count: Int) {
    try {
      fileOutputStream!!.write(buffer, offset, count)
    } catch (e: IOException) {
      BLog.e(TAG, e, "Error writing TTS audio to disk")
      throw RuntimeException(e)
    }
  }

  override fun onFinish() {
    BLog.d(TAG, "onFinish")
    try {
      fileOutputStream!!.close()
      // Stop and reset return the player to its idle state, which setDataSource requires, even if
      // an earlier clip is still playing.
      mediaPlayer.stop()
      mediaPlayer.reset()
      mediaPlayer.setDataSource(file.absolutePath)
      mediaPlayer.prepare()
      mediaPlayer.start()
    } catch (e: IOException) {
      BLog.e(TAG, e, "Error playing TTS audio")
      throw RuntimeException(e)
    }
  }

  override fun onError(ex: VoiceInteractionException) {
    BLog.e(TAG, ex, "Error during TTS streaming")
    closeStream()
    throw RuntimeException(ex)
  }

  override fun onCancel() {
    closeStream()
    stop()
  }

  private fun closeStream() {
    try {
      fileOutputStream?.close()
    } catch (e: IOException) {
      BLog.e(TAG, e, "Error closing TTS audio file")
    }
    // Clearing the field makes a repeated closeStream do nothing.
    fileOutputStream = null
  }

  fun stop() {
    mediaPlayer.stop()
    mediaPlayer.reset()
  }

  fun release() {
    mediaPlayer.stop()
    mediaPlayer.reset()
    // After release the player cannot be reused, so stop and onFinish must not be called
    // afterwards.
    mediaPlayer.release()
  }

  companion object {
    private const val TAG = "SimpleTtsListener"
  }
}
