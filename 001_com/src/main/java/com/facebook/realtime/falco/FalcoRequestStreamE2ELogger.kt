package com.facebook.realtime.falco

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStripAny
import com.facebook.soloader.SoLoader
import com.facebook.xanalytics.XAnalyticsHolder

/**
 * Members are kept from being stripped, since the JNI side binds to them by name.
 */
@DoNotStripAny
class FalcoRequestStreamE2ELogger(
    xAnalyticsHolder: XAnalyticsHolder,
    expTags: List<String> = emptyList()
) {

  /**
   * value, not ordinal, crosses to native code, so existing numbers must not change.
   */
  enum class RequestStreamMessageType(val value: Long) {
    REQUEST_STREAM(0),
    AMENDMENT(1),
    AMENDMENT_ACK(2),
    CANCEL(3),
    RESPONSE(4),
    RESPONSE_ACK(5)
  }

  enum class RequestStreamEventType(val value: Long) {
    RECEIVED(0),
    SENT(1),
    FAILURE(2),
    PUBACK(3)
  }

  /**
   * The native peer is created at construction and stays valid until destroy().
   */
  private val mHybridData = initHybrid(xAnalyticsHolder, expTags)

  /**
   * This function logs the client streamAttempt event in the native layer
   * @return string describing the status of this operation.
   */
  fun streamAttempt(): String = nativeStreamAttempt()

  /**
   * This function logs amendment related event into the native layer
   * @param messageType which type of message, ie: amendment/ network ack
   * @param eventType what event it is, ie: received/sent/failure
   * @param additionalData optional additional metadata to log
   * @return string describing the status of this operation.
   */
  fun logAmendmentEvent(
      messageType: RequestStreamMessageType,
      eventType: RequestStreamEventType,
      additionalData: Map<String, String>?
  ): String =
      nativeLogAmendmentEvent(
          messageType = messageType.value, eventType = eventType.value, additionalData)

  /** This function passes the stream's flow status to the native layer */
  fun updateFlowStatus(flowStatus: Int) = nativeUpdateFlowStatus(flowStatus)

  /**
   * This function releases all resources associated with the FalcoRequestStreamE2ELogger
   */
  fun destroy() {
    // Frees the native peer; the logger should not be used after this.
    mHybridData.resetNative()
  }

  companion object {
    /**
     * Runs when the companion initializes, so the library is loaded before initHybrid is called.
     */
    init {
      SoLoader.loadLibrary("falco-e2e-logger-jni")
    }

    @JvmStatic private external fun initHybrid(xAnalyticsHolder: XAnalyticsHolder, expTags: List<String>): HybridData
  }

  external fun nativeStreamAttempt(): String
  external fun nativeUpdateFlowStatus(flowStatus: Int)
  external fun nativeLogAmendmentEvent(
      messageType: Long,
      eventType: Long,
      additionalData: Map<String, String>?
  ): String
}
