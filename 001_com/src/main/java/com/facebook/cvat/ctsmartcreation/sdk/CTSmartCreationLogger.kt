/*
 * Each public log method fixes an event name and passes the caller's map to one private step. That
 * step copies the map without its null values, adds the session id and integration point, and
 * hands the result to the event logger.
 */
package com.facebook.cvat.ctsmartcreation.sdk

import com.facebook.fbuploader.EventLogger
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Sends the SDK's events to the event logger, each with the session id and integration point;
 * parameters whose value is null are left out. Without an event logger nothing is sent.
 */
class CTSmartCreationLogger(
    private val sessionID: String,
    private val integrationPoint: String,
    private val eventLogger: EventLogger?
) {
  fun logDetectionStarted(params: Map<String, String?>) = log("ct_detection_started", params)

  fun logDetectionFinished(params: Map<String, String?>) = log("ct_detection_finished", params)

  fun logDetectionCanceled(params: Map<String, String?>) = log("ct_detection_canceled", params)

  fun logDetectionFailed(params: Map<String, String?>) = log("ct_detection_failed", params)

  fun logGenerationStarted(params: Map<String, String?>) = log("ct_generation_started", params)

  fun logGenerationFinished(params: Map<String, String?>) = log("ct_generation_finished", params)

  fun logGenerationFailed(params: Map<String, String?>) = log("ct_generation_failed", params)

  private fun log(eventName: String, params: Map<String, String?>) {
    val logger = eventLogger ?: return
    // A fresh map is built on each call, so nothing is added to the caller's map.
    val parameters = HashMap<String, String>()
    params.forEach { (key, value) -> if (value != null) parameters[key] = value }
    // These two are set after the caller's pairs, so a caller key named session_id or
    // integration_point is overwritten by the constructor's values.
    parameters["session_id"] = sessionID
    parameters["integration_point"] = integrationPoint
    logger.logEvent(eventName, parameters)
  }

  companion object {
    @JvmStatic
    fun getStackTraceString(throwable: Throwable): String {
      val writer = StringWriter()
      throwable.printStackTrace(PrintWriter(writer))
      return writer.toString()
    }
  }
}
