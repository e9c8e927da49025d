/*
 * Streams analytics events to a server over one long-lived request stream tied to a session's
 * pigeon identity, and runs a caller-supplied fallback whenever an event cannot be sent or
 * acknowledged. streamEvent hands each event to the executor. There it either amends the active
 * stream with a JSON payload and waits for an ack under a timeout, or triggers initStream and
 * falls back. initStream builds headers and an init body from the app, device, consent and
 * identity providers, then creates the stream with a handler whose flow-status and termination
 * callbacks flip the shared isStreamActive and isStreamInitializing flags. The stream, the flags,
 * identityHash and the optional E2E logger form shared state, partly guarded by streamLock. They
 * are reset together when an amendment fails or a stream terminates without retry.
 */
package com.facebook.analytics2.streaming.logger

import android.content.Context
import android.util.Base64
import com.facebook.analytics2.debugflipperplugin.AnalyticsDebugFlipperPluginLogger
import com.facebook.analytics2.fabric.utils.EventDataUtil
import com.facebook.analytics2.healthcounter.HealthCounterLoggerProvider
import com.facebook.analytics2.identity.BatchSession
import com.facebook.analytics2.identity.FalcoUserConsentProvider
import com.facebook.analytics2.identity.PigeonIdentity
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
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * StreamingLogger backed by a single stream at a time. streamingTimeout is read as seconds when
 * waiting for amendment acks. statefulEvents lists event names whose payload gets
 * is_stateless=false. sandboxOverride only affects stream headers. enableKillswitchList decides
 * whether incoming stream data is parsed as a killswitch list. enableFalcoRequestStreamE2ELogging
 * gates every E2E logger call, so with it false logAmendmentEvent returns null and no logger is
 * ever built.
 */
class SessionBasedStreamingLogger(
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
    private val healthCounterLoggerProvider: HealthCounterLoggerProvider,
    private val userConsentProvider: FalcoUserConsentProvider,
    private val userAgent: String? = null,
    private val enableKillswitchList: Boolean = false,
    private val enableFalcoRequestStreamE2ELogging: Boolean = false,
    private val xAnalytics: XAnalyticsHolder,
) : StreamingLogger {
    // Falco Request Stream E2E Logger
    private var falcoRequestStreamE2ELogger: FalcoRequestStreamE2ELogger? = null

    /**
     * Set true only by the handler's onFlowStatus. Cleared when an amendment fails, when the
     * identity changes in initStream, or on a termination that is not retried. streamEvent reads
     * it without holding streamLock, so it can change between that check and the use of the
     * stream.
     */
    @Volatile internal var isStreamActive: Boolean = false
    /**
     * True from the moment initStream starts creating a stream until the first flow status
     * arrives. While true, streamEvent does not queue another initStream and initStream's own
     * condition also refuses to start one.
     */
    @Volatile internal var isStreamInitializing: Boolean = false
    /**
     * Replaced under streamLock in initStream, but the amendment-failure and termination paths
     * write null to it on the executor without taking the lock. That is why it is volatile and why
     * readers copy it into a local before use.
     */
    @Volatile internal var stream: Stream? = null
    /**
     * Pigeon identity hash the current stream was created for. streamEvent only amends when the
     * session's hash equals this field, and initStream compares against it to detect an identity
     * change. Each teardown path writes the "^^^" placeholder back.
     */
    internal var identityHash: String = "^^^"
    /**
     * Copy-on-write set so that isEventKillswitched can read it from any thread without locking
     * while onData rewrites it in place.
     */
    private val killswitchedEvents = CopyOnWriteArraySet<String>()
    /**
     * Monitor for creating or replacing the stream in initStream, cancelling it in disconnect,
     * snapshotting it in streamEvent, and the whole of logAmendmentEvent.
     */
    internal val streamLock = Any()
    /**
     * Incremented each time a stream event handler is created, so a handler can tell whether its
     * stream is still the current one.
     */
    @Volatile private var handlerGeneration: Int = 0
    /**
     * String form of the last flow status received. It is empty before the first status and after
     * an unretried termination, and it is copied into E2E debug info as flow_status.
     */
    internal var currentFlowStatus: String = ""

    /**
     * METHOD is sent as the "method" stream header. SESSIONLESS_UID fills accountId and actorId in
     * the init body when the identity carries no user id.
     */
    companion object {
        private const val LOG_MODULE = "SessionBasedStreamingLogger"
        private const val METHOD = "FalcoMobile"
        private const val SESSIONLESS_UID = "0"
    }

    /**
     * Returns at once; all decisions happen in one runnable on the executor. Outcomes differ by
     * path. A background session, a null stream, an empty amendment, no active stream, or a failed
     * amendment on a still-active stream all run fallbackRunnable. An acked amendment runs
     * successRunnable. A failed amendment after the stream already went inactive runs neither.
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
        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
            "streamEvent called for event `$eventName`", LOG_MODULE) {
                buildJSONObject {
                    put("traceId", traceId)
                    put("identityHash", batchSession.pigeonIdentityHash())
                    put("sessionId", batchSession.getSessionId())
                    put("disableBackgroundStreaming", disableConnectionOnBg)
                    put("isBgSession", batchSession.isBackgroundSession())
                }
            }

        // Work is moved off the caller's thread so building JSON, taking streamLock and triggering
        // stream setup never block the code that logs the event.
        executor.execute(
            Runnable {
                // Log AMENDMENT RECEIVED event for E2E Debug Logger
                val instrumentationData = logAmendmentEvent(
                    FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                    FalcoRequestStreamE2ELogger.RequestStreamEventType.RECEIVED,
                    null,
                    eventName
                )

                // The RECEIVED log above returns the E2E logger's instrumentation data. It is null
                // when E2E logging is off, no logger could be built, or logging threw, and it is
                // later passed unchanged to amendWithAck.
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Maybe streaming event `$eventName`", LOG_MODULE) {
                        buildJSONObject {
                            put("traceId", traceId)
                            put("identityHash", batchSession.pigeonIdentityHash())
                            put("sessionId", batchSession.getSessionId())
                            put("disableBackgroundStreaming", disableConnectionOnBg)
                            put("isBgSession", batchSession.isBackgroundSession())
                        }
                    }

                // Counted once for every event that reaches the executor, before any branch
                // decides its outcome.
                logHealthCounter(
                    "event.streaming.queued_for_write",
                    eventName,
                    traceId,
                    1)

                // If the stream logger is already streaming in the background, stop streaming.
                if (disableConnectionOnBg && batchSession.isBackgroundSession()) {
                    // Stop streaming when the user moves to the background
                    // Background events could have different consent states,
                    // so we don't want to stream events while sessions are transitioning from FG to BG
                    // and vice versa
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Do not stream `$eventName` because app is in background. Fallback",
                        LOG_MODULE
                    ) {
                        buildJSONObject {
                            put("traceId", traceId)
                            put("identityHash", batchSession.pigeonIdentityHash())
                            put("sessionId", batchSession.getSessionId())
                            put("disableBackgroundStreaming", disableConnectionOnBg)
                            put("isBgSession", batchSession.isBackgroundSession())
                            put("isStreamInitializing", isStreamInitializing)
                            put("isStreamActive", isStreamActive)
                        }
                    }

                    // With disableConnectionOnBg set, a background session never reaches the
                    // stream or initStream from here; each of its events is counted and falls
                    // back.
                    logHealthCounter(
                        "event.streaming.background.fallback",
                        eventName,
                        traceId,
                        1)

                    logAmendmentEvent(
                        FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                        FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                        "app in background",
                        eventName
                    )

                    // Returning right after the fallback keeps background events from also
                    // triggering stream initialization further down.
                    fallbackRunnable?.run()
                    return@Runnable
                }

                // Stream is active for the current identity
                if (isStreamActive &&
                    batchSession.pigeonIdentityHash() == identityHash) {
                    // Copies the stream under the lock into a local. A concurrent reset can null
                    // the field, but this event keeps using the instance it captured. The flag and
                    // hash test above ran outside the lock, so the snapshot can still be null.
                    val outStream: Stream? = synchronized(streamLock) {
                        stream
                    }

                    if (outStream != null) {
                        // runCatching catches everything the generator throws, JSONException or
                        // not. Both branches log and count the failure and then yield an empty
                        // array, which routes the event into the empty-amendment fallback below.
                        val amendment = runCatching {
                            generateAmendmentMessageDataFromEvent(eventName, batchSession, params, latency)
                        }.getOrElse {
                            if (it is JSONException) {
                                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                    "Failed to stream event `$eventName`, JSON Serialization Error generating amendment message. Fallback",
                                    LOG_MODULE
                                ) {
                                    buildJSONObject {
                                        put("traceId", traceId)
                                        put("identityHash", batchSession.pigeonIdentityHash())
                                        put("sessionId", batchSession.getSessionId())
                                        put("exception", it)
                                    }
                                }

                                logHealthCounter(
                                    "event.streaming.failed.amend_msg.creation.error.fallback",
                                    eventName,
                                    traceId,
                                    1)
                            } else {
                                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                    "Failed to stream event `$eventName`, Unknown Error generating amendment message. Fallback",
                                    LOG_MODULE
                                ) {
                                    buildJSONObject {
                                        put("traceId", traceId)
                                        put("identityHash", batchSession.pigeonIdentityHash())
                                        put("sessionId", batchSession.getSessionId())
                                        put("exception", it)
                                    }
                                }

                                logHealthCounter(
                                    "event.streaming.failed.amend_msg.creation.error.fallback",
                                    eventName,
                                    traceId,
                                    1)
                            }
                            // An empty array marks a failed build. A successful build is
                            // JSONObject.toString output and is never empty, so the isEmpty check
                            // below catches only failures.
                            ByteArray(0)
                        }

                        // Reaching here means the amendment could not be built. The event is
                        // counted, logged as an E2E FAILURE with reason "amendment empty" and
                        // handed to the fallback.
                        if (amendment.isEmpty()) {
                            AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                "Do not stream `$eventName`, amendment empty. Fallback",
                                LOG_MODULE) {
                                    buildJSONObject {
                                        put("traceId", traceId)
                                        put("identityHash", batchSession.pigeonIdentityHash())
                                        put("sessionId", batchSession.getSessionId())
                                    }
                                }
                            logHealthCounter(
                                "event.streaming.failed.amend_msg.creation.error.fallback",
                                eventName,
                                traceId,
                                1)

                            logAmendmentEvent(
                                FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                                FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                                "amendment empty",
                                eventName
                            )

                            fallbackRunnable?.run()
                        } else {
                            // Send amendment
                            AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                "Start AmendmentWithAck for event `$eventName`", LOG_MODULE) {
                                    buildJSONObject {
                                        put("traceId", traceId)
                                        put("identityHash", batchSession.pigeonIdentityHash())
                                        put("sessionId", batchSession.getSessionId())
                                        put("instrumentationData", instrumentationData)
                                        put("isStreamActive", isStreamActive)
                                        put("isStreamInitializing", isStreamInitializing)
                                    }
                                }

                            // Counted just before the amendment is sent, so started.amend minus
                            // the success and failure counters gives amendments still awaiting a
                            // result.
                            logHealthCounter(
                                "event.streaming.started.amend",
                                eventName,
                                traceId,
                                1)
                            // Sends the serialized event on the captured stream. The returned
                            // future completes when the server acks, or fails. instrumentationData
                            // may be null here.
                            val amendmentAckFuture: ListenableFuture<Boolean> =
                                outStream.amendWithAck(amendment, instrumentationData)

                            // Log SENT event after amendmentWithAck is called
                            logAmendmentEvent(
                                FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                                FalcoRequestStreamE2ELogger.RequestStreamEventType.SENT,
                                null,
                                eventName
                            )
                            // Guava's withTimeout fails the returned future with a
                            // TimeoutException if the ack has not arrived within streamingTimeout
                            // seconds, for example 10 seconds when streamingTimeout is 10, and
                            // cancels the underlying future. The callback itself runs on the
                            // executor.
                            Futures.addCallback(
                                Futures.withTimeout(
                                    amendmentAckFuture,
                                    streamingTimeout,
                                    TimeUnit.SECONDS,
                                    executor),
                                object : FutureCallback<Boolean> {
                                    // The Boolean result is never inspected, so any successful
                                    // completion of the ack future counts as delivered and runs
                                    // successRunnable.
                                    override fun onSuccess(result: Boolean?) {
                                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                            "Stream amendWithAck `$eventName` was success",
                                            LOG_MODULE) {
                                                buildJSONObject {
                                                    put("traceId", traceId)
                                                    put("identityHash", batchSession.pigeonIdentityHash())
                                                    put("sessionId", batchSession.getSessionId())
                                                    // These reads use the stream field, not outStream,
                                                    // so they describe whatever stream is current when
                                                    // the ack lands, possibly a newer one or none.
                                                    put("streamAttemptNumber", stream?.getAttemptNumber())
                                                    put("streamId", stream?.getStreamId())
                                                    put("isStreamActive", isStreamActive)
                                                    put("isStreamInitializing", isStreamInitializing)
                                                }
                                            }

                                        logHealthCounter(
                                            HealthCounterLoggerConstants.UA_EVENT_STREAMING_AMEND_RESULT_SUCCESS,
                                            eventName,
                                            traceId,
                                            1)

                                        // Log AMENDMENT_ACK RECEIVED when the amendment ACK is received
                                        logAmendmentEvent(
                                            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT_ACK,
                                            FalcoRequestStreamE2ELogger.RequestStreamEventType.RECEIVED,
                                            null,
                                            eventName
                                        )
                                        successRunnable?.run()
                                    }

                                    override fun onFailure(t: Throwable) {
                                        // Turns the failure into a short reason for the debug log.
                                        // A timeout from withTimeout gives "Request timed out", a
                                        // cancelled future gives "Request cancelled", and anything
                                        // else gives the exception message.
                                        val cancelReason: String = when (t) {
                                            is TimeoutException -> "Request timed out"
                                            is CancellationException -> "Request cancelled"
                                            else -> "Exception ${t.message}"
                                        }
                                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                            "Stream amendWithAck `$eventName` failed to send, maybe will fallback",
                                            LOG_MODULE) {
                                                buildJSONObject {
                                                    put("traceId", traceId)
                                                    put("identityHash", batchSession.pigeonIdentityHash())
                                                    put("sessionId", batchSession.getSessionId())
                                                    put("streamAttemptNumber", stream?.getAttemptNumber())
                                                    put("streamId", stream?.getStreamId())
                                                    put("isStreamActive", isStreamActive)
                                                    put("isStreamInitializing", isStreamInitializing)
                                                    put("exception", t)
                                                    put("cancelReason", cancelReason)
                                                }
                                            }

                                        // If the stream already went inactive, because another
                                        // failed amendment or an unretried termination reset the
                                        // state, only the counter is recorded and the event is
                                        // neither retried nor handed to the fallback.
                                        if (!isStreamActive) {
                                            // Something happened, maybe stream was already disconnected
                                            // wont fallback
                                            AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                                "Stream amendWithAck `$eventName` failed, won't be fallback since stream wasn't active",
                                                LOG_MODULE) {
                                                    buildJSONObject {
                                                        put("traceId", traceId)
                                                        put("identityHash", batchSession.pigeonIdentityHash())
                                                        put("sessionId", batchSession.getSessionId())
                                                        put("streamAttemptNumber", stream?.getAttemptNumber())
                                                        put("streamId", stream?.getStreamId())
                                                        put("isStreamActive", isStreamActive)
                                                        put("isStreamInitializing", isStreamInitializing)
                                                        put("exception", t)
                                                        put("cancelReason", cancelReason)
                                                    }
                                                }

                                            logHealthCounter(
                                                HealthCounterLoggerConstants.UA_EVENT_STREAMING_AMEND_RESULT_FAILED_STREAM_INACTIVE,
                                                eventName,
                                                traceId,
                                                1)

                                            return
                                        }

                                        // From here the failure is treated as a broken stream: the
                                        // stream is cancelled and all stream state is reset, so
                                        // the next event starts over.
                                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                            "Stream amendWithAck `$eventName` failed, cancelling stream and disabling it",
                                            LOG_MODULE) {
                                                buildJSONObject {
                                                    put("traceId", traceId)
                                                    put("identityHash", batchSession.pigeonIdentityHash())
                                                    put("sessionId", batchSession.getSessionId())
                                                    put("streamAttemptNumber", stream?.getAttemptNumber())
                                                    put("streamId", stream?.getStreamId())
                                                    put("isStreamActive", isStreamActive)
                                                    put("isStreamInitializing", isStreamInitializing)
                                                    put("exception", t)
                                                    put("cancelReason", cancelReason)
                                                }
                                            }

                                        logHealthCounter(
                                            HealthCounterLoggerConstants.UA_EVENT_STREAMING_AMEND_RESULT_FAILED_AMENDMENT,
                                            eventName,
                                            traceId,
                                            1)

                                        // Log FAILURE event when amendment fails (consolidated with 'do not fallback' case)
                                        logAmendmentEvent(
                                            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                                            FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                                            "amendment failed",
                                            eventName
                                        )

                                        // Drop the stream; the next streamEvent() call re-initializes it
                                        stream?.cancel()
                                        // The reset happens without streamLock. stream is written
                                        // null before clearFalcoRequestStreamE2ELogger runs,
                                        // because that method only destroys the logger when the
                                        // field is already null.
                                        isStreamActive = false
                                        isStreamInitializing = false
                                        stream = null
                                        identityHash = "^^^"

                                        // Clear E2E Logger when stream is cancelled
                                        clearFalcoRequestStreamE2ELogger()

                                        // With isStreamActive now false, the next streamEvent
                                        // takes the initialization branch and a fresh stream is
                                        // created for that session's identity.
                                        fallbackRunnable?.run()
                                    }
                                },
                                executor
                            )
                        }
                    } else {
                        // Reached when isStreamActive and the hash matched but the field was
                        // nulled before the snapshot, for example by a concurrent reset.
                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                            "Unable to stream event `$eventName`, stream was null. Fallback",
                            LOG_MODULE) {
                                buildJSONObject {
                                    put("traceId", traceId)
                                    put("identityHash", batchSession.pigeonIdentityHash())
                                    put("sessionId", batchSession.getSessionId())
                                }
                            }
                        logHealthCounter(
                            "event.streaming.not_started.stream.inactive.fallback",
                            eventName,
                            traceId,
                            1)

                        // Log FAILURE event when stream is null
                        logAmendmentEvent(
                            FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                            FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                            "no active stream",
                            eventName
                        )

                        fallbackRunnable?.run()
                    }
                    // Ends the active-identity path so that none of its events fall through to the
                    // initialization code below.
                    return@Runnable
                }

                // Make the initialize() call async instead of block the place that
                // streamEvent() is called
                if (!isStreamInitializing) {
                    // initStream is only queued when no initialization is pending. Its own check
                    // under streamLock decides whether a stream is really created, which covers an
                    // inactive stream as well as an active stream bound to a different identity
                    // hash.
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Setup stream if needed", LOG_MODULE
                    ) {
                        buildJSONObject {
                            put("traceId", traceId)
                            put("identityHash", batchSession.pigeonIdentityHash())
                            put("sessionId", batchSession.getSessionId())
                            put("disableBackgroundStreaming", disableConnectionOnBg)
                            put("isBgSession", batchSession.isBackgroundSession())
                            put("isStreamInitializing", isStreamInitializing)
                            put("isStreamActive", isStreamActive)
                        }
                    }
                    // initStream posts its own runnable to the executor, so stream creation runs
                    // after this runnable rather than inside it.
                    initStream(context, batchSession)
                } else {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Still initializing stream", LOG_MODULE
                    ) {
                        buildJSONObject {
                            put("traceId", traceId)
                            put("identityHash", batchSession.pigeonIdentityHash())
                            put("sessionId", batchSession.getSessionId())
                        }
                    }
                }

                // This event falls back even when initialization was just triggered. The stream
                // cannot be used until onFlowStatus marks it active, and events arriving in the
                // meantime are not held back.
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Do not stream `$eventName`, stream not initialized yet. Fallback",
                    LOG_MODULE) {
                        buildJSONObject {
                            put("traceId", traceId)
                            put("identityHash", batchSession.pigeonIdentityHash())
                            put("sessionId", batchSession.getSessionId())
                            put("disableBackgroundStreaming", disableConnectionOnBg)
                            put("isBgSession", batchSession.isBackgroundSession())
                            put("isStreamInitializing", isStreamInitializing)
                            put("isStreamActive", isStreamActive)
                        }
                    }
                logHealthCounter(
                    "event.streaming.not_started.stream.inactive.fallback",
                    eventName,
                    traceId,
                    1)
                // Log FAILURE event for this case too (final else case)
                logAmendmentEvent(
                    FalcoRequestStreamE2ELogger.RequestStreamMessageType.AMENDMENT,
                    FalcoRequestStreamE2ELogger.RequestStreamEventType.FAILURE,
                    "no active stream",
                    eventName
                )

                fallbackRunnable?.run()
            }
        )
    }

    /**
     * The batchSession argument is not read. The stream is cancelled only when
     * disableConnectionOnBg is set and a stream exists. This method does not touch the flags,
     * identityHash or the stream field.
     */
    override fun disconnect(batchSession: BatchSession) {
        executor.execute(
            Runnable {
                synchronized(streamLock) {
                    if (stream != null
                        && disableConnectionOnBg) {
                        // App going background, and we want to disconnect stream for background session
                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                            "Disconnecting stream", LOG_MODULE) {
                                buildJSONObject {
                                    put("traceId", "NA")
                                    put("identityHash", identityHash)
                                    put("streamAttemptNumber", stream?.getAttemptNumber())
                                    put("streamId", stream?.getStreamId())
                                    put("isStreamActive", isStreamActive)
                                    put("isStreamInitializing", isStreamInitializing)
                                    put("disableConnectionOnBg", disableConnectionOnBg)
                                }
                            }

                        stream!!.cancel()
                    }
                }
            }
        )
    }

    /**
     * Only onData adds to this set, and only when enableKillswitchList is true, so with the flag
     * false this always returns false.
     */
    override fun isEventKillswitched(event: String): Boolean {
        return killswitchedEvents.contains(event)
    }

    /**
     * Runs asynchronously under streamLock, so two initStream calls cannot both create a stream
     * for the same state. When the identity hash changed, it tears down the existing stream before
     * creating one bound to the new hash.
     */
    override fun initStream(context: Context, batchSession: BatchSession) {
        executor.execute(
            Runnable {
                // The condition below reduces to: not initializing, and either inactive or bound
                // to a different hash. For example, an active stream with the same hash is left
                // alone, while an active stream with a new hash and nothing pending is replaced.
                synchronized(streamLock) {
                    // Check whether reconnect stream is needed
                    // Only reconnect stream if
                    // 1. stream is not active
                    // 2. stream is not pending initialization
                    // 3. (not totally sure when it will happen, but) stream active but there's a
                    // identity change
                    if ((!isStreamActive ||
                                batchSession.pigeonIdentityHash() != identityHash) &&
                                (!isStreamInitializing && (!isStreamActive ||
                                        batchSession.pigeonIdentityHash() != identityHash))) {
                        // With no pigeon identity nothing is created and no state changes, so a
                        // later streamEvent for this session will queue initStream again.
                        val identity = batchSession.getPigeonIdentity()

                        if (identity != null) {
                            // A stream reinit is required
                            // cancel any stream that exists at this point, but always create a new stream
                            if (stream != null
                                && batchSession.pigeonIdentityHash() != identityHash) {
                                // isStreamInitializing needs no reset here, since the outer
                                // condition already required it to be false.
                                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                    "Need to reconnect stream, identity changed, cancelling stream that might already exist", LOG_MODULE
                                ) {
                                    buildJSONObject {
                                        put("traceId", "NA")
                                        put("identityHash", identityHash)
                                        put("identity", identity)
                                        put("streamAttemptNumber", stream?.getAttemptNumber())
                                        put("streamId", stream?.getStreamId())
                                        put("isStreamActive", isStreamActive)
                                        put("isStreamInitializing", isStreamInitializing)
                                        put("cancelReason", "Identity changed")
                                    }
                                }
                                stream?.cancel()
                                isStreamActive = false
                                stream = null
                                
                                // Clear E2E Logger when stream is cancelled before creating new one
                                clearFalcoRequestStreamE2ELogger()
                            }

                            // Create stream if stream is not already running
                            if (stream == null) {
                                // Also reached right after the identity-change teardown. If a
                                // stream exists for the same hash but is neither active nor
                                // initializing, nothing is created here.
                                AnalyticsDebugFlipperPluginLogger.captureDebugLog("Initializing stream", LOG_MODULE) {
                                    buildJSONObject {
                                        put("traceId", "NA")
                                        put("identityHash", identityHash)
                                        put("identity", identity)
                                    }
                                }

                                // Both fields are written before createStream, so a streamEvent
                                // running concurrently sees an initialization pending and does not
                                // queue another, and the stream is tagged with the new session's
                                // hash.
                                isStreamInitializing = true
                                identityHash = batchSession.pigeonIdentityHash()

                                // Initialize E2E Logger for new stream
                                maybeInitializeFalcoRequestStreamE2ELogger()

                                // Create stream attempt in E2E Logger and use its instrumentationData
                                val instrumentationData = falcoRequestStreamE2ELogger?.streamAttempt()
                                    ?: createInstrumentationData()

                                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                                    "instrumentationData", LOG_MODULE
                                ) {
                                    buildJSONObject {
                                        put("traceId", "NA")
                                        put("instrumentationData", instrumentationData)
                                    }
                                }

                                // getStreamEventHandler runs while the arguments are evaluated, so
                                // handlerGeneration is bumped before the new stream is stored.
                                // Callbacks from the old stream's handler then carry a stale
                                // generation. Headers travel as a JSON string and the init body as
                                // UTF-8 bytes.
                                stream = clientProvider.init(context).createStream(
                                    createStreamHeaders(),
                                    createStreamInitBody(identity, batchSession.getSessionId()).toString()
                                        .toByteArray(Charsets.UTF_8),
                                    instrumentationData,
                                    getStreamEventHandler(),
                                    executor,
                                    2)

                                AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream initialized", LOG_MODULE) {
                                    buildJSONObject {
                                        put("traceId", "NA")
                                        put("identityHash", identityHash)
                                        put("identity", identity)
                                        stream?.let {
                                            put("streamAttemptNumber", it.getAttemptNumber())
                                            put("streamId", it.getStreamId())
                                        }
                                        put("isStreamActive", isStreamActive)
                                        put("isStreamInitializing", isStreamInitializing)
                                    }
                                }
                            }
                        } else {
                            // Pigeon Identity is null, no stream can be created for this session
                            AnalyticsDebugFlipperPluginLogger.captureDebugLog("BatchSession has null PigeonIdentity", LOG_MODULE) {
                                buildJSONObject {
                                    put("traceId", "NA")
                                    put("identityHash", batchSession.pigeonIdentityHash())
                                    put("sessionId", batchSession.getSessionId())
                                    put("isStreamInitializing", isStreamInitializing)
                                    put("isStreamActive", isStreamActive)
                                    put("disableConnectionOnBg", disableConnectionOnBg)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Initialize FalcoRequestStreamE2ELogger for debugging when flag is enabled
     */
    private fun maybeInitializeFalcoRequestStreamE2ELogger() {
        // Builds at most one logger while the field is null. experimentTags must be JSON array
        // text, with empty treated as "[]": "" gives an empty list, and ["a","b"] gives a and b.
        // Any exception leaves the field null, so a later call tries again.
        if (enableFalcoRequestStreamE2ELogging && falcoRequestStreamE2ELogger == null) {
            try {
                val experimentTagsList = (experimentTags.ifEmpty { "[]" })
                    .let { JSONArray(it) }
                    .let { jsonArray -> 
                        (0 until jsonArray.length()).map { jsonArray.getString(it) }
                    }

                falcoRequestStreamE2ELogger = FalcoRequestStreamE2ELogger(
                    xAnalytics,
                    experimentTagsList
                )

                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Successfully initialized FalcoRequestStreamE2ELogger", LOG_MODULE
                )
            } catch (e: Exception) {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                    "Failed to initialize FalcoRequestStreamE2ELogger", LOG_MODULE
                )
            }
        }
    }

    /**
     * Central method for logging amendment events - only logs if flag is enabled
     */
    internal fun logAmendmentEvent(
        messageType: FalcoRequestStreamE2ELogger.RequestStreamMessageType,
        eventType: FalcoRequestStreamE2ELogger.RequestStreamEventType,
        failureReason: String?,
        eventName: String
    ): String? {
        // Returns null at once when E2E logging is off. Otherwise the whole call holds streamLock,
        // so it waits for any initStream creation in progress. It also rebuilds the logger if a
        // teardown cleared it.
        if (!enableFalcoRequestStreamE2ELogging) return null
        
        synchronized(streamLock) {
            // Initialize E2E logger if not already done
            maybeInitializeFalcoRequestStreamE2ELogger()
            
            // Result is the logger's return value, used as instrumentation data. It is null when
            // no logger exists or logging throws.
            return falcoRequestStreamE2ELogger?.let { logger ->
                val stream = this.stream
                try {
                    // Build essential debug info
                    val allDebugInfo: MutableMap<String, String> = mutableMapOf(
                        "event_name" to eventName
                    )
                    
                    // Add failure reason if applicable
                    failureReason?.let { allDebugInfo["failure_reason"] = it }
                    
                    // Add essential stream state info
                    allDebugInfo["stream_is_starting"] = isStreamInitializing.toString()
                    allDebugInfo["stream_is_active"] = isStreamActive.toString()
                    // The stream is read once into a local, so stream_is_nil and the stream-state
                    // entries describe the same instance.
                    allDebugInfo["stream_is_nil"] = (stream == null).toString()
                    allDebugInfo["flow_status"] = currentFlowStatus
                    
                    // Prioritize stream state if available
                    stream?.let { actualStream ->
                        val streamState = actualStream.getStreamStateForDftLogging()
                        // Stream-reported entries are written last, so on a key clash they
                        // override the flags added above.
                        for ((key, value) in streamState) {
                            allDebugInfo[key] = value
                        }
                    }
                    
                    logger.logAmendmentEvent(messageType, eventType, allDebugInfo)
                    
                } catch (e: Exception) {
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                        "Failed to log amendment event `$eventName`, exception: $e",
                        LOG_MODULE
                    )
                    null
                }
            }
        }
    }

    /**
     * Clear FalcoRequestStreamE2ELogger instance when stream is cancelled
     */
    internal fun clearFalcoRequestStreamE2ELogger() {
        // Only clear the logger if stream is null
        if (stream == null && falcoRequestStreamE2ELogger != null) {
            // Only destroys the logger once the stream field is already null, so callers must null
            // the stream first. The method takes no lock itself.
            falcoRequestStreamE2ELogger?.destroy()
            falcoRequestStreamE2ELogger = null
        }
    }

    /**
     * Generate the amendment message data to be used when dispatching
     * the amendment for this event
     */
    @Throws(JSONException::class)
    private fun generateAmendmentMessageDataFromEvent(
        eventName: String,
        batchSession: BatchSession,
        params: ParamsCollectionMap,
        latency: Long?
    ): ByteArray {
        // Produces UTF-8 JSON shaped as
        // {"events":[eventData],"amendmentSentTime":seconds,"updateMessage":{"appIdentity":{...}}}.
        // The events array always holds exactly one entry.
        val amendmentMessageData = JSONObject()
        val eventsArray = JSONArray()

        // Any Throwable from parsing is rethrown as JSONException naming the event, so streamEvent
        // can tell serialization problems apart by type.
        val parsedEventData = try {
            EventDataUtil.parseEventData(params)
        } catch (badJsonError: Throwable) {
            throw JSONException(
                "When generating AmendmentMessageData, Invalid json extra for event $eventName: $params, reason: " +
                        badJsonError.message
            )
        }

        // A failure to build the JSONObject from the parsed data is likewise rethrown as
        // JSONException, carrying the parsed data and the cause's message.
        val eventData: JSONObject = try {
            JSONObject(parsedEventData)
        } catch (badMapError: Throwable) {
            throw JSONException(
                "When generating AmendmentMessageData, Invalid JSON Map for event $eventName: $parsedEventData, reason: " +
                        badMapError.message
            )
        }

        // is_stateless is only ever written as false, and only for names in statefulEvents. Other
        // events carry no such key.
        if (statefulEvents.contains(eventName)) {
            eventData.put("is_stateless", false)
        }

        // Added only when the caller passed a latency. A latency of 120 yields "latency_ms":120
        // inside the event object.
        if (latency != null) {
            eventData.put("latency_ms", latency)
        }

        eventsArray.put(eventData)
        amendmentMessageData.put("events", eventsArray)

        // Stamped when the payload is built, in seconds, so it reflects the time just before
        // amendWithAck rather than when the event was queued.
        amendmentMessageData.put("amendmentSentTime", FalcoTimeUtil.getCurrentTimeInSeconds())

        // Creating stream update message
        amendmentMessageData.put("updateMessage", createStreamUpdateMessage(batchSession))

        // The consent state in the nested update message is read per event, so a consent change
        // reaches the server with the next amendment instead of waiting for a new stream.
        return amendmentMessageData.toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * Always sets "method". Sandbox headers are added only when sandboxOverride is non-empty and
     * is not one of the four production names listed below.
     */
    private fun createStreamHeaders(): String {
        val headers = JSONObject()

        headers.put("method", METHOD)

        // If the user is trying to use a non-prod sandbox, enable local:// url in falco by adding
        // www-sandbox header.
        // Prod values such as prod.facebook.com and instagram.com passed as sandbox are ignored,
        // in case someone passes them accidentally
        if (sandboxOverride.isNotEmpty() &&
            (sandboxOverride != "facebook.com" &&
                    sandboxOverride != "prod.facebook.com" &&
                    sandboxOverride != "dalnera.com" &&
                    sandboxOverride != "prod.dalnera.com")) {
            var sandboxValue: String = sandboxOverride
            // Map svcscm.XXXX.sb, XXXX -> www.XXXX.sb.facebook.com
            if (sandboxValue.startsWith("svcscm.")) {
                sandboxValue = sandboxValue.removePrefix("svcscm.")
            }
            if (!sandboxValue.startsWith("www")) {
                sandboxValue = "www.$sandboxValue"
            }
            if (!sandboxValue.endsWith(".facebook.com")) {
                sandboxValue = "$sandboxValue.facebook.com"
            }

            // The same value is sent under both the hyphen and the underscore spelling of the
            // header name.
            headers.put("www-sandbox", sandboxValue)
            headers.put("www_sandbox", sandboxValue)
        }

        AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream init headers", LOG_MODULE) {
            buildJSONObject {
                put("headers", headers)
                put("sandbox", sandboxOverride)
            }
        }
        return headers.toString()
    }

    /**
     * Body of the stream's first message, with appIdentity, deviceIdentity, userIdentity and
     * falcoExperimentTags sections. The session id and consent state are captured once here for
     * the stream's lifetime.
     */
    private fun createStreamInitBody(identity: PigeonIdentity, sessionId: String): JSONObject {
        val body = JSONObject()

        val appIdentity = JSONObject()
        appIdentity.put("appId", appInfoProvider.getAppId())
        // Combines version name and code. Version "1.2" with code 34 becomes "1.2 (34)".
        appIdentity.put(
            "appVersion",
            appInfoProvider.getAppVersion() + " (" + appInfoProvider.getAppVersionCode() + ")")
        appIdentity.put("sessionId", sessionId)

        // consent state
        appIdentity.put("consentState", userConsentProvider.getUserConsentState().bits)

        body.put("appIdentity", appIdentity)

        val deviceIdentity = JSONObject()
        deviceIdentity.put("deviceId", deviceIdProvider.get())
        deviceIdentity.put("familyDeviceId", familyDeviceIdProvider.get())
        // The userAgent key is omitted entirely when no user agent was configured.
        if (userAgent != null) {
            deviceIdentity.put("userAgent", userAgent)
        }

        body.put("deviceIdentity", deviceIdentity)

        val userIdentity = JSONObject()
        val scopedIdentity = JSONObject()

        // Claims
        val claims = JSONArray()
        // claims is always present and is an empty array when the identity has no claim.
        if (identity.getClaim() != null) {
            claims.put(identity.getClaim())
        }
        scopedIdentity.put("claims", claims)

        // Determine if we should use AppUserScopedId or FBIdentity
        if (identity.getAppUserId() != null) {
            // An app-scoped user id takes precedence. uid and identifier both carry it, and the
            // section goes under appScopedIdentity.
            scopedIdentity.put("uid", identity.getAppUserId())
            scopedIdentity.put("identifier", identity.getAppUserId())

            userIdentity.put("appScopedIdentity", scopedIdentity)
        } else if (identity.getAccountId() != null && identity.getUserId() != null) {
            // Used only when both account id and user id are present. The user id becomes actorId.
            scopedIdentity.put("accountId", identity.getAccountId())
            scopedIdentity.put("actorId", identity.getUserId())

            userIdentity.put("facebookIdentity", scopedIdentity)
        } else {
            // Covers every other case. Both fields take the user id, or "0" when it is null. With
            // account id "7" and no user id, for example, both become "0".
            scopedIdentity.put(
                "accountId",
                identity.getUserId() ?: SESSIONLESS_UID)
            scopedIdentity.put(
                "actorId",
                identity.getUserId() ?: SESSIONLESS_UID)

            userIdentity.put("facebookIdentity", scopedIdentity)
        }
        body.put("userIdentity", userIdentity)

        // experimentTags must parse as a JSON array; an empty string is sent as an empty array.
        val experimentTagsString = experimentTags.ifEmpty { "[]" }
        body.put("falcoExperimentTags", JSONArray(experimentTagsString))

        AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream initial message", LOG_MODULE) {
            buildJSONObject {
                put("message", body)
                put("identity", identity)
            }
        }

        return body
    }

    /**
     * Repeats the init body's appIdentity section with the batch session's current session id and
     * consent state, for embedding in each amendment.
     */
    @Throws(JSONException::class)
    private fun createStreamUpdateMessage(
        batchSession: BatchSession
    ): JSONObject {
        val body = JSONObject()

        val appIdentity = JSONObject()
        appIdentity.put("appId", appInfoProvider.getAppId())
        appIdentity.put(
            "appVersion",
            appInfoProvider.getAppVersion() + " (" + appInfoProvider.getAppVersionCode() + ")")
        appIdentity.put("sessionId", batchSession.getSessionId())
        appIdentity.put("consentState", userConsentProvider.getUserConsentState().bits)

        body.put("appIdentity", appIdentity)

        AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream update message", LOG_MODULE) {
            buildJSONObject {
                put("message", body)
            }
        }
        return body
    }

    /**
     * Used for stream creation only when no E2E logger is available to supply instrumentation
     * data.
     */
    private fun createInstrumentationData(): String {
        return ""
    }

    /**
     * Each call is a no-op unless the provider reports health counters as enabled.
     */
    internal fun logHealthCounter(key: String, eventName: String, traceId: String, value: Long) {
        if (healthCounterLoggerProvider.isHealthCounterEnabled()) {
            healthCounterLoggerProvider
                .get()
                .log(key, eventName, traceId, value, true)
        }
    }

    /**
     * Each call claims the next generation number. The handler keeps it so that onTermination can
     * tell whether its stream is still the newest one created.
     */
    private fun getStreamEventHandler(): StreamEventHandler {
        val generation = ++handlerGeneration
        return object : StreamEventHandler {
            override fun onData(data: ByteArray) {
                if (enableKillswitchList) {
                    try {
                        // Incoming data is treated as Base64, decoded with flag 0 (Base64.DEFAULT)
                        // and read as UTF-8 JSON. Bad Base64, non-JSON text or wrong element types
                        // land in the catch below and leave the set unchanged.
                        val decodedMessage = Base64.decode(data, 0).toString(Charsets.UTF_8)
                        val messageJson = JSONObject(decodedMessage)

                        // Check if this is an event killswitch list message or a regular message
                        if (messageJson.has("killswitchedEvents")) {
                            AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onData: received killswitch list", LOG_MODULE)

                            // Process and store killswitched events
                            val killswitchedEventsArray = messageJson.getJSONArray("killswitchedEvents")
                            val newKillswitchedEvents = HashSet<String>()
                            for (i in 0 until killswitchedEventsArray.length()) {
                                newKillswitchedEvents.add(killswitchedEventsArray.getString(i))
                            }
                            // Updates the set in place instead of swapping it. Going from {a,b} to
                            // a list of [b,c], retainAll leaves {b} and addAll gives {b,c}; a
                            // reader in between can see {b}. An empty list clears the set.
                            killswitchedEvents.retainAll(newKillswitchedEvents)
                            killswitchedEvents.addAll(newKillswitchedEvents)
                        } else {
                            AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onData: regular message", LOG_MODULE)
                        }
                    } catch (e: Exception) {
                        AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onData: Exception while processing data: $e", LOG_MODULE)
                    }
                } else {
                    // Log raw message details when killswitch list is disabled
                    AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onData: message: $data", LOG_MODULE)
                }
            }

            override fun onLog(message: String) {
                AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream Event Handler - onLog: message: $message", LOG_MODULE)
            }

            override fun onFlowStatus(
                @StreamEventHandler.FlowStatus flowStatus: Int
            ) {
                // The update is posted to the executor instead of running on the stream's callback
                // thread.
                executor.execute(
                    Runnable {
                        AnalyticsDebugFlipperPluginLogger.captureDebugLog(
                            "Stream updating flow status to $flowStatus", LOG_MODULE
                        ) {
                            buildJSONObject {
                                put("oldFlowStatus", currentFlowStatus)
                                put("newFlowStatus", flowStatus.toString())
                                put("streamId", stream?.getStreamId() ?: -1L)
                                put("streamAttemptNumber", stream?.getAttemptNumber() ?: -1)
                                put("sessionId", stream?.getSessionId() ?: -1)
                            }
                        }
                        
                        // Update E2E logger flow status
                        falcoRequestStreamE2ELogger?.updateFlowStatus(flowStatus)
                        
                        // Any flow status value marks the stream usable; the value itself is only
                        // recorded. Unlike onTermination, this callback does not compare
                        // generations.
                        currentFlowStatus = flowStatus.toString()
                        isStreamActive = true
                        isStreamInitializing = false
                    }
                )
            }

            override fun onTermination(
                @StreamEventHandler.TerminationReason reasonCode: Int,
                reason: String,
                retried: Boolean
            ) {
                executor.execute(
                    Runnable {
                        AnalyticsDebugFlipperPluginLogger.captureDebugLog("Stream terminated with code $reasonCode, reason $reason, retried $retried", LOG_MODULE) {
                            buildJSONObject {
                                put("streamId", stream?.getStreamId())
                                put("streamAttemptNumber", stream?.getAttemptNumber())
                                put("sessionId", stream?.getSessionId())
                                put("isStreamActive", isStreamActive)
                                put("isStreamInitializing", isStreamInitializing)
                            }
                        }

                        // A stale handler cannot reset a newer stream. If handler 1's stream was
                        // replaced by one created with handler 2, handler 1's later termination
                        // has generation 1 against handlerGeneration 2 and is ignored. When
                        // retried is true, no state is changed either.
                        if (!retried && generation == handlerGeneration) {
                            // The stream will not be retried, so reset the state; the next
                            // streamEvent() call initializes a new stream.
                            isStreamActive = false
                            isStreamInitializing = false
                            stream = null
                            identityHash = "^^^"
                            currentFlowStatus = ""

                            clearFalcoRequestStreamE2ELogger()
                        }
                    }
                )
            }
        }
    }
}
