/*
 * Applies a reported flow status to the logger while holding its stream lock, writing a debug log
 * and a status label for codes 1, 2 and 3.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.debugflipperplugin.AnalyticsDebugFlipperPluginLogger

/**
 * Records the flow status reported to the stream event handler.
 */

internal class OnFlowStatusTask(
    private val logger: SessionBasedStreamingLogger,
    private val flowStatus: Int,
) : Runnable {
  override fun run() {
    // Other code synchronizing on streamLock sees these writes as one step.
    synchronized(logger.streamLock) {

      // Any other code matches no branch and changes nothing.
      when (flowStatus) {
        1 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onFlowStatus: Accepted", "SessionBasedStreamingLogger")
          logger.currentFlowStatus = "Accepted"
        }
        2 -> {

          // Only code 2 touches the flags, marking the stream active and no longer initializing.
          logger.isStreamActive = true
          logger.isStreamInitializing = false
          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onFlowStatus: Started", "SessionBasedStreamingLogger")
          logger.currentFlowStatus = "Started"
        }
        3 -> {

          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Stream Event Handler - onFlowStatus: Stopped", "SessionBasedStreamingLogger")
          logger.currentFlowStatus = "Stopped"
        }
      }
    }
  }
}
