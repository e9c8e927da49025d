/*
 * Applies a reported termination to the logger while holding its stream lock: known reason codes
 * get a debug log and a status label, then the stream flags and stream reference are reset unless
 * the user canceled the stream.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.debugflipperplugin.AnalyticsDebugFlipperPluginLogger

/**
 * Records a stream termination reported to the stream event handler.
 */
internal class OnTerminationTask(
    private val logger: SessionBasedStreamingLogger,
    private val reasonCode: Int,
    private val retried: Boolean,
    private val reason: String,
) : Runnable {
  override fun run() {
    synchronized(logger.streamLock) {

      // Codes 40, 50, 80 and 99 differ only in log text, reason map class and label; any other
      // code leaves currentFlowStatus as it was but still reaches the reset below.
      when (reasonCode) {
        40 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onTermination REJECTED: retried=$retried",
              "SessionBasedStreamingLogger",
              OnTerminationReasonMap3(reason))
          logger.currentFlowStatus = "Rejected"
        }
        50 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onTermination ERROR: retried=$retried",
              "SessionBasedStreamingLogger",
              OnTerminationReasonMap2(reason))
          logger.currentFlowStatus = "Error"
        }
        80 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onTermination TRYAGAIN: retried=$retried",
              "SessionBasedStreamingLogger",
              OnTerminationReasonMap4(reason))
          logger.currentFlowStatus = "TryAgain"
        }
        99 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onTermination CLOSED: retried=$retried",
              "SessionBasedStreamingLogger",
              OnTerminationReasonMap1(reason))
          logger.currentFlowStatus = "Closed"
        }
        else -> Unit
      }

      // A stream canceled by the user keeps its state.
      if (reason != "user has canceled the stream") {

        logger.isStreamActive = false
        logger.isStreamInitializing = false

        // On a retried termination the stream object is kept; otherwise it is set to null and
        // clearFalcoRequestStreamE2ELogger is called.
        if (!retried) {
          logger.stream = null
          logger.clearFalcoRequestStreamE2ELogger()
        }
      }
    }
  }
}
