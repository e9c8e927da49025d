/*
 * Records one debug session as two files in the given directory: raw audio bytes and a timestamped
 * text log, both named with the same prefix and the timestamp taken at construction. Both files
 * are opened in the constructor. One lock serializes every audio write, text write and close, so
 * output from different threads is not interleaved. Write and close errors are logged through BLog
 * and swallowed, and close must be called to release both streams.
 */
package com.facebook.voiceplatform.internal

import com.facebook.debug.log.BLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Debug logger for voice interactions */
class DebugLogger(directory: File) {
  private lateinit var audioFile: FileOutputStream
  private lateinit var textLog: FileOutputStream
  private val lock = Any()

  init {
    val timestamp = Calendar.getInstance().time
    // The Z pattern appends the zone offset and the time has seconds precision, so two loggers
    // created in the same second in one directory open the same file names.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    val formattedTimestamp = format.format(timestamp)
    try {
      audioFile =
          FileOutputStream(
              File(
                  directory,
                  String.format(Locale.US, "%s%s.audio", PREFIX, formattedTimestamp)),
          )
      textLog =
          FileOutputStream(
              File(directory, String.format(Locale.US, "%s%s.log", PREFIX, formattedTimestamp)))
    } catch (e: IOException) {
      // An unopenable file surfaces as an unchecked exception, so the caller gets no logger.
      throw RuntimeException(
          "Could not write debug logs!  Are you sure ${directory.absolutePath} is a directory?", e)
    }
  }

  fun writeAudioData(buffer: ByteArray?, offset: Int, length: Int) {
    synchronized(lock) {
      try {
        audioFile.write(buffer, offset, length)
      } catch (e: IOException) {
        BLog.w(TAG, e, "Error writing audio data!")
      }
    }
  }

  fun writeText(tag: String?, message: String?) {
    synchronized(lock) {
      val timestamp = Calendar.getInstance().time
      // Unlike the file name, log lines carry milliseconds and no zone; a null tag or message
      // prints as "null".
      val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
      val message = "${format.format(timestamp)} $tag :: $message\n"
      try {
        textLog.write(message.toByteArray(Charsets.UTF_8))
      } catch (e: IOException) {
        BLog.w(TAG, e, "Error writing text logs!")
      }
    }
  }

  /**
   * Each stream is closed in its own try, so a failure closing the audio file still lets the text
   * log close.
   */
  fun close() {
    synchronized(lock) {
      try {
        audioFile.close()
      } catch (e: IOException) {
        BLog.w(TAG, e, "Error closing audio data file")
      }
      try {
        textLog.close()
      } catch (e: IOException) {
        BLog.w(TAG, e, "Error closing text log file")
      }
    }
  }

  companion object {
    /**
     * Tags passed to writeText; DebugLoggerOutputStream uses TAG_CLIENT.
     */
    const val TAG_CLIENT = "Client"
    const val TAG_SERVER = "Server"
    private const val PREFIX = "voice_interaction_"
    private const val TAG = "DebugLogger"
  }
}
