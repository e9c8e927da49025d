package com.facebook.videolite.transcoder.base

import com.facebook.videolite.base.Token
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logView.LogViewReporterUtil
import java.util.concurrent.ExecutorService

/**
 * Runs operations on the executor. Cancelling a token cancels its operation; with future-based
 * cancellation the queued task is also cancelled, so an operation that has not started never runs.
 */
class Transcoder
@JvmOverloads
constructor(
    private val executorService: ExecutorService,
    private val logViewReporter: LogViewReporter? = null,
    private val shouldUseFutureBasedCancellation: Boolean = false
) {
  fun enqueueOperation(operation: MediaResizeOperation): Token {
    val future =
        executorService.submit {
          try {
            operation.run()
          } catch (e: RuntimeException) {
            LogViewReporterUtil.reportException(logViewReporter, TAG, "Operation failed", e)
          }
        }
    return Token(future) { reason ->
      operation.cancel(reason)
      if (shouldUseFutureBasedCancellation) {
        future.cancel(true)
      }
    }
  }

  private companion object {
    const val TAG = "Transcoder"
  }
}
