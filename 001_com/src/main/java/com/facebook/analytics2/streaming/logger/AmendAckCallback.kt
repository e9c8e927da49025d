/*
 * Handles the result of an amend-with-ack future for one streamed event. A true result records a
 * received ACK and runs the success action. A false or null result, a timeout, or any other
 * throwable each writes a debug log, bumps its own health counter, records an amendment failure
 * and runs the fallback action. Each outcome runs at most one of the two runnables, and every
 * debug log carries both identity hashes and the trace id.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.debugflipperplugin.AnalyticsDebugFlipperPluginLogger
import com.facebook.analytics2.identity.BatchSession
import com.facebook.realtime.falco.FalcoRequestStreamE2ELogger
import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.TimeoutException

/**
 * Both runnables are nullable, and a null one is skipped, so every outcome is still logged when no
 * follow-up action is given.
 */
class AmendAckCallback(
    private val eventName: String,
    private val logger: SessionBasedStreamingLogger,
    private val traceId: String,
    private val fallbackRunnable: Runnable?,
    private val successRunnable: Runnable?,
    private val batchSession: BatchSession) : FutureCallback<Boolean> {
  override fun onSuccess(isSuccess: Boolean?) {
    // A null result counts as failure, so onSuccess(null) takes the fallback branch just as false
    // does.
    if (isSuccess != null && isSuccess) {
      AnalyticsDebugFlipperPluginLogger.captureDebugLog("Successfully streamed event `" +
          eventName + "` and received ACK", TAG) {
        mapOf(
            "incomingIdentity" to batchSession.pigeonIdentityHash(),
            "currentIdentity" to logger.identityHash,
            "traceId" to traceId) }
      // The ACK is recorded with a null reason, while each failure path below passes a reason.
      logger.logAmendmentEvent(
          FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT_ACK,
          FalcoRequestStreamE2ELogger.RequestStreamEventType.RECEIVED,
          null,
          eventName)
      successRunnable?.run()
    } else {
      AnalyticsDebugFlipperPluginLogger.captureDebugLog("Failed to stream event `" +
          eventName + "`, AmendWithAck failed. Fallback", TAG) {
        mapOf(
            "incomingIdentity" to batchSession.pigeonIdentityHash(),
            "currentIdentity" to logger.identityHash,
            "traceId" to traceId) }
      // Each failure path adds 1L to a different counter under this event name and trace id, so
      // false ACKs, timeouts and other errors are counted apart.
      logger.logHealthCounter(
          "event.streaming.failed.amend.ack.false.fallback", eventName, traceId, 1L)
      logger.logAmendmentEvent(
          FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
          FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
          "AmendWithAck failed",
          eventName)
      fallbackRunnable?.run()
    }
  }

  override fun onFailure(tEx: Throwable) {
    // Only a TimeoutException gets the fixed "streaming timeout" reason; every other throwable
    // goes to the else branch.
    if (tEx is TimeoutException) {
      AnalyticsDebugFlipperPluginLogger.captureDebugLog("Failed to stream event `" +
          eventName + "` due to BR timeout. Fallback", TAG) {
        mapOf(
            "incomingIdentity" to batchSession.pigeonIdentityHash(),
            "currentIdentity" to logger.identityHash,
            "exception" to tEx.toString(),
            "traceId" to traceId) }
      logger.logHealthCounter(
          "event.streaming.timedout.fallback", eventName, traceId, 1L)
      logger.logAmendmentEvent(
          FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
          FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
          "streaming timeout",
          eventName)
      fallbackRunnable?.run()
    } else {
      AnalyticsDebugFlipperPluginLogger.captureDebugLog("Failed to stream event `" +
          eventName + "`. Fallback", TAG) {
        mapOf(
            "incomingIdentity" to batchSession.pigeonIdentityHash(),
            "currentIdentity" to logger.identityHash,
            "exception" to tEx.toString(),
            "traceId" to traceId) }
      logger.logHealthCounter(
          "event.streaming.failed.amendment.error.fallback", eventName, traceId, 1L)
      // tEx.message may be null, and then the failure is recorded with no reason text.
      logger.logAmendmentEvent(
          FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
          FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
          tEx.message,
          eventName)
      fallbackRunnable?.run()
    }
  }

  companion object {
    /**
     * The tag equals the owning logger's class name, so these entries share that logger's debug
     * tag.
     */
    private const val TAG: String = "SessionBasedStreamingLogger"
  }
}
