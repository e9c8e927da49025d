package com.facebook.videolite.transcoder.muxers

import android.media.MediaFormat
import com.facebook.videolite.transcoder.codecs.CodecBuffer
import java.io.IOException
import org.json.JSONException

/** Class representing a muxer for a particular codec */
interface CodecMuxer {
  /** Gets the name of the muxer */
  fun getMuxerName(): String?

  /**
   * Sets the orientation hint
   *
   * @param degrees
   */
  fun setOrientationHint(degrees: Int)

  /**
   * Sets the file path to write to
   *
   * @param outputFilePath
   */
  @Throws(IOException::class)
  fun configure(outputFilePath: String)

  /**
   * Writes video sample data
   *
   * @param buffer
   */
  @Throws(IOException::class, BadSampleDataException::class, JSONException::class)
  fun writeVideoSampleData(buffer: CodecBuffer)

  /**
   * Writes audio sample data
   *
   * @param buffer
   */
  @Throws(IOException::class, BadSampleDataException::class)
  fun writeAudioSampleData(buffer: CodecBuffer)

  /**
   * Sets the output media avFormat of the video samples
   *
   * @param videoFormat
   */
  fun setVideoMediaFormat(videoFormat: MediaFormat)

  /**
   * Sets the output media avFormat of the audio samples
   *
   * @param audioFormat
   */
  fun setAudioMediaFormat(audioFormat: MediaFormat)

  /** Signals to muxer to start */
  @Throws(IOException::class)
  fun start()

  /** Stops the muxer */
  @Throws(IOException::class, JSONException::class)
  fun stop()

  /** Checks if the muxer has been started */
  fun isStarted(): Boolean
}
