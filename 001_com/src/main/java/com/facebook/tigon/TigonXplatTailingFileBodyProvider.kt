package com.facebook.tigon

import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory

/**
 * Sends a file that is still being written, from an offset on, in chunks: each flush of the
 * writer makes the new bytes available, and the close ends the body.
 */
class TigonXplatTailingFileBodyProvider(
    val filePath: String,
    val executorFactory: AndroidAsyncExecutorFactory,
    val offset: Long,
    val expectedLength: Long,
    val chunkSize: Int,
    val bufferSize: Int,
    val waitForClose: Boolean,
) : TigonBodyProvider() {
  @Volatile
  var flushCount = 0
    private set

  @Volatile
  var isClosed = false
    private set

  fun flush() {
    flushCount++
  }

  fun close() {
    isClosed = true
  }

  /** Unknown until the file is closed, unless the length was given. */
  override fun contentLength(): Long = if (expectedLength > 0) expectedLength else -1
}
