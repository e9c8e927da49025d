/*
 * Sends analytics events to a server over one shared request stream, and falls back to the
 * caller's own path whenever streaming is not possible. streamEvent starts the stream lazily
 * through initStream, turns the event into a JSON amendment and sends it with amendWithAck under a
 * timeout, then runs the success or fallback runnable from the future's callback. The stream, its
 * active flag and the optional E2E logger are shared state guarded by streamLock. They are changed
 * mainly by the stream event handler, whose flow status and termination callbacks decide when
 * events may be written and when a new stream may be created. The same handler applies server-sent
 * killswitch lists that isEventKillswitched reads, and each step also records health counters and
 * debug logs.
 */
package com.facebook.analytics2.streaming.logger

import android.content.Context
import android.util.Base64

import com.facebook.analytics2.debugflipperplugin.AnalyticsDebugFlipperPluginLogger
import com.facebook.analytics2.fabric.utils.EventDataUtil
import com.facebook.analytics2.healthcounter.HealthCounterLoggerProvider
import com.facebook.analytics2.identity.BatchSession
import com.facebook.analytics2.identity.FalcoUserConsentProvider
import com.facebook.analytics2.identity.NullPigeonIdentity
import com.facebook.analytics2.streaming.StreamingLogger
import com.facebook.analytics2.timeutils.FalcoTimeUtil
import com.facebook.crudolib.params.ParamsCollectionMap
import com.facebook.pigeon.common.protocol.AppInfoProvider
import com.facebook.pigeon.common.protocol.DeviceIdProvider
import com.facebook.pigeon.common.protocol.FamilyDeviceIdProvider
import com.facebook.realtime.falco.FalcoRequestStreamE2ELogger
import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler
import com.facebook.realtime.requeststream.streamref.Stream
import com.facebook.xanalytics.XAnalyticsHolder
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Streams analytics events over a request stream in a sessionless context */
class SessionlessStreamingLogger(
    private val clientProvider: Analytics2StreamingClient,
    private val executor: ScheduledExecutorService,
    private val appInfoProvider: AppInfoProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val familyDeviceIdProvider: FamilyDeviceIdProvider,
    private var statefulEvents: Set<String>,
    private var experimentTags: String,
    private var streamingTimeout: Long,
    private val sandboxOverride: String,
    @Volatile private var healthCounterLoggerProvider: HealthCounterLoggerProvider,
    private val userConsentProvider: FalcoUserConsentProvider,
    private val userAgent: String? = null,
    private var enableKillswitchList: Boolean,
    private val enableFalcoRequestStreamE2ELogging: Boolean = false,
    private val xAnalytics: XAnalyticsHolder,
    private val enableEventDeduplication: Boolean = false,
) : StreamingLogger {
  /**
   * Created by maybeInitializeFalcoRequestStreamE2ELogger only when E2E logging is enabled, and
   * destroyed and reset to null once the stream terminates without retry; every shown read and
   * write of it runs under streamLock.
   */
  private var falcoRequestStreamE2ELogger: FalcoRequestStreamE2ELogger? = null

  /**
   * Turns true only when the handler reports flow status 2, and false on status 3 or on any
   * termination; it is volatile so streamEvent and the initStream fast path can read it without
   * taking streamLock.
   */
  @Volatile private var isStreamActive: Boolean = false
  /**
   * Non-null from the moment createStream returns until a termination that is not retried; while
   * it is non-null initStream will not create another stream, even if isStreamActive is false.
   */
  @Volatile private var stream: Stream? = null
  /**
   * Names of events the server has killswitched, replaced in place by onData; a copy-on-write set
   * lets isEventKillswitched read from any thread without locking.
   */
  private val killswitchedEvents: MutableSet<String> = CopyOnWriteArraySet()
  /**
   * Guards stream creation, the handler's writes to isStreamActive and stream, and the E2E
   * logger's lifecycle.
   */
  private val streamLock = Any()
  /**
   * Last status label written by the handler, for example Started or TryAgain; it is read only as
   * the flow_status value in E2E amendment logs and keeps its initial value until the first
   * callback.
   */
  @Volatile private var currentFlowStatus = ""
  /**
   * Trace ids of amendments still waiting for an outcome, kept only when enableEventDeduplication
   * is true; each callback removes its trace id and takes the deduplicated branch when the removal
   * finds nothing. When the field is null, every null-checked use skips deduplication and the
   * normal branches run.
   */
  private val streamingEventTraceIds: MutableSet<String>? =
      if (enableEventDeduplication) Collections.synchronizedSet(HashSet<String>()) else null

  /**
   * Tries to send one event as an amendment on the shared stream and reports the outcome only
   * through the runnables. successRunnable runs after a true ack; fallbackRunnable runs when the
   * stream is inactive or missing, the amendment cannot be built, the ack is false, the send
   * fails, or no ack arrives within streamingTimeout seconds. The method returns before the ack,
   * and outcomes from the future run later on executor.
   */
  override fun streamEvent(
      context: Context,
      eventName: String,
      params: ParamsCollectionMap,
      batchSession: BatchSession,
      traceId: String,
      latency: Long?,
      fallbackRunnable: Runnable?,
      successRunnable: Runnable?
  ) {
    // Hash of the batch's identity, or of NullPigeonIdentity when none is set, used only as a
    // field in debug logs.
    val pigeonIdentityHash: String =
        (batchSession.pigeonIdentity ?: NullPigeonIdentity).hashString()
    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
        "Attempting to write event `$eventName` to stream", LOG_MODULE) {
          mapOf(
              "identity" to pigeonIdentityHash,
              "traceId" to traceId,
          )
        }
    // Recorded for every call before any check, so each outcome counter below is preceded by this
    // one for the same trace id.
    logHealthCounter("event.streaming.queued_for_write", eventName, traceId, 1L)

    // Start the stream if it isn't active
    initStream(context, batchSession)
    // initStream above only posts stream creation to executor, and isStreamActive turns true only
    // when the handler reports status 2, so the event that first starts the stream normally takes
    // the not-started fallback. This RECEIVED log returns the aux id later passed to amendWithAck;
    // it is null when E2E logging is off or fails.
    val auxId: String? =
        logAmendmentEvent(
            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
            FalcoRequestStreamE2ELogger.RequestStreamEventType.RECEIVED,
            null,
            eventName)
    if (isStreamActive) {
      // Read once into a local because onTermination can set stream to null from another thread
      // between this check and the send.
      val currentStream: Stream? = stream
      if (currentStream != null) {
        // Any exception while building the amendment is logged and turned into an empty array,
        // which leads into the empty-amendment check below and so to the fallback; the
        // JSONException case covers the parse and map errors that
        // generateAmendmentMessageDataFromEvent rethrows as that type.
        val amwData: ByteArray? = runCatching {
          generateAmendmentMessageDataFromEvent(eventName, batchSession, params, latency)
        }
            .getOrElse { t ->
              val amwByteData: ByteArray
              when (t) {
                is JSONException -> {
                  logHealthCounter(
                      "event.streaming.failed.amend_msg.creation.error.fallback",
                      eventName,
                      traceId,
                      1)
                  AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                      "Failed to stream event `$eventName` to stream with exception: $t",
                      LOG_MODULE,
                  ) {
                    mapOf(
                        "identity" to pigeonIdentityHash,
                        "traceId" to traceId,
                    )
                  }
                  amwByteData = ByteArray(0)
                }
                else -> {
                  logHealthCounter(
                      "event.streaming.failed.amend_msg.creation.error.fallback",
                      eventName,
                      traceId,
                      1)
                  AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                      "Failed to stream event `$eventName` to stream, unknown error when generating amendment message with exception: $t",
                      LOG_MODULE,
                  ) {
                    mapOf(
                        "identity" to pigeonIdentityHash,
                        "traceId" to traceId,
                    )
                  }
                  amwByteData = ByteArray(0)
                }
              }

              amwByteData
            }

        // A built amendment is a serialized JSON object and is never empty, so an empty array here
        // comes only from the failure branches above; the failure is logged as a FAILURE amendment
        // event and handed to the fallback.
        if (amwData == null || amwData.isEmpty()) {
          AnalyticsDebugFlipperPluginLogger.captureDebugLog(
              "Failed to stream event `$eventName` to stream, amendment is empty",
              LOG_MODULE,
          ) {
            mapOf(
                "identity" to pigeonIdentityHash,
                "traceId" to traceId,
            )
          }
          logHealthCounter(
              "event.streaming.failed.amend_msg.creation.error.fallback", eventName, traceId, 1)
          logAmendmentEvent(
              FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
              FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
              "amendment empty",
              eventName)
          fallbackRunnable?.run()
          return
        }
        logHealthCounter("event.streaming.started.amend", eventName, traceId, 1)
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "Start AmendmentWithAck for event `$eventName`",
            LOG_MODULE,
        ) {
          mapOf(
              "auxId" to auxId.toString(),
              "identity" to pigeonIdentityHash,
              "traceId" to traceId,
          )
        }
        // Added before amendWithAck so the trace id is already present when either callback tries
        // to remove it.
        streamingEventTraceIds?.add(traceId)
        // auxId may be null here; the returned future is wrapped below so that a missing ack ends
        // as a TimeoutException.
        val amendFutureNullable = currentStream.amendWithAck(amwData, auxId)
        logAmendmentEvent(
            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
            FalcoRequestStreamE2ELogger.RequestStreamEventType.SENT,
            null,
            eventName,
        )
        // streamingTimeout is read at call time, so a value set by refreshSessionAwareComponents
        // applies only to later events. Example: with 5, the callback gets a TimeoutException if
        // no ack arrives within five seconds.
        val amendFuture =
            Futures.withTimeout(
                amendFutureNullable, streamingTimeout, TimeUnit.SECONDS, executor)
        // Guava invokes exactly one of onSuccess and onFailure for this future, on executor.
        Futures.addCallback(
            amendFuture,
            object : FutureCallback<Boolean> {
              // A null or false result is treated as a rejected amendment and goes to the
              // ack-false branch.
              override fun onSuccess(result: Boolean?) {
                if (result != null && result) {
                  logHealthCounter("event.amend.success", eventName, traceId, 1)
                  // With deduplication on, a failed removal means the trace id was already gone,
                  // so the event is only counted as a duplicate and successRunnable does not run;
                  // with deduplication off, the normal success branch always runs.
                  if (streamingEventTraceIds != null && !streamingEventTraceIds.remove(traceId)) {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Successfully streamed event `$eventName`, fallback previousy called. This caused duplicate events.",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logHealthCounter(
                        "event.duplicate.detected.stream.timedout.before.success",
                        eventName,
                        traceId,
                        1)
                  } else {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Successfully streamed event `$eventName` and received an ack without timing out",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logAmendmentEvent(
                        FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT_ACK,
                        FalcoRequestStreamE2ELogger.RequestStreamEventType.RECEIVED,
                        null,
                        eventName,
                    )
                    successRunnable?.run()
                  }
                } else {
                  logHealthCounter("event.amend.ack.false", eventName, traceId, 1)
                  // Same removal rule as the success case: when the trace id is gone, only the
                  // dedup counter is logged and the fallback is skipped.
                  if (streamingEventTraceIds != null && !streamingEventTraceIds.remove(traceId)) {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Failed to Stream event `$eventName`, received AmendAckFalse. TraceId not found, stream timed out before failure",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logHealthCounter(
                        "event.deduped.amend.timedout.before.ack.false", eventName, traceId, 1)
                  } else {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Failed to Stream event `$eventName`, received AmendAckFalse",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logHealthCounter(
                        "event.streaming.failed.amend.ack.false.fallback", eventName, traceId, 1)
                    logAmendmentEvent(
                        FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                        FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                        "AmendWithAck false",
                        eventName,
                    )
                    fallbackRunnable?.run()
                  }
                }
              }

              // Futures.withTimeout fails the future with TimeoutException when the ack does not
              // come in time; any other throwable comes from the amendment future itself.
              override fun onFailure(tEx: Throwable) {
                if (tEx is TimeoutException) {
                  logHealthCounter("event.amend.timeout", eventName, traceId, 1)
                  // When the trace id was already removed, only the dedup counter is logged and
                  // fallbackRunnable does not run for it.
                  if (streamingEventTraceIds != null && !streamingEventTraceIds.remove(traceId)) {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Timeout: Streaming timeout for event " +
                            "`$eventName`, fallback previously called (deduplicated)",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logHealthCounter(
                        "event.deduped.amend.timedout.after.success.or.failure",
                        eventName,
                        traceId,
                        1)
                  } else {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Timeout: Streaming timeout for event `$eventName`, fallback called",
                        LOG_MODULE,
                    ) {
                      mapOf(
                          "identity" to pigeonIdentityHash,
                          "traceId" to traceId,
                      )
                    }
                    logHealthCounter("event.streaming.timedout.fallback", eventName, traceId, 1)
                    logAmendmentEvent(
                        FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                        FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                        "streaming timeout",
                        eventName,
                    )
                    fallbackRunnable?.run()
                  }
                } else {
                  logHealthCounter("event.amend.error", eventName, traceId, 1)
                  // Non-timeout errors follow the same dedup rule; tEx.message may be null, in
                  // which case the E2E log simply omits failure_reason.
                  if (streamingEventTraceIds != null && !streamingEventTraceIds.remove(traceId)) {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "AmendmentError: Streaming event `$eventName` failed with " +
                            "error, fallback previously called (deduplicated). " +
                            "Error: ${tEx.message}",
                        LOG_MODULE,
                    )
                    logHealthCounter(
                        "event.deduped.amend.timedout.before.amend.error",
                        eventName,
                        traceId,
                        1)
                  } else {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "AmendmentError: Streaming event `$eventName` failed with " +
                            "error, fallback called. Error: ${tEx.message}",
                        LOG_MODULE,
                    )
                    logHealthCounter(
                        "event.streaming.failed.amendment.error.fallback", eventName, traceId, 1)
                    logAmendmentEvent(
                        FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                        FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                        tEx.message,
                        eventName,
                    )
                    fallbackRunnable?.run()
                  }
                }
              }
            },
            executor)
      } else {
        // Reached when the flag read above was true but stream is null by the time it is read,
        // since the two volatile fields are read separately without the lock; the event falls back
        // with the same counter as the inactive case.
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "NotStarted: Event $eventName not attempted - stream was null",
            LOG_MODULE,
        ) {
          mapOf(
              "identity" to pigeonIdentityHash,
              "traceId" to traceId,
          )
        }
        logHealthCounter("event.streaming.not_started.stream.inactive.fallback", eventName, traceId, 1)
        logAmendmentEvent(
            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
            FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
            "no active stream",
            eventName,
        )
        fallbackRunnable?.run()
      }
    } else {
      // Covers both a stream that has not started yet and one that has stopped or terminated; in
      // either case the event goes to fallbackRunnable at once and is not queued.
      AnalyticsDebugFlipperPluginLogger.captureDebugLog(
          "NotStarted: Event `$eventName` not attempted - stream not active",
          LOG_MODULE,
      )
      logHealthCounter(
          "event.streaming.not_started.stream.inactive.fallback", eventName, traceId, 1)
      logAmendmentEvent(
          FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
          FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
          "no active stream",
          eventName)
      fallbackRunnable?.run()
    }
  }

  /**
   * The set's contents come only from killswitch lists received in onData, so the answer is false
   * for every event until such a list arrives.
   */
  override fun isEventKillswitched(event: String): Boolean = killswitchedEvents.contains(event)

  override fun disconnect(batchSession: BatchSession) {
    // Not implemented, clean up happens in streamEventHandler onTermination.
  }

  /**
   * Allows only one stream at a time. The volatile check avoids posting work once the stream is
   * active, and the posted task repeats the checks under streamLock and also returns while a
   * stream exists but is not active, so concurrent callers cannot create two streams.
   */
  override fun initStream(
      context: Context,
      batchSession: BatchSession,
  ) {
    // If the Stream has already been initialised there is no need to acquire the lock
    if (isStreamActive) {
      return
    }
    executor.execute {
      synchronized(streamLock) {
        if (isStreamActive) {
          return@execute
        }
        val pigeonIdentityHash: String =
            (batchSession.pigeonIdentity ?: NullPigeonIdentity).hashString()
        // A stream that exists but is not active, such as one not yet at status 2 or one kept
        // after a retried termination, blocks a new one; only a termination without retry clears
        // this field.
        if (stream != null) {
          return@execute
        }
        // The E2E logger is set up first so its stream-attempt data can serve as instrumentation
        // data; when E2E logging is off or the logger failed to initialise,
        // createInstrumentationData supplies the value.
        maybeInitializeFalcoRequestStreamE2ELogger()
        val instrumentationData: String =
            falcoRequestStreamE2ELogger?.streamAttempt() ?: createInstrumentationData()
        // The init body carries app, device and user identity plus the experiment tags as UTF-8
        // JSON, and the headers carry the method and an optional sandbox host.
        val streamInitBody = createStreamInitBody(batchSession)
        val streamHeaders = createStreamHeaders()
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "Starting BR requestStream", LOG_MODULE) {
          streamInitBody.keys().asSequence().associateWith { streamInitBody.optString(it) } +
              mapOf(
                  "streamHeaders" to streamHeaders,
                  "instrumentationData" to instrumentationData,
                  "incomingPigeonIdentityHash" to pigeonIdentityHash)
        }
        // The handler passed here is what later flips isStreamActive, feeds killswitch lists and
        // clears stream; this assignment is the only place stream is given a new stream.
        val client = clientProvider.init(context)
        stream =
            client.createStream(
                streamHeaders,
                streamInitBody.toString().toByteArray(Charsets.UTF_8),
                instrumentationData,
                streamEventHandler,
                executor,
                2
                )
      }
    }
  }

  /**
   * Swaps values that may change between sessions without recreating the stream. New
   * statefulEvents and streamingTimeout apply to the next amendment. New experimentTags reach the
   * next init body and update message, and reach the E2E logger only if it has not been created
   * yet. enableKillswitchList is checked again on each onData.
   */
  fun refreshSessionAwareComponents(
      statefulEvents: Set<String>,
      experimentTags: String,
      streamingTimeout: Long,
      healthCounterLoggerProvider: HealthCounterLoggerProvider,
      enableKillswitchList: Boolean
  ) {
    this.statefulEvents = statefulEvents
    this.experimentTags = experimentTags
    this.streamingTimeout = streamingTimeout
    this.healthCounterLoggerProvider = healthCounterLoggerProvider
    this.enableKillswitchList = enableKillswitchList
  }

  /**
   * Creates the E2E logger only while it is null and logging is enabled, parsing experimentTags as
   * a JSON array of strings; for example ["a","b"] gives the list a, b. Any parse or construction
   * error is logged and leaves the field null, so the next call tries again. Both callers hold
   * streamLock.
   */
  private fun maybeInitializeFalcoRequestStreamE2ELogger() {
    if (enableFalcoRequestStreamE2ELogging && falcoRequestStreamE2ELogger == null) {
      try {
        val jsonString = if (experimentTags.isEmpty()) "[]" else experimentTags
        val jsonArray = JSONArray(jsonString)

        val experimentTagsList =
            (0 until jsonArray.length()).map { index -> jsonArray.getString(index) }

        falcoRequestStreamE2ELogger =
            FalcoRequestStreamE2ELogger(xAnalytics, experimentTagsList)
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "Successfully initialized FalcoRequestStreamE2ELogger", LOG_MODULE)
      } catch (e: Exception) {
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "Failed to initialize FalcoRequestStreamE2ELogger", LOG_MODULE)
      }
    }
  }

  /**
   * Writes one E2E amendment log and returns the id the E2E logger gives back, which streamEvent
   * passes to amendWithAck for RECEIVED logs. Returns null when E2E logging is disabled, the
   * logger cannot be created, or logging throws. The logging call itself runs outside streamLock,
   * using the copied values.
   */
  private fun logAmendmentEvent(
      messageType: FalcoRequestStreamE2ELogger.RequestStreamMessageType,
      eventType: FalcoRequestStreamE2ELogger.RequestStreamEventType,
      failureReason: String?,
      eventName: String
  ): String? {
    if (!enableFalcoRequestStreamE2ELogging) {
      return null
    }

    // Snapshot shared fields under the lock so the read-and-use is a single unit.
    val e2eLogger: FalcoRequestStreamE2ELogger
    val currentStream: Stream?
    val streamIsActive: Boolean
    val flowStatus: String
    synchronized(streamLock) {
      maybeInitializeFalcoRequestStreamE2ELogger()
      // Returning from inside synchronized releases the lock; this happens when the logger could
      // not be created.
      e2eLogger = falcoRequestStreamE2ELogger ?: return null
      currentStream = stream
      streamIsActive = isStreamActive
      flowStatus = currentFlowStatus
    }

    return try {
      e2eLogger.logAmendmentEvent(
          messageType,
          eventType,
          mutableMapOf<String, String>().apply {
            put("event_name", eventName)
            if (failureReason != null) put("failure_reason", failureReason)
            put("stream_is_active", streamIsActive.toString())
            put("stream_is_nil", (currentStream == null).toString())
            put("flow_status", flowStatus)
            // Stream state entries are added last, so any key they share with the fields above
            // overwrites that field.
            currentStream?.streamStateForDftLogging?.forEach { (k, v) -> put(k, v) }
          })
    } catch (e: Exception) {
      AnalyticsDebugFlipperPluginLogger.captureDebugLog(
          "Failed to log amendment event `$eventName`, exception: $e", LOG_MODULE)
      null
    }
  }

  /**
   * Destroys the E2E logger only once no stream remains, so a logger survives terminations that
   * are retried.
   */
  private fun clearFalcoRequestStreamE2ELogger() {
    if (falcoRequestStreamE2ELogger == null) {
      return
    }
    if (stream != null) {
      return
    }

    falcoRequestStreamE2ELogger?.let { logger ->
      logger.destroy()
      falcoRequestStreamE2ELogger = null
    }
  }

  /**
   * Builds the amendment as UTF-8 JSON with events as a one-item array, amendmentSentTime in
   * seconds, and updateMessage. Errors from parsing the params or building the object are rethrown
   * as JSONException with the event name. Example: a stateful event with latency 12 gives an event
   * object with is_stateless false and latency_ms 12 added to its parsed fields.
   */
  @Throws(JSONException::class)
  private fun generateAmendmentMessageDataFromEvent(
      eventName: String,
      batchSession: BatchSession,
      paramsCollectionMap: ParamsCollectionMap,
      latency: Long?
  ): ByteArray {
    val amendmentMsgBody = JSONObject()
    val eventArray = JSONArray()

    val extraMap =
        runCatching { EventDataUtil.parseEventData(paramsCollectionMap) }
            .getOrElse { throwable: Throwable ->
              throw JSONException(
                  "When generating AmendmentMessageData, Invalid json " +
                      "extra for event $eventName: $paramsCollectionMap, " +
                      "reason: ${throwable.message}")
            }

    val eventObj =
        runCatching { JSONObject(extraMap) }
            .getOrElse { throwable: Throwable ->
              throw JSONException(
                  "When generating AmendmentMessageData, Invalid " +
                      "JSON Map for event $eventName: $extraMap, reason: ${throwable.message}")
            }

    // Only stateful events get the flag; other events carry no is_stateless key.
    if (statefulEvents.contains(eventName)) {
      eventObj.put("is_stateless", false)
    }
    if (latency != null) eventObj.put("latency_ms", latency)
    eventArray.put(eventObj)

    amendmentMsgBody.run {
      put("events", eventArray)
      put("amendmentSentTime", FalcoTimeUtil.getCurrentTimeInSeconds())
      // Built per amendment, so each one carries the batch's identity and consent state at send
      // time.
      put("updateMessage", createStreamUpdateMessage(batchSession))
    }

    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
        "Created amendment body for event `$eventName`",
        LOG_MODULE,
    ) {
      amendmentMsgBody.keys().asSequence().associateWith { amendmentMsgBody.optString(it) }
    }

    return amendmentMsgBody.toString().toByteArray(Charsets.UTF_8)
  }

  private fun createStreamHeaders(): String =
      JSONObject()
          .apply {
            put("method", METHOD)
            if (sandboxOverride.isNotEmpty() &&
                sandboxOverride != "facebook.com" &&
                sandboxOverride != "prod.facebook.com" &&
                sandboxOverride != "dalnera.com" &&
                sandboxOverride != "prod.dalnera.com") {
              var host = sandboxOverride
              if (host.startsWith("svcscm.")) host = host.removePrefix("svcscm.")
              if (!host.startsWith("www")) host = "www.$host"
              if (!host.endsWith(".facebook.com")) host = "$host.facebook.com"
              put("www-sandbox", host)
              put("www_sandbox", host)
            }
          }
          .toString()

  /**
   * Builds the stream init body. The user identity is chosen in order: an app user id gives the
   * app-scoped object with uid and identifier; otherwise an account id plus a user id give the
   * account object; otherwise the account object gets the user id, or "0" when that is null too.
   * Example: account id null and user id 42 give accountId 42 and actorId 42. Throws JSONException
   * if experimentTags is not a JSON array.
   */
  private fun createStreamInitBody(batchSession: BatchSession): JSONObject =
      JSONObject().apply {
        val pigeonIdentity = batchSession.pigeonIdentity ?: NullPigeonIdentity
        val appIdentity =
            JSONObject().apply {
              put("appId", appInfoProvider.appId)
              put("appVersion", "${appInfoProvider.appVersion} (${appInfoProvider.appVersionCode})")
              put("sessionId", batchSession.sessionId)
              put("consentState", userConsentProvider.userConsentState.bits)
            }
        put("appIdentity", appIdentity)
        put(
            "deviceIdentity",
            JSONObject().apply {
              put("deviceId", deviceIdProvider.get())
              put("familyDeviceId", familyDeviceIdProvider.get())
              // userAgent is added only when one was given.
              userAgent?.let { put("userAgent", it) }
            })
        put(
            "userIdentity",
            JSONObject().apply {
              val scoped =
                  JSONObject().apply {
                    // A null claim is skipped, leaving claims as an empty array.
                    put("claims", JSONArray().apply { pigeonIdentity.claim?.run { put(this) } })
                  }
              when {
                pigeonIdentity.appUserId != null ->
                    put(
                        "appScopedIdentity",
                        scoped.apply {
                          put("uid", pigeonIdentity.appUserId)
                          put("identifier", pigeonIdentity.appUserId)
                        })
                pigeonIdentity.accountId != null &&
                    pigeonIdentity.userId != null ->
                    put(
                        "facebookIdentity",
                        scoped.apply {
                          put("accountId", pigeonIdentity.accountId)
                          put("actorId", pigeonIdentity.userId)
                        })
                else ->
                    put(
                        "facebookIdentity",
                        scoped.apply {
                          put("accountId", pigeonIdentity.userId ?: "0")
                          put("actorId", pigeonIdentity.userId ?: "0")
                        })
              }
            })
        put("falcoExperimentTags", JSONArray(experimentTags.ifEmpty { "[]" }))
      }

  /**
   * Same app and user identity fields as the init body but without device identity; it is embedded
   * in every amendment rather than sent once.
   */
  private fun createStreamUpdateMessage(batchSession: BatchSession): JSONObject =
      JSONObject().apply {
        val pigeonIdentity = batchSession.pigeonIdentity ?: NullPigeonIdentity
        val appIdentity =
            JSONObject().apply {
              put("appId", appInfoProvider.appId)
              put("appVersion", "${appInfoProvider.appVersion} (${appInfoProvider.appVersionCode})")
              put("sessionId", batchSession.sessionId)
              put("consentState", userConsentProvider.userConsentState.bits)
            }
        put("appIdentity", appIdentity)
        put(
            "userIdentity",
            JSONObject().apply {
              val scoped =
                  JSONObject().apply {
                    put("claims", JSONArray().apply { pigeonIdentity.claim?.run { put(this) } })
                  }
              when {
                pigeonIdentity.appUserId != null ->
                    put(
                        "appScopedIdentity",
                        scoped.apply {
                          put("uid", pigeonIdentity.appUserId)
                          put("identifier", pigeonIdentity.appUserId)
                        })
                pigeonIdentity.accountId != null &&
                    pigeonIdentity.userId != null ->
                    put(
                        "facebookIdentity",
                        scoped.apply {
                          put("accountId", pigeonIdentity.accountId)
                          put("actorId", pigeonIdentity.userId)
                        })
                else ->
                    put(
                        "facebookIdentity",
                        scoped.apply {
                          put("accountId", pigeonIdentity.userId ?: "0")
                          put("actorId", pigeonIdentity.userId ?: "0")
                        })
              }
            })
        put("falcoExperimentTags", JSONArray(experimentTags.ifEmpty { "[]" }))
      }

  private fun createInstrumentationData(): String {
    return ""
  }

  /**
   * Each counter is logged twice, under its own key and with the sessionless. prefix, for example
   * event.amend.success and sessionless.event.amend.success; nothing is logged while the provider
   * reports counters disabled. The provider is read on each call, so a swap by
   * refreshSessionAwareComponents takes effect at once.
   */
  private fun logHealthCounter(key: String, eventName: String, traceId: String, value: Long) {
    if (healthCounterLoggerProvider.isHealthCounterEnabled()) {
      healthCounterLoggerProvider.get().log(key, eventName, traceId, value, true)
      healthCounterLoggerProvider.get().log(
          "sessionless.$key", eventName, traceId, value, true)
    }
  }

  /**
   * A getter, so each access builds a new handler; initStream reads it once per created stream.
   * The callbacks change only the shared fields and report nothing to streamEvent directly.
   */
  private val streamEventHandler: StreamEventHandler
    get() =
        object : StreamEventHandler {
          // With killswitching on, the payload is decoded as Base64 text holding a JSON object;
          // only objects with a killswitchedEvents array change state, and any decode or parse
          // error is logged and ignored.
          override fun onData(data: ByteArray) {
            if (enableKillswitchList) {
              try {
                val decoded = Base64.decode(data, 0)
                val bodyString = String(decoded, Charsets.UTF_8)
                val json = JSONObject(bodyString)
                if (json.has("killswitchedEvents")) {
                  AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                      "Stream Event Handler - onData: received killswitch list", LOG_MODULE)
                  val killswitchedEventsArray = json.getJSONArray("killswitchedEvents")

                  val newKillswitchedEvents = HashSet<String>()
                  for (i in 0 until killswitchedEventsArray.length()) {
                    newKillswitchedEvents.add(killswitchedEventsArray.getString(i))
                  }
                  // retainAll then addAll replaces the contents without clearing the set first, so
                  // a name in both the old and new list stays visible to isEventKillswitched
                  // throughout. Example: old {a,b} and new {b,c} become {b}, then {b,c}.
                  killswitchedEvents.retainAll(newKillswitchedEvents)
                  killswitchedEvents.addAll(newKillswitchedEvents)
                } else {
                  AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                      "Stream Event Handler - onData: regular message",
                      LOG_MODULE,
                  )
                }
              } catch (e: Exception) {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onData: Exception while processing data: $e",
                    LOG_MODULE,
                )
              }
            } else {
              AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                  "Stream Event Handler - onData: message: $data",
                  LOG_MODULE,
              )
            }
          }

          override fun onLog(message: String) {
            AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onLog: message: $message", LOG_MODULE)
          }

          // Only status 2 marks the stream active and only status 3 marks it inactive; status 1
          // just records a label, and other values are ignored. Flag changes take streamLock so
          // they do not interleave with initStream's checks.
          override fun onFlowStatus(@StreamEventHandler.FlowStatus flowStatus: Int) {
            when (flowStatus) {
              1 -> {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onFlowStatus: Accepted",
                    LOG_MODULE,
                )
                currentFlowStatus = "Accepted"
              }
              2 -> {
                synchronized(streamLock) { isStreamActive = true }
                currentFlowStatus = "Started"
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onFlowStatus: Started",
                    LOG_MODULE,
                )
              }
              3 -> {
                synchronized(streamLock) { isStreamActive = false }
                currentFlowStatus = "Stopped"
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onFlowStatus: Stopped",
                    LOG_MODULE,
                )
              }
            }
          }

          // Every termination clears isStreamActive, so events fall back until the next status 2.
          // A termination that is not retried also drops stream and the E2E logger, which lets the
          // next initStream create a fresh stream; a retried one keeps the stream object. Reason
          // codes not listed here leave the flow status label unchanged.
          override fun onTermination(
              @StreamEventHandler.TerminationReason reasonCode: Int,
              reason: String,
              retried: Boolean
          ) {
            when (reasonCode) {
              99 -> {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onTermination CLOSED: retried=$retried",
                    LOG_MODULE,
                ) {
                  mapOf("reason" to reason)
                }
                currentFlowStatus = "Closed"
              }
              50 -> {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onTermination ERROR: retried=$retried",
                    LOG_MODULE,
                ) {
                  mapOf("reason" to reason)
                }
                currentFlowStatus = "Error"
              }
              80 -> {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onTermination TRYAGAIN: retried=$retried",
                    LOG_MODULE,
                ) {
                  mapOf("reason" to reason)
                }
                currentFlowStatus = "TryAgain"
              }
              40 -> {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Stream Event Handler - onTermination REJECTED: retried=$retried",
                    LOG_MODULE,
                ) {
                  mapOf("reason" to reason)
                }
                currentFlowStatus = "Rejected"
              }
            }
            // stream is set to null before clearFalcoRequestStreamE2ELogger runs, because that
            // method returns without destroying anything while a stream is present.
            synchronized(streamLock) {
              isStreamActive = false
              if (!retried) {
                stream = null
                clearFalcoRequestStreamE2ELogger()
              }
            }
          }
        }

  companion object {
    /**
     * Module tag attached to every debug log from this class.
     */
    private const val LOG_MODULE = "SessionlessStreamingLogger"
    /**
     * Sent as the method value in the stream headers.
     */
    private const val METHOD = "FalcoMobile"
    private const val SESSIONLESS_UID = "0"
  }
}
