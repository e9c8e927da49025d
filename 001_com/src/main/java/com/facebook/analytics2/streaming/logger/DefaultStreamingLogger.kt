/*
 * Streams analytics events one at a time over a request stream, and falls back to a
 * caller-supplied runnable whenever streaming is not possible. streamEvent checks the background
 * state and whether the stream is active for the event's identity. If it is not, streamEvent calls
 * initStream, which builds the headers and init body on the executor and opens the stream under
 * streamlock. After that, the StreamEventHandler callbacks drive the shared flags (isStreamActive,
 * isStreamInitializing, isStreamRetryable, currentFlowStatus), and stream data can refill
 * killswitchedEvents. Each event becomes a JSON amendment sent with amendWithAck and bounded by
 * streamingTimeout, and each path ends by running successRunnable or fallbackRunnable when given.
 */
package com.facebook.analytics2.streaming.logger

import android.content.Context
import android.util.Base64
import com.facebook.analytics2.fabric.utils.EventDataUtil
import com.facebook.analytics2.healthcounter.HealthCounterLoggerProvider
import com.facebook.analytics2.identity.BatchSession
import com.facebook.analytics2.identity.FalcoUserConsentProvider
import com.facebook.analytics2.identity.PigeonIdentity
import com.facebook.analytics2.streaming.StreamingLogger
import com.facebook.analytics2.timeutils.FalcoTimeUtil
import com.facebook.crudolib.params.ParamsCollectionMap
import com.facebook.debug.log.BLog
import com.facebook.pigeon.common.protocol.AppInfoProvider
import com.facebook.pigeon.common.protocol.DeviceIdProvider
import com.facebook.pigeon.common.protocol.FamilyDeviceIdProvider
import com.facebook.realtime.falco.FalcoRequestStreamE2ELogger
import com.facebook.realtime.falco.FalcoRequestStreamE2ELogger.RequestStreamEventType
import com.facebook.realtime.falco.FalcoRequestStreamE2ELogger.RequestStreamMessageType
import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler
import com.facebook.realtime.requeststream.streamref.Stream
import com.facebook.xanalytics.XAnalyticsHolder
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementation of StreamingLogger
 */
class DefaultStreamingLogger(
    private val clientProvider: Analytics2StreamingClient,
    private val executor: ScheduledExecutorService,
    private val appInfoProvider: AppInfoProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val familyDeviceIdProvider: FamilyDeviceIdProvider,
    private val statefulEvents: Set<String>,
    private val experimentTags: String,
    private val streamingTimeout: Long,
    private val sandboxOverride: String,
    private val disableConnectionOnBg: Boolean,
    private val enableStreamConnectionRetries: Boolean,
    private val healthCounterLoggerProvider: HealthCounterLoggerProvider,
    private val userConsentProvider: FalcoUserConsentProvider,
    private val userAgent: String? = null,
    private val enableKillswitchList: Boolean = false,
    private val enableFalcoRequestStreamE2ELogging: Boolean = false,
    private val xAnalytics: XAnalyticsHolder
) : StreamingLogger {

    /**
     * Handle to the current request stream. initStream replaces it, disconnect cancels it,
     * initStream cancels an active one before reconnecting, and streamEvent reads it to send
     * amendments.
     */
    private var stream: Stream? = null

    /**
     * True from the STARTED flow status until a STOPPED status or any termination. streamEvent
     * only streams while this is true and the incoming identity hash matches identityHash.
     */
    private var isStreamActive = false

    /**
     * Set just before createStream and cleared when the flow reaches STARTED or the stream
     * terminates. While it is true, streamEvent does not request another initStream, and the
     * locked check in initStream returns early.
     */
    private var isStreamInitializing = false

    /**
     * Decides whether initStream may reopen the stream when enableStreamConnectionRetries is off.
     * Each termination stores its retryable flag here, and it is forced back to true when the
     * identity changes or an active stream is cancelled for a reconnect. Example: after a
     * termination with retryable false, later initStream calls for the same identity do not
     * reconnect.
     */
    private var isStreamRetryable = true

    /**
     * can be sessionless // "0" or fb hashString
     * identityHash of current identity
     * used to track which identity's connection this is/should be connected to
     */
    internal var identityHash: String = "^^^"

    /**
     * Event names from the stream's killswitch list, read by isEventKillswitched. A copy-on-write
     * set lets callers read it from any thread while onData replaces its contents.
     */
    private val killswitchedEvents = CopyOnWriteArraySet<String>()

    /**
     * Guards stream setup in initStream, the lazily created E2E logger and the state snapshot in
     * logAmendmentEvent. Java monitors are reentrant, so clearFalcoRequestStreamE2ELogger can take
     * this lock again while initStream already holds it.
     */
    private val streamlock = Object()

    /**
     * Last flow or termination status as text, such as Started or Closed. The event handler sets
     * it, and logAmendmentEvent copies it into every E2E record as flow_status.
     */
    private var currentFlowStatus = ""

    // Cache for FalcoRequestStreamE2ELogger
    private var falcoRequestStreamE2ELogger: FalcoRequestStreamE2ELogger? = null

    companion object {
        /**
         * Sent as the "method" value in every stream header object.
         */
        private const val METHOD = "FalcoMobile"
        /**
         * Written as both accountId and actorId when an identity has neither an app user id nor a
         * user id.
         */
        private const val SESSIONLESS_UID = "0"

        /**
         * Prefix for every log line this class writes.
         */
        val TAG: String =
            "LocalDebug:" + DefaultStreamingLogger::class.simpleName
    }

    /**
     * Tries to send one event over the stream. The checks run in order. First, a background
     * session falls back when disableConnectionOnBg is set. Next, an inactive stream or an
     * identity mismatch triggers initStream and falls back. Otherwise the event is serialized and
     * sent with amendWithAck. The outcome arrives asynchronously: successRunnable runs only on a
     * true ack, and fallbackRunnable runs on every other outcome, so at most one of them runs per
     * call.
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
        BLog.d(
            TAG,
            "Maybe streaming event: %s for Identity: %s. Current Identity: %s",
            eventName,
            batchSession.pigeonIdentityHash(),
            identityHash
        )

        // Counted for every call, before any of the fallback checks below.
        logHealthCounter(
            "event.streaming.queued_for_write",
            eventName,
            traceId,
            1
        )

        /** If app is in background, fall back instead of streaming */
        if (disableConnectionOnBg && batchSession.isBackgroundSession) {
            BLog.d(
                TAG,
                "Do not Stream %s because app is in background. " +
                        "Fallback, for Identity: %s. " +
                        "Current Identity: %s",
                eventName,
                batchSession.pigeonIdentityHash(),
                identityHash
            )
            logHealthCounter(
                "event.streaming.background.fallback",
                eventName,
                traceId,
                1
            )
            // Both a RECEIVED and a FAILURE record are written, so the E2E trace shows the event
            // arriving and then being dropped with its reason.
            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.RECEIVED,
                null,
                eventName
            )
            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.FAILURE,
                "app in background",
                eventName
            )
            // Returns before touching the stream, so a background session neither opens nor uses a
            // connection.
            fallbackRunnable?.run()
            return
        }

        // Covers both a stream that is not running and a stream opened for another identity.
        // Example: identityHash holds user A's hash and a batch for user B arrives. That event
        // falls back and initStream reconnects for B, so later B events can stream once the flow
        // reaches STARTED.
        if (!isStreamActive || batchSession.pigeonIdentityHash() != identityHash) {
            // Skips initStream while a connection attempt is already pending; the event still
            // falls back below either way.
            if (!isStreamInitializing) {
                BLog.d(
                    TAG,
                    "Setup stream if needed for identity: %s. Current Identity: %s",
                    batchSession.pigeonIdentityHash(),
                    identityHash
                )
                initStream(context, batchSession)
            } else {
                BLog.d(
                    TAG,
                    "Still initializing stream. Current identity: %s, incoming Identity %s",
                    identityHash,
                    batchSession.pigeonIdentityHash()
                )
            }
            BLog.d(
                TAG,
                "Do not Stream %s, stream not initialized yet. Fallback, for Identity: %s. Current Identity: %s",
                eventName,
                batchSession.pigeonIdentityHash(),
                identityHash
            )
            logHealthCounter(
                "event.streaming.not_started.stream.inactive.fallback",
                eventName,
                traceId,
                1
            )
            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.RECEIVED,
                null,
                eventName
            )
            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.FAILURE,
                "no active stream",
                eventName
            )
            // The event is not queued for later streaming; once the stream is not ready, the
            // caller's fallback is its only path.
            fallbackRunnable?.run()
            return
        }

        // The tracking id of this RECEIVED record is handed to amendWithAck with the bytes. It is
        // null when E2E logging is off or the log call failed.
        val trackingId = logAmendmentEvent(
            RequestStreamMessageType.AMENDMENT,
            RequestStreamEventType.RECEIVED,
            null,
            eventName
        )

        // The field is read once into a local, so the send below uses a single stream object. The
        // run branch after the lambda handles a field that is still null.
        stream?.let { stream ->

            // Parse event data map from extra and generate raw bytes
            val messageBytesResult = runCatching {
                generateAmendmentMessageDataFromEvent(
                    eventName,
                    batchSession,
                    params,
                    latency
                )
            }
            val messageBytes: ByteArray =
                messageBytesResult.getOrElse { throwable ->
                    if (throwable is JSONException) {
                        BLog.d(
                            TAG,
                            throwable,
                            "Failed to Stream  event %s, JSON Serialization Error generating amendment message. " +
                                    "Fallback for Identity: %s, currentIdentity: %s",
                            eventName,
                            batchSession.pigeonIdentityHash(),
                            identityHash
                        )
                        logHealthCounter(
                            "event.streaming.failed.amend_msg.creation." +
                                    "error.fallback",
                            eventName,
                            traceId,
                            1
                        )
                    } else {
                        BLog.d(
                            TAG,
                            throwable,
                            "Failed to Stream  event %s, Unknown Error generating amendment message. " +
                                    "Fallback, for Identity: %s, currentIdentity: %s",
                            eventName,
                            batchSession.pigeonIdentityHash(),
                            identityHash
                        )
                        logHealthCounter(
                            "event.streaming.failed." +
                                    "amend_msg.creation.error.fallback",
                            eventName,
                            traceId,
                            1
                        )
                    }
                    ByteArray(0) //Empty byte array returned - means unable to create amendment
                }

            // An empty array marks a failed build. A successful build serializes a JSON object,
            // which always has at least its braces, so an empty array never stands for a valid
            // message.
            if (messageBytes.isEmpty()) {
                BLog.d(
                    TAG,
                    "Do not Stream %s, Amendment empty. Fallback, for Identity: %s. " +
                            "Current Identity: %s",
                    eventName,
                    batchSession.pigeonIdentityHash(),
                    identityHash
                )

                logHealthCounter(
                    "event.streaming.failed.amend_msg.creation.error.fallback",
                    eventName,
                    traceId,
                    1
                )

                logAmendmentEvent(
                    RequestStreamMessageType.AMENDMENT,
                    RequestStreamEventType.FAILURE,
                    "amendment empty",
                    eventName
                )

                fallbackRunnable?.run()
                // return@streamEvent leaves the whole method from inside the let lambda, so the
                // send below is skipped.
                return@streamEvent
            }

            BLog.d(
                TAG,
                "Start AmendmentWithAck for event %s for incomingIdentity: %s, current Identity %s",
                eventName,
                batchSession.pigeonIdentityHash(),
                identityHash
            )

            // started.amend is counted only once the message bytes exist, just before the send.
            logHealthCounter(
                "event.streaming.started.amend",
                eventName,
                traceId,
                1
            )
            // amendWithAck returns a future of the ack result. The SENT record below is written
            // right after the call, before any ack arrives.
            val amendmentFuture = stream.amendWithAck(messageBytes, trackingId)

            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.SENT,
                null,
                eventName
            )
            // Futures.withTimeout makes the wrapped future fail with TimeoutException after
            // streamingTimeout seconds and cancels the input future. The callback runs on the same
            // executor that opens streams.
            Futures.addCallback(
                Futures.withTimeout(
                    amendmentFuture,
                    streamingTimeout,
                    TimeUnit.SECONDS,
                    executor
                ),
                object : FutureCallback<Boolean> {
                    override fun onSuccess(isAmendSuccessful: Boolean?) {
                        // A null ack is treated like false: the event falls back instead of being
                        // reported as streamed.
                        if (isAmendSuccessful != null && isAmendSuccessful) {
                            BLog.d(
                                TAG,
                                "Successfully Streamed event %s received ACK for incomingIdentity: %s, current Identity %s",
                                eventName,
                                batchSession.pigeonIdentityHash(),
                                identityHash
                            )

                            // The acknowledged path writes AMENDMENT_ACK RECEIVED and a false ack
                            // writes AMENDMENT_ACK FAILURE, while timeouts and other errors write
                            // AMENDMENT FAILURE.
                            logAmendmentEvent(
                                RequestStreamMessageType.AMENDMENT_ACK,
                                RequestStreamEventType.RECEIVED,
                                null,
                                eventName
                            )
                            successRunnable?.run()
                        } else {
                            BLog.d(
                                TAG,
                                "Failed to Stream event %s, AmendWithAck failed. Fallback, for " +
                                        "Identity: %s, current Identity %s",
                                eventName,
                                batchSession.pigeonIdentityHash(),
                                identityHash
                            )
                            logHealthCounter(
                                "event.streaming.failed.amend." +
                                        "ack.false.fallback",
                                eventName,
                                traceId,
                                1
                            )

                            logAmendmentEvent(
                                RequestStreamMessageType.AMENDMENT_ACK,
                                RequestStreamEventType.FAILURE,
                                null,
                                eventName
                            )

                            fallbackRunnable?.run()
                        }
                    }

                    override fun onFailure(tEx: Throwable) {
                        // Timeouts are split from other errors only to choose the log level,
                        // health counter and failure reason; both branches end with the fallback.
                        if (tEx is TimeoutException) {
                            BLog.w(
                                TAG,
                                tEx,
                                "Failed to Stream event %s due to BR timeout, Fallback. " +
                                        "incomingIdentity: %s, current Identity: %s",
                                eventName,
                                batchSession.pigeonIdentityHash(),
                                identityHash
                            )
                            logHealthCounter(
                                "event.streaming.timedout.fallback",
                                eventName,
                                traceId,
                                1
                            )

                            logAmendmentEvent(
                                RequestStreamMessageType.AMENDMENT,
                                RequestStreamEventType.FAILURE,
                                "streaming timeout",
                                eventName
                            )

                            fallbackRunnable?.run()
                        } else {
                            BLog.d(
                                TAG,
                                tEx,
                                "Failed to Stream event %s. fallback. incomingIdentity: %s, " +
                                        "current Identity: %s",
                                eventName,
                                batchSession.pigeonIdentityHash(),
                                identityHash,
                            )
                            logHealthCounter(
                                "event.streaming.failed." +
                                        "amendment.error.fallback",
                                eventName,
                                traceId,
                                1
                            )

                            // The exception message becomes the failure reason. It may be null,
                            // and logAmendmentEvent then leaves failure_reason out of the record.
                            logAmendmentEvent(
                                RequestStreamMessageType.AMENDMENT,
                                RequestStreamEventType.FAILURE,
                                tEx.message,
                                eventName
                            )

                            fallbackRunnable?.run()
                        }
                    }
                },
                executor
            )
        } ?: run {
            // Reached when the flag check above passed but the stream field is null, so the flags
            // are logged next to the null stream.
            BLog.d(
                TAG,
                "Unable to Stream Event %s Stream was null, Fallback. is stream active: %b, " +
                        "is stream initializing: %b incomingIdentity: %s, " +
                        "current Identity %s",
                eventName,
                isStreamActive,
                isStreamInitializing,
                batchSession.pigeonIdentityHash(),
                identityHash
            )

            logHealthCounter(
                "event.streaming.not_started.stream.inactive.fallback",
                eventName,
                traceId,
                1
            )

            logAmendmentEvent(
                RequestStreamMessageType.AMENDMENT,
                RequestStreamEventType.FAILURE,
                "no active stream",
                eventName
            )

            fallbackRunnable?.run()
        }
    }

    /**
     * Cancels the stream only when disableConnectionOnBg is set; otherwise the connection stays
     * open. It neither clears the stream field nor resets the flags. Those change only through the
     * handler callbacks and initStream.
     */
    override fun disconnect(batchSession: BatchSession) {
        stream?.let {
            if (disableConnectionOnBg) {
                BLog.d(
                    TAG,
                    "Disconnecting stream for current Identity: %s",
                    identityHash
                )
                it.cancel()
            }
        }
    }

    /**
     * Answers from the last killswitch list received on the stream. The set is empty until a list
     * arrives, and stays empty when enableKillswitchList is off.
     */
    override fun isEventKillswitched(event: String): Boolean {
        return killswitchedEvents.contains(event)
    }

    /**
     * Opens or reopens the stream for the batch's identity. A cheap unlocked check returns when
     * the stream is already active for that identity. The real work runs on the executor under
     * streamlock, so the caller never waits for connection setup. A stream is created only when
     * the session has a pigeonIdentity and either retries are enabled or the last termination
     * allowed a retry.
     */
    override fun initStream(context: Context, batchSession: BatchSession) {

        if (isStreamActive && batchSession.pigeonIdentityHash() == identityHash) {
            // Stream already alive and Identity same, nothing to do
            return
        }

        /**
         *  Dispatch creating a stream to executor.
         */
        executor.execute {
            // The check is repeated under the lock because several calls can queue tasks before
            // the first one marks the stream as initializing.
            synchronized(streamlock) {
                if (isStreamInitializing ||
                    (isStreamActive && batchSession.pigeonIdentityHash() == identityHash)
                ) {
                    // Stream already alive and Identity same, race condition occurred nothing to do
                    return@execute
                }

                // A new identity always gets a fresh attempt, even after a non-retryable
                // termination for the previous one.
                if (batchSession.pigeonIdentityHash() != identityHash) {
                    isStreamRetryable = true
                    BLog.d(
                        TAG,
                        "Need to reconnect stream, identity already changed, " +
                                "current Identity: %s, incoming Identity: %s",
                        identityHash,
                        batchSession.pigeonIdentityHash()
                    )
                }

                BLog.d(
                    TAG,
                    "Initializing stream because inactive or identity changed, " +
                            "current Identity: %s, incoming Identity: %s",
                    identityHash,
                    batchSession.pigeonIdentityHash()
                )

                // Without a pigeonIdentity there is nothing to put in the init body, so no stream
                // is opened and the state stays as it was.
                batchSession.pigeonIdentity?.let {
                    // An active stream is cancelled before its replacement is created, and the E2E
                    // logger is dropped with it.
                    if (stream != null && isStreamActive) {
                        BLog.d(
                            TAG,
                            "Need to reconnect stream, Cancelling stream that " +
                                    "might already exist, current Identity: %s, incoming Identity: %s",
                            identityHash,
                            it.hashString()
                        )
                        stream?.cancel()
                        clearFalcoRequestStreamE2ELogger()
                        isStreamRetryable = true
                    }

                    // Example: with enableStreamConnectionRetries false, a stream that terminated
                    // with retryable false is not reopened for the same identity. A later batch
                    // for another identity sets isStreamRetryable and reconnects.
                    if (enableStreamConnectionRetries || isStreamRetryable) {
                        BLog.d(
                            TAG,
                            "Reconnect stream, as connection is new connection or retryable " +
                                    "current Identity: %s, incoming Identity: %s",
                            it.hashString(),
                            identityHash
                        )
                        // Clear any cached falcoRequestStreamE2ELogger
                        clearFalcoRequestStreamE2ELogger()
                        // Each attempt gets a fresh E2E logger. Its streamAttempt result becomes
                        // the instrumentation data for createStream. When logging is off or logger
                        // setup failed, createInstrumentationData supplies the value instead.
                        maybeInitializeFalcoRequestStreamE2ELogger()
                        val instrumentationData = falcoRequestStreamE2ELogger?.streamAttempt()
                            ?: createInstrumentationData()
                        // Set before createStream so that concurrent streamEvent calls stop
                        // requesting initStream while this attempt is under way.
                        isStreamInitializing = true
                        // The client is initialized on every attempt, and the new stream replaces
                        // the field. The previous stream object is cancelled only in the active
                        // case above.
                        val requestStreamClient = clientProvider.init(context)
                        stream = requestStreamClient.createStream(
                            createStreamHeaders(),
                            createStreamInitBody(it, batchSession.sessionId).toString()
                                .toByteArray(),
                            instrumentationData,
                            getStreamEventHandler(),
                            executor,
                            2
                        )
                        // Updated only after createStream returns. Events for the new identity
                        // keep falling back until onFlowStatus reports STARTED.
                        identityHash = batchSession.pigeonIdentityHash()
                    } else {
                        BLog.d(
                            TAG,
                            "Do not reconnect stream, as connection is not retryable " +
                                    "current Identity: %s, incoming Identity: %s",
                            it.hashString(),
                            identityHash
                        )
                    }
                } ?: run {
                    BLog.d(
                        TAG,
                        "BatchSession has null PigeonIdentity: %s, current Identity: %s",
                        batchSession,
                        identityHash
                    )
                }
            }
        }
    }

    /**
     * Initialize FalcoRequestStreamE2ELogger lazily
     */
    private fun maybeInitializeFalcoRequestStreamE2ELogger() {
        // When E2E logging is disabled, falcoRequestStreamE2ELogger stays null and
        // logAmendmentEvent returns before using it.
        if (!enableFalcoRequestStreamE2ELogging) {
            return
        }

        // Both callers hold streamlock, which keeps two threads from each creating a logger.
        if (falcoRequestStreamE2ELogger == null) {
            try {
                // An empty experimentTags becomes an empty JSON array; any other text must parse
                // as a JSON array of strings. Example: ["a","b"] yields the tags a and b. On a
                // parse error the catch leaves the logger null, and setup is tried again on the
                // next call.
                val experimentTagsEnsured = experimentTags.ifEmpty { "[]" }
                val jsonArray = JSONArray(experimentTagsEnsured)
                val tags = mutableListOf<String>()
                for (i in 0 until jsonArray.length()) {
                    tags.add(jsonArray.getString(i))
                }

                falcoRequestStreamE2ELogger = FalcoRequestStreamE2ELogger(
                    xAnalyticsHolder = xAnalytics,
                    expTags = tags
                )
                BLog.d(TAG, "Successfully initialized FalcoRequestStreamE2ELogger")
            } catch (e: Exception) {
                BLog.e(TAG, e, "Failed to initialize FalcoRequestStreamE2ELogger")
            }
        }
    }

    /**
     * Log amendment events to FalcoRequestStreamE2ELogger
     * @return tracking ID or null if logging is disabled
     */
    internal fun logAmendmentEvent(
        messageType: RequestStreamMessageType,
        eventType: RequestStreamEventType,
        failureReason: String? = null,
        eventName: String
    ): String? {
        if (!enableFalcoRequestStreamE2ELogging) {
            return null
        }

        // These locals shadow the fields of the same names. They hold a snapshot taken under
        // streamlock, so the record comes from one consistent view and the lock is not held while
        // logging.
        var stream: Stream? = null
        var isStreamInitializing = false
        var isStreamActive = false
        var currentFlowStatus: String
        val falcoRequestStreamE2ELogger: FalcoRequestStreamE2ELogger?

        synchronized(streamlock) {
            maybeInitializeFalcoRequestStreamE2ELogger()
            falcoRequestStreamE2ELogger = this@DefaultStreamingLogger.falcoRequestStreamE2ELogger

            // If the logger failed to initialize, every call returns null, and streamEvent then
            // sends amendments without a tracking id.
            if (falcoRequestStreamE2ELogger == null) {
                return null;
            }

            stream = this@DefaultStreamingLogger.stream
            isStreamInitializing = this@DefaultStreamingLogger.isStreamInitializing
            isStreamActive = this@DefaultStreamingLogger.isStreamActive
            currentFlowStatus = this@DefaultStreamingLogger.currentFlowStatus
        }

        try {
            // Booleans are stored as the text "true" or "false". For example, before any stream
            // exists the record carries stream_is_nil "true" and stream_is_active "false".
            val additionalData = mutableMapOf<String, String>()
            additionalData["event_name"] = eventName
            failureReason?.let { additionalData["failure_reason"] = it }
            additionalData["stream_is_starting"] = isStreamInitializing.toString()
            additionalData["stream_is_active"] = isStreamActive.toString()
            additionalData["stream_is_nil"] = (stream == null).toString()
            additionalData["flow_status"] = currentFlowStatus

            // Add stream state for debugging if available
            stream?.streamStateForDftLogging?.forEach { (key, value) ->
                additionalData[key] = value
            }
            // Entries from the stream's own state are merged after the fixed keys and replace any
            // of them that share a name. The logger's return value is the tracking id that
            // streamEvent passes to amendWithAck.
            return falcoRequestStreamE2ELogger?.logAmendmentEvent(
                messageType = messageType,
                eventType = eventType,
                additionalData = additionalData
            )
        } catch (e: Exception) {
            // Logging failures are caught here so they never stop an event from streaming; the
            // caller just gets no tracking id.
            BLog.e(TAG, e, "Failed to log amendment event for %s", eventName)
        }

        return null
    }

    /**
     * Clear cached FalcoRequestStreamE2ELogger
     */
    private fun clearFalcoRequestStreamE2ELogger() {
        // The old logger is released with destroy before a new one can be created by
        // maybeInitializeFalcoRequestStreamE2ELogger.
        synchronized(streamlock) {
            falcoRequestStreamE2ELogger?.destroy()
            falcoRequestStreamE2ELogger = null
        }
    }

    /**
     * Create JSON Byte array to be sent with princess streaming request
     * @param eventName name of the event being streamed
     * @param batchSession to send updated Identity
     * @param params to log Falco events
     * @param latency to log latency data with Falco events
     * @return UTF8 encoded json object with all fields populated
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun generateAmendmentMessageDataFromEvent(
        eventName: String,
        batchSession: BatchSession,
        params: ParamsCollectionMap,
        latency: Long?
    ): ByteArray {

        // Builds {events: [event], amendmentSentTime, updateMessage}, with exactly one event per
        // amendment.
        val amendmentMessageUTF8 = JSONObject()
        val eventsJsonArray = JSONArray()
        // this json represents the falco event contained in the 'extra' param field
        val extraData = runCatching {
            // Any parse failure is rethrown as JSONException carrying the event name and params,
            // which streamEvent logs before falling back.
            EventDataUtil.parseEventData(params)
        }.getOrElse { throwable ->
            throw JSONException(
                "When generating AmendmentMessageData, Invalid json extra for event " +
                        "$eventName: $params, reason: ${throwable.message}"
            )
        }


        val eventJson: JSONObject = runCatching {
            JSONObject(extraData)
        }.getOrElse { throwable ->
            throw JSONException(
                "When generating AmendmentMessageData, Invalid JSON Map for event " +
                        "$eventName: $extraData, reason: ${throwable.message}"
            )
        }

        // Event is stateful
        if (statefulEvents.contains(eventName)) {
            // Only stateful events get is_stateless, set to false; other events carry no such key.
            eventJson.put(
                "is_stateless",
                false
            )
        }

        // add latency for event creation to latency param
        latency?.let {
            // Example: a latency of 42 adds latency_ms 42 to the event, while a null latency adds
            // nothing.
            eventJson.put(
                "latency_ms",
                it
            )
        }
        eventsJsonArray.put(eventJson)
        amendmentMessageUTF8.put("events", eventsJsonArray)
        // The time comes in seconds from FalcoTimeUtil and is taken when the message is built, not
        // when the event happened.
        amendmentMessageUTF8.put(
            "amendmentSentTime",
            FalcoTimeUtil.getCurrentTimeInSeconds()
        )
        // Each amendment carries the app identity of its own batch, including that batch's session
        // id and the consent state at send time.
        amendmentMessageUTF8.put(
            "updateMessage",
            createStreamUpdateMessage(batchSession)
        )

        // Convert json object to string then return UTF8 encoded byte array
        return amendmentMessageUTF8.toString().toByteArray()
    }

    /**
     * Method to create the initial request headers required by princess stream
     * Current headers include where to direct the sandboxing and the type of stream
     * @return string of json object containing all request header info
     */
    private fun createStreamHeaders(): String {
        // The headers are a JSON object serialized to text, and method is the only key always
        // present.
        val headers = JSONObject()
        headers.put("method", METHOD)

        // An empty sandboxOverride adds no sandbox keys, and the four listed production hosts are
        // passed over unchanged.
        if (sandboxOverride.length > 0) {
            var sandBoxOverride = sandboxOverride
            /**
             * Filter out non debug sandboxes and transform the rest
             * into the form www.<sandbox>.facebook.com
             */
            if (sandBoxOverride != "facebook.com" &&
                sandBoxOverride != "prod.facebook.com" &&
                sandBoxOverride != "dalnera.com" &&
                sandBoxOverride != "prod.dalnera.com"
            ) {

                // Strip the svcscm prefix of the sandbox (if needed)
                if (sandBoxOverride.startsWith("svcscm.")) {
                    sandBoxOverride = sandBoxOverride.removePrefix("svcscm.")
                }

                // The check is on the bare "www" prefix without the dot, so any value already
                // starting with those letters keeps its form.
                if (!sandBoxOverride.startsWith("www")) {
                    sandBoxOverride = "www.$sandBoxOverride"
                }

                // A value that already ends in the domain suffix is left as is, so the suffix is
                // never added twice.
                if (!sandBoxOverride.endsWith(".facebook.com")) {
                    sandBoxOverride = "$sandBoxOverride.facebook.com"
                }

                // Emit both www-sandbox and www_sandbox
                headers.put("www-sandbox", sandBoxOverride)
                headers.put("www_sandbox", sandBoxOverride)
            }
        }
        BLog.d(TAG, "Stream init headers: %s, current Identity: %s", headers.toString(), identityHash)
        return headers.toString()
    }

    /**
     * Method to generate initial json message to be sent to princess ON stream/headers
     * @param pigeonIdentity is the held Identity information used to populate info
     * @return UTF8 data obj, will be sent to princess as raw bytes
     */
    private fun createStreamInitBody(pigeonIdentity: PigeonIdentity, sessionId: String): JSONObject {
        // Builds three identity blocks (appIdentity, deviceIdentity and userIdentity) plus
        // falcoExperimentTags.
        val initialMessage = JSONObject()

        // Add app identity
        val appIdentity = JSONObject()
        appIdentity.put(
            "appId",
            appInfoProvider.appId
        )
        // appVersion combines the name and the code; for example, version 1.2 with code 34 gives
        // "1.2 (34)".
        appIdentity.put(
            "appVersion",
            "${appInfoProvider.appVersion} " +
                    "(${appInfoProvider.appVersionCode})"
        )
        appIdentity.put(
            "sessionId",
            sessionId
        )
        // consentState holds the consent bits read when the stream starts, and each amendment
        // sends a fresh value through createStreamUpdateMessage.
        appIdentity.put(
            "consentState",
            userConsentProvider.getUserConsentState().bits
        )
        initialMessage.put(
            "appIdentity",
            appIdentity
        )

        // Add device identity
        val deviceIdentity = JSONObject()
        deviceIdentity.put(
            "deviceId",
            deviceIdProvider.get()
        )
        deviceIdentity.put(
            "familyDeviceId",
            familyDeviceIdProvider.get()
        )
        // userAgent is left out of the object, not sent as null, when it is not configured.
        if (userAgent != null) {
            deviceIdentity.put(
                "userAgent",
                userAgent
            )
        }
        initialMessage.put(
            "deviceIdentity",
            deviceIdentity
        )

        // Add user Identity
        val userIdentity = JSONObject()
        val identity = JSONObject()
        val claims = JSONArray()
        // claims is always present, and it is an empty array when the identity has no claim.
        if (pigeonIdentity.claim != null) {
            claims.put(pigeonIdentity.claim)
        }
        identity.put("claims", claims)
        // Identity selection: a non-null app user id gives appScopedIdentity. Otherwise, an
        // accountId and userId that are both set give facebookIdentity. Anything else gives a
        // sessionless-style facebookIdentity.
        if (pigeonIdentity.appUserId != null) {
            identity.put("uid", pigeonIdentity.appUserId)
            identity.put("identifier", pigeonIdentity.appUserId)
            userIdentity.put("appScopedIdentity", identity)
        } else {
            if (pigeonIdentity.accountId != null && pigeonIdentity.userId != null) {
                identity.put("accountId", pigeonIdentity.accountId)
                identity.put("actorId", pigeonIdentity.userId)
                userIdentity.put("facebookIdentity", identity)
            } else {
                // "0" is used as the sessionless user id
                identity.put("accountId", pigeonIdentity.userId ?: SESSIONLESS_UID)
                // Example: userId 123 with no accountId sets both accountId and actorId to 123.
                // With userId null, both fields are SESSIONLESS_UID.
                identity.put("actorId", pigeonIdentity.userId ?: SESSIONLESS_UID)
                userIdentity.put("facebookIdentity", identity)
            }
        }
        initialMessage.put("userIdentity", userIdentity)
        // Add experiment tags
        val experimentTagsEnsured = experimentTags.ifEmpty { "[]" }
        // experimentTags must parse as a JSON array; an empty value is sent as an empty array.
        initialMessage.put("falcoExperimentTags", JSONArray(experimentTagsEnsured))

        BLog.d(
            TAG,
            "Stream Initial message: %s, for Identity: %s, current Identity %s",
            initialMessage.toString(),
            pigeonIdentity.hashString(),
            identityHash
        )
        return initialMessage
    }

    /**
     * Method to generate JSONObject that will be sent along with event data.
     * It carries the app identity information for the batch.
     * @param batchSession is the BatchSession for this particular batch of data
     * @return JSONObject that conforms to expected JSON schema for princess istream updates
     */
    @Throws(JSONException::class)
    private fun createStreamUpdateMessage(batchSession: BatchSession): JSONObject {
        // Repeats the appIdentity fields of the init body, but takes sessionId from this batch, so
        // each amendment names the session it belongs to.
        val updateMessage = JSONObject()
        val appIdentity = JSONObject()

        appIdentity.put(
            "appId",
            appInfoProvider.appId
        )
        appIdentity.put(
            "appVersion",
            "${appInfoProvider.appVersion} " +
                    "(${appInfoProvider.appVersionCode})"
        )
        appIdentity.put(
            "sessionId",
            batchSession.sessionId
        )
        appIdentity.put(
            "consentState",
            userConsentProvider.getUserConsentState().bits
        )
        updateMessage.put(
            "appIdentity",
            appIdentity
        )
        BLog.d(
            TAG,
            "Stream Update message: %s. Current Identity: %s",
            updateMessage.toString(),
            identityHash
        )
        return updateMessage
    }

    /**
     * Instrumentation data used when no E2E logger provides one through streamAttempt.
     */
    private fun createInstrumentationData(): String {
        return ""
    }

    /**
     * Health counters are skipped entirely when the provider reports them as disabled. Every
     * caller in this class passes a value of 1.
     */
    internal fun logHealthCounter(key: String, eventName: String, traceId: String, value: Long) {
        if (healthCounterLoggerProvider.isHealthCounterEnabled) {
            healthCounterLoggerProvider.get().log(
                key,
                eventName,
                traceId,
                value,
                true
            )
        }
    }

    /**
     * Builds the callbacks for a new stream. These callbacks write the shared fields, and they are
     * the only place that sets isStreamActive true or clears isStreamInitializing after
     * initStream.
     */
    private fun getStreamEventHandler(): StreamEventHandler {
        return object : StreamEventHandler {
            /**
             * Incoming data is parsed only when enableKillswitchList is on; the payload is Base64
             * text wrapping UTF-8 JSON.
             */
            override fun onData(data: ByteArray) {
                if (enableKillswitchList) {
                    try {
                        // Flag 0 is Base64.DEFAULT.
                        val bytes = Base64.decode(
                            data,
                            0
                        )
                        val dataString = String(
                            bytes,
                            Charsets.UTF_8
                        )
                        // A decoding or JSON error falls into the catch below and leaves
                        // killswitchedEvents unchanged.
                        val jsonObject = JSONObject(dataString)
                        if (jsonObject.has("killswitchedEvents")) {
                            BLog.d(
                                TAG,
                                "BR StreamStatus Response Handler: Received killswitch list: %s, " +
                                        "Stream for Identity: %s",
                                jsonObject.toString(2),
                                identityHash
                            )
                            val jsonArray = jsonObject.getJSONArray("killswitchedEvents")
                            val newKillswitchedEvents = HashSet<String>()
                            for (i in 0 until jsonArray.length()) {
                                newKillswitchedEvents.add(jsonArray.getString(i))
                            }
                            // retainAll drops names no longer listed and addAll adds the new ones,
                            // so the set ends equal to the latest list. Example: the set {a, b}
                            // and the list [b, c] give {b, c}, and an empty list clears the set.
                            killswitchedEvents.retainAll(newKillswitchedEvents)
                            killswitchedEvents.addAll(newKillswitchedEvents)
                        } else {
                            BLog.d(
                                TAG,
                                "BR StreamStatus Response Handler: Regular Message: %s, " +
                                        "Stream for Identity: %s",
                                data.toString(),
                                identityHash
                            )
                        }
                    } catch (e: Exception) {
                        BLog.e(
                            TAG,
                            e,
                            "BR StreamStatus Response Handler: Exception while processing data, " +
                                    "Stream for Identity: %s, Exception: %s",
                            identityHash,
                            e.toString()
                        )
                    }
                } else {
                    BLog.d(
                        TAG,
                        "BR StreamStatus Response Handler: Message: %s, Stream for Identity: %s",
                        data.toString(),
                        identityHash
                    )
                }
            }

            override fun onLog(message: String) {
                BLog.d(
                    TAG,
                    "BR StreamStatus Log Handler: Message: %s, Stream for Identity: %s",
                    message,
                    identityHash
                )
            }

            /**
             * The flow codes follow the names in the log lines. Code 1 only records Accepted, 2
             * marks the stream usable and ends initialization, and 3 marks it inactive. Any other
             * code is ignored.
             */
            override fun onFlowStatus(@StreamEventHandler.FlowStatus flowStatus: Int) {
                when (flowStatus) {
                    1 -> {
                        BLog.d(
                            TAG,
                            "BR StreamStatus Stream Flow ACCEPTED for Identity: %s",
                            identityHash
                        )
                        currentFlowStatus = "Accepted"
                    }
                    2 -> {
                        isStreamActive = true
                        isStreamInitializing = false
                        BLog.d(
                            TAG,
                            "BR StreamStatus Stream Flow STARTED for Identity: %s",
                            identityHash
                        )
                        currentFlowStatus = "Started"
                    }
                    3 -> {
                        isStreamActive = false
                        BLog.d(
                            TAG,
                            "BR StreamStatus Stream Flow STOPPED for Identity: %s",
                            identityHash
                        )
                        currentFlowStatus = "Stopped"
                    }
                }
            }

            /**
             * Every termination, whatever its code, clears both flags and stores the retryable
             * flag below. An unknown code skips only the logging and status text.
             */
            override fun onTermination(
                @StreamEventHandler.TerminationReason reasonCode: Int,
                reason: String,
                retryable: Boolean
            ) {
                when (reasonCode) {
                    99 -> {
                        BLog.d(
                            TAG,
                            "BR StreamStatus Termination reason CLOSED for Identity: %s, Reason: %s, " +
                                    "Retryable: %s",
                            identityHash,
                            reason,
                            retryable
                        )
                        currentFlowStatus = "Closed"
                    }
                    50 -> {
                        BLog.d(
                            TAG,
                            "BR StreamStatus Termination reason ERROR for Identity: %s, Reason: %s, " +
                                    "Retryable: %s",
                            identityHash,
                            reason,
                            retryable
                        )
                        currentFlowStatus = "Error"
                    }
                    // The REJECTED branch logs but leaves currentFlowStatus unchanged.
                    40 -> {
                        BLog.d(
                            TAG,
                            "BR StreamStatus Termination reason REJECTED for Identity: %s, Reason: %s, " +
                                    "Retryable: %s",
                            identityHash,
                            reason,
                            retryable
                        )
                    }
                    80 -> {
                        BLog.d(
                            TAG,
                            "BR StreamStatus Termination reason TRYAGAIN for Identity: %s, Reason: %s, Retryable: %s",
                            identityHash,
                            reason,
                            retryable
                        )
                        currentFlowStatus = "TryAgain"
                    }
                }
                isStreamActive = false
                isStreamInitializing = false
                // Together with enableStreamConnectionRetries, this stored flag decides whether
                // the next initStream for the same identity reconnects.
                isStreamRetryable = retryable
            }
        }
    }
}
