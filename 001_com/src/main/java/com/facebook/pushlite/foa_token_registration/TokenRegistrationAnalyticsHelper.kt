package com.facebook.pushlite.foa_token_registration

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredlogger.enums.PushServiceType
import com.facebook.analytics.structuredlogger.enums.PushTokenAPIRequestType
import com.facebook.analytics.structuredlogger.enums.PushTokenSubType
import com.facebook.analytics.structuredlogger.enums.PushUniverse
import com.facebook.analytics.structuredlogger.events.ClientRegistrationInitiated
import com.facebook.analytics.structuredlogger.events.ClientRegistrationRequestSent
import com.facebook.analytics.structuredlogger.events.ClientRegistrationRequestSkipped
import com.facebook.analytics.structuredlogger.events.ClientRegistrationResponseReceived
import com.facebook.analytics.structuredlogger.events.ClientRegistrationTokenObtainedFromProvider
import com.facebook.analytics.structuredlogger.events.ClientUnregistrationFailure
import com.facebook.analytics.structuredlogger.events.ClientUnregistrationRequestSent
import com.facebook.analytics.structuredlogger.events.ClientUnregistrationResponseReceived
import com.facebook.debug.log.BLog
import com.dalnera.common.notifications.push.intf.PushChannelType

import kotlin.jvm.JvmOverloads

/** Static helper class for logging token registration analytics events */
class TokenRegistrationAnalyticsHelper {
  /**
   * These members are reached without an instance. The vars below are shared by every caller in
   * the process.
   */
  companion object {
    /**
     * Tag for every BLog line here. The unregistration paths add a "[PushTokenUnreg]" prefix so
     * their lines can be filtered on their own.
     */
    val TAG = "TokenRegistrationAnalyticsHelper"
    var fcmTriggerReason = ""
    var fbnsTriggerReason = "fbns_default"
    var fbnsRequestId = ""
    var fcmRequestId = ""

    @JvmOverloads
    fun logTokenRegistrationInitiated(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      val requestInitiated = ClientRegistrationInitiated.Factory.create(logger)
      // The factory can return null. A null or unsampled event is dropped after one debug line, so
      // nothing reaches the logger and the method simply returns.
      if (requestInitiated == null || !requestInitiated.isSampled()) {
        BLog.d(TAG, "ClientRegistrationInitiated event is null or not sampled sampled")
        return
      }

      // Every event this helper builds sets PushTokenSubType.INVALID as the sub type. The request
      // type is TOKEN_REGISTRATION here and TOKEN_UNREGISTRATION on the unregistration paths.
      requestInitiated
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .log()
    }

    @JvmOverloads
    fun logTokenRegistrationTokenObtainedFromProvider(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      // The provider-token event is tagged TOKEN_REGISTRATION as well. It can be joined with the
      // other registration events through requestId.
      val tokenObtainedEvent =
          ClientRegistrationTokenObtainedFromProvider.Factory.create(logger)
      if (tokenObtainedEvent == null || !tokenObtainedEvent.isSampled()) {
        BLog.d(
            TAG, "ClientRegistrationTokenObtainedFromProvider event is null or not sampled sampled")
        return
      }

      tokenObtainedEvent
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .log()
    }

    private fun pushChannelTypeToServiceType(pushChannel: PushChannelType): PushServiceType {
      // Order matters here. Every Google channel maps to FCM before the FBNS and AMAZON checks
      // run, and any channel matching none of the three is reported as UNKNOWN instead of failing.
      return if (pushChannel.isGoogle) {
        PushServiceType.FCM
      } else if (pushChannel == PushChannelType.FBNS) {
        PushServiceType.FBNS
      } else if (pushChannel == PushChannelType.AMAZON) {
        PushServiceType.ADM
      } else {
        PushServiceType.UNKNOWN
      }
    }

    /**
     * This method logs a device registration request made to server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier for this registration request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe to register with
     * @param trigger Optional trigger reason for the registration
     */
    @JvmOverloads
    fun logTokenRegistrationRequestSent(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      // The same field set as the other registration events is applied only when the event reports
      // it is sampled. Otherwise just a debug line is written.
      val requestSourceEvent = ClientRegistrationRequestSent.Factory.create(logger)
      if (requestSourceEvent != null && requestSourceEvent.isSampled()) {
        requestSourceEvent
            .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
            .setRequestId(requestId)
            .setUniverse(universe)
            .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
            .setRequestSource(trigger)
            .setServiceSubType(PushTokenSubType.INVALID)
            .log()
      } else {
        BLog.d(TAG, "ClientRegistrationRequestSent event is null or not sampled sampled")
      }
    }

    /**
     * This method logs a device registration success response received from server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param trigger Optional trigger reason for the registration
     */
    @JvmOverloads
    fun logTokenRegistrationResponseReceived(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      val responseReceived = ClientRegistrationResponseReceived.Factory.create(logger)

      if (responseReceived == null || !responseReceived.isSampled()) {
        BLog.d(TAG, "ClientRegistrationResponseReceived event is null or not sampled sampled")
        return
      }

      responseReceived
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .log()
    }

    /**
     * This method logs a device registration error response received from server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param error The error message describing what went wrong
     * @param trigger Optional trigger reason for the registration
     */
    @JvmOverloads
    fun logTokenRegistrationErrorResponseReceived(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        error: String?,
        trigger: String = "trigger_not_set",
    ) {
      // Error responses reuse the success event type, ClientRegistrationResponseReceived. The only
      // difference is the exception message, which may be null when no error text is available.
      val responseReceived = ClientRegistrationResponseReceived.Factory.create(logger)

      if (responseReceived == null || !responseReceived.isSampled()) {
        BLog.d(TAG, "ClientRegistrationResponseReceived event is null or not sampled sampled")
        return
      }

      responseReceived
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .setExceptionMessage(error)
          .log()
    }

    /**
     * This method logs a device registration debounced event. This is used when a registration
     * request is debounced because it is too soon since the last registration.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param trigger Optional trigger reason for the registration
     * @param timeSinceLastRegistrationMs Time since last registration in milliseconds
     * @param debounceThresholdSeconds The debounce threshold in seconds
     */
    @JvmOverloads
    fun logTokenRegistrationDebounced(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
        timeSinceLastRegistrationMs: Long,
        debounceThresholdSeconds: Int,
    ) {
      // The debounced and skipped paths both log ClientRegistrationRequestSkipped. Only the
      // exception message tells them apart, and debounced messages always start with "debounced|".
      val debouncedEvent = ClientRegistrationRequestSkipped.Factory.create(logger)

      if (debouncedEvent == null || !debouncedEvent.isSampled()) {
        BLog.d(TAG, "ClientRegistrationRequestSkipped event is null or not sampled")
        return
      }

      // Format debounce details into the exception message
      val debounceDetails =
          "debounced|threshold_sec=$debounceThresholdSeconds|time_since_last_ms=$timeSinceLastRegistrationMs"

      // The threshold is written in seconds but the elapsed time in milliseconds. For a threshold
      // of 30 and 12000 ms since the last registration, the message is
      // "debounced|threshold_sec=30|time_since_last_ms=12000".
      debouncedEvent
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .setExceptionMessage(debounceDetails)
          .log()
    }

    /**
     * This method logs a device registration skipped event. This is used when a registration
     * request is skipped.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param trigger Optional trigger reason for the registration
     * @param reason The reason why the registration was skipped.
     */
    @JvmOverloads
    fun logTokenRegistrationSkipped(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
        reason: String,
    ) {
      // Here trigger comes before the required reason. Kotlin callers that want its default must
      // pass reason by name, while Java callers get an overload without trigger through
      // @JvmOverloads.
      val skippedEvent = ClientRegistrationRequestSkipped.Factory.create(logger)

      if (skippedEvent == null || !skippedEvent.isSampled()) {
        BLog.d(TAG, "ClientRegistrationRequestSkipped event is null or not sampled")
        return
      }

      skippedEvent
          .setRequestType(PushTokenAPIRequestType.TOKEN_REGISTRATION)
          .setRequestId(requestId)
          .setUniverse(universe)
          .setServiceType(pushChannelTypeToServiceType(pushChannelPath))
          .setRequestSource(trigger)
          .setServiceSubType(PushTokenSubType.INVALID)
          .setExceptionMessage(reason)
          .log()
    }

    /**
     * This method logs a device "unregistration" request made to server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier for this unregistration request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe to unregister from
     * @param trigger Optional trigger reason for the unregistration
     */
    @JvmOverloads
    fun logTokenUnregistrationRequestSent(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      val unregRequestSourceEvent = ClientUnregistrationRequestSent.Factory.create(logger)
      // The service type is resolved once, before the null check. The event and both debug lines
      // therefore report the same value, even on the null branch.
      val serviceType = pushChannelTypeToServiceType(pushChannelPath)

      // Sampling does not gate the unregistration events. Whenever the factory returns an event it
      // is filled in and logged, and isSampled only shows up in the debug line above. The
      // registration helpers, by contrast, drop unsampled events.
      if (unregRequestSourceEvent != null) {
        // This line is written before log() and the next one after it. If a run shows only the
        // first line, the failure happened while setting fields or logging.
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationRequestSent created: " +
                "requestId=%s, sampled=%s, serviceType=%s, trigger=%s",
            requestId,
            unregRequestSourceEvent.isSampled(),
            serviceType,
            trigger)

        unregRequestSourceEvent
            .setRequestType(PushTokenAPIRequestType.TOKEN_UNREGISTRATION)
            .setRequestId(requestId)
            .setUniverse(universe)
            .setServiceType(serviceType)
            .setRequestSource(trigger)
            .setServiceSubType(PushTokenSubType.INVALID)
            .log()

        // Seeing this line means log() returned without throwing. Delivery is still subject to the
        // logger's own handling of sampling.
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationRequestSent log invoked: " +
                "requestId=%s, serviceType=%s, trigger=%s",
            requestId,
            serviceType,
            trigger)
      } else {
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationRequestSent event is null: " +
                "requestId=%s, serviceType=%s, trigger=%s",
            requestId,
            serviceType,
            trigger)
      }
    }

    /**
     * This method logs a device "unregistration" success response received from server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param trigger Optional trigger reason for the unregistration
     */
    @JvmOverloads
    fun logTokenUnregistrationResponseReceived(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        trigger: String = "trigger_not_set",
    ) {
      val unregResponseReceived = ClientUnregistrationResponseReceived.Factory.create(logger)
      val serviceType = pushChannelTypeToServiceType(pushChannelPath)

      // Like the request-sent path, this logs whenever the event exists, sampled or not. The only
      // thing that stops it is a null from the factory.
      if (unregResponseReceived != null) {
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationResponseReceived created: " +
                "requestId=%s, sampled=%s, serviceType=%s, trigger=%s",
            requestId,
            unregResponseReceived.isSampled(),
            serviceType,
            trigger)

        unregResponseReceived
            .setRequestType(PushTokenAPIRequestType.TOKEN_UNREGISTRATION)
            .setRequestId(requestId)
            .setUniverse(universe)
            .setServiceType(serviceType)
            .setRequestSource(trigger)
            .setServiceSubType(PushTokenSubType.INVALID)
            .log()

        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationResponseReceived log invoked: " +
                "requestId=%s, serviceType=%s, trigger=%s",
            requestId,
            serviceType,
            trigger)
      } else {
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationResponseReceived event is null: " +
                "requestId=%s, serviceType=%s, trigger=%s",
            requestId,
            serviceType,
            trigger)
      }
    }

    /**
     * This method logs a device "unregistration" error response received from server.
     *
     * @param logger The logger instance to use for logging the event
     * @param requestId The unique identifier matching the original request
     * @param pushChannelPath The push channel path being used (FCM, FBNS, etc.)
     * @param universe The push universe this response pertains to
     * @param error The error message describing what went wrong
     * @param trigger Optional trigger reason for the unregistration
     */
    @JvmOverloads
    fun logTokenUnregistrationFailure(
        logger: Logger<*>,
        requestId: String,
        pushChannelPath: PushChannelType,
        universe: PushUniverse,
        error: String?,
        trigger: String = "trigger_not_set",
    ) {
      val unregResponseReceived = ClientUnregistrationFailure.Factory.create(logger)
      // The service type is computed ahead of the null check so the null branch can still report
      // it. The raw error string is echoed into every debug line, including when it is null.
      val serviceType = pushChannelTypeToServiceType(pushChannelPath)

      if (unregResponseReceived != null) {
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationFailure created: " +
                "requestId=%s, sampled=%s, serviceType=%s, trigger=%s, error=%s",
            requestId,
            unregResponseReceived.isSampled(),
            serviceType,
            trigger,
            error)

        // The error text goes into the exception message as given. A null error therefore leaves
        // that field unset or null, depending on the event's setter.
        unregResponseReceived
            .setRequestType(PushTokenAPIRequestType.TOKEN_UNREGISTRATION)
            .setRequestId(requestId)
            .setUniverse(universe)
            .setServiceType(serviceType)
            .setRequestSource(trigger)
            .setServiceSubType(PushTokenSubType.INVALID)
            .setExceptionMessage(error)
            .log()

        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationFailure log invoked: " +
                "requestId=%s, serviceType=%s, trigger=%s, error=%s",
            requestId,
            serviceType,
            trigger,
            error)
      } else {
        BLog.d(
            TAG,
            "[PushTokenUnreg] ClientUnregistrationFailure event is null: " +
                "requestId=%s, serviceType=%s, trigger=%s, error=%s",
            requestId,
            serviceType,
            trigger,
            error)
      }
    }
  }
}
