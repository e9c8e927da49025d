package com.facebook.voiceplatform.internal

import java.io.OutputStream

/** An output stream that logs the data to the DebugLogger before passing it on. */
class DebugLoggerOutputStream(
    private val outputStream: OutputStream,
    private val debugLogger: DebugLogger
) : OutputStream() {

  /**
   * Single-byte writes are rejected; callers must use the array form.
   */
  override fun write(oneByte: Int) {
    throw UnsupportedOperationException()
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    debugLogger.writeAudioData(b, off, len)
    outputStream.write(b, off, len)
  }

  /**
   * Logs the end marker before closing the wrapped stream. The DebugLogger itself stays open.
   */
  override fun close() {
    debugLogger.writeText(DebugLogger.TAG_CLIENT, "End of audio")
    outputStream.close()
  }
}
