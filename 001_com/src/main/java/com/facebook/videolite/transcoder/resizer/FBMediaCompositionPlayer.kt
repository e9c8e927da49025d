/*
 * Plays a media composition in real time and does almost all of its work on one dedicated handler
 * thread. Public methods run on the caller's thread, do cheap checks, withdraw any pending request
 * of the same kind and post a PlayerMessage whose what is the enum ordinal. handleMessage maps the
 * ordinal back, and processMessage sends it to the process and do methods, which rebuild
 * videoResizerParams, the track and output coordinators, the play range and the state. Most
 * handlers need the track coordinator that doPrepare creates through initialize, so before PREPARE
 * is handled, play and trims are ignored while seeks and frame rate changes throw and end in
 * ERROR. PLAY starts doWork, which reposts DO_WORK until the range ends or loops; listener
 * callbacks go out on callbackHandler, and release blocks the caller for up to one second while
 * RELEASE tears everything down.
 */
package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.media.MediaFormat
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.view.Surface
import androidx.annotation.UiThread
import androidx.core.os.HandlerCompat
import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.ValueMapFilterModel
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.debug.log.BLog
import com.facebook.fbuploader.EventLogger
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videocodec.effects.renderers.common.FrameSnapshotCallback
import com.facebook.videocodec.effects.renderers.common.RendererEvent
import com.facebook.videocodec.effects.renderers.common.RendererEventListener
import com.facebook.videolite.base.battery.BatteryInfoProvider
import com.facebook.videolite.base.clock.ClockImpl
import com.facebook.videolite.base.logs.LogHelper
import com.facebook.videolite.base.logs.Logs
import com.facebook.videolite.base.logs.LogsManager
import com.facebook.videolite.base.thermal.ThermalInfoProvider
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.base.thread.SDKFlowContext
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.ImageMetadataExtractor
import com.facebook.videolite.transcoder.base.InvalidCompositionElement
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.MetadataExtractionTimingResult
import com.facebook.videolite.transcoder.base.ProgressRateLimiter
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionDeltaUtil
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.VolumeEffect
import com.facebook.videolite.transcoder.base.debug.ActiveEffectInfo
import com.facebook.videolite.transcoder.base.debug.InputAudioMetadata
import com.facebook.videolite.transcoder.base.debug.InputVideoMetadata
import com.facebook.videolite.transcoder.base.debug.PlayerStatus
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.base.debug.VVPDebugInfo
import com.facebook.videolite.transcoder.base.debug.VVPDebugRequest
import com.facebook.videolite.transcoder.base.debug.parseMediaMetadataMapAudioTracks
import com.facebook.videolite.transcoder.base.debug.parseMediaMetadataMapVideoTracks
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidationPersistence
import com.facebook.videolite.transcoder.codecs.MediaCodecUtils
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.DummyImageLoaderFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import com.facebook.videolite.util.VideoErrorType
import com.facebook.videolite.util.VideoException
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

/**
 * Public update methods post PlayerMessage work to a Handler and return, and this class is the
 * Handler.Callback, so composition, track and effect changes take effect later on the handler's
 * thread.
 *
 * Public methods mostly post PlayerMessage commands to the handler, and the process/do methods
 * then run on the handler thread. Listener setters also assign their fields through the handler,
 * so those fields are only written on that thread.
 *
 * Handler callback for a player whose public calls mostly enqueue PlayerMessage commands for the
 * handler thread; pending duplicates are removed first so only the newest request of a kind runs.
 *
 * Plays a [MediaComposition]: it normalizes the composition with a
 * [MediaCompositionNormalizationUtil], extracts its metadata and drives the realtime track and
 * output coordinators.
 *
 * Player that drives a MultipleTrackCoordinatorRealtime through PlayerMessage codes sent to
 * handler, and posts listener callbacks to callbackHandler.
 */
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
    /**
     * Constants and the wall-clock helper shared by every instance; nothing in here holds
     * per-player state.
     */
    companion object {
        private const val MEDIA_ACCURACY_VALIDATION_ERROR_LOG_TAG =
            "media_accuracy_validation_error"
        private const val MEDIA_ACCURACY_VALIDATION_TIMEOUT_LOG_TAG =
            "media_accuracy_validation_timeout"
        /**
         * Equals the literal 1 that dispatchPlaybackPosition uses as the message what on
         * callbackHandler.
         */
        private const val MSG_POSITION_CHANGED = 1
        private const val TAG = "FBMediaCompositionPlayer"
        /**
         * Token that makes watchdog recovery apply to every message; watchdogRecoveryIncludedJobs
         * keeps it as is, and onHandlerWatchdogTimeout tests for the same literal ALL.
         */
        private const val WATCHDOG_RECOVERY_ALL_JOBS_TOKEN = "ALL"

        /**
         * Wall-clock milliseconds, so seek timings and playbackStartMs derived from it move if the
         * device clock is changed; processUpdateEffectsBatch measures with
         * SystemClock.elapsedRealtime instead, and the two clocks must not be mixed in one
         * difference.
         */
        private val currentTimeMs: Long
            get() = System.currentTimeMillis()
    }

    /**
     * Replaced as a whole through VideoResizerParamsBuilder whenever the composition changes,
     * never edited field by field here; coordinators made by
     * createMultipleTrackCoordinatorRealtime are handed the value current at that moment.
     */
    internal var videoResizerParams: VideoResizerParams = playerParams.toVideoResizeParams()

    /**
     * Opened once in the finally block of doRelease; release blocks on it for at most 1000 ms
     * before deciding whether teardown finished.
     */
    private val releaseConditionVariable: ConditionVariable = ConditionVariable()
    private var _debugMessage: String? = null
    private var appliedEffectId: String? = null
    private var cachedDurationUs = 0L
    /**
     * Set in doRelease's finally block; release reads it after its wait to tell a finished
     * teardown from a timeout, and releaseWarning reads it five seconds after release was called.
     */
    private var isReleaseComplete = false
    /**
     * Set by release when its 1000 ms wait ends before doRelease finishes; doRelease reads it
     * later to add the media accuracy timeout note to the release log.
     */
    private var releaseTimedOut = false
    @Volatile
    private var _shouldLoop: Boolean = false
    /**
     * Maps an effect id to the exact argument array of that effect's pending UPDATE_MEDIA_EFFECT
     * message; updateEffect uses the stored array to withdraw only that message, and
     * processUpdateMediaEffect drops the entry once the message runs. Concurrent because callers
     * and the player thread both touch it.
     */
    private val mediaEffectMap = ConcurrentHashMap<Any, Any>()

    /**
     * Same scheme as mediaEffectMap for UPDATE_IGLU_EFFECT_PARAMETER_MAP: at most one pending
     * parameter-map message per effect id, keyed by id and holding the array that was sent with
     * it.
     */
    private val igluEffectParamMapPendingUpdates: ConcurrentHashMap<String, Any> =
        ConcurrentHashMap<String, Any>()
    /**
     * One SeekEndedMetrics is added for each seek whose finalizeSeek returns true in doSeek, and
     * consumeNextSeekEndedMetrics takes them out oldest first.
     */
    private val pendingSeekEndedMetrics = ConcurrentLinkedQueue<SeekEndedMetrics>()
    /**
     * Reuses the caller's session id only when one is given and the retry experiment allows it;
     * otherwise, for example with a null id, the player gets a fresh random UUID. It must stay
     * declared above mediaPlayerLogger and the init block, which read it.
     */
    internal val playerSessionId: String = if (playerSessionId != null &&
        videoResizerParams.videoTranscodeExperiment.enableReusePlayerSessionIdOnRetry) {
        playerSessionId
    } else {
        UUID.randomUUID().toString()
    }

    /**
     * Status object handed to each track coordinator; playInternal reads its decoder and track
     * fields to add them to the play log.
     */
    private val mediaResizeStatus = MediaResizeStatus()
    /**
     * Derived from the composition's audio timeline effects by updateAudioVolume and used only as
     * the overall_audio_volume log field.
     */
    private var audioVolume: Float = 1.0f
    /**
     * Wall-clock start of the current play stretch, with 0 meaning not playing;
     * incrementOverallPlaybackTime reports only while it is above 0, and doWork passes it to the
     * coordinator on each pass.
     */
    private var playbackStartMs: Long = 0

    /**
     * Stored on the caller's thread by setPlaybackPositionListener, unlike the listener itself,
     * which is assigned on the player thread.
     */
    private var playbackListenerIntervalMs: Long = 0

    /**
     * Milliseconds doRelease took, stored as Int and reported in every status map; 0 until a
     * release has run.
     */
    private var releasePlayerResourcesTimeMs: Int = 0

    /**
     * Created by release only when the timeout warning experiment is on; it schedules
     * releaseWarning five seconds later, and doRelease cancels that task and may shut the service
     * down.
     */
    private var releaseTimeoutCheckService: ScheduledExecutorService? = null
    private var releaseTimeoutCheckServiceHandle: ScheduledFuture<*>? = null

    /**
     * Each of these averages gets one sample in milliseconds per operation of its kind and is
     * reported through getCurPlaybackStatusParams with every logged event.
     */
    private val mediaCompositionUpdateTimeMs = RollingIntAverage(10)

    private val updateMediaEffectTimeMs = RollingIntAverage(10)

    private val updateEffectsBatchTimeMs = RollingIntAverage(10)
    private val updateAllEffectsTimeMs = RollingIntAverage(10)

    private val updateAudioEffectsTimeMs = RollingIntAverage(10)

    private val mediaTracksAddedTimeMs = RollingIntAverage(10)

    private val mediaTracksRemovedTimeMs = RollingIntAverage(10)
    /**
     * -1 marks that no prepare has finished yet; doPrepare records only the first prepare's time
     * here, so later re-prepares caused by composition updates do not overwrite it.
     */
    private var coldStartLatencyMs = -1L

    /**
     * First prepare time minus the proxy wait the coordinator reported at that moment; for example
     * 900 ms minus 300 ms gives 600 ms.
     */
    private var coldStartProxyExcludedMs = -1L

    /**
     * Wall-clock time of the latest watchdog firing, 0 if none; written by
     * onHandlerWatchdogTimeout and read by release on the caller's thread to log how long the
     * handler stayed stuck.
     */
    @Volatile
    private var watchdogFiredAtMs = 0L
    private var videoTranscoder: VideoTranscoder? = null

    /**
     * Replaced and cleared on the player thread by initialize, cleanupCodecState and the track add
     * and remove paths, but read from caller threads by seekTo, getCurrentPositionNs,
     * cancelBackgroundJobs and release, hence volatile; some readers copy it to a local first
     * because it can turn null between two reads.
     */
    @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

    /**
     * Output coordinator built with the video transcoder and output surface; cleanupCodecState
     * finishes and clears it unless transcoder reuse is enabled, in which case initialize
     * refreshes the kept instance instead.
     */
    private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null
    /**
     * Held so maybeCancelReverse can cancel a running normalization from pause, stop or release.
     */
    private var mediaCompositionNormalizationUtil: MediaCompositionNormalizationUtil? = null
    /**
     * Play range in microseconds; null means the next doPrepare sets it to the whole duration,
     * which is why composition updates clear it before preparing.
     */
    private var timeRange: TimeRange? = null
    /**
     * Target of the last seekTo call, or 0 when that target was unknown; starts at -1. Version 6
     * scrubbing compares each new target with it to decide on a soft interrupt.
     */
    @Volatile
    private var lastSeekToPositionUs = -1L
    /**
     * -1 before any seek, the wall-clock start while doSeek works on an active player, and 0 once
     * a seek ends; seekTo and InterruptRunnable test it for being above 0 to know a seek is
     * running.
     */
    @Volatile
    private var currentDoSeekStartTimeMs: Long = -1L

    /**
     * Position in nanoseconds that doPrepare last seeked to; with the caching experiment
     * getCurrentPositionNs returns it until the coordinator reports a displayed frame.
     */
    private var lastPrepareSeekPositionNs = 0L
    /**
     * Output frame rate, starting from the player params and changed by doUpdateFPS; each new
     * track coordinator is built with it.
     */
    private var customFps: Int = playerParams.getFrameRate()
    /**
     * Latest debug snapshot; updateAndPropagateDebugInfo replaces it with merged copies, but only
     * while a debug listener is set.
     */
    private var debugInfo = VVPDebugInfo()

    /**
     * Filled by prefetchPlaybackStatistics during doRelease and merged into the release log;
     * SeekStatsLogger also receives it on every finished seek.
     */
    private val playbackStatisticParams: MutableMap<String, String> =
        HashMap<String, String>()
    /**
     * Receives the composition elements whose metadata could not be read; cleared before each
     * extraction and passed to the update and track logs.
     */
    private val invalidMetadataList: MutableList<InvalidCompositionElement> =
        mutableListOf<InvalidCompositionElement>()

    /**
     * Read from caller threads by isPlaying, isPlayerActive, takeSnapshot and sendMessage, so it
     * is volatile; setPlaybackState is the one place that writes it.
     */
    @Volatile
    private var state: PlayerState = PlayerState.UNPREPARED

    /**
     * Metadata from the last extraction that returned; doPrepare keeps the previous value when
     * extraction throws.
     */
    internal var mediaMetadata: MediaMetadata? = null

    /**
     * Track counts per type set by updateSegmentNumbers on the caller's thread and used only in
     * status logs.
     */
    private var numberOfVideoSegments = 0
    /**
     * Counts DELAY_FRAME events over the player's lifetime; it is never reset, so the logged
     * number is cumulative.
     */
    private var numberOfDelayedFrames = 0

    private var numberOfMixedSegments: Int = 0

    private var numberOfAudioSegments = 0

    /**
     * Set by disableRealTimeDisplayEncoderWarmUp and applied by initialize to each track
     * coordinator it creates.
     */
    private var isRealTimeDisplayEncoderWarmUpDisabled: Boolean = false

    /**
     * A single shared instance, so HandlerCompat.hasCallbacks can tell whether a hard interrupt is
     * already posted on callbackHandler; its threshold starts at the experiment default and
     * execOrScheduleInterrupt overwrites it before each scheduling.
     */
    private val seekInterruptHardRunnable = InterruptRunnable(
        DemuxDecodeWrapper.InterruptType.HARD,
        getDefaultSeekInterruptHardThresholdMs(),
    )

    /**
     * Parsed once on first use from a comma-separated list; blanks and unknown names are dropped
     * and ALL is kept verbatim. For example "SEEK, ALL,foo" yields SEEK and ALL, and an empty
     * string yields an empty set, so no message qualifies for recovery.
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
     * Claims no message by returning false; in the shown code callbackHandler is used for posting
     * Runnables and for the position message in dispatchPlaybackPosition.
     */
    private val playerCallback: Handler.Callback = Handler.Callback { false }

    /**
     * Passed to the player handler and to the media accuracy executor factory; it routes any
     * Throwable it receives to onPlaybackException.
     */
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
        Thread.UncaughtExceptionHandler { _, e -> onPlaybackException(e) }

    /**
     * Built during property initialization from this.playerSessionId, which is why that property
     * is declared above it.
     */
    private val mediaPlayerLogger = MediaPlayerLogger(
        eventLogger, composerSessionId, this.playerSessionId, loggingContext,
    )

    /**
     * These listeners are public vars, but the set methods below assign them through handler
     * posts, so a listener set that way takes effect only after work already queued;
     * releaseWithoutListening and doRelease clear them.
     */
    var playbackExceptionListener: PlaybackExceptionListener? = null

    var playbackStateListener: PlaybackStateListener? = null

    var vvpDebugInfoListener: VVPDebugInfoListener? = null

    var playbackPositionListener: PlaybackPositionListener? = null

    /**
     * Rebuilt in init on the looper of the handler passed in, else the constructing thread's
     * looper, else the main looper; listener callbacks are posted here. doRelease sets it to null,
     * after which posts through it are skipped.
     */
    private var callbackHandler: Handler? = null
    private val handlerThread: HandlerThread
    /**
     * Runs every PlayerMessage on handlerThread with this object as its callback; it is given
     * onPendingMessagesChanged, onActiveMessageChanged and, when armed, onHandlerWatchdogTimeout
     * as callbacks.
     */
    private val handler: SafeTrackingHandler
    /**
     * Executor for media accuracy file work off the player thread; doRelease shuts it down only
     * when the executor-shutdown experiment is on.
     */
    private var mediaAccuracySpecWriter: ExecutorService? = null

    /**
     * Created together with the position listener in setPlaybackPositionListener and fed by doWork
     * on each pass; its onProgress calls the listener directly, not through callbackHandler.
     */
    private var progressRateLimiter: ProgressRateLimiter<Long>? = null
    private val enableTraceLogs: Boolean
    /**
     * Null unless the rendering statistics experiment is on; every use goes through ?. so the
     * player runs the same way without it.
     */
    private val renderingStatistics: RenderingStatistics?
    private val enableReleaseTimeoutCheckWarning: Boolean
    /**
     * Snapshot coordinator for media accuracy; created or reset on the player thread during
     * doPrepare and read by release on the caller's thread, hence volatile.
     */
    @Volatile
    private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

    /**
     * Given to the track coordinator so it can report PlayerEvents; each event is posted to the
     * player handler and handled there by onDispatchedEvent.
     */
    private val eventDispatcher: MediaCompositionPlayerInterface.EventDispatcher

    /**
     * Runs after the property initializers above it and before those below, so anything it reads
     * must be declared earlier; the experimentConfig and videoTranscodeExperiment getters work
     * here because they only read videoResizerParams, which is initialized first.
     */
    init {
        // Initialize handler and its thread
        this.callbackHandler = Handler(
            (callbackHandler?.looper ?: Looper.myLooper()) ?: Looper.getMainLooper(),
            playerCallback,
        )
        // Dedicated player thread at audio priority; all PlayerMessage work runs here, and
        // doRelease quits it.
        handlerThread =
            HandlerThread("mediacomposition-player", Process.THREAD_PRIORITY_AUDIO)
        handlerThread.start()
        // A timeout of 0 or less leaves the watchdog without a callback; excluded job names become
        // ordinals through parseWatchdogExcludedJobs, for example "PLAY,SEEK" becomes 1 and 7.
        val watchdogTimeoutMs = videoTranscodeExperiment.handlerWatchdogTimeoutMs
        val excludedJobs = parseWatchdogExcludedJobs(
            videoTranscodeExperiment.handlerWatchdogExcludedJobs,
        )
        handler = SafeTrackingHandler(
            looper = checkNotNull(handlerThread.looper),
            callback = this@FBMediaCompositionPlayer,
            uncaughtExceptionHandler = uncaughtExceptionHandler,
            onPendingMessagesChanged = ::onPendingMessagesChanged,
            onActiveMessageChanged = ::onActiveMessageChanged,
            watchdogTimeoutMs = watchdogTimeoutMs,
            // Only pass the watchdog callback when the watchdog is armed.
            onWatchdogTimeout = if (watchdogTimeoutMs > 0) {
                ::onHandlerWatchdogTimeout
            } else {
                null
            },
            watchdogExcludedMessageOrdinals = excludedJobs,
        )
        // Created with the shared uncaught handler; initializeMediaAccuracySpec and doRelease
        // queue their file work on it.
        mediaAccuracySpecWriter = executorServiceFactory.createExecutorService(
            ExecutorType.MEDIA_ACCURACY_SPEC_WRITER, uncaughtExceptionHandler,
        )
        enableTraceLogs = videoTranscodeExperiment.enableTraceLogs

        if (enableTraceLogs) {
            // in case trace logging is enabled from experiment, enable the debug logs also
            Logs.getInstance().disablePlayerLogs = false
        }
        // Built only when the experiment enables it, using the session id and logger, which is why
        // those are initialized earlier.
        renderingStatistics =
            if (videoTranscodeExperiment.enableRenderingStatistics) {
                RenderingStatistics(this.playerSessionId, experimentConfig, mediaPlayerLogger)
            } else {
                null
            }
        enableReleaseTimeoutCheckWarning = videoTranscodeExperiment.enableReleaseTimeoutCheckWarning

        // Seeds the debug snapshot with the composition from the params, before any prepare has
        // run.
        val status = PlayerStatus(mediaComposition = videoResizerParams.mediaComposition)
        debugInfo = VVPDebugInfo(status)
        // Called here without a composition; updateMediaComposition runs the same check again for
        // each new composition.
        maybeScheduleProxyMediaCollection()
        logPlayerCreated()

        // Events are posted to the player thread, so onDispatchedEvent always runs there after at
        // least delayInMillis.
        eventDispatcher = object : MediaCompositionPlayerInterface.EventDispatcher {
            // Only posts, never runs the event inline; a delay of 0 still means the event waits
            // for the player thread to reach it.
            override fun dispatchEvent(event: PlayerEvent, data: Any?, delayInMillis: Long) {
                handler.postDelayed(
                    {
                        onDispatchedEvent(event, data)
                    },
                    delayInMillis,
                )
            }
        }
    }

    /**
     * Re-read on every access, so once videoResizerParams is replaced the new experiment values
     * apply immediately.
     */
    private val experimentConfig: ExperimentConfiguration
        get() = videoResizerParams.experimentConfiguration

    private val videoTranscodeExperiment: VideoTranscodeExperiment
        get() = experimentConfig.videoTranscode

    /**
     * Upper bound for the dynamic DO_WORK delay chosen in doWork.
     */
    private val dynamicSchedulingMaxDelayMs: Long
        get() = videoTranscodeExperiment.dynamicSchedulingMaxDelayMs

    /**
     * Exposes the player handler; messages sent straight through it skip the RELEASED check that
     * sendMessage performs.
     */
    fun getHandler(): SafeTrackingHandler {
        return handler
    }

    /**
     * Null before the first prepare and briefly during composition updates, which clear it before
     * recomputing.
     */
    fun getTimeRange(): TimeRange? {
        return timeRange
    }

    fun getReleasePlayerResourcesTimeMs(): Int {
        return releasePlayerResourcesTimeMs
    }

  fun getPlaybackListenerIntervalMs(): Long {
    return playbackListenerIntervalMs
  }

  fun getDebugInfo(): VVPDebugInfo {
    return debugInfo
  }

  /**
   * Replaces the snapshot that the next updateAndPropagateDebugInfo call merges into; this call
   * itself notifies no listener.
   */
  fun setDebugInfo(debugInfo: VVPDebugInfo) {
    this.debugInfo = debugInfo
  }

  /**
   * Runs on the timeout check thread five seconds after release and logs a warning only if
   * doRelease still has not finished.
   */
  private fun releaseWarning() {
    if (enableReleaseTimeoutCheckWarning && !isReleaseComplete) {
      logPlayerWarning(TimeoutException("release timed out: check after 5 secs"))
    }
  }

  /**
   * Prefixes every message with the player session id; LogHelper applies the format arguments.
   */
  private fun logHelper(debugMessage: String, vararg args: Any?) {
    LogHelper.logWithTag(TAG, "player", "playerSessionId: $playerSessionId $debugMessage", *args)
  }

  /**
   * Clears the player's trace logs when trace logging is on; release calls it after a completed
   * teardown and onPlaybackException after dumping.
   */
  private fun clearLogs() {
    if (enableTraceLogs) {
      LogsManager.getInstance().clearLogs(LogsManager.getInstance().getDeviceId(), "player")
    }
  }

  /**
   * Writes out the player's trace logs when trace logging is on, before they are cleared on a
   * logged playback error.
   */
  private fun dumpLogs() {
    if (enableTraceLogs) {
      LogsManager.getInstance().dumpLogs(LogsManager.getInstance().getDeviceId(), "player", LogsManager.getInstance().getDeviceId())
    }
  }

  /**
   * Logs creation together with the experiment configuration name; called once from init.
   */
  private fun logPlayerCreated() {
    logHelper("logPlayerCreated")
    mediaPlayerLogger.logCreated(videoResizerParams.videoTranscodeExperiment.configurationName)
  }

  /**
   * Read only by initialize, so it affects track coordinators created from the next prepare on.
   */
  override fun disableRealTimeDisplayEncoderWarmUp() {
    isRealTimeDisplayEncoderWarmUpDisabled = true
  }

  /**
   * With shouldFetchTimeInPlayerThread the position is left as -1 so the player thread reads it
   * when the update runs, after any seeks queued before it; otherwise it is read now on the
   * caller's thread.
   */
  override fun updateMediaComposition(mediaComposition: MediaComposition) {
    // -1 lets the player thread fetch the current position itself
    val seekPosition = if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread) {
      -1L
    } else {
      getCurrentPositionNs()
    }

    updateMediaComposition(mediaComposition, seekPosition)
  }

  /**
   * Picks the cheapest message for the change, in this order: skip when equal, all-effects update,
   * audio-effects update, added or removed tracks, or a full re-prepare. Each chosen kind first
   * withdraws a pending message of the same kind, so rapid edits collapse to the newest.
   */
  override fun updateMediaComposition(mediaComposition: MediaComposition, seekToPositionNs: Long) {
    // The snapshot reset is posted ahead of the update message, so it runs on the player thread
    // before the update is applied.
    if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }
    val startTimeMillis = System.currentTimeMillis()
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("updateMediaComposition: mediaComposition=%s, seekToPositionNs=%s", mediaComposition.toString(), seekToPositionNs)
    }
    val mediaCompositionDeltaUtil = MediaCompositionDeltaUtil()
    // Volume and segment counts are computed here on the caller's thread, even when the update is
    // later skipped as unchanged.
    updateAudioVolume(mediaComposition)
    updateSegmentNumbers(mediaComposition)
    logHelper("updateMediaComposition: mediaCompositionDeltaUtil.isOnlyAudioEffectChanged=%s", mediaCompositionDeltaUtil.isOnlyAudioEffectChanged(videoResizerParams.mediaComposition, mediaComposition))
    // Proxy collection is scheduled for the new composition before any early return below.
    maybeScheduleProxyMediaCollection(mediaComposition)

    // While the coordinator holds an unused proxy video, every shortcut below is skipped and a
    // full update is queued.
    val hasUnusedProxyVideo: Boolean = multipleTrackCoordinatorRealtime?.hasUnusedProxyVideo() == true

    // With an unused proxy video the full composition update is always sent
    if (!hasUnusedProxyVideo) {
      val shouldCheckEquality = videoResizerParams.videoTranscodeExperiment.shouldUpdateMediaCompositionOnlyIfNotEqual
      val isSameComposition = mediaCompositionDeltaUtil.isMediaCompositionTheSame(videoResizerParams.mediaComposition, mediaComposition)
      val isEffectFixEnabled = videoResizerParams.videoTranscodeExperiment.enableEffectOnlyUpdateFix

      // Returns before queuing anything when the experiment asks for equality checks and the
      // compositions match; videoResizerParams keeps the old, equal composition.
      if (shouldCheckEquality && isSameComposition) {
        return
      }

      // Effect-only changes, under the fix experiment, go to doUpdateAllEffects, which swaps the
      // composition without re-preparing.
      if (isEffectFixEnabled && MediaCompositionDeltaUtil.isOnlyEffectChanged(videoResizerParams.mediaComposition, mediaComposition)) {
        removeMessage(PlayerMessage.UPDATE_ALL_EFFECTS)
        sendMessage(PlayerMessage.UPDATE_ALL_EFFECTS, arrayOf(mediaComposition, startTimeMillis), 0L)
        return
      }

      // Audio-effect-only changes take the doUpdateAudioEffects path whatever the experiments say.
      if (mediaCompositionDeltaUtil.isOnlyAudioEffectChanged(videoResizerParams.mediaComposition, mediaComposition)) {
        logUpdateAudioEffects(mediaComposition)
        removeMessage(PlayerMessage.UPDATE_AUDIO_EFFECTS)
        sendMessage(PlayerMessage.UPDATE_AUDIO_EFFECTS, arrayOf(mediaComposition, startTimeMillis), 0L)
        return
      }
      // When tracks were both added and removed, ADD_TRACK and REMOVE_TRACK are both queued in
      // that order, each carrying the full new composition. If both lists are empty the code falls
      // through to the full update.
      if (videoResizerParams.videoTranscodeExperiment.enableDynamicTrackManagement) {
        val tracksAdded = mediaCompositionDeltaUtil.getTracksAdded(checkNotNull(videoResizerParams.mediaComposition), mediaComposition)
        val requiresAddition = !tracksAdded.isNullOrEmpty()
        if (requiresAddition) {
          removeMessage(PlayerMessage.ADD_TRACK)
          sendMessage(PlayerMessage.ADD_TRACK, arrayOf(mediaComposition, tracksAdded, seekToPositionNs, startTimeMillis), 0L)
        }

        val tracksRemoved = mediaCompositionDeltaUtil.getTracksRemoved(checkNotNull(videoResizerParams.mediaComposition), mediaComposition)
        val requiresRemoval = !tracksRemoved.isNullOrEmpty()
        if (requiresRemoval) {
          removeMessage(PlayerMessage.REMOVE_TRACK)
          sendMessage(PlayerMessage.REMOVE_TRACK, arrayOf(mediaComposition, tracksRemoved, seekToPositionNs, startTimeMillis), 0L)
        }

        if (requiresAddition || requiresRemoval) {
          return
        }
      }
    }
    // Full path: doUpdateMediaComposition pauses, re-prepares and resumes; the array holds the
    // composition, the seek position in nanoseconds or -1, and the request wall-clock time.
    removeMessage(PlayerMessage.UPDATE_MEDIA_COMPOSITION)
    sendMessage(
        PlayerMessage.UPDATE_MEDIA_COMPOSITION, arrayOf(mediaComposition, seekToPositionNs, startTimeMillis), 0L)
  }

  /**
   * Replaces an effect without changing its time range.
   */
  override fun updateEffect(
      type: TrackType,
      newEffect: MediaEffect,
      effectId: String
  ): Boolean {
    return updateEffect(type, null, newEffect, effectId)
  }

  /**
   * Changes an effect's time range without replacing the effect.
   */
  override fun updateEffect(
      type: TrackType,
      timeRange: TimeRange,
      effectId: String
  ): Boolean {
    return updateEffect(type, timeRange, null, effectId)
  }

  /**
   * Updates multiple effects in a single operation.
   * @param updates List of Triple<TrackType, MediaEffect?, String> representing
   *    (trackType, newEffect, effectId)
   */
  override fun updateEffectsBatch(updates: List<Triple<TrackType, MediaEffect?, String>>): Boolean {
    // An empty batch queues nothing and returns false.
    if (updates.isEmpty()) {
      return false
    }

    if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }

    logHelper("updateEffectsBatch: count=%d", updates.size)

    // Checks run against the composition held now, not one still waiting in a pending
    // UPDATE_MEDIA_COMPOSITION, so an effect that a pending update adds counts as missing here.
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)

    // Filter valid effects before sending
    val validUpdates = updates.filter { (type, _, effectId) ->
      mediaComposition.containsEffect(type, effectId)
    }
    // Returns false and logs a warning when no update names an effect the composition has, for
    // example three updates whose ids all miss.
    if (validUpdates.isEmpty()) {
      logPlayerWarning(IllegalStateException("updateEffectsBatch: no valid effects found in composition, count=${updates.size}"))
      return false
    }

    // elapsedRealtime here pairs with elapsedRealtime in processUpdateEffectsBatch, so the sample
    // covers queue wait plus apply time.
    val callStartTime = SystemClock.elapsedRealtime()

    // A newer batch replaces a pending one entirely; the two batches are not merged.
    removeMessage(PlayerMessage.UPDATE_EFFECTS_BATCH)
    sendMessage(PlayerMessage.UPDATE_EFFECTS_BATCH, Pair(validUpdates, callStartTime), 0L)
    return true
  }

  /**
   * Applies a composition with added tracks on the player thread: remembers the state, pauses,
   * swaps the params, resets the range to the new duration, re-extracts metadata, hands the
   * additions to the track coordinator, seeks back to the requested position and resumes if it had
   * been playing.
   */
  private fun doAddTracks(mediaComposition: MediaComposition, mediaTracksAdded: List<String>, seekToPositionNs: Long, startTimeMillis: Long) {
    var seekToPositionNs = seekToPositionNs
    // A -1 position means "keep the current position", read here on the player thread.
    if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread && seekToPositionNs == -1L) {
      seekToPositionNs = getCurrentPositionNs()
    }
    try {
      // Captured before doPause, which would otherwise make every prior state look paused.
      val curState = state
      doPause(false)
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      // Clearing and then rebuilding the range means any play time range set earlier is replaced
      // by 0 to the new duration.
      timeRange = null
      setPlaybackState(PlayerState.PREPARING)

      // Duration comes from the VIDEO tracks only here, without the audio fallback doPrepare has.
      cachedDurationUs = MediaCompositionUtil.getDurationUs(mediaComposition, TrackType.VIDEO, videoMetadataExtractor)
      if (timeRange == null) {
        timeRange = TimeRange(0, cachedDurationUs, TimeUnit.MICROSECONDS)
      }

      // Cleared so the add-track log reports only elements that failed in this extraction.
      invalidMetadataList.clear()

      mediaMetadata = MediaCompositionMetadataExtractor().extractVideoMetadata(
          checkNotNull(mediaComposition),
          ImageMetadataExtractor(),
          videoMetadataExtractor,
          null,
          false,
          false,
          false,
          false,
          false,
          false,
          videoResizerParams.videoTranscodeExperiment.enableMediaMetadataExtractorOptimization,
          videoResizerParams.videoTranscodeExperiment.enableMediaMetadataExtractorOptimizationThreads,
          invalidMetadataList,
      )

      // Rebuild the codec pipeline for the new set of tracks
      if (videoResizerParams.videoTranscodeExperiment.enableDynamicTrackCodecCleanup) {
        // With codec cleanup on, the transcoder and both coordinators are rebuilt for the new
        // track set before addTracks runs; the output coordinator is assigned first because
        // createMultipleTrackCoordinatorRealtime requires it.
        cleanupCodecState()

        videoTranscoder = videoTranscoderFactory.create(false, mediaComposition)
        MultipleOutputCoordinatorRealtime(
            null,
            outputSurface,
            videoTranscoder,
            context,
            videoResizerParams.mediaTranscodeParams,
            experimentConfig,
            videoResizerParams.multiOutputParams
        ).also { multipleOutputCoordinatorRealtime = it }
            .updateShouldLowerResolutionForEffect(mediaComposition)
        multipleOutputCoordinatorRealtime?.configureEncoderSurface()
        multipleTrackCoordinatorRealtime = createMultipleTrackCoordinatorRealtime()
      }

      // Without codec cleanup the existing output coordinator is only told about the new
      // composition.
      if (!videoResizerParams.videoTranscodeExperiment.enableDynamicTrackCodecCleanup) {
        multipleOutputCoordinatorRealtime?.updateMediaComposition(mediaComposition)
      }

      multipleTrackCoordinatorRealtime?.addTracks(mediaComposition, eventDispatcher)

      // READY makes the player active so doSeek seeks; since doPause already stopped playback,
      // doSeek sees wasPlaying false, seeks exactly and leaves the player PAUSED.
      setPlaybackState(PlayerState.READY)
      // Nanoseconds become microseconds here, for example 2_500_000_000 ns becomes 2_500_000 µs,
      // and doSeek clamps it into the new range.
      doSeek(SeekInfo(TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS), null, SeekReason.PREPARE), false)
      // Only a player that was PLAYING before the update resumes; any other prior state ends
      // PAUSED.
      if (curState == PlayerState.PLAYING) {
        playInternal()
      } else {
        setPlaybackState(PlayerState.PAUSED)
      }
    } finally {
      // startTimeMillis was taken on the caller's thread, so the sample includes time spent queued
      // behind other messages.
      val timeSpentMs = (System.currentTimeMillis() - startTimeMillis).toInt()
      mediaTracksAddedTimeMs.addSample(timeSpentMs)
      // Runs even when the steps above threw, so a failed addition is still timed and logged.
      logMediaTracksAdded(mediaComposition, mediaTracksAdded, seekToPositionNs, timeSpentMs, invalidMetadataList)
      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  /**
   * targetPositionMs receives seekToPositionNs from doAddTracks unchanged, while
   * logUpdateMediaComposition converts its position to milliseconds before logging.
   */
  private fun logMediaTracksAdded(mediaComposition: MediaComposition, mediaTracksAdded: List<String>, targetPositionMs: Long, timeSpentMs: Int, invalidMetadataList: List<InvalidCompositionElement>) {
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("logMediaTracksAdded: mediaTracksAdded=%s, mediaComposition=%s, getCurPlaybackStatusParams=%s", mediaTracksAdded.toString(), mediaComposition.toString(), getCurPlaybackStatusParams())
    }
    mediaPlayerLogger.logAddTrack(mediaComposition, mediaTracksAdded, targetPositionMs, timeSpentMs, invalidMetadataList, getCurPlaybackStatusParams())
  }

  /**
   * Same sequence as doAddTracks with removeTracks in place of addTracks; with codec cleanup off
   * the output coordinator is not told about the new composition here, and a frame is drawn right
   * after the seek.
   */
  private fun doRemoveTracks(mediaComposition: MediaComposition, mediaTracksRemoved: List<String>, seekToPositionNs: Long, startTimeMillis: Long) {
    var seekToPositionNs = seekToPositionNs
    // A -1 position means "keep the current position", read here on the player thread.
    if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread && seekToPositionNs == -1L) {
      seekToPositionNs = getCurrentPositionNs()
    }
    try {
      val curState = state
      doPause(false)
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      timeRange = null
      setPlaybackState(PlayerState.PREPARING)

      cachedDurationUs = MediaCompositionUtil.getDurationUs(mediaComposition, TrackType.VIDEO, videoMetadataExtractor)
      if (timeRange == null) {
        timeRange = TimeRange(0, cachedDurationUs, TimeUnit.MICROSECONDS)
      }

      invalidMetadataList.clear()

      mediaMetadata = MediaCompositionMetadataExtractor().extractVideoMetadata(
          checkNotNull(mediaComposition),
          ImageMetadataExtractor(),
          videoMetadataExtractor,
          null,
          false,
          false,
          false,
          false,
          false,
          false,
          videoResizerParams.videoTranscodeExperiment.enableMediaMetadataExtractorOptimization,
          videoResizerParams.videoTranscodeExperiment.enableMediaMetadataExtractorOptimizationThreads,
          invalidMetadataList,
      )

      // Rebuild the codec pipeline for the new set of tracks
      if (videoResizerParams.videoTranscodeExperiment.enableDynamicTrackCodecCleanup) {
        cleanupCodecState()

        videoTranscoder = videoTranscoderFactory.create(false, mediaComposition)
        MultipleOutputCoordinatorRealtime(
            null,
            outputSurface,
            videoTranscoder,
            context,
            videoResizerParams.mediaTranscodeParams,
            experimentConfig,
            videoResizerParams.multiOutputParams
        ).also { multipleOutputCoordinatorRealtime = it }
            .updateShouldLowerResolutionForEffect(mediaComposition)
        multipleOutputCoordinatorRealtime?.configureEncoderSurface()
        multipleTrackCoordinatorRealtime = createMultipleTrackCoordinatorRealtime()
      }

      multipleTrackCoordinatorRealtime?.removeTracks(mediaComposition, mediaTracksRemoved, eventDispatcher)

      setPlaybackState(PlayerState.READY)
      doSeek(SeekInfo(TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS), null, SeekReason.PREPARE), false)
      // doSeek has left the player PAUSED, so this draws the frame at the restored position before
      // any resume.
      maybeRenderFrame()
      if (curState == PlayerState.PLAYING) {
        playInternal()
      } else {
        setPlaybackState(PlayerState.PAUSED)
      }
    } finally {
      val timeSpentMs = (System.currentTimeMillis() - startTimeMillis).toInt()
      mediaTracksRemovedTimeMs.addSample(timeSpentMs)
      logMediaTracksRemoved(mediaComposition, mediaTracksRemoved, seekToPositionNs, timeSpentMs, invalidMetadataList)
      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  /**
   * Like logMediaTracksAdded, the position is passed on in the unit doRemoveTracks used,
   * nanoseconds.
   */
  private fun logMediaTracksRemoved(mediaComposition: MediaComposition, mediaTracksRemoved: List<String>, targetPositionMs: Long, timeSpentMs: Int, invalidMetadataList: List<InvalidCompositionElement>) {
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("logMediaTracksRemoved: mediaTracksRemoved=%s, mediaComposition=%s, getCurPlaybackStatusParams=%s", mediaTracksRemoved.toString(), mediaComposition.toString(), getCurPlaybackStatusParams())
    }
    mediaPlayerLogger.logRemoveTrack(mediaComposition, mediaTracksRemoved, targetPositionMs, timeSpentMs, invalidMetadataList, getCurPlaybackStatusParams())
  }

  /**
   * Shared by both public overloads and needs timeRange or newEffect, otherwise it returns false
   * without queuing; true means queued, not applied.
   */
  private fun updateEffect(
      type: TrackType,
      timeRange: TimeRange?,
      newEffect: MediaEffect?,
      effectId: String
  ): Boolean {
    if (timeRange == null && newEffect == null) {
      return false
    }

    if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }

    timeRange?.let { logHelper("updateEffect: timeRange=%s, effectId=%s", it.toString(), effectId) }
    newEffect?.let { logHelper("updateEffect: newEffect=%s, effectId=%s", it.toString(), effectId) }

    // checkNotNull throws on the caller's thread when the params hold no composition.
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)

    return if (mediaComposition.containsEffect(type, effectId)) {
      val startMs = System.currentTimeMillis()
      // Withdraws only the pending message for this effect id, found through its stored array, so
      // updates to different effects stay queued while repeated updates to one effect keep only
      // the newest.
      mediaEffectMap.remove(effectId)?.let { removeMessage(PlayerMessage.UPDATE_MEDIA_EFFECT, it) }
      val params = arrayOf(type, timeRange, newEffect, effectId, startMs)
      mediaEffectMap[effectId] = params
      sendMessage(PlayerMessage.UPDATE_MEDIA_EFFECT, params, 0)
      true
    } else {
      false
    }
  }

  /**
   * Layout from updateMediaComposition: composition, added track names, seek position in
   * nanoseconds or -1, request wall-clock time.
   */
  private fun processAddTracks(obj: Any) {
    logHelper("processAddTracks")
    (obj as Array<*>).let {
      val mediaComposition = it[0] as MediaComposition
      val mediaTracksAdded = it[1] as List<String>
      val seekToPositionNs = it[2] as Long
      val startMs = it[3] as Long
      doAddTracks(mediaComposition, mediaTracksAdded, seekToPositionNs, startMs)
    }
  }

  /**
   * Same layout as processAddTracks, with the removed track names at index 1.
   */
  private fun processRemoveTracks(obj: Any) {
    logHelper("processRemoveTracks")
    (obj as Array<*>).let {
      val mediaComposition = it[0] as MediaComposition
      val mediaTracksRemoved = it[1] as List<String>
      val seekToPositionNs = it[2] as Long
      val startMs = it[3] as Long
      doRemoveTracks(mediaComposition, mediaTracksRemoved, seekToPositionNs, startMs)
    }
  }

  /**
   * Drops the map entry first so a new updateEffect for this id no longer tries to withdraw the
   * message now running.
   */
  private fun processUpdateMediaEffect(obj: Any) {
    logHelper("processUpdateMediaEffect")
    (obj as Array<*>).let {
      mediaEffectMap.remove(it[3])
      val type = it[0] as TrackType
      val timeRange = it[1] as TimeRange?
      val newEffect = it[2] as MediaEffect?
      val effectId = it[3] as String
      val startMs = it[4] as Long
      doUpdateEffect(type, timeRange, newEffect, effectId, startMs)
    }
  }

  /**
   * Applies every update to the held composition, then re-checks the output resolution and redraws
   * once rather than once per effect.
   */
  private fun processUpdateEffectsBatch(obj: Any) {
    logHelper("processUpdateEffectsBatch")
    (obj as Pair<*, *>).let { pair ->
      @Suppress("UNCHECKED_CAST")
      val effectUpdates = pair.first as List<Triple<TrackType, MediaEffect, String>>
      val batchStartTimeMs = (pair.second as Number).toLong()

      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      effectUpdates.forEach { (type, effect, effectId) ->
        mediaComposition.updateEffect(
            type = type, timeRange = null, newEffect = effect, effectId = effectId)
      }

      // The output coordinator re-evaluates whether to lower its resolution from the effects now
      // present.
      multipleOutputCoordinatorRealtime?.updateShouldLowerResolutionForEffect(mediaComposition)
      maybeRenderFrame()

      val updateEffectsBatchTimeCost = (SystemClock.elapsedRealtime() - batchStartTimeMs).toInt()
      updateEffectsBatchTimeMs.addSample(updateEffectsBatchTimeCost)

      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  /**
   * Edits the held composition in place without re-preparing; maybeRenderFrame then redraws when
   * paused so the change shows.
   */
  private fun doUpdateEffect(
      type: TrackType,
      timeRange: TimeRange?,
      newEffect: MediaEffect?,
      effectId: String,
      startMs: Long,
  ) {
    logHelper("doUpdateEffect")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    mediaComposition.updateEffect(type, timeRange, newEffect, effectId)
    multipleOutputCoordinatorRealtime?.updateShouldLowerResolutionForEffect(mediaComposition)
    // A time range change resets the coordinator's time range cache; with no coordinator this
    // throws, which handleMessage turns into ERROR.
    timeRange?.run { checkNotNull(multipleTrackCoordinatorRealtime).resetTimeRangeCache() }
    updateMediaEffectTimeMs.addSample((System.currentTimeMillis() - startMs).toInt())
    maybeRenderFrame()
    updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
  }

  /**
   * Update the FPS for the final output.
   *
   * @param frameRate the frame rate to update
   */
  override fun updateFPS(frameRate: Int) {
    // Only the latest pending frame rate is kept; the value travels in a one-element array.
    logHelper("updateFPS: frameRate=%s", frameRate)
    removeMessage(PlayerMessage.UPDATE_FPS)
    sendMessage(PlayerMessage.UPDATE_FPS, arrayOf(frameRate), 0)
  }

  /**
   * Needs a track coordinator, so a call before prepare throws on the player thread and ends in
   * ERROR; customFps changes only after the coordinator accepted the new rate.
   */
  private fun doUpdateFPS(obj: Any) {
    logHelper("doUpdateFPS")
    (obj as Array<*>).let {
      val frameRate = it[0] as Int

      checkNotNull(multipleTrackCoordinatorRealtime).updateFps(frameRate)
      customFps = frameRate
      updateAndPropagateDebugInfo(
          playbackFps = frameRate,
      )
    }
  }

  /**
   * Update [com.facebook.videolite.transcoder.base.composition.IgluMediaEffect]'s parameter
   *
   * @param effectId effect's id
   * @param filterParamKey [com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model]
   *   FilterParamKey name
   * @param filterParamValue the new value
   * @return the updated result
   */
  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Float
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  /**
   * Each typed overload boxes its value and funnels into sendUpdateIgluEffectParameter; the value
   * type is dealt with later by MediaEffectUpdateUtil.
   */
  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: FloatArray,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Int,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Boolean,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: String,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: ValueMapFilterModel,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  override fun updateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: List<FloatArray>,
  ) =
      sendUpdateIgluEffectParameter(
          effectId = effectId,
          filterParamKey = filterParamKey,
          filterParamValue = filterParamValue)

  /**
   * Queues several parameters of one effect as a single message applied in one pass on the player
   * thread.
   */
  override fun updateIgluEffectParameterMap(
      effectId: String,
      paramMap: Map<String, Any?>
  ): Boolean {
    return sendUpdateIgluEffectParameterMap(effectId, paramMap)
  }

  /**
   * Returns false when the composition has no VIDEO effect with this id; otherwise replaces only
   * this effect's pending map message, using the array remembered in
   * igluEffectParamMapPendingUpdates.
   */
  private fun sendUpdateIgluEffectParameterMap(
      effectId: String,
      paramMap: Map<String, Any?>
  ): Boolean {
    if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }
    return checkNotNull(videoResizerParams.mediaComposition)
        .run {
          if (containsEffect(TrackType.VIDEO, effectId)) {
            // The pending map is replaced, not merged, so keys present only in the older map are
            // not applied.
            igluEffectParamMapPendingUpdates.remove(effectId)?.let {
              removeMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP, it)
            }
            val params = arrayOf(effectId, paramMap)
            igluEffectParamMapPendingUpdates[effectId] = params
            sendMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP, params, 0)
            return true
          } else {
            return false
          }
        }
  }

  /**
   * Queues a single Iglu effect parameter update, replacing any pending one, to be applied on the
   * player thread.
   */
  private fun sendUpdateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Any
  ): Boolean {
    if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }
    logHelper(
        "updateIgluEffectParameter: effectId=%s, key=%s, value=%d",
        effectId,
        filterParamKey,
        filterParamValue)
    return checkNotNull(videoResizerParams.mediaComposition)
        .run {
          // Unlike the map variant, this withdraws every pending single-parameter message whatever
          // its effect or key, so two quick calls for different keys leave only the second queued.
          if (containsEffect(TrackType.VIDEO, effectId)) {
            removeMessage(PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER)
            sendMessage(
                PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER,
                arrayOf(effectId, filterParamKey, filterParamValue),
                0)
            return true
          } else {
            return false
          }
        }
  }

  /**
   * Removes the pending entry first, then applies each parameter in turn; each application redraws
   * and refreshes debug info, and the first failing one throws and stops the rest.
   */
  private fun processUpdateIgluEffectParameterMap(obj: Any) {
    logHelper("processUpdateIgluEffectParameterMap")
    (obj as Array<*>).let {
      val effectId = it[0] as String
      igluEffectParamMapPendingUpdates.remove(effectId)
      // Only iterated, never modified, despite the mutable type in the cast.
      @Suppress("UNCHECKED_CAST") val paramMap = it[1] as MutableMap<String, Any>
      for (entry in paramMap) {
        doUpdateIgluEffectParameter(effectId, entry.key, entry.value)
      }
    }
  }

  /**
   * Layout is effect id, parameter key, boxed value, as built by sendUpdateIgluEffectParameter.
   */
  private fun processUpdateIgluEffectParameter(obj: Any) {
    logHelper("processUpdateIgluEffectParameter")
    (obj as Array<*>).let {
      doUpdateIgluEffectParameter(
          effectId = it[0] as String,
          filterParamKey = it[1] as String,
          filterParamValue = it[2] as Any)
    }
  }

  /**
   * A false result throws IllegalArgumentException on the player thread, which handleMessage
   * reports as a playback exception and turns into ERROR. forceUpdate bumps the debug counter
   * because the composition passed is the same object that was edited in place.
   */
  private fun doUpdateIgluEffectParameter(
      effectId: String,
      filterParamKey: String,
      filterParamValue: Any,
  ) {
    if (!MediaEffectUpdateUtil.updateIgluEffectParameter(
        effectId = effectId,
        mediaComposition = checkNotNull(videoResizerParams.mediaComposition),
        filterParamKey = filterParamKey,
        filterParamValue = filterParamValue,
        callback = {})) {
      throw IllegalArgumentException(
          "doUpdateIgluEffectParameter: no IgluMediaEffect found with id $effectId")
    } else {
      maybeRenderFrame()
      updateAndPropagateDebugInfo(
          currentMediaComposition = videoResizerParams.mediaComposition,
          forceUpdate = true,
      )
    }
  }

  /**
   * Shares SET_KEYFRAMES with setKeyFrames as a one-entry map, so it replaces any pending keyframe
   * set, even one for another effect.
   */
  override fun setKeyFrame(
      effectId: String,
      relativeKeyFramePosition: Long,
      keyframe: MediaEffect.MediaEffectKeyFrame
  ) {
    logHelper(
        "setKeyFrame: effectId=" +
            effectId +
            " relativeKeyFramePosition=" +
            relativeKeyFramePosition +
            " keyframe=" +
            keyframe)
    removeMessage(PlayerMessage.SET_KEYFRAMES)
    sendMessage(
        PlayerMessage.SET_KEYFRAMES,
        arrayOf(effectId, mapOf(relativeKeyFramePosition to keyframe)),
        0)
  }

  /**
   * Withdraws any pending REMOVE_KEYFRAME, whatever effect it targets, before queuing this one.
   */
  override fun removeKeyFrame(effectId: String, relativeKeyFramePosition: Long) {
    logHelper(
        "removeKeyFrame: effectId=" +
            effectId +
            " relativeKeyFramePosition=" +
            relativeKeyFramePosition)
    removeMessage(PlayerMessage.REMOVE_KEYFRAME)
    sendMessage(
        PlayerMessage.REMOVE_KEYFRAME, arrayOf(effectId, relativeKeyFramePosition), delayMs = 0)
  }

  /**
   * Same replacement rule as removeKeyFrame, keyed only by the message kind.
   */
  override fun removeAllKeyFrames(effectId: String) {
    logHelper("removeAllKeyFrames: effectId=" + effectId)
    removeMessage(PlayerMessage.REMOVE_ALL_KEYFRAMES)
    sendMessage(PlayerMessage.REMOVE_ALL_KEYFRAMES, arrayOf(effectId), delayMs = 0)
  }

  /**
   * Layout is effect id, then relative keyframe position.
   */
  private fun processRemoveKeyFrame(obj: Any) {
    logHelper("processRemoveKeyFrame")
    (obj as Array<*>).let {
      doRemoveKeyFrame(effectId = it[0] as String, relativeKeyFramePosition = it[1] as Long)
    }
  }

  /**
   * Edits the held composition in place and redraws when paused.
   */
  private fun doRemoveKeyFrame(effectId: String, relativeKeyFramePosition: Long) {
    logHelper("doRemoveKeyFrame")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    mediaComposition.removeKeyFrame(effectId, relativeKeyFramePosition)
    maybeRenderFrame()
    updateAndPropagateDebugInfo(
        currentMediaComposition = mediaComposition,
    )
  }

  private fun processRemoveAllKeyFrames(obj: Any) {
    logHelper("processRemoveAllKeyFrames")
    (obj as Array<*>).let { doRemoveAllKeyFrames(effectId = it[0] as String) }
  }

    /**
     * Removes all keyframes of the given media effect from the current composition
     * @param effectId the effectId of the media effect to remove keyframes from
     */
    private fun doRemoveAllKeyFrames(effectId: String) {
        logHelper("doRemoveAllKeyFrames")
        val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
        mediaComposition.removeAllKeyFrames(effectId)
        maybeRenderFrame()
        updateAndPropagateDebugInfo(mediaComposition)
    }

    /**
     * Sets the keyframes of the given media effect
     * @param keyFrames the keyframe map
     */
    override fun setKeyFrames(effectId: String, keyFrames: Map<Long, MediaEffect.MediaEffectKeyFrame>) {
        logHelper("setKeyFrame: effectId=$effectId keyFrames=$keyFrames")
        // Only the latest pending keyframes update is kept
        removeMessage(PlayerMessage.SET_KEYFRAMES)

        // The array layout matches setKeyFrame's, so processSetKeyFrames handles both senders.
        val args: Array<Any?> = arrayOf(effectId, keyFrames)
        sendMessage(PlayerMessage.SET_KEYFRAMES, args, 0)
    }

    /**
     * The map cast is unchecked, so its key and value types are not verified at runtime.
     */
    private fun processSetKeyFrames(obj: Any?) {
        logHelper("processSetKeyFrames")
        obj as Array<*>
        val effectId = obj[0] as String
        val keyFrames = obj[1] as Map<Long, MediaEffect.MediaEffectKeyFrame>
        doSetKeyFrames(effectId, keyFrames)
    }

    private fun doSetKeyFrames(effectId: String, keyFrames: Map<Long, MediaEffect.MediaEffectKeyFrame>) {
        logHelper("doSetKeyFrames")
        val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
        mediaComposition.setKeyFrames(effectId, keyFrames)
        maybeRenderFrame()
        updateAndPropagateDebugInfo(mediaComposition)
    }

    /**
     * Draws only while PAUSED, at the track coordinator's current position; while playing the
     * DO_WORK loop renders anyway. It requires a track coordinator whenever an output coordinator
     * exists.
     */
    private fun maybeRenderFrame() {
        if (state == PlayerState.PAUSED && multipleOutputCoordinatorRealtime != null) {
            val timestampUs = checkNotNull(multipleTrackCoordinatorRealtime).currentPlaybackPositionUs
            multipleOutputCoordinatorRealtime?.renderFrame(timestampUs)
        }
    }

    /**
     * Logs the audio-only update with the current status map.
     */
    private fun logUpdateAudioEffects(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("logUpdateAudioEffects: mediaComposition=%s, getCurPlaybackStatusParams=%s",
                    mediaComposition.toString(), getCurPlaybackStatusParams())
        }
        mediaPlayerLogger.logUpdateAudioEffects(mediaComposition, getCurPlaybackStatusParams())
    }

    /**
     * Sets the logged volume from the AUDIO timeline effects: none gives 0.0, more than one gives
     * 1.0, exactly one VolumeEffect gives its amplitude, for example 0.5, and exactly one effect
     * of another type leaves the previous value.
     */
    private fun updateAudioVolume(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("updateAudioVolume: mediaComposition=%s", mediaComposition.toString())
        }
        val audioEffects = mediaComposition.getTimelineEffects(TrackType.AUDIO)
        if (!audioEffects.isNullOrEmpty()) {
            if (audioEffects.size > 1) {
                audioVolume = 1.0F
            } else {
                val mediaEffect = audioEffects[0].mediaEffect
                if (mediaEffect is VolumeEffect) {
                    audioVolume = mediaEffect.amplitude
                }
            }
        } else {
            audioVolume = 0.0F
        }
    }

    /**
     * Counts VIDEO, AUDIO and MIXED tracks for logging; getMapSize turns a null map into 0.
     */
    private fun updateSegmentNumbers(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("updateSegmentNumbers: mediaComposition=%s", mediaComposition.toString())
        }
        numberOfVideoSegments = getMapSize(mediaComposition.getAllTracks(TrackType.VIDEO))
        numberOfAudioSegments = getMapSize(mediaComposition.getAllTracks(TrackType.AUDIO))
        numberOfMixedSegments = getMapSize(mediaComposition.getAllTracks(TrackType.MIXED))
    }

    private fun getMapSize(map: Map<*, *>?): Int {
        return map?.size ?: 0
    }

    /**
     * Converts the target to milliseconds before logging, for example 1_500_000_000 ns to 1500 ms.
     */
    private fun logUpdateMediaComposition(
            mediaComposition: MediaComposition,
            targetPositionNs: Long,
            timeSpentMs: Int,
            invalidMetadataList: List<InvalidCompositionElement>
    ) {
        mediaPlayerLogger.logUpdateMediaComposition(
                mediaComposition ,
                TimeUnit.NANOSECONDS.toMillis(targetPositionNs),
                timeSpentMs,
                invalidMetadataList,
                getCurPlaybackStatusParams()
        )
    }

    /**
     * Full update: pauses, swaps the composition, clears the range and runs doPrepare, which
     * renormalizes, re-extracts metadata and rebuilds the coordinators, then resumes only if the
     * player had been PLAYING.
     */
    private fun doUpdateMediaComposition(
            mediaComposition: MediaComposition,
            seekToPositionNs: Long,
            startMs: Long
    ) {
        var seekToPositionNs = seekToPositionNs
        // -1 is replaced by the current position only while the experiment flag is on; otherwise
        // it reaches doPrepare as is.
        if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread && seekToPositionNs == -1L) {
            seekToPositionNs = getCurrentPositionNs()
        }
        try {
            val oldState = state
            if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
                logHelper("doUpdateMediaComposition: mediaComposition=%s, oldState=%s",
                        mediaComposition.toString(), oldState)
            }
            doPause(isUserTriggeredPause = false)
            videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                    .setMediaComposition(mediaComposition)
                    .build()

            // Clearing the range makes doPrepare use the full new duration, so an earlier play
            // time range is dropped.
            timeRange = null

            doPrepare(seekToPositionNs)
            if (oldState == PlayerState.PLAYING) {
                playInternal()
            } else {
                setPlaybackState(PlayerState.PAUSED)
            }
        } finally {
            // The sample spans from the caller's request to now, queue wait included.
            val mediaCompositionUpdateTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
            mediaCompositionUpdateTimeMs.addSample(mediaCompositionUpdateTimeMsForThisUpdate)
            if (vvpDebugInfoListener != null) {
                updateAndPropagateDebugInfo(
                        avgMediaCompositionUpdateTimeMs = mediaCompositionUpdateTimeMs.average.toString()
                )
            }
            logHelper(
                    "logUpdateMediaComposition: seekToPositionNs=%s, mediaCompositionUpdateTimeMs=%s",
                    seekToPositionNs, mediaCompositionUpdateTimeMsForThisUpdate)
            logUpdateMediaComposition(mediaComposition, seekToPositionNs,
                    mediaCompositionUpdateTimeMsForThisUpdate, invalidMetadataList)
            updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
        }
    }

    /**
     * Layout is new composition, then request wall-clock time.
     */
    private fun processUpdateAllEffects(obj: Any?) {
        logHelper("processUpdateMediaEffect")
        val mediaComposition: MediaComposition
        obj as Array<*>
        mediaComposition = obj[0] as MediaComposition
        val startTimeMs = obj[1] as Long
        doUpdateAllEffects(mediaComposition, startTimeMs)
    }

    /**
     * Swaps the composition and lets the existing track coordinator rebuild its effects, without
     * re-preparing.
     */
    private fun doUpdateAllEffects(
            newComposition: MediaComposition,
            startMs: Long
    ) {
        logHelper("doUpdateVideoEffects: $newComposition")

        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(newComposition)
                .build()

        // Under this experiment the player pauses and re-queues PLAY instead of resuming inline,
        // so playback restarts only after this message and whatever is already queued ahead of
        // PLAY.
        if (videoTranscodeExperiment.pauseBeforeUpdateMediaEffects) {
            val oldState = state
            doPause(isUserTriggeredPause = false)
            if (oldState == PlayerState.PLAYING) {
                sendMessage(PlayerMessage.PLAY)
            }
        }

        multipleTrackCoordinatorRealtime?.let { multipleTrackCoordinatorRealtime ->
            logHelper("doUpdateVideoEffects mMultipleTrackCoordinatorRealtime.updateVideoEffects")
            multipleTrackCoordinatorRealtime.updateAllEffects(newComposition)
            maybeRenderFrame()
        }

        val updateVideoEffectsTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
        updateAllEffectsTimeMs.addSample(updateVideoEffectsTimeMsForThisUpdate)
        if (videoTranscodeExperiment.enableUpdateEffectsLogging) {
            logHelper(
                    "logUpdateMediaComposition (from doUpdateAllEffects): mediaCompositionUpdateTimeMs=%s",
                    updateVideoEffectsTimeMsForThisUpdate)
            // Logs with the current position, since this path does not seek.
            logUpdateMediaComposition(
                    newComposition,
                    getCurrentPositionNs(),
                    updateVideoEffectsTimeMsForThisUpdate,
                    invalidMetadataList)
        }
        updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }

    /**
     * Layout is new composition, then request wall-clock time.
     */
    private fun processUpdateAudioEffects(obj: Any?) {
        logHelper("processUpdateMediaEffect")
        val mediaComposition: MediaComposition
        obj as Array<*>
        mediaComposition = obj[0] as MediaComposition
        val startTimeMs = obj[1] as Long
        doUpdateAudioEffects(mediaComposition, startTimeMs)
    }

    /**
     * Same as doUpdateAllEffects but limited to audio effects, with no pause and no redraw.
     */
    private fun doUpdateAudioEffects(
            newComposition: MediaComposition,
            startMs: Long
    ) {
        logHelper("doUpdateAudioEffects: $newComposition")
        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(newComposition)
                .build()

        multipleTrackCoordinatorRealtime?.let { multipleTrackCoordinatorRealtime ->
            logHelper("doUpdateAudioEffects mMultipleTrackCoordinatorRealtime.updateAudioEffects")
            multipleTrackCoordinatorRealtime.updateAudioEffects(newComposition)
        }

        val updateAudioEffectsTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
        updateAudioEffectsTimeMs.addSample(updateAudioEffectsTimeMsForThisUpdate)
        updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }

    /**
     * Assigned on the player thread, so the field is written there, after any work already queued.
     */
    override fun setPlaybackStateListener(listener: PlaybackStateListener) {
        handler.post {
            playbackStateListener = listener
        }
    }

    override fun setPlaybackExceptionListener(listener: PlaybackExceptionListener) {
        handler.post {
            playbackExceptionListener = listener
        }
    }

    /**
     * Each call replaces the listener and builds a new rate limiter with the given interval;
     * doWork feeds it on each pass.
     */
    override fun setPlaybackPositionListener(
            listener: PlaybackPositionListener,
            intervalMs: Long
    ) {
        playbackListenerIntervalMs = intervalMs
        handler.post {
            playbackPositionListener = listener
            progressRateLimiter = object : ProgressRateLimiter<Long>(intervalMs, ClockImpl()) {
                override fun onProgress(progress: Long) {
                    playbackPositionListener?.onPlaybackPositionChanged(progress)
                }
            }
        }
    }

    /**
     * The listener and the handler's initDebugging are both set up on the player thread, in queue
     * order.
     */
    override fun setVVPDebugInfoListener(listener: VVPDebugInfoListener) {
        handler.post {
            this.vvpDebugInfoListener = listener
            handler.initDebugging()
        }
    }

    /**
     * Withdraws only a pending message carrying this same request object before queuing it.
     */
    override fun processDebugRequest(req: VVPDebugRequest) {
        removeMessage(PlayerMessage.HANDLE_DEBUG_REQUEST, req)
        sendMessage(PlayerMessage.HANDLE_DEBUG_REQUEST, req, 0)
    }

    /**
     * Returns the oldest finished-seek metrics not yet consumed, or null when none are waiting.
     */
    override fun consumeNextSeekEndedMetrics(): SeekEndedMetrics? = pendingSeekEndedMetrics.poll()

    private fun doPutLoggingExtras(loggingExtras: Map<String, String>) {
        mediaPlayerLogger.putLoggingExtras(loggingExtras)
    }

    /**
     * Debug stepping seeks to the frame the coordinator computes next to the current one, without
     * forcing a keyframe render.
     */
    private fun doDebugRequest(req: VVPDebugRequest) {
        when (req) {
            is VVPDebugRequest.StepForwardOneFrame -> stepForwardOneFrame()
            is VVPDebugRequest.StepBackwardOneFrame -> stepBackwardOneFrame()
        }
    }

    private fun stepBackwardOneFrame() {
        doSeek(
                SeekInfo(
                        checkNotNull(multipleTrackCoordinatorRealtime).calculatePreviousFramePtsUs(),
                        null,
                        SeekReason.DEBUG_ONE_STEP_SEEK
                ),
                renderKeyFrame = false
        )
    }

    private fun stepForwardOneFrame() {
        doSeek(
                SeekInfo(
                        checkNotNull(multipleTrackCoordinatorRealtime).calculateNextFramePtsUs(),
                        null,
                        SeekReason.DEBUG_ONE_STEP_SEEK
                ),
                renderKeyFrame = false
        )
    }

    /**
     * Writes the composition and metadata for media accuracy checks; failures, including a missing
     * composition or metadata, are logged and swallowed. The play range is included only when the
     * trim spec correction is enabled.
     */
    private fun saveMediaCompositionAndMediaMetadataToFile() {
        try {
            val timeRangeForMediaAccuracyValidation: TimeRange? =
                    if (experimentConfig.mediaAccuracy.enablePlayTimeRangeTrimSpecCorrection) {
                        timeRange
                    } else null

            MediaAccuracyValidationPersistence.saveMediaCompositionAndMediaMetadataToFile(
                    composerSessionId,
                    checkNotNull(videoResizerParams.mediaComposition),
                    checkNotNull(mediaMetadata),
                    playerParams.tempFileProvider,
                    timeRangeForMediaAccuracyValidation
            )
        } catch (e: Throwable) {
            logHelper("Failed to save media composition spec for media accuracy", e)
        }
    }

    /**
     * Creates a new spec file on the writer executor when validation is on and a temp file
     * provider exists; any failure is logged as a warning.
     */
    private fun initializeMediaAccuracySpec() {
        if (!isMediaAccuracyValidationEnabled()) {
            return
        }

        try {
            val tempFileProvider = playerParams.tempFileProvider
            val mediaAccuracyExperiment = experimentConfig.mediaAccuracy

            if (tempFileProvider == null) {
                if (mediaAccuracyExperiment.enableTempFileProviderCheckBeforeMediaAccuracyValidation) {
                    // Log where this was called from
                    logHelper("TempFileProvider is null with stackTrace =" +
                            Throwable().stackTrace.contentToString())
                }
                return
            }

            mediaAccuracySpecWriter?.execute {
                MediaAccuracyValidationPersistence.getNewSpecFile(composerSessionId, tempFileProvider)
            }
        } catch (e: Throwable) {
            logPlayerWarning(e)
        }
    }

    /**
     * Prepares and seeks to 0 ns, which doSeek clamps up to the start of the play range.
     */
    override fun prepare() = prepareAndSeek(0)

    /**
     * Returns silently when no composition is held; an earlier pending PREPARE is not withdrawn,
     * so two calls prepare twice.
     */
    override fun prepareAndSeek(seekToPositionNs: Long) {
        logHelper("prepareAndSeek: seekToPositionNs=%s", seekToPositionNs)
        videoResizerParams.mediaComposition
                ?: return

        sendMessage(PlayerMessage.PREPARE, seekToPositionNs, 0)
    }

  /**
   * A PLAY already pending is not withdrawn; playInternal ignores the extra one because the state
   * is then PLAYING.
   */
  override fun play() {
    logHelper("play")
    renderingStatistics?.playRequested(currentTimeMs)
    sendMessage(PlayerMessage.PLAY)
  }

  override fun isPlaying(): Boolean {
    return state == PlayerState.PLAYING
  }

  /**
   * Active means READY, PLAYING, PAUSED, SEEKING or PLAYBACK_COMPLETE; any other state, such as
   * PREPARING, ERROR or RELEASED, is inactive.
   */
  private fun isPlayerActive(): Boolean {
    return (state == PlayerState.READY
        || state == PlayerState.PLAYING
        || state == PlayerState.PAUSED
        || state == PlayerState.SEEKING
        || state == PlayerState.PLAYBACK_COMPLETE)
  }

  /**
   * Takes effect without a message; doWork reads the flag when it reaches the end of the range.
   */
  override fun setShouldLoop(shouldLoop: Boolean) {
    mediaPlayerLogger.logSetLoop(shouldLoop, getCurPlaybackStatusParams())
    _shouldLoop = shouldLoop
  }

  /**
   * Pending seeks are dropped because applying the range may itself seek to the range start.
   */
  override fun setPlayTimeRange(timeRange: TimeRange) {
    logHelper("setPlayTimeRange: timeRange=%s", timeRange)
    mediaPlayerLogger.logSetTimeRange(timeRange, getCurPlaybackStatusParams())
    // Remove any pending seek or set range requests
    removeMessage(PlayerMessage.SET_RANGE)
    removeMessage(PlayerMessage.SEEK)
    sendMessage(PlayerMessage.SET_RANGE, timeRange, 0)
  }

  /**
   * Clamps the requested range into 0 to the cached duration in microseconds. For a 10_000_000 µs
   * duration, (-5, 20_000_000) becomes (0, 10_000_000), a negative end becomes the full duration,
   * and (8_000_000, 3_000_000) throws, which handleMessage turns into ERROR.
   */
  private fun doSetPlayTimeRange(timeRange: TimeRange) {
    logHelper("doSetPlayTimeRange: timeRange=%s", timeRange)
    val adjustedStartTime =
        if (timeRange.getStartTime(TimeUnit.MICROSECONDS) >= 0) {
          timeRange.getStartTime(TimeUnit.MICROSECONDS)
        } else {
          0L
        }
    val adjustedEndTime =
        if (timeRange.getEndTime(TimeUnit.MICROSECONDS) >= 0) {
          min(timeRange.getEndTime(TimeUnit.MICROSECONDS).toDouble(), cachedDurationUs.toDouble())
              .toLong()
        } else {
          cachedDurationUs
        }
    logHelper("doSetPlayTimeRange: adjustedStartTime=%d, adjustedEndTime=%d", adjustedStartTime, adjustedEndTime)
    if (adjustedStartTime <= adjustedEndTime) {
      this.timeRange =
          TimeRange(adjustedStartTime, adjustedEndTime, TimeUnit.MICROSECONDS)

      // Seeks to the new start only when the current position falls outside the new range;
      // otherwise playback stays where it is.
      if (!this.timeRange!!.contains(
              getCurrentPositionNs(),
              TimeUnit.NANOSECONDS,
              videoResizerParams.videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange
          )) {
        logHelper("doSetPlayTimeRange: doSeek")
        doSeek(
            SeekInfo(
                this.timeRange!!.getStartTime(TimeUnit.MICROSECONDS),
                null,
                SeekReason.SET_PLAY_TIME_RANGE
            ),
            false
        )
      }
    } else {
      logHelper(
          "doSetPlayTimeRange: play time range start time bigger than end time. adjustedStartTime: %d, adjustedEndTime: %d, totalDuration: %d, timeRange.start: %d, timeRange.end: %d",
          adjustedStartTime,
          adjustedEndTime,
          cachedDurationUs,
          timeRange.getStartTime(TimeUnit.MICROSECONDS),
          timeRange.getEndTime(TimeUnit.MICROSECONDS)
      )
      throw IllegalArgumentException(
          String.format(
              Locale.US,
              "play time range start time bigger than end time. adjustedStartTime: %d, adjustedEndTime: %d, totalDuration: %d, timeRange.start: %d, timeRange.end: %d",
              adjustedStartTime,
              adjustedEndTime,
              cachedDurationUs,
              timeRange.getStartTime(TimeUnit.MICROSECONDS),
              timeRange.getEndTime(TimeUnit.MICROSECONDS)
          )
      )
    }
  }

  /**
   * Withdrawing pending PLAY and DO_WORK keeps the render loop from advancing while PAUSE waits in
   * the queue.
   */
  override fun pause() {
    logHelper("pause")
    renderingStatistics?.pauseRequested()
    maybeCancelReverse()
    removeMessage(PlayerMessage.PLAY)
    removeMessage(PlayerMessage.DO_WORK)
    sendMessage(PlayerMessage.PAUSE)
  }

  /**
   * Only PLAY is withdrawn; a DO_WORK still queued runs but returns at once once doStop has left
   * the player PAUSED.
   */
  override fun stop() {
    logHelper("stop")
    renderingStatistics?.stopRequested()
    maybeCancelReverse()
    mediaPlayerLogger.logStop(getCurPlaybackStatusParams())
    removeMessage(PlayerMessage.PLAY)
    sendMessage(PlayerMessage.STOP)
  }

  /**
   * The fraction is turned into a position from the duration only when SeekInfo.seekPositionUs is
   * read.
   */
  override fun seekTo(position: Float, seekReason: SeekReason?) {
    seekTo(SeekInfo(null, position, seekReason ?: SeekReason.UNSPECIFIED))
  }

  /**
   * Nanoseconds are truncated to microseconds, for example 1_999_999 ns becomes 1_999 µs.
   */
  override fun seekTo(positionNs: Long, seekToleranceConfig: SeekToleranceConfig?, seekReason: SeekReason?) {
    seekTo(
        SeekInfo(
            TimeUnit.NANOSECONDS.toMicros(positionNs),
            null,
            seekReason ?: SeekReason.UNSPECIFIED,
            seekToleranceConfig
        )
    )
  }

  /**
   * Tagged as SCRUBBING, so under throttling version 6 it takes the throttled path in seekTo.
   */
  fun seekToMillis(positionMillis: Long) {
    seekTo(SeekInfo(TimeUnit.MILLISECONDS.toMicros(positionMillis), null, SeekReason.SCRUBBING))
  }

  /**
   * Carries one draw request through the queue; pending requests are withdrawn by message kind,
   * not by this object.
   */
  private class DrawFrameWithoutSeekRequest(
    val positionNs: Long, val onFrameReady: Runnable?
  )

  /**
   * Returns false without queuing when the player is inactive or has no track coordinator; true
   * means queued, not drawn.
   */
  override fun drawFrameWithoutSeek(positionNs: Long, onFrameReady: Runnable?): Boolean {
    if (isPlayerActive() && multipleTrackCoordinatorRealtime is MultipleTrackCoordinatorRealtime) {
      // Remove any pending drawFrameWithoutSeek request so only the latest one is processed.
      removeMessage(PlayerMessage.DRAW_FRAME_WITHOUT_SEEK)
      sendMessage(
          PlayerMessage.DRAW_FRAME_WITHOUT_SEEK,
          DrawFrameWithoutSeekRequest(positionNs, onFrameReady),
          0
      )
      return true
    }
    return false
  }

  /**
   * Interrupts the coordinator's running seek before queuing the new one so it can abandon an
   * outdated target; only one SEEK stays pending.
   */
  private fun seekTo(seekInfo: SeekInfo) {
    logHelper("seekTo: %s", seekInfo)
    val seekThrottlingVersion = videoResizerParams.videoTranscodeExperiment.seekThrottlingVersion

    val seekToPositionUs = seekInfo.seekPositionUs

    // Version 6 scrubbing throttles interrupts: a soft interrupt only for large jumps, and a hard
    // interrupt once the running doSeek has taken longer than the threshold.
    if (seekThrottlingVersion == 6 && seekInfo.seekReason === SeekReason.SCRUBBING) {
      // A null target counts as 0; because lastSeekToPositionUs starts at -1, the first delta is
      // the target plus 1.
      val deltaUs = abs((seekToPositionUs ?: 0) - lastSeekToPositionUs)

      // With linear decode on, a jump at or below the threshold skips the soft interrupt. For a
      // 500_000 µs threshold, moving from 1_000_000 to 1_200_000 gives 200_000 and the running
      // decode continues, while a move to 2_000_000 interrupts it.
      if (
          (!videoResizerParams.videoTranscodeExperiment.enableSlowSeekLinearDecode ||
           deltaUs > videoResizerParams.videoTranscodeExperiment.slowSeekLinearDecodeThresholdUs) &&
          multipleTrackCoordinatorRealtime is MultipleTrackCoordinatorRealtime) {
        multipleTrackCoordinatorRealtime?.interruptSeek(
            seekToPositionUs,
            DemuxDecodeWrapper.InterruptType.SOFT
        )
      }

      // only schedule interrupt hard if doSeek is getting called
      val currentDoSeekTimeMs = currentTimeMs
      // How long the current doSeek has run; meaningful only when its start is above 0, which the
      // next check requires.
      val deltaTimeMs = currentDoSeekTimeMs - currentDoSeekStartTimeMs

      if (currentDoSeekStartTimeMs > 0) {
        execOrScheduleInterrupt(
            deltaTimeMs,
            seekInterruptHardRunnable,
            seekToPositionUs,
            getSeekInterruptHardThresholdMs()
        )
      }
      // Removed only after the hard interrupt check, which runs only while a SEEK is queued.
      removeMessage(PlayerMessage.SEEK)
    } else {
      // Other seeks withdraw the pending seek first and soft-interrupt the running one whenever a
      // coordinator exists.
      removeMessage(PlayerMessage.SEEK)
      multipleTrackCoordinatorRealtime?.interruptSeek(
          seekToPositionUs,
          DemuxDecodeWrapper.InterruptType.SOFT
      )
    }
    // Stored before queuing so the next scrub measures its jump from this target.
    lastSeekToPositionUs = seekToPositionUs ?: 0
    // The SeekInfo itself travels in the message; a fraction becomes microseconds only when doSeek
    // reads it.
    sendMessage(PlayerMessage.SEEK, seekInfo, 0)
  }

  // if conditions met for the runnable executes the runnable and returns true
  //  if conditions are not met, it schedules the interrupt and returns false
  private fun execOrScheduleInterrupt(
      timeSinceDoSeekStartMs: Long,
      runnable: InterruptRunnable,
      seekToPositionUs: Long?,
      thresholdMs: Int = runnable.thresholdMs
  ): Boolean {
    val runnableType = runnable.interruptType

    // Goes ahead only when a hard interrupt outranks the coordinator's sticky interrupt level and
    // this runnable is not already posted on callbackHandler, so at most one hard interrupt is
    // pending.
    if (runnableType.isHigherLevelThan(multipleTrackCoordinatorRealtime?.interruptSeekSticky)) {
      if (callbackHandler == null || !HandlerCompat.hasCallbacks(callbackHandler!!, runnable)) {
        runnable.seekToPositionUs = seekToPositionUs
        runnable.thresholdMs = thresholdMs

        // With a 200 ms threshold, a seek that has run 250 ms is interrupted now, while one that
        // has run 150 ms gets the interrupt posted 50 ms later.
        if (timeSinceDoSeekStartMs >= runnable.thresholdMs) {
          runnable.run()
          return true
        }

        // Posted on callbackHandler rather than the player handler, which is busy inside doSeek,
        // so the delayed check can fire while that seek is still running.
        callbackHandler?.postDelayed(runnable, runnable.thresholdMs - timeSinceDoSeekStartMs)
        return false
      }
    }

    // weaker interrupts cannot take over stronger ones and we overall consider this operation
    //  successful and return true if the runnable for currently scheduled interrupt actually
    //  overrides the current one (ie. interrupt type of runnable should be higher level)
    return true
  }

  /**
   * The coordinator may adjust the default threshold; without a coordinator the default is used.
   */
  private fun getSeekInterruptHardThresholdMs(): Int {
    val defaultHardInterruptThreshold = getDefaultSeekInterruptHardThresholdMs()

    return multipleTrackCoordinatorRealtime?.getSeekHardInterruptThresholdMs(
        defaultHardInterruptThreshold
    )
        ?: defaultHardInterruptThreshold
  }

  /**
   * Default is the throttling threshold times a tuning factor, for example 50 ms times 4 gives 200
   * ms.
   */
  private fun getDefaultSeekInterruptHardThresholdMs(): Int =
      videoResizerParams.videoTranscodeExperiment.seekThrottlingThresholdMs *
          videoResizerParams.videoTranscodeExperiment.seekThrottlingTuningParam1

  /**
   * Clears the listeners on the caller's thread first so teardown posts no new callbacks to them;
   * a release failure is logged instead of thrown.
   */
  fun releaseWithoutListening() {
    logHelper("releaseWithoutListening")
    playbackStateListener = null
    playbackPositionListener = null
    playbackExceptionListener = null
    try {
      release()
    } catch (exception: Exception) {
      logPlayerError(exception)
    }
  }

  /**
   * Runs on the caller's thread: logs a stuck handler, stops the watchdog, drops queued work,
   * cancels the coordinator and any normalization so the player thread reaches RELEASE sooner,
   * queues RELEASE and waits at most 1000 ms for doRelease.
   */
  override fun release() {
    logHelper("release")
    val watchdogFiredAtMs = this.watchdogFiredAtMs
    if (watchdogFiredAtMs > 0) {
      val stuckDurationMs = System.currentTimeMillis() - watchdogFiredAtMs
      // The watchdog fires after the handler has already been stuck for its timeout, so that
      // timeout is added: fired 3000 ms ago with a 5000 ms timeout gives 8000 ms.
      val effectiveStuckMs =
          stuckDurationMs + videoTranscodeExperiment.handlerWatchdogTimeoutMs
      BLog.w("FBMediaCompositionPlayer", "HANDLER_STUCK: effective_stuck_time_ms=$effectiveStuckMs")
      val handlerStuckException = Exception("effective_stuck_time_ms=$effectiveStuckMs")
      handlerStuckException.stackTrace = emptyArray()
      mediaPlayerLogger.logWarning(
          handlerStuckException,
          mutableMapOf("effective_stuck_time_ms" to effectiveStuckMs.toString()),
          false
      )
    }

    handler.shutdownWatchdog()
    // Must come before sendMessage(RELEASE) so RELEASE is the only queued message and runs right
    // after whatever the player thread is doing now.
    removeAllMessages()

    if (experimentConfig.mediaAccuracy
            .snapshotOnRelease) {
      // Uses position 0 when no track coordinator exists.
      snapshotCoordinator?.captureReleaseSnapshot(
          multipleTrackCoordinatorRealtime?.currentPlaybackPositionUs ?: 0
      )
    }

    snapshotCoordinator?.release()
    snapshotCoordinator = null

    multipleTrackCoordinatorRealtime?.let {
      logHelper("release multipleTrackCoordinatorRealtime.cancel")
      // Cancelled from the caller's thread so long coordinator work on the player thread is asked
      // to stop before RELEASE is handled.
      it.cancel()
    }
    maybeCancelReverse()
    if (videoResizerParams.videoTranscodeExperiment.enableHandlerThreadInterruptOnRelease) {
      // The interrupt is expected: doRelease clears the flag, and onPlaybackException ignores
      // InterruptedException causes under the same experiment.
      handlerThread.interrupt()
    }

    if (enableReleaseTimeoutCheckWarning) {
      releaseTimeoutCheckService = Executors.newScheduledThreadPool(1)
      releaseTimeoutCheckServiceHandle =
          releaseTimeoutCheckService?.schedule(
              Runnable { releaseWarning() },
              5000,
              TimeUnit.MILLISECONDS
          )
    }

    sendMessage(PlayerMessage.RELEASE)
    // Returns after one second at the latest; doRelease's finally block opens it.
    releaseConditionVariable.block(1000)
    // After a timeout doRelease may still finish later on the player thread; only the log and
    // releaseTimedOut record the delay.
    if (!isReleaseComplete) {
      releaseTimedOut = true
      if (!videoResizerParams.videoTranscodeExperiment.ignoreReleaseTimeoutError)
      {
        logHelper("release timed out")
        logPlayerError(TimeoutException("release timed out"))
      }
    } else {
      clearLogs()
    }
  }

  /**
   * Forwards directly on the caller's thread, without a message.
   */
  override fun cancelBackgroundJobs() {
    multipleTrackCoordinatorRealtime?.cancelBackgroundJobs()
  }

  /**
   * Coordinator positions are in microseconds, so 1_500_000 µs is returned as 1_500_000_000 ns;
   * with the caching experiment the last prepare target is returned until a frame has been
   * displayed, and without that experiment a missing coordinator gives 0.
   */
  override fun getCurrentPositionNs(): Long {
    val multipleTrackCoordinatorRealtime = this.multipleTrackCoordinatorRealtime
    return if (videoResizerParams.videoTranscodeExperiment.shouldCacheLastPrepareSeekPositionNs) {
      if (multipleTrackCoordinatorRealtime?.hasFrameBeenDisplayed != true) lastPrepareSeekPositionNs
      else multipleTrackCoordinatorRealtime!!.getCurrentPlaybackPositionUs() * 1000
    } else {
      (multipleTrackCoordinatorRealtime?.getCurrentPlaybackPositionUs()?.times(1000L)) ?: 0L
    }
  }

  /**
   * Progress fraction from the coordinator, or 0 before one exists.
   */
  override fun getCurrentPosition(): Float {
    return (multipleTrackCoordinatorRealtime?.currentPlaybackProgress) ?: 0f
  }

  /**
   * Coordinator duration in microseconds times 1000, or 0 before one exists.
   */
  override fun getDurationNs(): Long {
    return (multipleTrackCoordinatorRealtime?.playbackDurationUs ?: 0) * 1000L
  }

  override fun sendRendererEvent(rendererEvent: RendererEvent) {
    sendRendererEvent(rendererEvent, null)
  }

  override fun sendRendererEvent(rendererEvent: RendererEvent, listener: RendererEventListener?) {
    sendRendererEvent(rendererEvent, listener, null)
  }

  /**
   * With the zoom-crop sync experiment and an active player the event is applied on the caller's
   * thread right away; otherwise it is queued for the player thread.
   */
  override fun sendRendererEvent(rendererEvent: RendererEvent, listener: RendererEventListener?, appliedEffectId: String?) {
    if (isPlayerActive() && videoResizerParams.videoTranscodeExperiment.shouldSynchronizeZoomCrop) {
      doSendRendererEvent(rendererEvent, listener, appliedEffectId)
    } else {
      sendMessage(
          PlayerMessage.SEND_RENDERER_EVENT,
          arrayOf(rendererEvent, listener, appliedEffectId),
          0
      )
    }
  }

  /**
   * Returns false when no output coordinator exists yet; otherwise posts the mode change to the
   * player thread and returns the same flag it applies.
   */
  override fun updateHdrMode(isHdrSupported: Boolean): Boolean {
    val multipleOutputCoordinator = multipleOutputCoordinatorRealtime ?: return false
    handler.post {
      multipleOutputCoordinator.updateHdrMode(isHdrSupported && shouldUpdateModeToHdr())
    }
    // True when HDR is supported and the output should switch to HDR.
    return isHdrSupported && shouldUpdateModeToHdr()
  }

  /**
   * HDR output is chosen only for an HLG target transfer with both HDR experiments enabled.
   */
  internal fun shouldUpdateModeToHdr(): Boolean {
    val mediaTranscodeParams = videoResizerParams.mediaTranscodeParams
    return (
        mediaTranscodeParams != null &&
            mediaTranscodeParams.targetColorTransfer == MediaFormat.COLOR_TRANSFER_HLG &&
            videoResizerParams.videoTranscodeExperiment.enableHLGHdrTranscode &&
            videoResizerParams.videoTranscodeExperiment.enableHdrPreview
    )
  }

  /**
   * Applied on the player thread, then redrawn when paused so the new viewport shows.
   */
  override fun setViewport(viewportScale: Float, viewportRotation: Float, viewportPosX: Float, viewportPosY: Float) {
    handler.post {
      multipleOutputCoordinatorRealtime?.setViewport(viewportScale, viewportRotation, viewportPosX, viewportPosY)
      maybeRenderFrame()
    }
  }

  /**
   * Stored and added as debug_message to error and warning logs.
   */
  override fun setDebugMessage(debugMessage: String?) {
    _debugMessage = debugMessage
  }

  /* Primary media composition player functions */

  private fun doSendRendererEvent(
      rendererEvent: RendererEvent,
      listener: RendererEventListener?,
      appliedEffectId: String?
  ) {
    // Does nothing before an output coordinator exists; the applied effect id is kept for later
    // status logs.
    logHelper("doSendRendererEvent")

    val coordinator = multipleOutputCoordinatorRealtime ?: return
    this.appliedEffectId = appliedEffectId

    logHelper("doSendRendererEvent: rendererEvent=%s", rendererEvent)
    logSendRenderEvent(rendererEvent)
    coordinator.sendRendererEvent(rendererEvent, listener)
    // When paused with a SurfaceView, a redraw is posted behind the event so the paused frame
    // shows it.
    if (state == PlayerState.PAUSED && videoResizerParams.videoTranscodeExperiment.useSurfaceViewForVvp) {
      handler.post(
          Runnable {
            if (videoResizerParams.videoTranscodeExperiment.enableSendRendererEventFix) {
              maybeRenderFrame()
            } else {
              coordinator.renderFrame(
                  checkNotNull(multipleTrackCoordinatorRealtime).getCurrentPlaybackPositionUs())
            }
          })
    }
  }

  private fun logSendRenderEvent(rendererEvent: RendererEvent) {
    mediaPlayerLogger.logSendRenderEvent(rendererEvent.type.name, getCurPlaybackStatusParams())
  }
  /* Snapshot callback functions */

  @UiThread
  override fun takeSnapshot(
      outputFile: File?,
      skipBitmap: Boolean,
      width: Int,
      height: Int,
      callback: FrameSnapshotCallback
  ) {
    // Annotated for the UI thread and reads state and the output coordinator from there; problems
    // go to the callback instead of being thrown.
    logHelper("takeSnapshot")
    if (!isPlayerActive()) {
      logHelper("takeSnapshot: Player is in inactive state=%s", state)
      callback.onError(IllegalStateException("Player is in inactive state: $state"))
      return
    }
    if (multipleOutputCoordinatorRealtime == null) {
      logHelper("takeSnapshot: VideoEncoder is null")
      callback.onError(IllegalStateException("VideoEncoder is null"))
      return
    }
    logHelper("mMultipleOutputCoordinatorRealtime.takeSnapshot")
    checkNotNull(multipleOutputCoordinatorRealtime).takeSnapshot(
        outputFile, skipBitmap, width, height, SnapshotCallbackWrapper(callback, this))
  }

  /**
   * Full preparation on the player thread: normalize, validate, set params and duration, set the
   * range, extract metadata, build the coordinators through initialize, then seek. A failed
   * validation or a zero duration throws and ends in ERROR, while the finally block still logs the
   * prepare.
   */
  private fun doPrepare(seekToPositionNs: Long? = null) {
    if (seekToPositionNs != null) {
      logHelper("doPrepare: seekToPositionNs=%d", seekToPositionNs)
    } else {
      logHelper("doPrepare: seekToPositionNs=null")
    }
    val prepareStartedAtMs = System.currentTimeMillis()
    var extras = HashMap<String, String>()
    try {
      setPlaybackState(PlayerState.PREPARING)
      //Do the Reverse normalization
      LiteTraceCompat.beginSection("FbMediaCompositionPlayer.reversal")
      // The util is kept in mediaCompositionNormalizationUtil so pause, stop and release can
      // cancel it from other threads.
      var mediaComposition =
          MediaCompositionNormalizationUtil(
                  context,
                  videoMetadataExtractor,
                  codecMuxerFactory,
                  mediaDemuxerFactory,
                  mediaExtractorFactory,
                  BoomerangVideoTranscoderFactory(),
                  null,
                  videoResizerParams,
                  animatedImageLoaderFactory,
                  executorServiceFactory, transcodeCacheFolder, SDKFlowContext.PREVIEW)
              .also { mediaCompositionNormalizationUtil = it }
              .normalizeMediaComposition(false)
      // require throws IllegalArgumentException naming the normalized composition when validation
      // fails.
      require(mediaComposition.validate()) {
        String.format(Locale.US, "invalid media composition: %s", mediaComposition.toString())
      }
      LiteTraceCompat.endSection()
      // If we don't have a surface fed to the player and don't use audio only vvp
      // re-construct the composition with added dummy video track
      if (outputSurface == null && !videoResizerParams.videoTranscodeExperiment.enableAudioOnlyVVP) {
        // Without a surface and without audio-only playback, a dummy video track is added to the
        // composition.
        mediaComposition =
            MediaCompositionUtil.reConstructMediaCompositionWithDummyVideoTrack(
                mediaComposition, videoMetadataExtractor)
      }
      // Update MediaComposition for VideoResizerParams and cache the duration
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      cachedDurationUs =
          MediaCompositionUtil.getDurationUs(
              mediaComposition, TrackType.VIDEO, videoMetadataExtractor)
      // if video track is empty
      // check audio track and verify that it has non-zero duration
      if (cachedDurationUs <= 0 && videoResizerParams.videoTranscodeExperiment.enableAudioOnlyVVP) {
        // Audio-only playback with no video duration falls back to the AUDIO tracks' duration.
        cachedDurationUs =
            MediaCompositionUtil.getDurationUs(
                mediaComposition, TrackType.AUDIO, videoMetadataExtractor)
      }
      // A duration of 0 or less throws, so a composition with nothing playable never reaches
      // READY.
      require(cachedDurationUs > 0) {
        String.format(
            Locale.US,
            "media composition duration is invalid: %d, normalized media composition is %s",
            cachedDurationUs,
            mediaComposition.toString())
      }
      // An existing range is kept; callers that change the composition set it to null first so it
      // is recomputed as 0 to the duration.
      val timeRange = this.timeRange ?: TimeRange(0L, cachedDurationUs, TimeUnit.MICROSECONDS)
      this.timeRange = timeRange
      logHelper("doPrepare initialize")

      // Remembered so getCurrentPositionNs can report the target before the first frame is
      // displayed.
      if (videoResizerParams.videoTranscodeExperiment.shouldCacheLastPrepareSeekPositionNs) {
        lastPrepareSeekPositionNs =
            if (seekToPositionNs != null) seekToPositionNs
            else timeRange.getStartTime(TimeUnit.NANOSECONDS)
      }
      val result = MetadataExtractionTimingResult()
      // Metadata extraction failures are logged and do not stop the preparation
      try {
        // Failures in this block are caught below, so preparation continues with the previous
        // metadata or none.
        invalidMetadataList.clear()
        val metadata =
            MediaCompositionMetadataExtractor()
                .extractVideoMetadata(
                    checkNotNull(videoResizerParams.mediaComposition),
                    ImageMetadataExtractor(),
                    videoMetadataExtractor,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    videoResizerParams.videoTranscodeExperiment
                        .enableMediaMetadataExtractorOptimization,
                    videoResizerParams.videoTranscodeExperiment
                        .enableMediaMetadataExtractorOptimizationThreads,
                    invalidMetadataList,
                    result)
        mediaMetadata = metadata
        val typeToMediaMetadataMap = metadata?.typeToMediaMetadataMap
        // Per-track debug metadata is parsed only when a debug listener is set.
        if (vvpDebugInfoListener != null && typeToMediaMetadataMap != null) {
          // Propagate debug info to the listener.
          val videoMetadataMap =
              parseMediaMetadataMapVideoTracks(
                  videoResizerParams.mediaComposition, typeToMediaMetadataMap)
          val audioMetadataMap =
              parseMediaMetadataMapAudioTracks(
                  videoResizerParams.mediaComposition, typeToMediaMetadataMap)
          updateAndPropagateDebugInfo(
              inputVideoMetadata = videoMetadataMap,
              inputAudioMetadata = audioMetadataMap)
        }
        extras.put("media_metadata", mediaMetadata.toString())
        extras.put(
            "metadata_extraction_duration_ns", result.totalExtractionDurationNs.toString())
        extras.put(
            "per_track_metadata_extraction_duration_ns",
            JSONObject(result.perTrackExtractionDurationNs).toString())
      } catch (ex: Exception) {
        logHelper("doPrepare: Exception=%s", ex)
      }

      // Created or reset before initialize so the new track coordinator gets attached to it there.
      if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
        initializeSnapshotCoordinator()
      }
      // initialize tears down the previous coordinators before building new ones.
      initialize()
      initializeMediaAccuracySpec()
      // READY is needed first because doSeek only seeks while the player is active.
      setPlaybackState(PlayerState.READY)
      // Seeks to the requested position in microseconds, or to the range start when none was
      // given; doSeek leaves the player PAUSED.
      doSeek(
          SeekInfo(
              if (seekToPositionNs != null)
                  TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS)
              else timeRange.getStartTime(TimeUnit.MICROSECONDS),
              null,
              SeekReason.PREPARE),
          false)
    } finally {
      val prepareTimeMs = System.currentTimeMillis() - prepareStartedAtMs
      extras.putAll(getCurPlaybackStatusParams())
      extras.put("media_player_prepare_time_ms", prepareTimeMs.toString())
      var proxyWaitTimeMs = 0L
      // Only the first prepare sets the cold start figures and the proxy wait field.
      if (coldStartLatencyMs == -1L) {
        coldStartLatencyMs = prepareTimeMs
        proxyWaitTimeMs = multipleTrackCoordinatorRealtime?.proxyWaitTimeMs ?: 0L
        coldStartProxyExcludedMs = coldStartLatencyMs - proxyWaitTimeMs
        extras.put("proxy_wait_time_ms", proxyWaitTimeMs.toString())
      }
      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      logHelper("logPrepare mMediaComposition=%s, params=%s", mediaComposition, extras)
      mediaPlayerLogger.logPrepare(mediaComposition, extras)
      // Output size and frame rate reach the debug listener after every prepare attempt, failed
      // ones included.
      updateAndPropagateDebugInfo(
          mediaComposition,
          videoResizerParams.mediaTranscodeParams?.targetHeight,
          videoResizerParams.mediaTranscodeParams?.targetWidth,
          customFps)
    }
  }

  /**
   * Queued without withdrawing earlier trims, so several trims for different tracks all apply in
   * order.
   */
  override fun updateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("updateTrim")
    sendMessage(PlayerMessage.UPDATE_TRIM, arrayOf<Comparable<*>>(trackName, timeRange), 0)
  }

  /**
   * Extras are applied on the player thread; the map passed in is not copied here.
   */
  override fun putLoggingExtras(loggingExtras: MutableMap<String, String>) {
    sendMessage(PlayerMessage.PUT_LOGGING_EXTRAS, loggingExtras, 0)
  }

  val debugMessage: String?
    get() = _debugMessage

  val shouldLoop: Boolean
    get() = _shouldLoop

  override val mediaComposition: MediaComposition
    get() = checkNotNull(videoResizerParams.mediaComposition)

  /**
   * Withdraws pending trims and seeks, then queues the trim before the seek, so the seek runs
   * against the new trim.
   */
  override fun trimAndSeek(
      trackName: String,
      timeRange: TimeRange,
      trimMode: TrimMode,
      seekPositionUs: Long,
  ) {
    logHelper("trimAndSeek: trackName=$trackName, mode=$trimMode, seekPosUs=$seekPositionUs")
    removeMessage(PlayerMessage.UPDATE_TRIM)
    removeMessage(PlayerMessage.SEEK)
    sendMessage(PlayerMessage.UPDATE_TRIM, arrayOf<Any>(trackName, timeRange, trimMode), 0L)
    sendMessage(
        PlayerMessage.SEEK,
        SeekInfo(seekPositionUs, null, SeekReason.SCRUBBING),
        0L,
    )
  }

  /**
   * A three-element array from trimAndSeek carries a TrimMode and takes the optimized path; the
   * two-element array from updateTrim has no index 2 and goes to doUpdateTrim.
   */
  private fun processUpdateTrim(obj: Any?) {
    logHelper("processUpdateTrim")
    val args = obj as Array<*>
    val (trackName, timeRange) = args
    val trimModeRaw = args.getOrNull(2)
    val trackNameString = trackName as String
    val timeRangeString = timeRange as TimeRange
    val trimMode = trimModeRaw.takeIf { it is TrimMode } as? TrimMode

    // A trim mode was given: use the optimized update.
    if (null != trimMode) {
      // Without a track coordinator the trim is dropped silently.
      val coordinator: MultipleTrackCoordinatorRealtime? =
          multipleTrackCoordinatorRealtime ?: return
      checkNotNull(coordinator)
      coordinator.updateTrimOptimized(trackNameString, timeRangeString, trimMode)
    } else {
      doUpdateTrim(trackNameString, timeRangeString)
    }
  }

  /**
   * Pauses without resuming, updates the coordinator's trim, shifts the cached duration by the
   * change in trim length and resets the play range to the whole new duration.
   */
  private fun doUpdateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("doUpdateTrim $trackName")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    val coordinator: MultipleTrackCoordinatorRealtime? =
        multipleTrackCoordinatorRealtime ?: return

    doPause(false)
    // Only VIDEO tracks are looked up; an unknown name throws after the player has already been
    // paused.
    mediaComposition.getTrack(TrackType.VIDEO, trackName)
        ?: run {
          val errorMessage = "Can Not Find Track: $trackName"
          throw IllegalArgumentException(errorMessage)
        }
    val oldTimeRange = checkNotNull(coordinator).getTrimTimeRange(trackName)
    checkNotNull(coordinator).updateTrim(trackName, timeRange)
    val oldDuration = oldTimeRange.getDifference(TimeUnit.MICROSECONDS)
    val newDuration = timeRange.getDifference(TimeUnit.MICROSECONDS)
    // Trimming a track from 2 s to 6 s down to 2 s to 5 s gives a diff of -1_000_000 µs, so a
    // 10_000_000 µs duration becomes 9_000_000 µs.
    val durationDiff = newDuration - oldDuration
    cachedDurationUs += durationDiff
    // Any earlier play time range is replaced by 0 to the new duration.
    this.timeRange = TimeRange(0, cachedDurationUs, TimeUnit.MICROSECONDS)
    updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
  }

  /**
   * Queued without withdrawing earlier surface updates, so each one runs in order.
   */
  override fun updatePlayerSurface(surface: Surface) {
    logHelper("updatePlayerSurface")
    sendMessage(PlayerMessage.UPDATE_PLAYER_SURFACE, arrayOf<Any?>(surface), 0L)
  }

  /**
   * The payload is a one-element array; before an output coordinator exists the surface is
   * ignored.
   */
  private fun doUpdatePlayerSurface(obj: Any?) {
    val (surface) = obj as Array<Any?>
    multipleOutputCoordinatorRealtime?.updateEncoderSurface(surface as Surface)
  }

  /**
   * Builds the pipeline for the current params: tears down old coordinators, reuses or creates the
   * transcoder and output coordinator, then creates, wires and prepares a new track coordinator.
   */
  private fun initialize() {
    logHelper("initialize")
    cleanupCodecState()
    val mediaComposition =
        checkNotNull(videoResizerParams.mediaComposition) { "mediaComposition is null" }
    val coordinatorRealtime = multipleOutputCoordinatorRealtime
    // With transcoder reuse, cleanupCodecState kept the output coordinator, so it is refreshed
    // here for the new composition and color transfer.
    if (coordinatorRealtime != null && videoTranscodeExperiment.enableVideoTranscoderReuse) {
      coordinatorRealtime.updateTargetColorTransfer(experimentConfig, mediaMetadata,
          videoResizerParams.mediaComposition
      )
      coordinatorRealtime.updateMediaComposition(mediaComposition)
    }
    // A new transcoder and output coordinator are built when no transcoder exists or reuse is off,
    // except for surfaceless audio-only playback.
    if (shouldInitializeVideoTranscoder()) {
      val transcoder = videoTranscoderFactory.create(false, mediaComposition)
      videoTranscoder = transcoder
      this.multipleOutputCoordinatorRealtime =
          MultipleOutputCoordinatorRealtime(
                  null,
                  outputSurface,
                  transcoder,
                  context,
                  videoResizerParams.mediaTranscodeParams,
                  experimentConfig,
                  videoResizerParams.multiOutputParams,
              )
              .apply { updateShouldLowerResolutionForEffect(mediaComposition) }
      multipleOutputCoordinatorRealtime?.updateTargetColorTransfer(experimentConfig,
          mediaMetadata,
          mediaComposition,
      )
      multipleOutputCoordinatorRealtime?.configureEncoderSurface()
      updateAndPropagateDebugInfo(hdrInfo = videoResizerParams.mediaTranscodeParams?.targetColorTransfer,
          updateHdrInfo = true)
    } else if (multipleOutputCoordinatorRealtime == null) {
      // Audio-only playback without a surface has no transcoder, so its output coordinator holds no
      // encoder.
      multipleOutputCoordinatorRealtime =
          MultipleOutputCoordinatorRealtime(null, experimentConfig = experimentConfig)
    }
    // Without a surface the image loader factory field is replaced by DummyImageLoaderFactory, and
    // the replacement stays for every later coordinator and proxy manager built from that field.
    if (outputSurface == null) {
      imageLoaderFactory = DummyImageLoaderFactory()
    }
    // Must follow the output coordinator setup, since createMultipleTrackCoordinatorRealtime
    // requires one.
    val realtime = createMultipleTrackCoordinatorRealtime()
    multipleTrackCoordinatorRealtime = realtime
    snapshotCoordinator?.let { coordinator ->
      realtime.setSnapshotCoordinator(coordinator)
    }
    if (isRealTimeDisplayEncoderWarmUpDisabled) {
      realtime.disableRealTimeDisplayEncoderWarmUp()
    }
    logHelper("initialize mMultipleTrackCoordinatorRealtime.preparePlayer")
    // The coordinator receives the event dispatcher through which it reports events back to the
    // player thread.
    realtime.preparePlayer(eventDispatcher)
  }

  /**
   * No surface with audio-only enabled gives false; any other case gives true when no transcoder
   * exists yet or reuse is off.
   */
  private fun shouldInitializeVideoTranscoder(): Boolean {
    val hasNoOutputSurfaceAndAudioOnlyEnabled =
        outputSurface == null && videoResizerParams.videoTranscodeExperiment.enableAudioOnlyVVP
    val shouldReInitializeVideoTranscoder =
        videoTranscoder == null ||
            !videoResizerParams.videoTranscodeExperiment.enableVideoTranscoderReuse
    return !hasNoOutputSurfaceAndAudioOnlyEnabled && shouldReInitializeVideoTranscoder
  }

  /**
   * Initialize the snapshot coordinator, or reset the existing one if it is still usable.
   */
  private fun initializeSnapshotCoordinator() {
    // A live coordinator is kept and only reset; a released or missing one is replaced. Any
    // exception leaves no coordinator, which disables snapshots until a later prepare creates one.
    try {

      // Only create if we don't have one or if it's released
      val existingCoordinator = snapshotCoordinator
      if (existingCoordinator != null && !existingCoordinator.isReleased) {
        existingCoordinator.invalidateAndReset()
        return
      }

      // Extract target dimensions from media transcode params (raw output dimensions)
      var snapshotWidth = videoResizerParams.mediaTranscodeParams?.targetWidth ?: 0
      var snapshotHeight = videoResizerParams.mediaTranscodeParams?.targetHeight ?: 0

      // Unknown or non-positive sizes fall back to 720 by 1280.
      if (snapshotWidth <= 0 || snapshotHeight <= 0) {
        snapshotWidth = 720
        snapshotHeight = 1280
        BLog.w(
            "FBMediaCompositionPlayer",
            "initializeSnapshotCoordinator: using fallback dimensions ${snapshotWidth}x${snapshotHeight}",
        )
      }

      val totalRotationDegrees =
          videoResizerParams.mediaTranscodeParams?.getTotalOutputRotationClockwise() ?: 0
      // Quarter-turn rotations swap the sides, so 1920 by 1080 rotated 90 degrees becomes 1080 by
      // 1920.
      if (totalRotationDegrees == 90 || totalRotationDegrees == 270) {
        val temp = snapshotWidth
        snapshotWidth = snapshotHeight
        snapshotHeight = temp
      }

      val tempFileProvider = playerParams.tempFileProvider
      if (tempFileProvider == null) {
        BLog.w("FBMediaCompositionPlayer", "initializeSnapshotCoordinator: tempFileProvider is null, skipping")
        return
      }

      snapshotCoordinator = MediaAccuracySnapshotCoordinator(
          width = snapshotWidth,
          height = snapshotHeight,
          composerSessionId = composerSessionId,
          tempFileProvider = tempFileProvider,
          UseImageReaderForSnapshot =
              experimentConfig.mediaAccuracy.useImageReaderForSnapshot,
      )

      BLog.d("FBMediaCompositionPlayer", "Snapshot coordinator initialized: ${snapshotWidth}x${snapshotHeight}")
    } catch (e: Exception) {
      BLog.e("FBMediaCompositionPlayer", "Failed to initialize snapshot coordinator", e)
      snapshotCoordinator = null
    }
  }

  /**
   * Posted, so the reset runs on the player thread ahead of any update message queued after this
   * call.
   */
  private fun invalidateSnapshots() {
    handler.post { snapshotCoordinator?.invalidateAndReset() }
  }

  /**
   * Ignored unless the player is active and not already playing; enters PLAYING and runs the first
   * doWork pass directly, then logs the start time.
   */
  private fun playInternal() {
    logHelper("playInternal")
    if (!isPlayerActive() || state == PlayerState.PLAYING) {
      return
    }
    val startTimeMs = System.currentTimeMillis()
    try {
      onPlaybackStarted()
      setPlaybackState(PlayerState.PLAYING)
      doWork(false)
    } finally {
      val timeSpentInPlayMs = System.currentTimeMillis() - startTimeMs
      val extras = getCurPlaybackStatusParams()
      extras["media_player_start_time_ms"] = timeSpentInPlayMs.toString()
      val decoderStatus = mediaResizeStatus.decoderDebugInfo
      decoderStatus?.let { extras["decoder_debug_info"] = it }
      val trackStatus = mediaResizeStatus.trackResizeStatus
      extras["track_resize_status"] = mediaResizeStatus.getTrackResizeStatusString(trackStatus)
      logHelper("playInternal logPlay params=%s", extras)
      mediaPlayerLogger.logPlay(extras)
    }
  }

  /**
   * Skipped without a debug listener or a track coordinator.
   */
  private fun updatePlaybackStatisticsForDebug() {
    if (vvpDebugInfoListener != null) {
      multipleTrackCoordinatorRealtime?.let { coordinator ->
        val avgCpuTimeMsString = coordinator.getAvgRenderingTimeMs().toString()
        val totalLargeStuckCount = renderingStatistics?.largeStuckFrameCount
        val totalExtraLargeStuckCount = renderingStatistics?.extraLargeStuckFrameCount
        updateAndPropagateDebugInfo(largeStuckFrameCount = totalLargeStuckCount, extraLargeStuckFrameCount = totalExtraLargeStuckCount, avgFrameRenderingTimeMs = avgCpuTimeMsString)
      }
    }
  }

  /**
   * Update dynamic information for debugging into VVPDebugInfoListener.
   * Only executes if a VVPDebugInfoListener is set, and if there are changes to relevant info for
   * debugging.
   *
   * @param multipleTrackCoordinatorRealtime Coordinator sharing underlying info for rendering that
   * the debug info updater will extract information from.
   */
  private fun updateDynamicInfoForDebug(
      multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime,
  ) {
    // Sends effect and proxy maps only when the coordinator marks them changed; unchanged parts
    // are passed as null so the earlier values remain.
    vvpDebugInfoListener?.let { vvpDebugLogger ->
      var activeVideoTracksToEffectsMap:
          Map<String, List<ActiveEffectInfo>>? =
          if (multipleTrackCoordinatorRealtime.areActiveVideoTracksAndEffectsUpdated) {
            // Effect times go from milliseconds to seconds, for example 1500 ms becomes 1.5.
            multipleTrackCoordinatorRealtime.getActiveVideoTracksToActiveEffectsMap().mapValues {
                (_, videoEffectsMap) ->
              videoEffectsMap.map { (uid, videoEffect) ->
                ActiveEffectInfo(
                    uid,
                    videoEffect.timeRange.getStartTime(TimeUnit.MILLISECONDS) / 1000.0,
                    videoEffect.timeRange.getEndTime(TimeUnit.MILLISECONDS) / 1000.0,
                    videoEffect.mediaEffect.toJson().toString(),
                    videoEffect.zIndex,
                )
              }
            }
          } else {
            null
          }
      var activeAudioTracksToEffectsMap:
          Map<String, List<ActiveEffectInfo>>? =
          if (multipleTrackCoordinatorRealtime.areActiveAudioTracksAndEffectsUpdated()) {
            multipleTrackCoordinatorRealtime.getActiveAudioTracksToEffectsMap().mapValues {
                (_, audioEffectsMap) ->
              audioEffectsMap.map { (uid, audioEffect) ->
                ActiveEffectInfo(
                    uid,
                    audioEffect.timeRange.getStartTime(TimeUnit.MILLISECONDS) / 1000.0,
                    audioEffect.timeRange.getEndTime(TimeUnit.MILLISECONDS) / 1000.0,
                    audioEffect.mediaEffect.toJson().toString(),
                    -1,
                )
              }
            }
          } else {
            null
          }
      val debugProxyVideoTracks: List<ProxyVideoInfo>? =
          multipleTrackCoordinatorRealtime.debugProxyVideoTracks
      // Only send updates if there are updates.
      if (activeVideoTracksToEffectsMap != null ||
          activeAudioTracksToEffectsMap != null ||
          debugProxyVideoTracks != null) {
        // Do not pass in other fields to overwrite previous values in the debug info.
        updateAndPropagateDebugInfo(activeVideoTracksToEffectsMap = activeVideoTracksToEffectsMap, activeAudioTracksToEffectsMap = activeAudioTracksToEffectsMap, proxyVideoTracks = debugProxyVideoTracks)
      }
    }
  }

  /**
   * One playback step: checks the surface, has the coordinator demux and decode up to the range
   * end, reports progress, then schedules the next DO_WORK, loops back to the range start, or
   * marks PLAYBACK_COMPLETE. In any state but PLAYING it does nothing.
   */
  private fun doWork(firstRenderAfterLoop: Boolean) {
    if (state != PlayerState.PLAYING) {
      return
    }

    LiteTraceCompat.beginSection("FBMediaCompositionPlayer.doWork")
    try {
      this.renderingStatistics?.incrementNoRenderCount()

      // An invalid surface stops playback with a PLAYER_SURFACE_INVALID error logged as a warning,
      // and no further DO_WORK is queued.
      if (videoResizerParams.videoTranscodeExperiment.enableSurfaceValidAutoPause) {
        val surface = outputSurface
        if (surface != null && !surface.isSurfaceValid()) {
          // If the surface is no longer valid, post an error upstairs
          val e =
              VideoException(
                  "Surface invalid during playback",
                  null,
                  VideoErrorType.PLAYER_SURFACE_INVALID)
          onPlaybackException(e, false)
          return
        }
      }

      val tr = checkNotNull(timeRange)
      val mt = checkNotNull(multipleTrackCoordinatorRealtime)

      val endTimeStamp = tr.getEndTime(TimeUnit.MICROSECONDS)
      // The returned demux timestamp decides below whether the range is exhausted.
      val demuxTimeStampUs =
          mt.demuxAndDecodeMediaCompositionRealtime(
              false,
              playbackStartMs,
              firstRenderAfterLoop,
              endTimeStamp)

      updateDynamicInfoForDebug(mt)
      // Progress is fed on every pass; the rate limiter decides when the listener is called.
      progressRateLimiter?.onProgressChanged(
          mt.currentPlaybackProgress, TrackType.MIXED, mt.currentPlaybackPositionUs)
      // If demuxTimeStampUs is outside the time range or at its end, playback is complete
      val playbackComplete =
          !tr.contains(
              demuxTimeStampUs,
              TimeUnit.MICROSECONDS,
              videoResizerParams.videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange) ||
              demuxTimeStampUs == endTimeStamp

      // Any other pending DO_WORK is dropped so exactly one pass stays scheduled.
      removeMessage(PlayerMessage.DO_WORK)
      if (!playbackComplete) {
        val experiment = videoResizerParams.videoTranscodeExperiment
        // With no display pending the next pass runs at once; otherwise the delay is the fixed
        // frame delay, or with dynamic scheduling the coordinator's delay clamped between that
        // fixed delay and the maximum, so with 8 and 30 ms bounds 3 becomes 8 and 50 becomes 30.
        val delayMs =
            if (!mt.isDisplayPending) 0L
            else if (experiment.enableDynamicSchedulingForVideoTrack)
                mt.displayPendingDelayMs
                    .coerceAtLeast(experiment.displayPendingFrameDelayMs)
                    .coerceAtMost(dynamicSchedulingMaxDelayMs)
            else experiment.displayPendingFrameDelayMs
        // The flag stays true on following passes until a frame has rendered after a loop restart.
        sendMessage(
            PlayerMessage.DO_WORK,
            firstRenderAfterLoop && !mt.renderedFirstFrame,
            delayMs)
        updatePlaybackStatisticsForDebug()
      } else {
        //  handle the looping case
        if (_shouldLoop) {
          // Looping logs stuck-frame info for the finished stretch, seeks back to the range start,
          // restarts the stretch clock and resumes with a first-after-loop pass 10 ms later.
          val stuckFrameLoggingInfo =
              mt.getStuckFrameLoggingInfo(demuxTimeStampUs, customFps)
          renderingStatistics?.loopingExecuteBegin(
              currentTimeMs, stuckFrameLoggingInfo, {
                mt.isAppBackgrounded.toString() + mt.isImminentProxyThermalThrottled.asGson
              }, mt.hasActiveProxyTranscoding())
          doSeek(SeekInfo(tr.getStartTime(TimeUnit.MICROSECONDS), null, SeekReason.LOOP), false)
          incrementOverallPlaybackTime()
          playbackStartMs = currentTimeMs
          renderingStatistics?.loopingExecuteEnded(currentTimeMs)
          sendMessage(PlayerMessage.DO_WORK, true, 10L)
          updatePlaybackStatisticsForDebug()
        } else {
          logHelper("doWork setPlaybackState PLAYBACK_COMPLETE")
          // Without looping the loop ends here and no further DO_WORK is queued.
          setPlaybackState(PlayerState.PLAYBACK_COMPLETE)
        }
      }
    } finally {
      LiteTraceCompat.endSection()
    }
  }

  /**
   * Posts the listener, progress and position as one message with what 1 on callbackHandler after
   * withdrawing a pending earlier one; does nothing without a listener.
   */
  internal fun dispatchPlaybackPosition(progress: Float, curPositionMs: Long) {
    val listener = playbackPositionListener
    if (listener == null) {
      return
    }
    checkNotNull(callbackHandler).removeMessages(1)
    checkNotNull(callbackHandler)
        .obtainMessage(1, arrayOf(listener, progress, curPositionMs))
        .sendToTarget()
  }

  /**
   * Releases the track coordinator and, unless transcoder reuse is on, finishes the output
   * coordinator and drops the transcoder. Failures are collected and then logged as one player
   * error, so they do not escape this method.
   */
  private fun cleanupCodecState() {
    logHelper("cleanupCodecState")
    // cleanup exceptions should not prevent the player from destroying
    val cleanupContext = ExceptionContext()
    if (!videoResizerParams.videoTranscodeExperiment.enableVideoTranscoderReuse) {
      try {
        cleanupVideoEncoderSafely()
      } catch (t: Throwable) {
        cleanupContext.with(t)
        MediaCodecUtils.maybeLogCodecError(t, "FBMediaCompositionPlayer", "cleanupVideoEncoderSafely")
      }
      videoTranscoder = null
      multipleOutputCoordinatorRealtime = null
    }
    try {
      multipleTrackCoordinatorRealtime?.releasePlayer()
    } catch (t: Throwable) {
      logHelper("cleanupCodecState: mMultipleTrackCoordinatorRealtime.releasePlayer Exception=%s", t)
      cleanupContext.with(t)
      MediaCodecUtils.maybeLogCodecError(t, "FBMediaCompositionPlayer", "cleanup")
    }
    multipleTrackCoordinatorRealtime = null

    // throwIfNeeded rethrows the collected failure, which is caught immediately and logged.
    runCatching { cleanupContext.throwIfNeeded() }
        .onFailure {
          logHelper("cleanupCodecState: context Exception=%s", it)
          logPlayerError(it)
        }
  }

  /**
   * Adds the debug message, video track count and wrapper type counts to the status map; the
   * counts are joined as key:value pairs separated by commas.
   */
  private fun logPlayerError(t: Throwable) {
    val mapping = getCurPlaybackStatusParams()
    _debugMessage?.let { debugMessage -> mapping["debug_message"] = debugMessage }
    mapping["video_tracks_count"] = "${multipleTrackCoordinatorRealtime?.videoTracksCount ?: 0}"
    mapping["demux_decode_wrappers_type_count"] =
        (multipleTrackCoordinatorRealtime?.getDemuxDecodeWrappersTypeCount() ?: emptyMap())
            .asIterable()
            .joinToString(",") { entry -> "${entry.key}:${entry.value}" }
    logHelper("logPlayerError: Exception=%s, map=%s", t, mapping)
    mediaPlayerLogger.logError(t, mapping)
    renderingStatistics?.playerError()
  }

  /**
   * Like logPlayerError without the track fields; logAsError lets callers raise the level.
   */
  private fun logPlayerWarning(t: Throwable, logAsError: Boolean = false) {
    val mapping = getCurPlaybackStatusParams()
    _debugMessage?.let { debugMessage -> mapping["debug_message"] = debugMessage }
    logHelper("logPlayerWarning: Exception=%s, map=%s", t, mapping)
    mediaPlayerLogger.logWarning(t, mapping, logAsError)
  }

  /**
   * Runs on the player thread for RELEASE: captures statistics, pauses, saves media accuracy data,
   * moves to RELEASED, detaches listeners, quits the thread, tears down codecs and in every case
   * signals release from the finally block.
   */
  private fun doRelease() {
    logHelper("doRelease")
    handler.shutdownWatchdog()
    
    val extraParams: MutableMap<String, String> = HashMap()
    val start = System.currentTimeMillis()
    try {
      // Taken before teardown, while the coordinator and statistics still exist.
      prefetchPlaybackStatistics()
      // Thread.interrupted clears the interrupt that release may have set on this thread, so the
      // teardown below runs without it.
      if (handlerThread.isInterrupted && videoResizerParams.videoTranscodeExperiment.enableHandlerThreadInterruptOnRelease) {
        Thread.interrupted()
      }
      doPause(false)
      if (isMediaAccuracyValidationEnabled()) {
        val snapshotTimestampMs = System.currentTimeMillis()
        try {
          mediaAccuracySpecWriter?.execute {
            saveMediaCompositionAndMediaMetadataToFile()
          }
        } catch (t: Throwable) {
          extraParams["media_accuracy_validation_error"] = t.toString()
        }
        if (releaseTimedOut) {
          val snapshotFinishMs = System.currentTimeMillis()
          val duration = snapshotFinishMs - snapshotTimestampMs
          extraParams["media_accuracy_validation_timeout"] = "Release timeout before doRelease completion" + 
            " duration: ${duration} ms, start time: ${snapshotTimestampMs} ms," +
            " end time: ${snapshotFinishMs} ms"
        }
      }
      // The RELEASED change is posted before callbackHandler is cleared, so a state listener still
      // receives it; from here on sendMessage refuses new work.
      setPlaybackState(PlayerState.RELEASED)

      playbackStateListener = null
      playbackPositionListener = null
      callbackHandler = null
      // quit lets this message finish but drops anything still in the queue.
      handlerThread.quit()

      cleanupCodecState()

      // With reuse on, cleanupCodecState kept the output coordinator, so it is finished here.
      if (videoResizerParams.videoTranscodeExperiment.enableVideoTranscoderReuse) {
        cleanupVideoEncoderSafely()
        videoTranscoder = null
      }
      renderingStatistics?.reset()
    } finally {
      logHelper("doRelease complete")
      // Set before the condition opens so release sees true once its wait returns.
      isReleaseComplete = true
      releasePlayerResourcesTimeMs = (System.currentTimeMillis() - start).toInt()
      releaseConditionVariable.open()
      if (enableReleaseTimeoutCheckWarning) {
        releaseTimeoutCheckServiceHandle?.cancel(true)
      }
      if (videoResizerParams.videoTranscodeExperiment.shouldShutdownPlayerExecutors) {
        mediaAccuracySpecWriter?.shutdown()
        mediaAccuracySpecWriter = null
        releaseTimeoutCheckService?.shutdown()
        releaseTimeoutCheckService = null
      }

      // The release log merges status, the statistics captured at the start and any media accuracy
      // notes.
      logPlayerReleased(extraParams)
    }
  }

  /**
   * Either validation mode turns on spec writing.
   */
  private fun isMediaAccuracyValidationEnabled(): Boolean {
    return experimentConfig.mediaAccuracy.enableMediaAccuracySpecValidation || experimentConfig.mediaAccuracy.enableMediaAccuracyAssetValidation
  }

  private fun logPlayerReleased(extraParams: Map<String, String>) {
    val mapping: MutableMap<String, String> = HashMap()
    mapping.putAll(getCurPlaybackStatusParams())
    mapping.putAll(playbackStatisticParams)
    if (extraParams.isNotEmpty()) {
      mapping.putAll(extraParams)
    }
    mapping["available_storage_bytes"] = ProxyMediaManager.availableStorageBytes().toString()
    mediaPlayerLogger.logRelease(mapping)
  }

  /**
   * Finishes and drops the output coordinator; callers handle the transcoder reference.
   */
  private fun cleanupVideoEncoderSafely() {
    logHelper("cleanupVideoEncoderSafely")
    multipleOutputCoordinatorRealtime?.finish()
    multipleOutputCoordinatorRealtime = null
  }

  /**
   * Inactive players ignore stop; otherwise it pauses and seeks to the range start, leaving the
   * player PAUSED.
   */
  private fun doStop() {
    logHelper("doStop")
    if (!isPlayerActive()) {
      return
    }
    doPause(false)
    doSeek(SeekInfo(checkNotNull(timeRange).getStartTime(TimeUnit.MICROSECONDS), null, SeekReason.STOP), false)
  }

  /**
   * Does nothing unless the player is active and not already paused; then it requires a track
   * coordinator.
   */
  private fun doPause(isUserTriggeredPause: Boolean) {
    logHelper("doPause: isUserTriggeredPause=%s", isUserTriggeredPause)
    if (isPlayerActive() && state != PlayerState.PAUSED) {
      val mt = checkNotNull(multipleTrackCoordinatorRealtime)
      // Position is passed in microseconds, the nanosecond position divided by 1000.
      val loggingInfo = mt.getStuckFrameLoggingInfo(
          getCurrentPositionNs() / 1_000,
          customFps)
      renderingStatistics?.pauseStarted(
          currentTimeMs, loggingInfo, {
        mt.isAppBackgrounded.toString() + mt.isImminentProxyThermalThrottled.asGson
      }, mt.hasActiveProxyTranscoding(), mt.isAnyActiveTrackUsingProxy())

      mt.pausePlayback()
      onPlaybackStopped()
      setPlaybackState(PlayerState.PAUSED)
      // Only user pauses log a pause and may capture a snapshot; internal pauses around updates
      // stay silent.
      if (isUserTriggeredPause) {
        if (experimentConfig.mediaAccuracy.snapshotOnPause) {
          snapshotCoordinator?.captureSnapshot(multipleTrackCoordinatorRealtime?.currentPlaybackPositionUs ?: 0L)
          if (experimentConfig.mediaAccuracy.useGlReadPixelsForSnapshot) {
            maybeRenderFrame()
          }
        }
        mediaPlayerLogger.logPause(getCurPlaybackStatusParams())
      }
    }
  }

  /**
   * Marks the start of a play stretch for the statistics.
   */
  private fun onPlaybackStarted() {
    logHelper("onPlaybackStarted")
    playbackStartMs = currentTimeMs
    renderingStatistics?.playbackStarted(currentTimeMs)
  }

  /**
   * Reports the finished stretch before zeroing its start time.
   */
  private fun onPlaybackStopped() {
    logHelper("onPlaybackStopped")
    incrementOverallPlaybackTime()

    playbackStartMs = 0
    renderingStatistics?.playbackStopped()
  }

  /**
   * Reports only while a play stretch is running.
   */
  private fun incrementOverallPlaybackTime() {
    if (playbackStartMs > 0) {
      updateAndPropagateDebugInfo(
          overallPlaybackTime = renderingStatistics?.rollingOverallPlaytimeMs,
          overallStuckTime = renderingStatistics?.overallStuckTimeMs)
    }
  }

  /**
   * Queued seeks force a keyframe render; internal seeks call the two-argument form with false.
   */
  private fun doSeek(seekInfo: SeekInfo) {
    doSeek(seekInfo, true)
  }

  /**
   * Merges the non-null arguments into the current snapshot, keeping earlier values for nulls, and
   * posts the result to the debug listener on callbackHandler. Without a listener it returns at
   * once and the snapshot is not updated.
   */
  private fun updateAndPropagateDebugInfo(
      currentMediaComposition: MediaComposition? = null,
      outputHeight: Int? = null,
      outputWidth: Int? = null,
      playbackFps: Int? = null,
      forceUpdate: Boolean = false,
      hdrInfo: Int? = null,
      updateHdrInfo: Boolean = false,
      inputVideoMetadata: List<InputVideoMetadata>? = null,
      inputAudioMetadata: List<InputAudioMetadata>? = null,
      proxyVideoTracks: List<ProxyVideoInfo>? = null,
      playerMessages: List<String>? = null,
      activeMessage: String? = null,
      lastProcessedMessage: String? = null,
      overallStuckTime: Long? = null,
      overallPlaybackTime: Long? = null,
      largeStuckFrameCount: Long? = null,
      extraLargeStuckFrameCount: Long? = null,
      avgFrameRenderingTimeMs: String? = null,
      avgMediaCompositionUpdateTimeMs: String? = null,
      avgTimeToSeekMs: String? = null,
      seekFps: String? = null,
      avgTimeRenderFirstFrameDuringSeekMs: String? = null,
      maxTimeRenderFirstFrameDuringSeekMs: String? = null,
      badSeekCount: Int? = null,
      veryBadSeekCount: Int? = null,
      activeVideoTracksToEffectsMap: Map<String, List<ActiveEffectInfo>>? = null,
      activeAudioTracksToEffectsMap: Map<String, List<ActiveEffectInfo>>? = null
  ) {
    val listener = vvpDebugInfoListener ?: return
    val updatedPlayerStatus =
        debugInfo.playerStatus.copy(
            currentMediaComposition =
                currentMediaComposition ?: debugInfo.playerStatus.currentMediaComposition)

    // hdrInfo is the one field that can be set back to null, guarded by updateHdrInfo instead of a
    // null check.
    val updatedOutputSurfaceInfo =
        debugInfo.outputSurfaceInfo.copy(
            outputHeight = outputHeight ?: debugInfo.outputSurfaceInfo.outputHeight,
            outputWidth = outputWidth ?: debugInfo.outputSurfaceInfo.outputWidth,
            playbackFps = playbackFps ?: debugInfo.outputSurfaceInfo.playbackFps,
            hdrInfo = if (updateHdrInfo) hdrInfo else debugInfo.outputSurfaceInfo.hdrInfo)

    val updatedInputVideoMetadata = inputVideoMetadata ?: debugInfo.inputVideoMetadata
    val updatedInputAudioMetadata = inputAudioMetadata ?: debugInfo.inputAudioMetadata

    val updatedVvpMessageQueueState =
        debugInfo.vvpMessageQueueState.copy(
            activeMessage = activeMessage ?: debugInfo.vvpMessageQueueState.activeMessage,
            pendingPlayerMessages =
                playerMessages ?: debugInfo.vvpMessageQueueState.pendingPlayerMessages,
            lastProcessedMessage =
                lastProcessedMessage ?: debugInfo.vvpMessageQueueState.lastProcessedMessage)
    val updatedVvpPlaybackStatistics =
        debugInfo.vvpPlaybackStatistics.copy(
            overallStuckTime = overallStuckTime ?: debugInfo.vvpPlaybackStatistics.overallStuckTime,
            largeStuckFrameCount = largeStuckFrameCount
                        ?: debugInfo.vvpPlaybackStatistics.largeStuckFrameCount,
            extraLargeStuckFrameCount = extraLargeStuckFrameCount
                        ?: debugInfo.vvpPlaybackStatistics.extraLargeStuckFrameCount,
            overallPlaybackTime = overallPlaybackTime
                        ?: debugInfo.vvpPlaybackStatistics.overallPlaybackTime,
            avgFrameRenderingTimeMs = avgFrameRenderingTimeMs
                        ?: debugInfo.vvpPlaybackStatistics.avgFrameRenderingTimeMs,
            avgMediaCompositionUpdateTimeMs = avgMediaCompositionUpdateTimeMs
                        ?: debugInfo.vvpPlaybackStatistics.avgMediaCompositionUpdateTimeMs,
            avgTimeToSeekMs = avgTimeToSeekMs ?: debugInfo.vvpPlaybackStatistics.avgTimeToSeekMs,
            seekFps = seekFps ?: debugInfo.vvpPlaybackStatistics.seekFps,
            avgTimeRenderFirstFrameDuringSeekMs = avgTimeRenderFirstFrameDuringSeekMs
                        ?: debugInfo.vvpPlaybackStatistics.avgTimeRenderFirstFrameDuringSeekMs,
            maxTimeRenderFirstFrameDuringSeekMs = maxTimeRenderFirstFrameDuringSeekMs
                        ?: debugInfo.vvpPlaybackStatistics.maxTimeRenderFirstFrameDuringSeekMs,
            badSeekCount = badSeekCount ?: debugInfo.vvpPlaybackStatistics.badSeekCount,
            veryBadSeekCount = veryBadSeekCount ?: debugInfo.vvpPlaybackStatistics.veryBadSeekCount)

    val updatedVideoTracksEffectsMap =
        activeVideoTracksToEffectsMap ?: debugInfo.activeVideoTracksToEffectsMap
    val updatedAudioTracksEffectsMap =
        activeAudioTracksToEffectsMap ?: debugInfo.activeAudioTracksToEffectsMap

    // forceUpdate bumps a counter so the snapshot differs even when every other value is
    // unchanged.
    debugInfo =
        debugInfo.copy(
            playerStatus = updatedPlayerStatus,
            outputSurfaceInfo = updatedOutputSurfaceInfo,
            inputVideoMetadata = updatedInputVideoMetadata,
            inputAudioMetadata = updatedInputAudioMetadata,
            proxyVideoTracks = proxyVideoTracks ?: debugInfo.proxyVideoTracks,
            vvpMessageQueueState = updatedVvpMessageQueueState,
            vvpPlaybackStatistics = updatedVvpPlaybackStatistics,
            activeVideoTracksToEffectsMap = updatedVideoTracksEffectsMap,
            activeAudioTracksToEffectsMap = updatedAudioTracksEffectsMap,
            forceRecomposeField =
                if (forceUpdate) debugInfo.forceRecomposeField + 1
                else debugInfo.forceRecomposeField)

    // Captured in a val so the posted lambda sends this version, not one produced by a later call.
    val updatedDebugInfo = debugInfo
    callbackHandler?.post { listener.onDebugInfoUpdated(updatedDebugInfo) }
  }

  private fun updateSeekStatisticsForDebug() {
    if (vvpDebugInfoListener == null) {
      return
    }
    // Seek statistics come from the coordinator; without one nothing is sent.
    val seekStats = multipleTrackCoordinatorRealtime?.seekSessionMetrics ?: return
    updateAndPropagateDebugInfo(
        avgTimeToSeekMs = seekStats.avgTimeToSeekMs.toString(),
        seekFps = seekStats.fps.toString(),
        avgTimeRenderFirstFrameDuringSeekMs = seekStats.avgTimeToFirstFrameMs.toString(),
        maxTimeRenderFirstFrameDuringSeekMs = seekStats.maxTimeToRenderFrameMs.toString(),
        badSeekCount = seekStats.timeToSeekBuckets.bad,
        veryBadSeekCount = seekStats.timeToSeekBuckets.veryBad)
  }

  /**
   * Draws one frame at the requested time without changing the playback state; false when inactive
   * or unprepared.
   */
  private fun doDrawFrameWithoutSeek(frameTimeNanos: Long, renderCallback: Runnable?): Boolean {
    if (!isPlayerActive()) {
      return false
    }
    val compositionPlayer = multipleTrackCoordinatorRealtime ?: return false
    val curTimeRange = timeRange ?: return false
    val startTime = curTimeRange.getStartTime(TimeUnit.MICROSECONDS)
    val endTime = curTimeRange.getEndTime(TimeUnit.MICROSECONDS)
    // The time becomes microseconds and is clamped into the range, for example 12_000_000_000 ns
    // becomes 12_000_000 µs and then 10_000_000 for a range ending there.
    val frameTimeUs =
        TimeUnit.NANOSECONDS.toMicros(frameTimeNanos).coerceIn(startTime, endTime)
    val result = compositionPlayer.drawFrameWithoutSeek(frameTimeUs, renderCallback)
    updateDynamicInfoForDebug(compositionPlayer)
    updateSeekStatisticsForDebug()
    return result
  }

  /**
   * On an active player it marks the seek start, cancels a pending hard interrupt, enters SEEKING,
   * clamps the target, seeks exactly only when paused, finalizes metrics and restores PLAYING or
   * PAUSED; on an inactive one it only finalizes metrics. Finalization and the start reset also
   * run when the seek throws.
   */
  private fun doSeek(seekInfo: SeekInfo, forceDrawFrame: Boolean) {
    logHelper("doSeek: seekInfo=%s", seekInfo)
    // Even when inactive a track coordinator is required, so a seek before prepare throws.
    if (!isPlayerActive()) {
      val mediaCompositionPlayer =
          checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
      // finalizeSeek tells whether a seek session ended; only then are metrics queued, handed back
      // and logged.
      if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
        val loggingParams = getCurPlaybackStatusParams()
        val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
        appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

        val metrics =
            SeekEndedMetrics(
                videoWidth = mediaMetadata?.widthPx ?: 0,
                videoHeight = mediaMetadata?.heightPx ?: 0,
                seekFps = seekSessionMetrics.fps,
            )
        pendingSeekEndedMetrics.add(metrics)
        mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

        loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
        loggingParams["software_decoder_count"] = mediaCompositionPlayer.getSoftwareDecoderCount().toString()
        mediaPlayerLogger.logSeek(loggingParams)
        updateSeekStatisticsForDebug()
      }
      // 0 tells seekTo and InterruptRunnable that no seek is running.
      currentDoSeekStartTimeMs = 0
      return
    } else {
      var wasPlaying = false
      try {
        currentDoSeekStartTimeMs = currentTimeMs
        // A hard interrupt scheduled for an earlier seek must not hit this one.
        callbackHandler?.removeCallbacks(seekInterruptHardRunnable)

        wasPlaying = state == PlayerState.PLAYING
        setPlaybackState(PlayerState.SEEKING)
        val mediaCompositionPlayer =
            checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
        // A null target becomes 0, then the value is clamped into the range: for 1_000_000 to
        // 5_000_000, 7_000_000 becomes 5_000_000 and 200_000 becomes 1_000_000.
        val clampedPositionUs =
            min(
                max(
                    seekInfo.seekPositionUs ?: 0L,
                    checkNotNull(timeRange) { "Required value was null." }
                        .getStartTime(TimeUnit.MICROSECONDS)),
                checkNotNull(timeRange) { "Required value was null." }
                    .getEndTime(TimeUnit.MICROSECONDS))

        // A playing player seeks approximately and keeps going; a paused or ready one seeks
        // exactly.
        mediaCompositionPlayer.seekPlayer(
            positionUs = clampedPositionUs,
            endTimeUs =
                checkNotNull(timeRange) { "Required value was null." }
                    .getEndTime(TimeUnit.MICROSECONDS),
            exactSeek = !wasPlaying,
            renderKeyframe = forceDrawFrame,
            seekReason = seekInfo.seekReason,
            seekToleranceConfig = seekInfo.seekToleranceConfig)

        updateDynamicInfoForDebug(mediaCompositionPlayer)
      } catch (e: Throwable) {
        // The same finalization as the normal path runs before the error is rethrown to
        // handleMessage.
        val mediaCompositionPlayer =
            checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
        if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
          val loggingParams = getCurPlaybackStatusParams()
          val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
          appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

          val metrics =
              SeekEndedMetrics(
                  videoWidth = mediaMetadata?.widthPx ?: 0,
                  videoHeight = mediaMetadata?.heightPx ?: 0,
                  seekFps = seekSessionMetrics.fps,
              )
          pendingSeekEndedMetrics.add(metrics)
          mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

          loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
          loggingParams["software_decoder_count"] =
              mediaCompositionPlayer.getSoftwareDecoderCount().toString()
          mediaPlayerLogger.logSeek(loggingParams)
          updateSeekStatisticsForDebug()
        }
        currentDoSeekStartTimeMs = 0
        throw e
      }

      val mediaCompositionPlayer =
          checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
      if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
        val loggingParams = getCurPlaybackStatusParams()
        val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
        appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

        val metrics =
            SeekEndedMetrics(
                videoWidth = mediaMetadata?.widthPx ?: 0,
                videoHeight = mediaMetadata?.heightPx ?: 0,
                seekFps = seekSessionMetrics.fps,
            )
        pendingSeekEndedMetrics.add(metrics)
        mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

        loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
        loggingParams["software_decoder_count"] =
            mediaCompositionPlayer.getSoftwareDecoderCount().toString()
        mediaPlayerLogger.logSeek(loggingParams)
        updateSeekStatisticsForDebug()
      }

      currentDoSeekStartTimeMs = 0
      // A player that was not PLAYING ends PAUSED, and its coordinator is paused as well.
      setPlaybackState(if (wasPlaying) PlayerState.PLAYING else PlayerState.PAUSED)
      if (!wasPlaying) {
        checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }.pausePlayback()
      }
    }
  }

  private fun sendMessage(message: PlayerMessage) {
    sendMessage(message, null)
  }

  /**
   * After release, messages are refused and logged as errors instead of queued; otherwise the enum
   * ordinal becomes the message what, which handleMessage maps back.
   */
  fun sendMessage(playerMessage: PlayerMessage, obj: Any?, delayMs: Long = 0) {
    if (state == PlayerState.RELEASED) {
      logHelper("sendMessage player already released. ${playerMessage.name} failed.")
      logPlayerWarning(
          IllegalStateException("Player already released. ${playerMessage.name} failed."),
          logAsError = true)
      return
    }

    val msg = handler.obtainMessage(playerMessage.ordinal, obj)
    handler.sendMessageDelayed(msg, delayMs)
  }

  /**
   * Withdraws queued messages of every PlayerMessage kind, one kind at a time.
   */
  private fun removeAllMessages() {
    logHelper("removeAllMessages: ${PlayerMessage.entries.toTypedArray()}")
    for (message in PlayerMessage.entries) {
      removeMessage(message)
    }
  }

  /**
   * Withdraws every pending message of this kind, whatever its payload.
   */
  private fun removeMessage(message: PlayerMessage) {
    handler.removeMessagesWrapper(message.ordinal)
  }

  /**
   * Withdraws only pending messages of this kind carrying the given payload object.
   */
  private fun removeMessage(message: PlayerMessage, obj: Any?) {
    handler.removeMessagesWrapper(message.ordinal, obj)
  }

  /**
   * A call with the current state does nothing and notifies no one; otherwise the listener gets
   * the old and new state on callbackHandler.
   */
  private fun setPlaybackState(newState: PlayerState) {
    logHelper("setPlaybackState state: $newState state: $state")
    if (state == newState) {
      return
    }

    val prevState = state
    state = newState
    playbackStateListener?.let { listener ->
      checkNotNull(callbackHandler) { "Required value was null." }
          .post { listener.onPlaybackStateChanged(prevState, newState) }
    }
  }

  /**
   * Builds a fresh map each call, so callers may add their own keys.
   */
  private fun getCurPlaybackStatusParams(): MutableMap<String, String> {
    return HashMap<String, String>().apply {
      put("current_position_ms", TimeUnit.NANOSECONDS.toMillis(getCurrentPositionNs()).toString())
      put("current_state", state.toString())
      put(
          "avg_media_composition_update_time_ms",
          this@FBMediaCompositionPlayer.mediaCompositionUpdateTimeMs.average.toString())
      put(
          "update_media_effect_time_ms",
          this@FBMediaCompositionPlayer.updateMediaEffectTimeMs.average.toString())
      put(
          "update_effects_batch_time_ms",
          this@FBMediaCompositionPlayer.updateEffectsBatchTimeMs.average.toString())
      put(
          "release_player_resources_time_ms",
          this@FBMediaCompositionPlayer.releasePlayerResourcesTimeMs.toString())
      put(
          "update_all_effects_time_ms",
          this@FBMediaCompositionPlayer.updateAllEffectsTimeMs.average.toString())
      put(
          "update_audio_effects_time_ms",
          this@FBMediaCompositionPlayer.updateAudioEffectsTimeMs.average.toString())
      put(
          "media_track_added_time_ms",
          this@FBMediaCompositionPlayer.mediaTracksAddedTimeMs.average.toString())
      put(
          "media_track_removed_time_ms",
          this@FBMediaCompositionPlayer.mediaTracksRemovedTimeMs.average.toString())
      put("overall_audio_volume", this@FBMediaCompositionPlayer.audioVolume.toString())
      put(
          "number_of_video_segments",
          this@FBMediaCompositionPlayer.numberOfVideoSegments.toString())
      put(
          "number_of_audio_segments",
          this@FBMediaCompositionPlayer.numberOfAudioSegments.toString())
      put(
          "number_of_mixed_segments",
          this@FBMediaCompositionPlayer.numberOfMixedSegments.toString())
      this@FBMediaCompositionPlayer.appliedEffectId?.let { appliedEffectId ->
        put("applied_effect_id", appliedEffectId)
      }
      put(
          "number_of_delayed_frames",
          this@FBMediaCompositionPlayer.numberOfDelayedFrames.toString())
    }
  }

  /**
   * Follows the cause chain to its root, stopping when a throwable lists itself as its cause.
   */
  fun getCause(e: Throwable): Throwable {
    var cause = e
    while (cause.cause != null && cause !== cause.cause) {
      cause = cause.cause!!
    }
    return cause
  }

  /**
   * Closes the play stretch, ignores cancellations, then logs the failure, moves to ERROR and
   * informs the exception listener; trace logs are dumped only for failures logged as errors.
   */
  private fun onPlaybackException(exception: Throwable, logException: Boolean = true) {
    this.logHelper("onPlaybackException: e=%s", exception)
    val oldState = state
    this.onPlaybackStopped()
    // A CancellationException returns after the stretch was closed but before any state change or
    // logging.
    when (exception) {
      is CancellationException -> {
        return
      }
    }
    // An InterruptedException at the root is the one release causes under this experiment, so it
    // is ignored.
    if (this.videoResizerParams.videoTranscodeExperiment.enableHandlerThreadInterruptOnRelease &&
        getCause(exception) is InterruptedException) {
      return
    }
    if (logException) {
      logPlayerError(exception)
    } else {
      logPlayerWarning(exception)
    }
    setPlaybackState(PlayerState.ERROR)
    onPlayerExceptionCallback(oldState, exception)
    if (logException) {
      dumpLogs()
      clearLogs()
      logViewReporter?.logError(
          "FBMediaCompositionPlayer_onPlaybackException", exception.message.orEmpty(), Exception(exception))
    }
  }

  // =========================================================================
  // VVP Handler Watchdog
  // =========================================================================

  // Maps comma-separated PlayerMessage names to their ordinals.
  private fun parseWatchdogExcludedJobs(raw: String): Set<Int> {
    // For example "PLAY, SEEK,,bogus" gives ordinals 1 and 7; blanks and unknown names are
    // skipped.
    if (raw.isEmpty()) {
      return emptySet()
    }
    val result = mutableSetOf<Int>()
    for (part in raw.split(',')) {
      val trimmed = part.trim()
      if (trimmed.isEmpty()) {
        continue
      }
      try {
        result.add(FBMediaCompositionPlayer.PlayerMessage.valueOf(trimmed).ordinal)
      } catch (_: IllegalArgumentException) {
        // Unknown message names are ignored.
      }
    }
    return result
  }

  private fun getWatchdogRecoveryIncludedJobs(): Set<String> {
    return watchdogRecoveryIncludedJobs
  }

  /**
   * Logs the stuck message and records the time for release; when recovery is on and the message
   * qualifies, the exception listener is told on callbackHandler, but the player state is left
   * unchanged.
   */
  internal fun onHandlerWatchdogTimeout(messageName: String, elapsedMillis: Long, stackTrace: String) {
    watchdogFiredAtMs = System.currentTimeMillis()
    val exception = VideoException(
      "Handler stuck: $messageName stuck for >${elapsedMillis}ms\n$stackTrace",
      null,
      VideoErrorType.PLAYER_HANDLER_WATCHDOG_TIMEOUT)
    BLog.w(TAG, "HANDLER_STUCK: message=$messageName, elapsed=${elapsedMillis}ms\n$stackTrace")
    mediaPlayerLogger.logWarning(exception, mutableMapOf(
      "handler_message" to messageName,
      "handler_stuck_elapsed_ms" to elapsedMillis.toString(),
      "handler_stuck_stack_trace" to stackTrace,
    ), false)
    if (videoTranscodeExperiment.enableHandlerWatchdogRecovery) {
      // ALL or the exact message name qualifies; the set comes from watchdogRecoveryIncludedJobs.
      if (getWatchdogRecoveryIncludedJobs().contains("ALL") || getWatchdogRecoveryIncludedJobs().contains(messageName)) {
        val oldState = state
        val handler = callbackHandler
        val playbackExceptionListener = playbackExceptionListener
        if (handler != null) {
          handler.post {
            playbackExceptionListener?.onPlaybackException(
              oldState, this, exception, VideoErrorType.PLAYER_HANDLER_WATCHDOG_TIMEOUT)
          }
        }
      }
    }
  }

  /**
   * The error type is found from the exception and the call is posted to callbackHandler; nothing
   * is sent without a listener.
   */
  private fun onPlayerExceptionCallback(oldState: PlayerState, exception: Throwable) {
    val playbackExceptionListener = playbackExceptionListener
    if (playbackExceptionListener != null) {
      val errorType = VideoErrorType.findFirstErrorTypeIfExists(exception)
      BLog.d(TAG, "onPlayerExceptionCallback: errorType=$errorType")
      callbackHandler?.post {
        playbackExceptionListener.onPlaybackException(oldState, this, exception, errorType)
      }
    }
  }

  /**
   * Gathers thermal, battery, frame rate, metadata, cold start and coordinator figures into
   * playbackStatisticParams.
   */
  private fun prefetchPlaybackStatistics() {
    PlaybackStatsLogger.populateParams(
        statisticParams = playbackStatisticParams,
        renderingStatistics = renderingStatistics,
        thermalInfo = thermalInfoProvider?.getThermalInfo().toString(),
        batteryLevel = batteryInfoProvider?.getBatteryInfo()?.chargeLevel?.toInt(),
        fps = customFps,
        mediaMetadata = mediaMetadata,
        coldStartLatency = coldStartLatencyMs,
        coldStartLatencyExcludingProxy = coldStartProxyExcludedMs,
        multipleTrackCoordinatorRealtime = multipleTrackCoordinatorRealtime,
        mediaComposition = this.getMediaComposition())
  }

  // Log params relevant for a seek, query to the respective loggers
  private fun appendSeekStatsLoggingParams(map: Map<String, String>, seekStatistics: MultipleTrackCoordinatorSeekStatistics) {
    // Proxy use is flagged when the coordinator reports any debug proxy tracks.
    SeekStatsLogger.appendParams(
      map,
      playbackStatisticParams,
      seekStatistics,
      multipleTrackCoordinatorRealtime?.debugProxyVideoTracks?.isNotEmpty() == true,
      (mediaMetadata?.widthPx ?: 0),
      (mediaMetadata?.heightPx ?: 0))
  }

  // =========================================================================
  // Message dispatch
  // =========================================================================

  private fun processMessage(player: PlayerMessage, message: Any?) {
    // Sends each kind to its handler with the payload cast to the type its sender used; a
    // mismatched payload throws a ClassCastException, which handleMessage treats as a playback
    // error.
    when (player) {
      // PREPARE carries the seek position in nanoseconds.
      PlayerMessage.PREPARE -> doPrepare(checkNotNull(message) as Long)
      PlayerMessage.PLAY -> playInternal()
      FBMediaCompositionPlayer.PlayerMessage.PAUSE -> doPause(isUserTriggeredPause = true)
      FBMediaCompositionPlayer.PlayerMessage.STOP -> doStop()
      FBMediaCompositionPlayer.PlayerMessage.RELEASE -> doRelease()
      FBMediaCompositionPlayer.PlayerMessage.DO_WORK -> doWork(message as Boolean)
      FBMediaCompositionPlayer.PlayerMessage.SEEK -> doSeek(checkNotNull(message) as SeekInfo)
      FBMediaCompositionPlayer.PlayerMessage.SET_RANGE -> doSetPlayTimeRange(checkNotNull(message) as TimeRange)
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_MEDIA_COMPOSITION -> processUpdateMediaCompositionMessage(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_ALL_EFFECTS -> processUpdateAllEffects(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_AUDIO_EFFECTS -> processUpdateAudioEffects(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.SEND_RENDERER_EVENT -> processSendRendererEventMessage(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.ADD_TRACK -> processAddTracks(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_TRACK -> processRemoveTracks(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_TRIM -> processUpdateTrim(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_MEDIA_EFFECT -> processUpdateMediaEffect(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_EFFECTS_BATCH -> processUpdateEffectsBatch(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_KEYFRAME -> processRemoveKeyFrame(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_ALL_KEYFRAMES -> processRemoveAllKeyFrames(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.SET_KEYFRAMES -> processSetKeyFrames(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.HANDLE_DEBUG_REQUEST -> doDebugRequest(checkNotNull(message) as VVPDebugRequest)
      FBMediaCompositionPlayer.PlayerMessage.DRAW_FRAME_WITHOUT_SEEK -> processDrawFrameWithoutSeek(checkNotNull(message) as DrawFrameWithoutSeekRequest)
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER -> processUpdateIgluEffectParameter(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP -> processUpdateIgluEffectParameterMap(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_PLAYER_SURFACE -> doUpdatePlayerSurface(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_FPS -> doUpdateFPS(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.PUT_LOGGING_EXTRAS -> doPutLoggingExtras(checkNotNull(message) as Map<String, String>)
      else -> throw IllegalStateException("unknown message")
    }
  }

  /**
   * Index 1 holds the seek position in nanoseconds or -1 and index 2 the request wall-clock time,
   * as sent by updateMediaComposition; they reach doUpdateMediaComposition in that order.
   */
  private fun processUpdateMediaCompositionMessage(message: Any) {
    val args = message as Array<Any?>
    val mediaComposition = args[0] as MediaComposition
    val generation = args[1] as Long
    val maxFrameWidth = args[2] as Long
    doUpdateMediaComposition(mediaComposition, generation, maxFrameWidth)
  }

  private fun processSendRendererEventMessage(message: Any) {
    // Expected layout is [RendererEvent, nullable listener, nullable appliedEffectId].
    val args = message as Array<Any?>
    doSendRendererEvent(
        rendererEvent = args[0] as RendererEvent,
        listener = args[1] as RendererEventListener?,
        appliedEffectId = args[2] as String?)
  }

  /**
   * When no frame could be drawn the callback runs here so the caller still hears back.
   */
  private fun processDrawFrameWithoutSeek(message: DrawFrameWithoutSeekRequest) {
    if (!doDrawFrameWithoutSeek(message.positionNs, message.onFrameReady)) {
      message.onFrameReady?.run()
    }
  }

  /**
   * Validates the what as a PlayerMessage ordinal, dispatches it and reports completion to the
   * debug info; any Throwable becomes a playback exception. Returning false lets
   * Handler.handleMessage run as well, under the standard Handler.Callback contract.
   */
  override fun handleMessage(message: Message): Boolean {
    var processingMessage: PlayerMessage? = null
    try {
      val index = message.what
      // With 28 kinds, valid values are 0 to 27.
      if (index < 0 || index >= PlayerMessage.entries.size) {
        this.logHelper("handleMessage: unknown message=%s", message.what)
        throw IllegalStateException("unknown message ${message.what}")
      }
      processingMessage = PlayerMessage.entries[index]
      processMessage(processingMessage, message.obj)
      // Skipped when processing threw, so the last processed message names only handlers that
      // returned.
      this.onMessageProcessed(processingMessage)
    } catch (e: Throwable) {
      this.logHelper("handleMessage: onPlaybackException=%s", e)
      val messageName = processingMessage?.name ?: message.what.toString()
      MediaCodecUtils.maybeLogCodecError(e, TAG, messageName)
      this.onPlaybackException(e)
    }
    return false
  }

  // =========================================================================
  // Dispatched event handling
  // =========================================================================

  internal fun onDispatchedEvent(event: PlayerEvent, message: Any?) {
    // Runs on the player thread: DELAY_FRAME only counts, AUDIO_ERROR may fail playback, and other
    // events are ignored.
    when (event) {
      PlayerEvent.DELAY_FRAME -> doDelayFrame()
      PlayerEvent.AUDIO_ERROR -> {
        val playerException = checkNotNull(message) as Throwable
        // Audio errors fail playback only when the experiment is enabled; otherwise they are logged as warnings.
        if (videoTranscodeExperiment.enableAudioExplicitPlayerError) {
          onPlaybackException(playerException)
        } else {
          logPlayerWarning(playerException, true)
        }
      }
      else -> {}
    }
  }

  private fun doDelayFrame() {
    numberOfDelayedFrames++
  }

  /**
   * Hooked into the handler in init; keeps the debug info's pending queue list current.
   */
  internal fun onPendingMessagesChanged(playerMessages: List<String>) {
    updateAndPropagateDebugInfo(playerMessages = playerMessages)
  }

  /**
   * Hooked into the handler in init; records which message is running for the debug info.
   */
  internal fun onActiveMessageChanged(activeMessage: String) {
    updateAndPropagateDebugInfo(activeMessage = activeMessage)
  }

  /**
   * DO_NOT_REFERENCE clears only the active message and is never recorded as the last processed
   * one.
   */
  private fun onMessageProcessed(lastProcessedMessage: PlayerMessage) {
    if (lastProcessedMessage === PlayerMessage.DO_NOT_REFERENCE) {
      updateAndPropagateDebugInfo(activeMessage = "")
    } else {
      updateAndPropagateDebugInfo(
        activeMessage = "", lastProcessedMessage = lastProcessedMessage.name
      )
    }
  }

  /**
   * Schedules proxy media collection only when the separate-proxy, proxy-enabled and dialog flags
   * are all on and memory suffices; the factories and temp file provider must then be present or
   * checkNotNull throws.
   */
  private fun maybeScheduleProxyMediaCollection(mediaComposition: MediaComposition? = null) {
    if (playerParams.experimentConfiguration.proxyMedia.separateProxyFromPlayerThread &&
      playerParams.experimentConfiguration.proxyMedia.isProxyMediaEnabled &&
      playerParams.experimentConfiguration.proxyMedia.shouldShowProxyDialog &&
      !ProxyMediaManager.shouldSkipProxyMediaDueToLowMemory(
        context,
        playerParams.experimentConfiguration.proxyMedia.proxyMediaMinAvailableMemoryMb
      )
    ) {
      ProxyMediaManager.getInstance(
        videoMetadataExtractor = videoMetadataExtractor,
        codecMuxerFactory = checkNotNull(codecMuxerFactory),
        mediaDemuxerFactory = mediaDemuxerFactory,
        mediaExtractorFactory = mediaExtractorFactory,
        videoTranscoderFactory = checkNotNull(videoTranscoderFactoryForTranscoding),
        audioProcessorFactory = audioProcessorFactory,
        tempFileProvider = checkNotNull(playerParams.tempFileProvider),
        executorServiceFactory = executorServiceFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
        logViewReporter = logViewReporter,
        mediaExperimentConfiguration = playerParams.experimentConfiguration,
        eventLogger = eventLogger,
        composerSessionId = composerSessionId,
        playerSessionId = playerSessionId,
        projectId = projectId
      ).scheduleJobCollection(context, videoResizerParams, mediaComposition)
    }
  }

  /**
   * Cancels a running normalization from any thread; does nothing before the first prepare.
   */
  private fun maybeCancelReverse() {
    mediaCompositionNormalizationUtil?.let {
      logHelper("maybeCancelReverse mMediaCompositionNormalizationUtil.cancel")
      it.cancel()
    }
  }

  /**
   * Builds a track coordinator from the current params, output coordinator, transcoder and frame
   * rate; a proxy manager is attached only when proxy media is enabled and memory allows.
   */
  private fun createMultipleTrackCoordinatorRealtime(): MultipleTrackCoordinatorRealtime {
    val proxyManager = if (playerParams.experimentConfiguration.proxyMedia.isProxyMediaEnabled &&
      !ProxyMediaManager.shouldSkipProxyMediaDueToLowMemory(
        context,
        playerParams.experimentConfiguration.proxyMedia.proxyMediaMinAvailableMemoryMb
      )
    ) {
      ProxyMediaManager.getInstance(
        videoMetadataExtractor = videoMetadataExtractor,
        codecMuxerFactory = checkNotNull(codecMuxerFactory),
        mediaDemuxerFactory = mediaDemuxerFactory,
        mediaExtractorFactory = mediaExtractorFactory,
        videoTranscoderFactory = checkNotNull(videoTranscoderFactoryForTranscoding),
        audioProcessorFactory = audioProcessorFactory,
        tempFileProvider = checkNotNull(playerParams.tempFileProvider),
        executorServiceFactory = executorServiceFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
        logViewReporter = logViewReporter,
        mediaExperimentConfiguration = playerParams.experimentConfiguration,
        eventLogger = eventLogger,
        composerSessionId = composerSessionId,
        playerSessionId = playerSessionId,
        projectId = projectId
      )
    } else {
      null
    }

    // The output coordinator must already be set, or checkNotNull throws.
    return MultipleTrackCoordinatorRealtime(
      context = context,
      demuxDecodeWrapperFactory = DemuxDecodeWrapperFactory(
        context = context,
        mediaDemuxerFactory = mediaDemuxerFactory,
        videoMetadataExtractor = videoMetadataExtractor,
        mediaExtractorFactory = mediaExtractorFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
      ),
      executorServiceFactory = executorServiceFactory,
      audioProcessorFactory = audioProcessorFactory,
      videoResizerParams = videoResizerParams,
      mediaResizeStatus = mediaResizeStatus,
      multipleOutputCoordinatorRealtime = checkNotNull(multipleOutputCoordinatorRealtime) {
        "multipleOutputCoordinatorRealtime is null"
      },
      videoTranscoder = videoTranscoder,
      metadataExtractor = videoMetadataExtractor,
      mediaPlayerLogger = mediaPlayerLogger,
      renderingStatistics = renderingStatistics,
      proxyMediaManager = proxyManager,
      outputSurface = outputSurface,
      frameRate = customFps
    )
  }

  /**
   * Hard seek interrupt posted on callbackHandler; it rechecks its conditions when it runs because
   * the seek may have ended in the meantime.
   */
  private inner class InterruptRunnable(
    val interruptType: DemuxDecodeWrapper.InterruptType,
    @Volatile var thresholdMs: Int
  ) : Runnable {

    @Volatile
    var seekToPositionUs: Long? = null

    override fun run() {
      val timeSinceStartViewMs = currentTimeMs - currentDoSeekStartTimeMs
      // Interrupts only if a newer SEEK is waiting, a doSeek is still running and it has run at
      // least the threshold; with a 200 ms threshold and a seek started 240 ms ago with another
      // queued, it fires.
      if (handler.hasMessages(PlayerMessage.SEEK.ordinal) && currentDoSeekStartTimeMs > 0L && timeSinceStartViewMs >= thresholdMs) {
        multipleTrackCoordinatorRealtime?.interruptSeek(seekToPositionUs, interruptType)
      }
    }
  }

  /**
   * Each entry's ordinal is used as the Handler message what; processMessage handles every entry
   * except DO_NOT_REFERENCE, which reaches its else branch and throws.
   */
  enum class PlayerMessage {
    DO_NOT_REFERENCE, PLAY, RELEASE, PREPARE, STOP, PAUSE, DO_WORK, SEEK, SET_RANGE, UPDATE_MEDIA_COMPOSITION, UPDATE_AUDIO_EFFECTS, UPDATE_ALL_EFFECTS, SEND_RENDERER_EVENT, ADD_TRACK, REMOVE_TRACK, UPDATE_TRIM, UPDATE_MEDIA_EFFECT, UPDATE_IGLU_EFFECT_PARAMETER, UPDATE_IGLU_EFFECT_PARAMETER_MAP, UPDATE_EFFECTS_BATCH, UPDATE_PLAYER_SURFACE, UPDATE_FPS, REMOVE_KEYFRAME, REMOVE_ALL_KEYFRAMES, SET_KEYFRAMES, HANDLE_DEBUG_REQUEST, DRAW_FRAME_WITHOUT_SEEK, PUT_LOGGING_EXTRAS
  }

  /**
   * An inner class so seekPositionUs reads the player's current coordinator when it is evaluated,
   * not when the SeekInfo was created.
   */
  private inner class SeekInfo constructor(
    private val internalSeekPositionUs: Long?,
    private val internalSeekFraction: Float?,
    val seekReason: SeekReason,
    val seekToleranceConfig: SeekToleranceConfig? = null
  ) {
    /**
     * null when no coordinator exists; doSeek then treats the target as 0.
     */
    val seekPositionUs: Long?
      get() {
        val localMultipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? =
          multipleTrackCoordinatorRealtime
        if (localMultipleTrackCoordinatorRealtime == null) {
          return null // realtime is not ready.
        }

        // A fraction wins over an absolute position and is clamped to 0 through 1; 0.25 of
        // 8_000_000 µs gives 2_000_000 µs, and 1.7 is treated as 1.0.
        return if (internalSeekFraction != null) {
          // Fraction of total duration takes precedence: compute from that
          // This is 0.0 to 1.0, inclusive
          val fraction: Double = min(
            max(
              internalSeekFraction.toDouble(),
              0.0
            ),
            1.0
          )

          // Seek microsecond = fraction * duration
          val totalDurationUs =
            localMultipleTrackCoordinatorRealtime.playbackDurationUs.toFloat()
          (fraction * totalDurationUs).toLong()
        } else {
          // If there's no fraction specified, fall back to absolute microsecond
          internalSeekPositionUs
        }
      }

    /**
     * Shows the raw inputs, not the resolved position.
     */
    override fun toString(): String {
      return String.format(
        Locale.US,
        "SeekInfo: internalSeekPositionUs=%s, internalSeekFraction=%s, seekReason=%s",
        internalSeekPositionUs,
        internalSeekFraction,
        seekReason
      )
    }
  }

}
