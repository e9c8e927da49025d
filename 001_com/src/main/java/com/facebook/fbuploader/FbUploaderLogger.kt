/*
 * Sends the upload's lifecycle events through the EventLogger. Each event carries the logging
 * context and the upload id.
 */
package com.facebook.fbuploader

/**
 * Logs the upload's start and outcome with the shared logging context. An id of -1 means none.
 */
class FbUploaderLogger(
    private val uploadId: Long,
    private val loggingContext: Map<String, String>,
    private val eventLogger: EventLogger
) {
  /**
   * Set by logStart, so logSuccess measures elapsed time correctly only after logStart.
   */
  private var startTime: Long = 0

  fun logStart() {
    startTime = eventLogger.now()
    log("fbuploader_upload_start", emptyMap())
  }

  fun logSuccess() {
    log("fbuploader_upload_success", mapOf("elapsed_time" to (eventLogger.now() - startTime).toString()))
  }

  fun logFailure(e: Exception) {
    // A null message falls back to the exception's toString.
    log("fbuploader_upload_failure", mapOf("error" to (e.message ?: e.toString())))
  }

  fun logCancel() {
    log("fbuploader_upload_cancel", emptyMap())
  }

  private fun log(eventName: String, extra: Map<String, String>) {
    eventLogger.logEvent(
        eventName, loggingContext + extra + ("fbuploader_id" to uploadId.toString()))
  }
}
