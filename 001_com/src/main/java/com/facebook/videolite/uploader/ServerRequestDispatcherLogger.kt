/*
 * Logs one "upload_request_finished" event per request, adding its name and status code to the
 * logging context.
 */
package com.facebook.videolite.uploader

import com.facebook.fbuploader.EventLogger

/** Logs each finished upload request; with debug logs on, also the server's answer. */
class ServerRequestDispatcherLogger(
    private val loggingContext: Map<String, String>,
    private val eventLogger: EventLogger,
    private val enableDebugLogs: Boolean
) {
  fun logRequestFinished(requestName: String, statusCode: Int, response: String?) {
    val parameters = HashMap(loggingContext)
    parameters["request_name"] = requestName
    parameters["status_code"] = statusCode.toString()
    // The response body is added only when debug logs are on and a response exists.
    if (enableDebugLogs && response != null) {
      parameters["response"] = response
    }
    eventLogger.logEvent("upload_request_finished", parameters)
  }
}
