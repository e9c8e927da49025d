package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import com.facebook.fbuploader.EventLogger
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.battery.BatteryInfoProvider
import com.facebook.videolite.base.logs.Logs
import com.facebook.videolite.base.thermal.ThermalInfoProvider
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.InvalidCompositionElement
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.ProgressRateLimiter
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.debug.PlayerStatus
import com.facebook.videolite.transcoder.base.debug.VVPDebugInfo
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class FBMediaCompositionPlayer(
    private val context: Context,

    private val composerSessionId: String,

    private val outputSurface: FBMediaCompositionSurface?,
    private val videoMetadataExtractor: MediaMetadataExtractor,
    private val mediaDemuxerFactory: MediaDemuxerFactory,
    private val mediaExtractorFactory: MediaExtractorFactory,
    private val videoTranscoderFactory: VideoTranscoderFactory,
    private val videoTranscoderFactoryForTranscoding: VideoTranscoderFactory? = null,
    private val playerParams: PlayerParams,
    private val executorServiceFactory: ExecutorServiceFactory,
    private val transcodeCacheFolder: File?,
    private val codecMuxerFactory: CodecMuxerFactory?,
    private val audioProcessorFactory: AudioProcessorFactory,

    callbackHandler: Handler?,

    private val eventLogger: EventLogger?,
    loggingContext: Map<String, String>?,

    private var imageLoaderFactory: ImageLoaderFactory?,

    private val animatedImageLoaderFactory: AnimatedImageLoaderFactory?,
    private val multiImageLoaderFactory: MultiImageLoaderFactory?,
    private val logViewReporter: LogViewReporter?,
    private val batteryInfoProvider: BatteryInfoProvider? = null,
    private val thermalInfoProvider: ThermalInfoProvider? = null,
    playerSessionId: String?,
    private val projectId: String? = null
) : Handler.Callback, MediaCompositionPlayerInterface {
    companion object {
        private const val MEDIA_ACCURACY_VALIDATION_ERROR_LOG_TAG =
            "media_accuracy_validation_error"
        private const val MEDIA_ACCURACY_VALIDATION_TIMEOUT_LOG_TAG =
            "media_accuracy_validation_timeout"
        private const val MSG_POSITION_CHANGED = 1
        private const val TAG = "FBMediaCompositionPlayer"
        /**
         * When this token is in the included-jobs set, it stands for every job.
         */
        private const val WATCHDOG_RECOVERY_ALL_JOBS_TOKEN = "ALL"

        /**
         * Wall-clock time, so it can jump if the system clock changes.
         */
        private val currentTimeMs: Long
            get() = System.currentTimeMillis()
    }

    /**
     * Derived once from playerParams; the getters below read experiment settings through it.
     */
    internal var videoResizerParams: VideoResizerParams = playerParams.toVideoResizeParams()

    private val releaseConditionVariable: ConditionVariable = ConditionVariable()
    private var _debugMessage: String? = null
    private var appliedEffectId: String? = null
    private var cachedDurationUs = 0L
    private var isReleaseComplete = false
    private var releaseTimedOut = false
    /**
     * Volatile because this field is read and written from more than one thread without a lock.
     */
    @Volatile
    private var _shouldLoop: Boolean = false
    private val mediaEffectMap = ConcurrentHashMap<Any, Any>()

    private val igluEffectParamMapPendingUpdates: ConcurrentHashMap<String, Any> =
        ConcurrentHashMap<String, Any>()
    private val pendingSeekEndedMetrics = ConcurrentLinkedQueue<SeekEndedMetrics>()
    /**
     * Reuses the caller's id only when one is given and the experiment allows it; otherwise each
     * player gets a fresh random UUID. This relies on videoResizerParams being initialized above.
     */
    internal val playerSessionId: String = if (playerSessionId != null &&
        videoResizerParams.videoTranscodeExperiment.enableReusePlayerSessionIdOnRetry) {
        playerSessionId
    } else {
        UUID.randomUUID().toString()
    }

    private val mediaResizeStatus = MediaResizeStatus()
    private var audioVolume: Float = 1.0f
    private var playbackStartMs: Long = 0

    private var playbackListenerIntervalMs: Long = 0

    private var releasePlayerResourcesTimeMs: Int = 0

    private var releaseTimeoutCheckService: ScheduledExecutorService? = null
    private var releaseTimeoutCheckServiceHandle: ScheduledFuture<*>? = null

    private val mediaCompositionUpdateTimeMs = RollingIntAverage(10)

    private val updateMediaEffectTimeMs = RollingIntAverage(10)

    private val updateEffectsBatchTimeMs = RollingIntAverage(10)
    private val updateAllEffectsTimeMs = RollingIntAverage(10)

    private val updateAudioEffectsTimeMs = RollingIntAverage(10)

    private val mediaTracksAddedTimeMs = RollingIntAverage(10)

    private val mediaTracksRemovedTimeMs = RollingIntAverage(10)
    private var coldStartLatencyMs = -1L

    private var coldStartProxyExcludedMs = -1L

    /**
     * Volatile, like the other cross-thread fields above.
     */
    @Volatile
    private var watchdogFiredAtMs = 0L
    private var videoTranscoder: VideoTranscoder? = null



    /**
     * Volatile so that a coordinator set on one thread is seen by reads on other threads.
     */
    @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

    private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null
    private var mediaCompositionNormalizationUtil: MediaCompositionNormalizationUtil? = null
    private var timeRange: TimeRange? = null
    @Volatile
    private var lastSeekToPositionUs = -1L
    @Volatile
    private var currentDoSeekStartTimeMs: Long = -1L

    private var lastPrepareSeekPositionNs = 0L
    /**
     * Starts at the frame rate given in playerParams.
     */
    private var customFps: Int = playerParams.frameRate
    private var debugInfo = VVPDebugInfo()

    private val playbackStatisticParams: Map<String, String> =
        HashMap<String, String>()
    private val invalidMetadataList: MutableList<InvalidCompositionElement> =
        mutableListOf<InvalidCompositionElement>()

    /**
     * Volatile for the same reason; state is read outside the player thread.
     */
    @Volatile
    private var state: PlayerState = PlayerState.UNPREPARED

    internal var mediaMetadata: MediaMetadata? = null

    private var numberOfVideoSegments = 0
    private var numberOfDelayedFrames = 0



    private var numberOfMixedSegments: Int = 0

    private var numberOfAudioSegments = 0

    private var isRealTimeDisplayEncoderWarmUpDisabled: Boolean = false


    private val seekInterruptHardRunnable = InterruptRunnable(
        DemuxDecodeWrapper.InterruptType.HARD,
        getDefaultSeekInterruptHardThresholdMs(),
    )

    /**
     * Parsed once from a comma-separated experiment string. Tokens are trimmed and blanks skipped.
     * The "ALL" token is kept as-is, and other tokens are kept only if they name a PlayerMessage.
     * The LinkedHashSet drops duplicates and keeps first-seen order. With PUBLICATION, racing
     * threads may each run this block; that is harmless because it only reads config and builds a
     * new set.
     */
    private val watchdogRecoveryIncludedJobs: Set<String> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val raw = videoTranscodeExperiment.handlerWatchdogRecoveryIncludedJobs
        if (raw.isEmpty()) {
            emptySet()
        } else {
            val out = LinkedHashSet<String>()
            raw.split(',').forEach { token ->
                val name = token.trim()
                if (name.isEmpty()) return@forEach
                if (name == WATCHDOG_RECOVERY_ALL_JOBS_TOKEN) {
                    out.add(WATCHDOG_RECOVERY_ALL_JOBS_TOKEN)
                } else {
                    try {
                        // valueOf throws for a name that matches no PlayerMessage constant; the
                        // catch below drops that token instead of failing construction.
                        out.add(PlayerMessage.valueOf(name).name)
                    } catch (_: IllegalArgumentException) {
                        // Unknown job names are ignored.
                    }
                }
            }
            out
        }
    }

    /**
     * Returning false means messages sent to callbackHandler fall through to
     * Handler.handleMessage, which does nothing by default; posted Runnables still run.
     */
    private val playerCallback: Handler.Callback = Handler.Callback { false }

    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
        Thread.UncaughtExceptionHandler { _, e -> onPlaybackException(e) }

    /**
     * this.playerSessionId is the resolved property, not the nullable constructor parameter of the
     * same name. This declaration must stay below that property so it is already set.
     */
    private val mediaPlayerLogger = MediaPlayerLogger(
        eventLogger, composerSessionId, this.playerSessionId, loggingContext,
    )



    var playbackExceptionListener: PlaybackExceptionListener? = null

    var playbackStateListener: PlaybackStateListener? = null

    var vvpDebugInfoListener: VVPDebugInfoListener? = null

    var playbackPositionListener: PlaybackPositionListener? = null

    private var callbackHandler: Handler? = null
    private val handlerThread: HandlerThread
    private val handler: SafeTrackingHandler
    private var mediaAccuracySpecWriter: ExecutorService? = null

    private var progressRateLimiter: ProgressRateLimiter<Long>? = null
    private val enableTraceLogs: Boolean
    private val renderingStatistics: RenderingStatistics?
    private val enableReleaseTimeoutCheckWarning: Boolean
    @Volatile
    private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

    private val eventDispatcher: MediaCompositionPlayerInterface.EventDispatcher

    init {
        // Initialize handler and its thread
        this.callbackHandler = Handler(
            (callbackHandler?.looper ?: Looper.myLooper()) ?: Looper.getMainLooper(),
            playerCallback,
        )
        // start() must run before the looper is read; HandlerThread.getLooper returns null for a
        // thread that is not alive.
        handlerThread =
            HandlerThread("mediacomposition-player", Process.THREAD_PRIORITY_AUDIO)
        handlerThread.start()
        // A timeout of zero or less leaves the watchdog unarmed, so no dump callback is passed
        // below.
        val watchdogTimeoutMs = videoTranscodeExperiment.handlerWatchdogTimeoutMs
        val excludedJobs = parseWatchdogExcludedJobs(
            videoTranscodeExperiment.handlerWatchdogExcludedJobs,
        )
        // All player messages run on this thread, with this class as the Handler.Callback.
        handler = SafeTrackingHandler(
            looper = checkNotNull(handlerThread.looper),
            callback = this@FBMediaCompositionPlayer,
            uncaughtExceptionHandler = uncaughtExceptionHandler,
            // On a stall, capture diagnostic context.
            stallCallback = { triggeringMessage ->
                maybeDispatchStallDiagnosticSnapshots(triggeringMessage)
            },
            // On a stall, let the transcoder try to recover the job that
            // triggered it.
            watchdogMessageCallback = { triggeringMessage ->
                (videoTranscoder as? MediaCodecVideoTranscoder)
                    ?.attemptWatchdogRecovery(triggeringMessage)
            },
            watchdogDispatchTimeoutMs = watchdogTimeoutMs,
            // Only pass the watchdog callback when the watchdog is armed.
            watchdogDumpCallback = if (watchdogTimeoutMs > 0) {
                ::onWatchdogFired
            } else {
                null
            },
            excludedJobs = excludedJobs,
        )
        mediaAccuracySpecWriter = executorServiceFactory.createExecutorService(
            ExecutorType.MEDIA_ACCURACY_SPEC_WRITER, uncaughtExceptionHandler,
        )
        // experimentConfig and videoTranscodeExperiment are getters without backing fields, so
        // reading them here in init is valid even though they are declared further down.
        enableTraceLogs = videoTranscodeExperiment.enableTraceLogs

        // Trace logs turn the player debug logs on; when the flag is off, the global setting is
        // left unchanged.
        if (enableTraceLogs) {
            // in case trace logging is enabled from experiment, enable the debug logs also
            Logs.getInstance().disablePlayerLogs = false
        }
        // Null when the experiment is off, so every use must be null-checked.
        renderingStatistics =
            if (videoTranscodeExperiment.enableRenderingStatistics) {
                RenderingStatistics(this.playerSessionId, experimentConfig, mediaPlayerLogger)
            } else {
                null
            }
        enableReleaseTimeoutCheckWarning = videoTranscodeExperiment.enableReleaseTimeoutCheckWarning

        // Replaces the empty VVPDebugInfo from the field initializer with one that carries the
        // current composition.
        val status = PlayerStatus(mediaComposition = videoResizerParams.mediaComposition)
        debugInfo = VVPDebugInfo(status)
        maybeScheduleProxyMediaCollection()
        logPlayerCreated()

        // Events are posted to the player thread, so handlePlayerEvent always runs there after at
        // least delayInMillis.
        eventDispatcher = object : MediaCompositionPlayerInterface.EventDispatcher {
            override fun dispatchEvent(event: PlayerEvent, data: Any?, delayInMillis: Long) {
                handler.postDelayed(
                    {
                        handlePlayerEvent(event, data)
                    },
                    delayInMillis,
                )
            }
        }
    }

    private val experimentConfig: ExperimentConfiguration
        get() = videoResizerParams.experimentConfiguration

    private val videoTranscodeExperiment: VideoTranscodeExperiment
        get() = experimentConfig.videoTranscode

    private val dynamicSchedulingMaxDelayMs: Long
        get() = videoTranscodeExperiment.dynamicSchedulingMaxDelayMs

    /**
     * Exposes the player-thread handler; work posted to it runs on the same thread as the player's
     * own messages.
     */
    fun getHandler(): SafeTrackingHandler {
        return handler
    }

    fun getTimeRange(): TimeRange? {
        return timeRange
    }

    fun getReleasePlayerResourcesTimeMs(): Int {
        return releasePlayerResourcesTimeMs
    }
}
