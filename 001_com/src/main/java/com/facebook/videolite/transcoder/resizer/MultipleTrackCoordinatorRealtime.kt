package com.facebook.videolite.transcoder.resizer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.common.time.MonotonicClock
import com.facebook.debug.log.BLog
import com.facebook.videolite.base.logs.LogHelper
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.base.thread.SDKFlowContext
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.TranscodeUtil
import com.facebook.videolite.transcoder.audio.AudioConstants
import com.facebook.videolite.transcoder.audio.AudioFormat
import com.facebook.videolite.transcoder.audio.AudioPipelineStatistics
import com.facebook.videolite.transcoder.audio.AudioProcessorConfigs
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.audio.AudioSink
import com.facebook.videolite.transcoder.audio.AudioTranscodePipeline
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.audio.AudioTranscoderImpl
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.base.composition.getDurationUs
import com.facebook.videolite.transcoder.base.debug.FrameTrackingLogger
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.demuxer.KeyFrameSetCache
import com.facebook.videolite.transcoder.extract.NoVideoTrackException
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.render.RendererTimeoutRuntimeException
import com.facebook.videolite.transcoder.resizer.demuxdecode.DecodeTimingData
import com.facebook.videolite.transcoder.resizer.demuxdecode.DecodeTimingProvider
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.TrackRenderingDelegate
import com.facebook.videolite.transcoder.resizer.proxymedia.MediaType
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import com.facebook.videolite.util.FrameConfigurationUtil
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Coordinates real-time playback across video tracks. It preloads demux/decode wrappers ahead of
 * the playhead and forwards track and effect changes from the resource loaders to the output
 * coordinator.
 *
 * Coordinates realtime playback of multiple video and audio tracks, managing the
 * per-track demux/decode wrappers and the effects applied to the active tracks.
 */
class MultipleTrackCoordinatorRealtime(
  private val context: Context,
  private val demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory,
  private val executorServiceFactory: ExecutorServiceFactory,
  private val audioProcessorFactory: AudioProcessorFactory,
  private var videoResizerParams: VideoResizerParams,
  private val mediaResizeStatus: MediaResizeStatus,
  private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime,
  private val videoTranscoder: VideoTranscoder?,
  private val metadataExtractor: MediaMetadataExtractor,
  private val mediaPlayerLogger: MediaPlayerLogger?,
  private val renderingStatistics: RenderingStatistics? = null,
  private val proxyMediaManager: ProxyMediaManager? = null,
  private val outputSurface: FBMediaCompositionSurface? = null,
  private val frameRate: Int = 30,
) {
  /**
   * Read through videoResizerParams on every access, so once addTracks, removeTracks or
   * updateAllEffects swap in new params, later reads see the new configuration. Fields initialised
   * from it at construction, such as enableFrameTrackingDebug, seekStateManager and
   * demuxDecodeWrapperManager, keep the values read then.
   */
  private val experimentConfig: ExperimentConfiguration
    get() = videoResizerParams.experimentConfiguration

  private val videoTranscodeExperiment: VideoTranscodeExperiment
    get() = experimentConfig.videoTranscode

  /**
   * Half-width of the window around a frame's scheduled display time, converted from the
   * experiment's milliseconds; for example 15 ms gives 15,000,000 ns. A frame due later than this
   * is held as display-pending, and one more than this past its schedule counts as delayed.
   */
  private val displayWindowThresholdNs: Long
    get() =
      TimeUnit.MILLISECONDS.toNanos(videoTranscodeExperiment.displayWindowThresholdMs.toLong())

  // Debug
  private val enableFrameTrackingDebug: Boolean =
    videoTranscodeExperiment.enableDebugFrameTrackingTool

  /**
   * Built by prepareMediaTrackLoader from timeRangeCache. As updateCurPtsUs moves it along the
   * timeline, its callbacks enable and disable tracks on the output coordinator and keep the
   * active-track map in step. It is rebuilt whenever the cache changes.
   */
  private var mediaTrackLoader: ResourceLoader? = null
  /**
   * Built by prepareMediaEffectLoader from the media composition; its callbacks route effect
   * enable, disable, load, release and update events to the private onMediaEffect handlers below.
   * It is null after a trim without effect preservation and after releaseMediaResourceLoaders.
   */
  private var mediaEffectLoader: ResourceLoader? = null

  /**
   * Time preparePlayerInternal spent waiting for active proxy jobs or running proxy transcodes
   * before preloading; it stays zero when neither blocking path is taken.
   */
  var proxyWaitTimeMs: Long = 0L

  /**
   * Set when a rendered frame's scheduled time lies beyond the display window. On the blocking
   * decode path the next tick then skips decoding, and renderAndDisplayFrame skips re-rendering
   * and only retries the display of the frame already rendered.
   */
  var isDisplayPending: Boolean = false
    private set

  /**
   * How far past the display window the pending frame still is, in milliseconds; zero whenever
   * isDisplayPending is false.
   */
  var displayPendingDelayMs: Long = 0L
    private set

  /**
   * Taken just after renderFrame returns. The gap from it to the moment of display feeds
   * totalDisplayingTime, and getStuckFrameLoggingInfo reports the time since it. onFrameRendered
   * zeroes it, so the stuck log reports -1 until the next render.
   */
  private var displayStartTimeNs: Long = 0L

  /**
   * Volatile because cancel() can run on a different thread from the one preloading; the preload
   * loops check it per track and throw CancellationException once it is set.
   */
  @Volatile private var cancelled = false

  /**
   * Set by resetPlayerState so the output coordinator gets one warmUp before the first render
   * after each prepare; renderAndDisplayFrame clears it.
   */
  private var needsWarmup = false

  /**
   * Preload window length, set in preparePlayerInternal to the smaller of 2 s and the playback
   * duration; a 1.5 s composition gives 1,500,000 us.
   */
  private var lookAheadUsConst: Long = 0L

  /**
   * System.nanoTime at the start of the latest renderFrame call; lastFrameRenderTimeMs is measured
   * from it.
   */
  private var renderingStartTime: Long = 0L

  /**
   * False after prepare and after every resetPlayer. While it is false, the next display (or the
   * next gap tick with no tracks) re-anchors pacing by setting firstFrameTimeNs.
   */
  var renderedFirstFrame: Boolean = false
    private set

  var hasFrameBeenDisplayed: Boolean = false
    private set

  /**
   * Owns the seek session: whether a seek is running, its direction, interruption flags and all
   * seek timing metrics recorded throughout this class.
   */
  private val seekStateManager = SeekStateManager(experimentConfig)

  private val seekToleranceCalculator = SeekToleranceCalculator(seekStateManager, experimentConfig)

  /**
   * Created only when the composition has audio tracks; its render clock then becomes renderClock,
   * which drives A/V pacing.
   */
  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

  /**
   * Composition-timeline range per video track, rebuilt by preparePlayerInternal and rewritten by
   * the trim updates. It is null until the first prepare, which is why most readers wrap it in
   * checkNotNull.
   */
  private var timeRangeCache: TrackTimeRangeCache? = null
  /**
   * Runs wrapper creation, warm-up callables and the scheduled release of wrappers, so this work
   * stays off the frame loop unless a caller waits on a returned future.
   */
  private val preloadExecutorService =
    executorServiceFactory.createExecutorService(ExecutorType.PLAYER_PRELOAD_QUEUE)
  private val progressListener: VideoOperationProgressListener<*>? =
    videoResizerParams.progressListener

  private var eventDispatcher: EventDispatcher? = null

  // Stores the track decoder wrapper lists.
  private val demuxDecodeWrapperManager =
    DemuxDecodeWrapperManager(
      videoTranscodeExperiment.enableSeekStickyInterruptions,
      videoTranscodeExperiment.seekThrottlingVersion == 6,
    )

  // Pending tasks that release track decoders.
  private val releaseCallables: MutableList<Future<Void>> = ArrayList()

  // Keyframe PTS of the last seek, per track name.
  private val lastSeekKeyFramePtsByTrack = ConcurrentHashMap<String, Long>()

  /**
   * Default step between frames in microseconds, 1,000,000 / frameRate; 30 fps gives 33,333 us.
   * updateFps recomputes it.
   */
  private var frameIntervalDefaultUs = (10.0.pow(6.0) / frameRate).toLong()
  /**
   * The step actually added to targetPtsUs after each playing tick.
   * requestDisplayFrameWithNoFrameDelay resets it to the default on every call and may then
   * lengthen it for a late frame, so an adjustment lasts one advance.
   */
  private var frameIntervalUs: Long = frameIntervalDefaultUs

  /**
   * Decoupled mode only: the composition position whose asynchronous decode last finished, or -1
   * when none did or the last wait failed.
   */
  @Volatile private var lastDecodedTimestampUs: Long = -1
  /**
   * Decoupled mode only: the targetPtsUs at the latest successful renderFrame;
   * submitDecodeAheadIfReady requires it to equal the tick's target.
   */
  @Volatile private var lastRenderedTimestampUs: Long = -1
  /**
   * Composition position that the futures in pendingDecodeFutures decode towards, or -1 when none
   * are pending.
   */
  @Volatile private var pendingDecodeTimestampUs: Long = -1

  /**
   * Used only to time the blocking proxy wait in preparePlayerInternal.
   */
  private val monotonicClock: MonotonicClock = AwakeTimeSinceBootClock.get()

  /**
   * Position the decoders have actually reached on the composition timeline. seekPlayer sets it to
   * the pre-seek position and ticks update it after decoding. finalizeSeek reads it to settle an
   * interrupted seek, then sets it back to -1.
   */
  @Volatile private var lastDecodedPlaybackPositionUs: Long = -1
  /**
   * Clock reading in ns at which the first frame after a reset was displayed; -1 until then. Later
   * frames are scheduled relative to it.
   */
  private var firstFrameTimeNs: Long = -1L
  /**
   * Composition PTS shown at firstFrameTimeNs; resetPlayer sets it to the position playback
   * resumes from.
   */
  private var firstFramePtsUs: Long = 0L

  /**
   * Audio pipeline clock; when it is null, getRenderClockNs falls back to System.nanoTime.
   */
  private var renderClock: RenderClock? = null

  /**
   * Tracks live at targetPtsUs at the previous refresh; comparing them with the current set finds
   * tracks that just ended or just appeared.
   */
  private var previousTrackNames = setOf<String>()
  /**
   * Raised by every track or effect callback and cleared by
   * getActiveVideoTracksToActiveEffectsMap, so any caller of that getter, including the metadata
   * builders, consumes the flag.
   */
  var areActiveVideoTracksAndEffectsUpdated = false
    private set
  private var isRealTimeDisplayEncoderWarmUpEnabled = true

  @Volatile private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

  /**
   * Composition position of the next frame to decode and display. Playing ticks advance it by
   * frameIntervalUs, capped at the end time, and seekPlayer and finalizeSeek set it directly. It
   * is volatile so readers on other threads see the latest value.
   */
  @Volatile
  var targetPtsUs: Long = 0L
    private set

  /**
   * Exists only when fast seek or decoupled decode is on. Parallel track decodes and concurrent
   * keyframe seeks are submitted here, and those paths checkNotNull it.
   */
  private var videoTrackDecoderExecutorService: ExecutorService? = null
  /**
   * Passed to every wrapper created here; null only when the composition has no video tracks.
   */
  private var videoTrackDemuxerExecutorService: ExecutorService? = null

  /**
   * Composition length, taken from the media composition at prepare and recomputed by the trim
   * updates.
   */
  @Volatile var playbackDurationUs: Long = 0L
    private set

  // Look-ahead window used when releasing demux/decode wrappers.
  private val releaseDemuxDecoderWrapperLookaheadUs: Long = TimeUnit.SECONDS.toMicros(10L)

  /**
   * Futures of decodes submitted in decoupled mode and not yet awaited. A non-null value means a
   * decode is in flight, and it blocks both catch-up and decode-ahead submissions.
   */
  @Volatile private var pendingDecodeFutures: List<Future<*>>? = null

  /**
   * Count of per-track decode calls skipped because the track's decoding was complete, so its last
   * frame is shown again.
   */
  private var totalFrameRedrawCount = 0L
  /**
   * Frames displayed inside the display window, together with the sum of their clock offsets;
   * their average is reported as the A/V sync delta.
   */
  private var totalFrameTimeDiffCount = 0
  private var totalFrameTimeDiffNs = 0L

  // Number of frames that reported a positive render latency.
  private var totalRenderedFrames = 0
  /**
   * Frames actually displayed, and the total time from end of render to display for them.
   */
  private var totalDisplayedFrames = 0
  private var totalDisplayingTime = 0L
  /**
   * Sum of positive latencies reported by the output coordinator; divided by totalRenderedFrames
   * for the average.
   */
  private var totalRenderingTimeNs = 0L
  /**
   * Updated only by the public decodeFrameAndAdvance(ptsUs) path. totalDecodedFrames, kept atomic
   * beside it, is also bumped by per-track decodes on decode pool threads.
   */
  private val totalDecodingTimeNs = AtomicLong(0)
  /**
   * Total milliseconds of composition-wide decode steps on the frame loop, averaged over
   * totalDecodedFramesMediaComposition.
   */
  private var totalDecodingTimeMsMediaComposition: Long = 0
  private val totalDecodedFrames = AtomicInteger(0)

  /**
   * Largest single track decode time seen, in ns.
   */
  private val maxDecodingTimeNs = AtomicLong(0)

  /**
   * Latest trim range per track, set by updateTrim or updateTrimOptimized. seekTrackToKeyframe
   * reapplies it to the wrapper before each keyframe seek, getTrimTimeRange prefers it, and
   * resetPlayerState empties it.
   */
  private val trimRangeMap = HashMap<String, TimeRange>()

  private var totalDecodedFramesMediaComposition: Int = 0
  /**
   * Duration in ms of the latest composition decode step, reported in stuck-frame logs.
   */
  private var lastFrameDecodeMediaCompositionMs: Long = 0L
  private var lastFrameRenderTimeMs: Long = 0L
  private var lastFrameDemuxDecodeBlockedTimeNs: Long = 0L
  /**
   * Label of the branch by which the latest tick left demuxAndDecodeMediaCompositionRealtime, from
   * R1_NO_TRACKS to R6_NORMAL; it is reported with stuck frames.
   */
  private var lastDemuxDecodeExitPath: String? = null

  /**
   * Seek decode throughput from the last accepted updateSeekEndedMetrics call. It selects the
   * decode performance tier, and null maps to UNKNOWN.
   */
  private var latestSeekDecodeThroughput: Double? = null

  // Latest frame render latency reported by the output coordinator.
  @Volatile private var internalFrameRenderLatencyNs: Long = 0

  fun setIsDisplayPending(value: Boolean) {
    isDisplayPending = value
  }

  /**
   * Copies the fields into locals first, so the checks and the calculation use the same values
   * even if another thread resets them in between. The render-clock path applies only with the
   * clock separation flag, a displayed first frame, and a positive anchor and clock; otherwise the
   * position is targetPtsUs.
   */
  fun getCurrentPlaybackPositionUs(): Long {
    val renderedFirstFrame = this.renderedFirstFrame
    val clockNs = getRenderClockNs()
    val firstFrameTimeNs = this.firstFrameTimeNs
    val firstFramePtsUs = this.firstFramePtsUs
    if (
      videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts &&
        renderedFirstFrame &&
        firstFrameTimeNs > 0L &&
        clockNs > 0L
    ) {
      // Example: clock 5,000,000,000 ns, anchor 4,000,000,000 ns and first PTS 2,000,000 us give
      // 5,000,000 - 4,000,000 + 2,000,000 = 3,000,000 us.
      return getPlaybackPositionUsFromRenderClock(clockNs, firstFrameTimeNs, firstFramePtsUs)
    }
    return targetPtsUs
  }

  /** Calculates the PTS for the next frame in microseconds. */
  fun calculateNextFramePtsUs(): Long {
    // Example: at position 1,000,000 us and 30 fps (33,333 us) the result is 1,033,334 us, one
    // microsecond past the next frame boundary. It uses the default interval, not the possibly
    // adjusted frameIntervalUs.
    return getCurrentPlaybackPositionUs() + frameIntervalDefaultUs + 1
  }

  /** Calculates the PTS for the previous frame in microseconds. */
  fun calculatePreviousFramePtsUs(): Long {
    // The same base position minus one default interval, e.g. 1,000,000 - 33,333 = 966,667 us;
    // near the start it can go negative.
    return getCurrentPlaybackPositionUs() - frameIntervalDefaultUs
  }

  /**
   * Maps track name to (effect id to effect) for tracks the track loader enabled; the inner maps
   * keep insertion order. Enabling a track puts a new empty map, replacing any effects already
   * recorded under that name, and disabling it removes the whole entry.
   */
  private val _activeVideoTracksToActiveEffectsMap:
    MutableMap<String, MutableMap<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>> =
    HashMap<String, MutableMap<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>()

  /**
   * Returns the live map, not a copy, and clears the update flag as a side effect.
   */
  fun getActiveVideoTracksToActiveEffectsMap():
    Map<String, Map<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>> {
    areActiveVideoTracksAndEffectsUpdated = false
    return _activeVideoTracksToActiveEffectsMap
  }

  /**
   * One entry for each track switched to proxy media by updateTrack; isAnyActiveTrackUsingProxy
   * and hasUnusedProxyVideo compare track names against it.
   */
  val debugProxyVideoTracks: MutableList<ProxyVideoInfo> = ArrayList()

  // Maps the render clock to a media position relative to the first displayed frame.
  private fun getPlaybackPositionUsFromRenderClock(
    renderClockNsLocal: Long,
    firstFrameTimeNsLocal: Long,
    firstFramePtsUsLocal: Long,
  ): Long {
    // Clock and anchor are each truncated to whole microseconds before subtracting.
    return TimeUnit.NANOSECONDS.toMicros(renderClockNsLocal) -
      TimeUnit.NANOSECONDS.toMicros(firstFrameTimeNsLocal) +
      firstFramePtsUsLocal
  }

  /**
   * Turns off the one-time output coordinator warm-up in renderAndDisplayFrame.
   */
  fun disableRealTimeDisplayEncoderWarmUp() {
    isRealTimeDisplayEncoderWarmUpEnabled = false
  }

  fun getVideoTracksCount(): Int = demuxDecodeWrapperManager.getVideoTracksCount()

  fun getDemuxDecodeWrappersTypeCount(): Map<String, Int> =
    demuxDecodeWrapperManager.getDemuxDecodeWrappersTypeCount()

  fun getSoftwareDecoderCount(): Int = demuxDecodeWrapperManager.getSoftwareDecoderCount()

  /**
   * Example: three frames totalling 45,000,000 ns average 15 ms; with no frames the result is 0.
   */
  fun getAvgRenderingTimeMs(): Int {
    return TimeUnit.NANOSECONDS.toMillis(
        if (totalRenderedFrames > 0) totalRenderingTimeNs / totalRenderedFrames else 0L
      )
      .toInt()
  }

  /**
   * Registers for per-frame render latency. Only positive values count, so zero or negative
   * reports leave the average unchanged, and the latest value is kept for stuck-frame logs.
   */
  init {
    multipleOutputCoordinatorRealtime.setOnFrameRenderLatencyListener(
      object : OnFrameRenderLatencyListener {
        override fun onFrameRenderLatency(latencyNs: Long) {
          if (latencyNs > 0L) {
            totalRenderingTimeNs += latencyNs
            totalRenderedFrames++
            internalFrameRenderLatencyNs = latencyNs
          }
        }
      }
    )
    // Stuck thresholds follow the default frame interval, and updateFps resets them when the rate
    // changes.
    renderingStatistics?.setStuckThresholds(frameIntervalDefaultUs)
  }

  companion object {
    private const val TAG = "MultipleTrackCoordinatorRealtime"

    // Half of the default frame interval.
    private val MIN_FRAME_INTERVAL_US: Long = FrameConfigurationUtil.FRAME_INTERVAL_US / 2

    // Default preload buffer.
    private const val DEFAULT_PRELOAD_BUFFER_US = 500000L // 500 ms in microseconds

    // Default delta threshold.
    private const val DEFAULT_DELTA_THRESHOLD_US = 100000L // 100 ms in microseconds

    // Marks an absent PTS.
    private const val PTS_ABSENT = -1L

    // Marks a PTS whose future has not completed yet.
    private const val PTS_FUTURE_NOT_DONE = -2L

    // Sentinels for the last decoded PTS.
    private const val LAST_DECODED_PTS_SENTINEL_MIN = Long.MIN_VALUE
    private const val LAST_DECODED_PTS_SENTINEL_MAX = Long.MAX_VALUE

    // Timeout for diagnostic Future.get() calls.
    private const val DIAGNOSTIC_FUTURE_GET_TIMEOUT_MS = 50L

    // Look-ahead used when resetting a track (1 s).
    private const val TRACK_RESET_LOOK_AHEAD_US = 1_000_000

    /**
     * Divisor of width x height x seek fps in calculateSeekDecodeThroughput.
     */
    private const val THROUGHPUT_MACROBLOCK_SIZE = 256.0
    /**
     * Before the first frame is displayed, decodeAndAdvanceAllTracks waits for wrappers of tracks
     * starting within this many milliseconds after the decode target.
     */
    private const val PRELOAD_BUFFERING_LOOK_AHEAD_MS = 500
        /**
         * Sizes a pool for per-track video work. It returns null when there is no video track.
         * Otherwise it gives one thread per video track or, with a cache and the concurrent-count
         * flag, the peak number of overlapping tracks with a floor of one.
         */
        private fun createVideoExecutorService(
            executorType: ExecutorType,
            executorServiceFactory: ExecutorServiceFactory,
            videoResizerParams: VideoResizerParams,
            timeRangeCache: TrackTimeRangeCache?,
        ): ExecutorService? {
            val videoTracksCount =
                MediaCompositionUtil.getNumTracks(
                    videoResizerParams.mediaComposition,
                    TrackType.VIDEO,
                )
            if (videoTracksCount <= 0) {
                return null
            }
            val experimentConfig = videoResizerParams.experimentConfiguration
            // Example: five video tracks of which at most two overlap give two threads with the
            // flag and cache, and five otherwise; a peak of zero still gives one. The demux pool
            // is built with a null cache, so it always gets one thread per track.
            val videoThreads =
                if (timeRangeCache != null && experimentConfig.videoTranscode.useConcurrentVideoTrackCount) {
                    val concurrentCount =
                        MultipleTrackCoordinatorShared.getMaxOverlappingTracks(timeRangeCache.ranges)
                    kotlin.math.max(1, concurrentCount)
                } else {
                    videoTracksCount
                }
            return executorServiceFactory.createExecutorService(
                executorType,
                videoThreads,
            )
        }
  }

  /** Seek metrics at session scope. */
  val seekSessionMetrics: MultipleTrackCoordinatorSeekStatistics
    get() {
      // Session-scope statistics. Derived averages use integer division and report 0 when their
      // count or time total is zero; for example 90 frames over 3,000 ms give seekDecodeFpsAvg 90
      // x 1000 / 3000 = 30.
      val session = seekStateManager.getSessionMetrics()
      val sessionStats = seekStateManager.getSessionStats()
      return MultipleTrackCoordinatorSeekStatistics(
          session.avgTimeToSeekMs,
          session.timeToSeekBuckets,
          session.avgTimeToFirstFrameMs,
          session.maxTimeToRenderFrameMs,
          sessionStats.timeToSeekTotalMs,
          sessionStats.timeToFirstFrameTotalMs,
          sessionStats.timeToFirstFrameCount,
          sessionStats.maxTimeToRenderFrameTotalMs,
          sessionStats.maxTimeToRenderFrameCount,
          sessionStats.totalRenderedFrames,
          sessionStats.operationCount,
          sessionStats.goodSeekCeilingMs,
          sessionStats.acceptableSeekCeilingMs,
          sessionStats.badSeekCeilingMs,
          session.minTimeToFirstFrameMs,
          largeSeekFrameGapCount = session.largeSeekFrameGapCount,
          extraLargeSeekFrameGapCount = session.extraLargeSeekFrameGapCount,
          largeSeekFrameGapTotalMs = session.largeSeekFrameGapTotalMs,
          extraLargeSeekFrameGapTotalMs = session.extraLargeSeekFrameGapTotalMs,
          fps = session.fps,
          fpsBucket = session.fpsBucket,
          reason = sessionStats.reason,
          performanceSeekDebugData = seekStateManager.getPerformanceSeekDebugData(),
          badTimeToSeekTotalMs = sessionStats.badTimeToSeekTotalMs,
          proxyVideoSeekTimeMs = sessionStats.proxyVideoSeekTimeMs,
          perFrameDecodeCostAvgMs = if (sessionStats.perFrameDecodeCostCount > 0)
                sessionStats.perFrameDecodeCostTotalMs / sessionStats.perFrameDecodeCostCount
              else 0L,
          seekDecodeFpsAvg = if (sessionStats.seekDecodeFpsTotalTimeMs > 0)
                sessionStats.seekDecodeFpsTotalFrames * 1000 / sessionStats.seekDecodeFpsTotalTimeMs
              else 0L,
          seekSessionAccumulator = seekStateManager.getSeekSessionAccumulator())
    }

  /**
   * Same shape as seekSessionMetrics but built from the summary counters; minTimeToFirstFrameMs is
   * fixed at 0 and no session accumulator is passed.
   */
  fun getSeekMetricsSummary(): MultipleTrackCoordinatorSeekStatistics {
    val summary = seekStateManager.getSummaryMetrics()
    val summaryStats = seekStateManager.getSummaryStats()
    return MultipleTrackCoordinatorSeekStatistics(
        summary.avgTimeToSeekMs,
        summary.timeToSeekBuckets,
        summary.avgTimeToFirstFrameMs,
        summary.maxTimeToRenderFrameMs,
        summaryStats.timeToSeekTotalMs,
        summaryStats.timeToFirstFrameTotalMs,
        summaryStats.timeToFirstFrameCount,
        summaryStats.maxTimeToRenderFrameTotalMs,
        summaryStats.maxTimeToRenderFrameCount,
        summaryStats.totalRenderedFrames,
        summaryStats.operationCount,
        summaryStats.goodSeekCeilingMs,
        summaryStats.acceptableSeekCeilingMs,
        summaryStats.badSeekCeilingMs,
        avgMaxTimeToRenderFrameMs = summary.avgMaxTimeToRenderFrameMs,
        largeSeekFrameGapCount = summary.largeSeekFrameGapCount,
        extraLargeSeekFrameGapCount = summary.extraLargeSeekFrameGapCount,
        largeSeekFrameGapTotalMs = summary.largeSeekFrameGapTotalMs,
        extraLargeSeekFrameGapTotalMs = summary.extraLargeSeekFrameGapTotalMs,
        minTimeToFirstFrameMs = 0,
        fpsBuckets = summary.fpsBuckets,
        avgFps = summary.avgFps,
        performanceSeekDebugData = seekStateManager.getPerformanceSeekDebugData(),
        badTimeToSeekTotalMs = summaryStats.badTimeToSeekTotalMs,
        proxyVideoSeekTimeMs = summaryStats.proxyVideoSeekTimeMs,
        perFrameDecodeCostAvgMs = if (summaryStats.perFrameDecodeCostCount > 0)
              summaryStats.perFrameDecodeCostTotalMs / summaryStats.perFrameDecodeCostCount
            else 0L,
        seekDecodeFpsAvg = if (summaryStats.seekDecodeFpsTotalTimeMs > 0)
              summaryStats.seekDecodeFpsTotalFrames * 1000 / summaryStats.seekDecodeFpsTotalTimeMs
            else 0L)
  }

  /**
   * Builds a snapshot of the playback counters. Every average guards against a zero count and
   * reports 0 then, and decode times from the public path and from the frame loop are reported
   * separately.
   */
  val statistics: MultipleTrackCoordinatorRealtimeStatistics
    get() {
      val avgVideoDecodeTimeNs =
          if (totalDecodedFrames.get() > 0) totalDecodingTimeNs.get() / totalDecodedFrames.get()
          else 0L
      val avgVideoDecodeTimeMsForCompositionSetInPlayer =
          if (totalDecodedFramesMediaComposition > 0)
              totalDecodingTimeMsMediaComposition / totalDecodedFramesMediaComposition
          else 0L
      val videoAvgRenderingTimeMs = avgRenderingTimeMs
      val videoAvgFrameDisplayTimeNs =
          if (totalDisplayedFrames > 0) totalDisplayingTime / totalDisplayedFrames else 0L
      val videoFpsFrameTimeDiffNs =
          if (totalFrameTimeDiffCount > 0) totalFrameTimeDiffNs / totalFrameTimeDiffCount else 0L
      // Peak overlap of video tracks on the current timeline, computed over an empty list when no
      // cache has been built yet.
      val maxOverlappingTracks = MultipleTrackCoordinatorShared.getMaxOverlappingTracks(timeRangeCache?.ranges ?: emptyList())
      return MultipleTrackCoordinatorRealtimeStatistics(
          totalFrameRedrawCount,
          demuxDecodeWrapperManager.averageVideoDemuxTimeMs.toInt(),
          TimeUnit.NANOSECONDS.toMillis(avgVideoDecodeTimeNs).toInt(),
          avgVideoDecodeTimeMsForCompositionSetInPlayer.toInt(),
          TimeUnit.NANOSECONDS.toMillis(maxDecodingTimeNs.get()).toInt(),
          videoAvgRenderingTimeMs,
          TimeUnit.NANOSECONDS.toMillis(videoAvgFrameDisplayTimeNs).toInt(),
          TimeUnit.NANOSECONDS.toMillis(videoFpsFrameTimeDiffNs).toInt(),
          getSeekMetricsSummary(),
          maxOverlappingTracks,
          (audioTranscodePipeline?.renderClock as? AudioSink)?.timestampStatistics
              ?: AudioSink.TimestampStats())
    }

  /**
   * Fixed tag and "player" category for every log line from this class.
   */
  private fun logHelper(debugMessage: String, vararg formatArgs: Any?) {
    LogHelper.logWithTag("MultipleTrackCoordinatorRealtime", "player", debugMessage, *formatArgs)
  }

  /**
   * The flag is set first so a preload loop running elsewhere stops at its next track check;
   * rendering is cancelled only behind its experiment flag.
   */
  fun cancel() {
    cancelled = true
    logHelper("cancel: mDemuxDecodeWrapperManager.cancel")
    demuxDecodeWrapperManager.cancel()
    if (videoTranscodeExperiment.enableCancelRendering) {
      multipleOutputCoordinatorRealtime.cancel()
    }
  }

  /**
   * Records the seek interruption and, if it was accepted, interrupts seeking on the demux/decode
   * wrappers.
   */
  fun interruptSeek(
      seekPositionPtsUs: Long?,
      type: DemuxDecodeWrapper.InterruptType,
  ) {
    // The demux/decode wrappers are interrupted only when the seek state manager accepts the
    // interruption; a rejected one changes nothing here.
    logHelper("interruptSeek")
    if (seekStateManager.recordSeekInterrupted(seekPositionPtsUs, type)) {
      demuxDecodeWrapperManager.interruptSeek(type)
    }
  }

  /**
   * Re-prepares wrappers of tracks that are about to become live. With
   * avoidDemuxDecoderAwaitForWarmup, only finished futures are inspected, and a wrapper not yet
   * warmed up is replaced by a warm-up-only future that returns the same wrapper. With track
   * preload during clip switch, the call blocks on the future and requires an entry. Otherwise the
   * wrapper is sought back to its start.
   */
  private fun resetTrack(presentationTracks: Collection<String>) {
    // Reset the preloaded demuxdecoder for the given tracks
    presentationTracks.forEach { trackName ->
      if (videoTranscodeExperiment.avoidDemuxDecoderAwaitForWarmup) {
        // A wrapper that hasn't warmed up yet gets warmed up again in the background
        demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let { demuxDecodeWrapperFuture ->
          // Only non-blocking call
          if (demuxDecodeWrapperFuture.isDone) {
            val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()
            if (!demuxDecodeWrapper.hasWarmedUp()) {
              // Removed before the new future is put, so the manager holds one future per track;
              // the same wrapper instance is handed to the warm-up callable.
              demuxDecodeWrapperManager.remove(TrackType.VIDEO, trackName)
              preloadExecutorService.submit(
                      createDemuxDecodeWrapperCallable(trackName, demuxDecodeWrapper, true))
                  .let {
                    demuxDecodeWrapperManager.put(TrackType.VIDEO, trackName, it, demuxDecodeWrapper)
                  }
            }
          }
        }
      } else if (videoTranscodeExperiment.enableTrackPreloadDuringClipSwitch) {
        // checkNotNull throws IllegalStateException if the track has no wrapper entry yet.
        val demuxDecodeWrapperFuture =
            checkNotNull(demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName))
        // A wrapper that hasn't warmed up yet gets warmed up again in the background
        val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()
        if (!demuxDecodeWrapper.hasWarmedUp()) {
          preloadExecutorService.submit(
                  createDemuxDecodeWrapperCallable(trackName, demuxDecodeWrapper, true))
              .let {
                demuxDecodeWrapperManager.put(TrackType.VIDEO, trackName, it, demuxDecodeWrapper)
              }
        }
      } else {
        // Seek back to the start of the track
        getDemuxDecodeWrapperRealtime(trackName).seekTo(0)
      }
    }
  }

  /**
   * Must run before playback and again after every composition change; addTracks and removeTracks
   * call it.
   */
  fun preparePlayer(eventDispatcher: EventDispatcher?) {
    logHelper("preparePlayer")
    preparePlayerInternal(eventDispatcher)
  }

  /**
   * Updates the time range of a single clip and shifts the clips after it by the change in its
   * duration. Ranges of overlay videos are not updated.
   */
  private fun updateTimeRangesForUpdateTrimWithoutOverlaySupport(
      trackName: String,
      timeRange: TimeRange
  ) {
    // Clips after the updated one get shifted to keep an ordered sequence.
    val cache = checkNotNull(this.timeRangeCache)
    // Fails with IllegalStateException if prepare has not built the cache or the track is not in
    // it.
    val oldRange = checkNotNull(cache.get(trackName))
    // Shift position of the clips by the difference in duration of the updated trackName's
    // TimeRange
    var shiftAmount = 0L
    // Example: clips A [0,5 s], B [5,10 s] and C [10,15 s], with B trimmed to 3 s. shiftAmount is
    // -2 s, B becomes [5,8 s], C becomes [8,13 s], and the duration becomes 15 - 2 = 13 s.
    var totalDuration = 0L
    val updatedRanges = ArrayList<Pair<String, TimeRange>>()
    // The shift is captured when trackName is reached in the iteration. Clips that are neither
    // trackName nor after its old range are not put in updatedRanges.
    cache.forEach { (track, range) ->
      val existingRange = checkNotNull(range)
      if (track == trackName) {
        shiftAmount =
            timeRange.getDifference(TimeUnit.NANOSECONDS) -
                existingRange.getDifference(TimeUnit.NANOSECONDS)
        // The trimmed clip keeps its start, and only its end moves by the change in duration.
        updatedRanges.add(
            track to
                TimeRange(
                    existingRange.getStartTime(TimeUnit.NANOSECONDS),
                    existingRange.getEndTime(TimeUnit.NANOSECONDS) + shiftAmount,
                    TimeUnit.NANOSECONDS))
      } else if (existingRange.isAfter(oldRange)) {
        updatedRanges.add(
            track to
                TimeRange(
                    existingRange.getStartTime(TimeUnit.NANOSECONDS) + shiftAmount,
                    existingRange.getEndTime(TimeUnit.NANOSECONDS) + shiftAmount,
                    TimeUnit.NANOSECONDS))
      }
      // Durations are summed in microseconds to match playbackDurationUs; the trimmed clip's
      // change in duration is added after the loop.
      totalDuration += existingRange.getDifference(TimeUnit.MICROSECONDS)
    }
    // The cache returned by updateRanges replaces the field.
    this.timeRangeCache = cache.updateRanges(updatedRanges)

    // Sum of the old durations in microseconds, plus the duration change of the trimmed clip.
    playbackDurationUs = totalDuration + TimeUnit.NANOSECONDS.toMicros(shiftAmount)
  }

  /**
   * A stored trim wins over the timeline range; a track known to neither throws
   * IllegalStateException.
   */
  fun getTrimTimeRange(trackName: String): TimeRange {
    return trimRangeMap[trackName]
        ?: (checkNotNull(timeRangeCache).find { (track, _) -> track == trackName }?.value
            ?: throw IllegalStateException("Required value was null."))
  }

  /**
   * Only the track's first segment is read, and it must be a MediaTrackSegment; a missing
   * composition or track throws IllegalStateException.
   */
  private fun getTrackSourceTimeRange(trackName: String): TimeRange {
    return videoResizerParams.mediaComposition
        ?.getTrack(TrackType.VIDEO, trackName)
        ?.let { (it.segments.get(0) as MediaTrackSegment).sourceTimeRange }
        ?: throw IllegalStateException("Required value was null.")
  }

  /**
   * Helper function to update the time ranges of all timeline effects of a video track in the
   * target media composition.
   *
   * @param trackName Name of the track to update
   * @param timeRangeUpdater Function that takes in an existing TimeRange and produces the updated
   *  TimeRange of the effect.
   *
   * This will throw an `IllegalStateException` if the [mediaComposition] within the
   * [videoResizerParams] was not set or does not contain the track.
   */
  private fun updateTrackEffectTimeRanges(
      trackName: String,
      timeRangeUpdater: (TimeRange) -> TimeRange
  ) {
    // Every timeline effect on the track gets the range produced by timeRangeUpdater; the loop
    // walks the key set and reads each effect back by key.
    val trackComposition =
        checkNotNull(videoResizerParams.mediaComposition?.getTrack(TrackType.VIDEO, trackName))
    trackComposition.idToTimelineEffectMap.keys.forEach { key ->
      val timelineEffect = trackComposition.idToTimelineEffectMap[key]!!
      val effectRange = timeRangeUpdater(timelineEffect.timeRange)
      trackComposition.updateEffect(effectRange, null, key)
    }
  }

  /**
   * Handle overlapping (time overlapping) videos.
   *
   * Method:
   *  1) Apply trim to the relevant track, which may cause subsequent timelines
   *     to need shifting in time (due to lengthening or shortening of the edited
   *     track).
   *  2) Shift every track that satisfies these requirements:
   *    a. doesn't have the same name as the edited track
   *    b. starts after the edited track
   *    and shift any effects that lie within these tracks.
   *  3) similar to (2), but for tracks that start during the edited track.
   *  4. apply all updates
   */
  private fun updateTimeRangesForUpdateTrimWithOverlaySupport(
      trackName: String,
      revisedTimeRange: TimeRange
  ) {
    // Example: A [0,10 s] trimmed to a range 2 s shorter gives durationDiff -2 s and A [0,8 s]. C
    // [10,15 s], lying after A, moves to [8,13 s] with its effects. An overlay starting inside A
    // moves right by deltaOverlappingTracksNano, which is how far the new trim start lies before
    // the first segment's source start, or zero.
    val timeRangeCache = checkNotNull(timeRangeCache)
    val prevTimeRange = checkNotNull(timeRangeCache.get(trackName))

    val previousDuration = prevTimeRange.getDifference(TimeUnit.NANOSECONDS)
    val newDuration = revisedTimeRange.getDifference(TimeUnit.NANOSECONDS)
    // Positive when the trim lengthens the track, negative when it shortens it.
    val durationDiff = newDuration - previousDuration

    val newSelectedTrackTimeRange =
        TimeRange.extendEndTime(
            timeRange = prevTimeRange,
            deltaTime = durationDiff,
            timeUnit = TimeUnit.NANOSECONDS,
        )
    // The trimmed track's range goes in first, and the loop below does not add it again.
    val newTimeRanges = mutableListOf(Pair(trackName, newSelectedTrackTimeRange))

    // Running end of the playback, starting from the trimmed track's new end.
    var newDurationUs = newSelectedTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

    // Shift effects for the selected track by the duration difference
    if (durationDiff != 0L)
        // Every effect on the trimmed track shifts by the duration change, wherever it sits inside
        // the track.
        updateTrackEffectTimeRanges(trackName) {
          TimeRange.shift(
              timeRange = it,
              deltaTime = durationDiff,
              timeUnit = TimeUnit.NANOSECONDS,
          )
        }

    // Example: source start 3 s and new trim start 1 s give a 2 s shift for overlapping tracks; a
    // trim start at or after the source start gives zero.
    val sourceTimeRange = getTrackSourceTimeRange(trackName)

    // This value is used for shifting overlapping tracks to the right, hence it can't be negative.
    val deltaOverlappingTracksNano =
        maxOf(
            0L,
            sourceTimeRange.getStartTime(TimeUnit.NANOSECONDS) -
                revisedTimeRange.getStartTime(TimeUnit.NANOSECONDS))

    // Iterates the cache as it was before this update, so isAfter and overlaps compare against the
    // trimmed track's previous range.
    for ((key, originalRange) in timeRangeCache) {
      var effectDeltaNs = 0L
      var durationDeltaNs: Long
      var newTrackTimeRange: TimeRange
      // Holds the track's end time in microseconds. It is replaced by the shifted end when the
      // track moves, then folded into newDurationUs.
      durationDeltaNs = originalRange.getEndTime(TimeUnit.MICROSECONDS)

      if (key != trackName) {
        // Tracks entirely after the old range move by the full duration change, like clips in a
        // sequence.
        if (originalRange.isAfter(prevTimeRange)) {
          newTrackTimeRange =
              TimeRange.shift(
                  timeRange = originalRange,
                  deltaTime = durationDiff,
                  timeUnit = TimeUnit.NANOSECONDS,
              )

          newTimeRanges.add(Pair(key, newTrackTimeRange))
          durationDeltaNs = newTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

          // Since this track lies fully to the right of the selected track then we
          // can shift any effects by the same duration diff amount.
          effectDeltaNs = durationDiff
        } else if (originalRange.getStartTime(TimeUnit.NANOSECONDS) >
                prevTimeRange.getStartTime(TimeUnit.NANOSECONDS) &&
                originalRange.overlaps(prevTimeRange, true)) {
          // Tracks that start later than the trimmed track and overlap it move only right, by the
          // non-negative overlap delta.
          newTrackTimeRange =
              TimeRange.shift(
                  timeRange = originalRange,
                  deltaTime = deltaOverlappingTracksNano,
                  timeUnit = TimeUnit.NANOSECONDS,
              )

          newTimeRanges.add(Pair(key, newTrackTimeRange))
          durationDeltaNs = newTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

          // Since this track overlaps we need to shift the effect ranges by how much the
          // tracks are shifting.
          effectDeltaNs = deltaOverlappingTracksNano
        }
        // Effects move only for tracks that actually shifted.
        if (effectDeltaNs != 0L) {
          updateTrackEffectTimeRanges(key) {
            TimeRange.shift(
                timeRange = it,
                deltaTime = effectDeltaNs,
                timeUnit = TimeUnit.NANOSECONDS,
            )
          }
        }
      } // else already added

      // For each track the end used is its shifted end when it moved and its unshifted end
      // otherwise, which for the trimmed track is its end before the trim.
      newDurationUs = maxOf(newDurationUs, durationDeltaNs)
    }

    val updatedTimeRangeCache = timeRangeCache.updateRanges(newTimeRanges)
    this.timeRangeCache = updatedTimeRangeCache
    // The duration becomes the largest end time gathered above.
    playbackDurationUs = newDurationUs
  }

  /**
   * The loaders were built from the old ranges, so they are rebuilt once the cache changes. With
   * effect preservation, the effect loader is rebuilt without resetting its position. Otherwise it
   * is released and left null, and no timeline effects are tracked until prepareMediaEffectLoader
   * runs again.
   */
  private fun updateTimeRangesAndRebuildLoaders(trackName: String, timeRange: TimeRange) {
    val shouldPreserveEffectsOnUpdateTrim =
        videoTranscodeExperiment.shouldPreserveEffectsOnUpdateTrim
    if (shouldPreserveEffectsOnUpdateTrim) {
      updateTimeRangesForUpdateTrimWithOverlaySupport(trackName, timeRange)
    } else {
      updateTimeRangesForUpdateTrimWithoutOverlaySupport(trackName, timeRange)
    }
    this.mediaTrackLoader?.release()
    prepareMediaTrackLoader()

    if (shouldPreserveEffectsOnUpdateTrim) {
      prepareMediaEffectLoader(updateCurPtsWhenRefreshed = false)
    } else {
      this.mediaEffectLoader?.release()
      mediaEffectLoader = null
    }
  }

  /**
   * The wrapper future is read before the timeline is rebuilt; wrapper.get() then blocks until
   * that wrapper has finished initialising. A track with no wrapper only gets its timeline and
   * trim map updated.
   */
  fun updateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("updateTrim")

    this.trimRangeMap[trackName] = timeRange
    val videoDecoderWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    // Update time ranges and rebuild loaders based on experiment config for overlap support
    updateTimeRangesAndRebuildLoaders(trackName, timeRange)

    videoDecoderWrapper?.let { wrapper ->
      val demuxDecodeWrapper = wrapper.get()
      logHelper("demuxDecodeWrapper.updateTrim timeRange=%s", timeRange)
      demuxDecodeWrapper.updateTrim(timeRange)
      if (videoTranscodeExperiment.enableSeekOptimizationsOnTrim) {
        // Reseeks to the current playback position so the frame on screen reflects the new trim.
        demuxDecodeWrapper.seekTo(getCurrentPlaybackPositionUs())
      }
    }
  }

  /**
   * Applies the trim to the wrapper first. The composition timeline and loaders are rebuilt only
   * in TRIM mode; other modes change only the wrapper and the stored trim.
   */
  fun updateTrimOptimized(trackName: String, timeRange: TimeRange, trimMode: TrimMode) {
    logHelper(
        "updateTrimOptimized: trackName=$trackName, mode=$trimMode, range=[" +
            "${timeRange.getStartTime(TimeUnit.MICROSECONDS)}us-" +
            "${timeRange.getEndTime(TimeUnit.MICROSECONDS)}us]")

    val videoDecoderWrapper = getDemuxDecodeWrapperRealtime(trackName)
    logHelper(
        "updateTrimOptimized: wrapper=%s, calling updateTrimOptimized",
        videoDecoderWrapper::class.simpleName ?: "null")

    videoDecoderWrapper.updateTrimOptimized(timeRange)

    when (trimMode) {
      TrimMode.TRIM -> {
        updateTimeRangesAndRebuildLoaders(trackName, timeRange)
      }
      else -> {}
    }

    // Stored last, after the wrapper and timeline calls return, so a throwing call leaves the
    // previous trim in place.
    trimRangeMap[trackName] = timeRange
  }

  /**
   * Order matters. Wrappers are cleared and the time range cache recomputed before the pools are
   * sized from it. The audio pipeline and duration are set before lookAheadUsConst. Wrappers for
   * the first look-ahead window are preloaded and awaited, and only then are the player state and
   * resource loaders reset.
   */
  private fun preparePlayerInternal(eventDispatcher: EventDispatcher?) {
    this.eventDispatcher = eventDispatcher
    // Frame tracking is a global logger setting, and it is cleared at each prepare.
    FrameTrackingLogger.enableFrameTrackingDebug = enableFrameTrackingDebug
    FrameTrackingLogger.clear()

    // Reset current tracks and remove all existing demux decode wrappers
    previousTrackNames = emptySet()
    demuxDecodeWrapperManager.clear(TrackType.VIDEO)

    // Create a new TimeRangeCache based on input sources
    timeRangeCache =
        MultipleTrackCoordinatorShared.calculateTargetTimelines(
            TrackType.VIDEO,
            videoResizerParams,
            metadataExtractor,
        )

    // The decode pool is needed only for parallel track decodes, which happen with fast seek or
    // decoupled decode.
    videoTrackDecoderExecutorService =
        when {
          seekStateManager.isFastSeekEnabled ||
              videoTranscodeExperiment.enableDecoupleDecodeFromDisplay ->
              createVideoExecutorService(
                  ExecutorType.PLAYER_VIDEO_DECODE,
                  executorServiceFactory,
                  videoResizerParams,
                  timeRangeCache,
              )
          else -> null
        }
    // The demux pool gets one thread per video track because it is sized with a null cache, and
    // there is no pool when there is no video track.
    videoTrackDemuxerExecutorService =
        createVideoExecutorService(
            ExecutorType.PLAYER_VIDEO_DEMUX,
            executorServiceFactory,
            videoResizerParams,
            null,
        )

    // Throws IllegalStateException when the params carry no composition. The audio pipeline is
    // created only for a non-empty audio track list.
    checkNotNull(videoResizerParams.mediaComposition).let { mediaComp ->
      mediaComp.getAllTracks(TrackType.AUDIO)?.takeIf { it.isNotEmpty() }?.let {
        createAudioTranscodePipeline(mediaComposition = mediaComp, audioTracksCount = it.size)
      }
      // The duration uses the video tracks and falls back to audio in audio-only mode; see
      // getDurationUs below.
      playbackDurationUs = getDurationUs(mediaComp)
    }

    // Example: a 1.2 s composition gives 1,200,000 us, and anything of 2 s or more gives 2,000,000
    // us.
    lookAheadUsConst = min(TimeUnit.SECONDS.toMicros(2L), playbackDurationUs)

    val waitForProxyVideo = experimentConfig.proxyMedia.separateProxyFromPlayerThread
    val showProxyDialog = experimentConfig.proxyMedia.shouldShowProxyDialog
    val waitAndShowDialog =
        experimentConfig.proxyMedia.isDialogBlocking &&
            experimentConfig.proxyMedia.isProxyTranscodeBlocking

    // Blocks before preloading in two cases. With proxy work on a separate thread and both a
    // blocking dialog and blocking transcode, it waits for active jobs. With in-thread proxying
    // and a dialog, it runs the transcodes now. In all other cases the wait is zero.
    val proxyWaitTime =
        if ((waitForProxyVideo && waitAndShowDialog) || (!waitForProxyVideo && showProxyDialog)) {
          val now = monotonicClock.now()

          if (waitForProxyVideo) {
            proxyMediaManager?.waitForActiveJobs()
          } else {
            proxyMediaManager?.transcodeProxyVideos(context, videoResizerParams)
          }

          // Elapsed monotonic clock time for whichever blocking call ran.
          monotonicClock.now() - now
        } else {
          0L
        }

    proxyWaitTimeMs = proxyWaitTime

    LiteTraceCompat.beginSection("MultipleTrackCoordinator.decoderPreloading")
    // Blocks until every wrapper for tracks within the first look-ahead window from 0 has been
    // created and warmed up, so they are ready before the first tick.
    preloadDemuxDecoderWrappers(startPtsUs = 0, ensureLoaded = true)
    LiteTraceCompat.endSection()

    // With neither separate-thread proxying nor a dialog, proxy transcodes are started only after
    // the preload.
    if (!waitForProxyVideo && !showProxyDialog) {
      proxyMediaManager?.transcodeProxyVideos(context, videoResizerParams)
    }

    // Stored trims from the previous composition are dropped here too, since resetPlayerState
    // clears trimRangeMap.
    resetPlayerState()
    // The track loader reads the fresh timeRangeCache; the effect loader that follows reads the
    // composition.
    prepareMediaTrackLoader()
    prepareMediaEffectLoader()
  }

  /**
   * Returns the player to its never-displayed state: no anchor, no pending display, no decoupled
   * decode in flight, a warm-up armed and no stored trims. resetDecoupledDecodeState may block
   * while it waits for outstanding decodes.
   */
  private fun resetPlayerState() {
    renderedFirstFrame = false
    hasFrameBeenDisplayed = false

    firstFrameTimeNs = -1L
    firstFramePtsUs = 0L

    isDisplayPending = false
    displayPendingDelayMs = 0

    resetDecoupledDecodeState()
    latestSeekDecodeThroughput = null
    needsWarmup = true
    trimRangeMap.clear()
  }

  /**
   * Builds an audio processor that handles all audio tracks at one format, a sink configured from
   * the experiment, and a transcode pipeline around them. It then takes the pipeline's render
   * clock as the playback clock.
   */
  private fun createAudioTranscodePipeline(
      mediaComposition: MediaComposition,
      audioTracksCount: Int,
  ) {
    val audioProcessor = audioProcessorFactory.create()
    // The output format comes from the transcode params when present, otherwise the standard
    // format; the input is declared with the same format.
    val targetAudioFormat =
        if (videoResizerParams.audioTranscodeParams != null) {
          AudioFormat(
              sampleRate = videoResizerParams.audioTranscodeParams.outputSampleRate,
              channelCount = videoResizerParams.audioTranscodeParams.outputChannelCount,
              encoding = AudioConstants.STANDARD_PCM_ENCODING,
          )
        } else {
          AudioConstants.STANDARD_AUDIO_FORMAT
        }
    val audioTimelines: TrackTimeRangeCache =
        MultipleTrackCoordinatorShared.calculateTargetTimelines(
            trackType = TrackType.AUDIO,
            videoResizerParams = videoResizerParams,
            videoMetadataExtractor = metadataExtractor,
        )
    // Peak number of audio tracks playing at once, taken from the audio timeline rather than the
    // video one.
    val maxOverlappingTracks =
        MultipleTrackCoordinatorShared.getMaxOverlappingTracks(audioTimelines.ranges)
    audioProcessor.configure(
        AudioProcessorConfigs.Builder(audioTracksCount)
            .setAudioFormat(
                inputAudioFormat = targetAudioFormat,
                outputAudioFormat = targetAudioFormat,
            )
            .setMediaComposition(mediaComposition)
            .setMaxOverlappingTracks(maxOverlappingTracks)
            .build(),
    )
    val audioSink =
        AudioSink(
            outputSampleRate = targetAudioFormat.sampleRate,
            channelCount = targetAudioFormat.channelCount,
            audioTimestampPollDurationMs =
                videoTranscodeExperiment.getAudioTimestampPollDurationMs,
            audioTimestampClockMaxDriftMs =
                videoTranscodeExperiment.getAudioTimestampClockMaxDriftMs,
            renderClockSmoothingDurationMs =
                videoTranscodeExperiment.renderClockSmoothingDurationMs,
            bufferSizeMultiplier =
                videoTranscodeExperiment.audioSinkBufferSizeMultiplier,
            enableAudioTrackLowLatencyMode =
                videoTranscodeExperiment.enableAudioTrackLowLatencyMode,
            shouldAvoidSynchronization =
                videoTranscodeExperiment.avoidSynchronizationInAudioSink,
            primingType =
                if (videoTranscodeExperiment.enableRenderClockAudioPriming) {
                  // Audio priming of the render clock is used only behind its flag.
                  AudioSink.PrimingType.AUDIO
                } else {
                  AudioSink.PrimingType.NONE
                },
        )

    val audioTranscoder = AudioTranscoderImpl(videoResizerParams, audioProcessor, audioSink)

    // also assigns the field before prepare runs, so the pipeline is stored even if prepare
    // throws.
    TrackAudioTranscodePipeline(
            audioTranscoder = audioTranscoder,
            context = context,
            videoResizerParams = videoResizerParams,
            demuxDecodeWrapperFactory = demuxDecodeWrapperFactory,
            metadataExtractor = metadataExtractor,
            executorServiceFactory = executorServiceFactory,
            sdkFlowContext = SDKFlowContext.PREVIEW,
            eventDispatcher = eventDispatcher,
            mediaPlayerLogger = mediaPlayerLogger,
        )
        .also { audioTranscodePipeline = it }
        .prepare()
    renderClock = checkNotNull(audioTranscodePipeline).renderClock
  }

  /**
   * Enabling or disabling a track both mark the active map updated. Enabling also turns the track
   * on in the output coordinator and starts an empty effect map for it; disabling undoes both.
   */
  private fun prepareMediaTrackLoader() {
    mediaTrackLoader =
        MultipleTrackCoordinatorShared.getMediaTrackLoader(
            timeRangeCache,
            object : MultipleTrackCoordinatorShared.MediaTrackEnabledCallback {
              override fun onMediaTrackEnabled(trackName: String) {
                multipleOutputCoordinatorRealtime.enableTrack(trackName)
                _activeVideoTracksToActiveEffectsMap.put(trackName, linkedMapOf())
                areActiveVideoTracksAndEffectsUpdated = true
              }
            },
            object : MultipleTrackCoordinatorShared.MediaTrackDisabledCallback {
              override fun onMediaTrackDisabled(trackName: String) {
                multipleOutputCoordinatorRealtime.disableTrack(trackName)
                _activeVideoTracksToActiveEffectsMap.remove(trackName)
                areActiveVideoTracksAndEffectsUpdated = true
              }
            },
            null,
            null,
            videoTranscodeExperiment,
            0L)
  }

  /**
   * Effect events from the loader go to the handlers below. A freshly built loader is moved to
   * targetPtsUs only if one existed before and updateCurPtsWhenRefreshed is true; the trim path
   * with effect preservation passes false.
   */
  private fun prepareMediaEffectLoader(
      updateCurPtsWhenRefreshed: Boolean = true,
  ) {
    val wasInitialized = mediaEffectLoader != null
    mediaEffectLoader?.release()
    mediaEffectLoader =
        MultipleTrackCoordinatorShared.getMediaEffectResourceLoader(
            checkNotNull(videoResizerParams.mediaComposition),
            object : MultipleTrackCoordinatorShared.MediaEffectEnabledCallback {
              override fun onMediaEffectEnabled(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectEnabled(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectDisabledCallback {
              override fun onMediaEffectDisabled(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectDisabled(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectLoadedCallback {
              override fun onMediaEffectLoaded(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectLoaded(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectReleasedCallback {
              override fun onMediaEffectReleased(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectReleased(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectUpdatedCallback {
              override fun onMediaEffectUpdated(curPtsUs: Long) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectUpdated(curPtsUs)
              }
            },
            videoTranscodeExperiment)
    // On the first build there is no earlier loader, so no position is pushed.
    if (wasInitialized && updateCurPtsWhenRefreshed) {
      // A refreshed loader starts at the current target position.
      checkNotNull(mediaEffectLoader).updateCurPtsUs(targetPtsUs)
    }
  }

  /**
   * releasePlayer calls this before shutting down the pools.
   */
  private fun releaseMediaResourceLoaders() {
    mediaTrackLoader?.release()
    mediaTrackLoader = null
    mediaEffectLoader?.release()
    mediaEffectLoader = null
  }

  /**
   * getOrPut creates a map if the effect arrives before its track is enabled; a later track enable
   * replaces that map with an empty one.
   */
  private fun onMediaEffectEnabled(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.addEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
    _activeVideoTracksToActiveEffectsMap.getOrPut(effect.trackName, { linkedMapOf() }).put(
        effectId, effect)
    areActiveVideoTracksAndEffectsUpdated = true
  }

  private fun onMediaEffectDisabled(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.removeEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
    // If the track is no longer in the map, the map is left untouched, though the coordinator
    // still gets removeEffect.
    _activeVideoTracksToActiveEffectsMap.getOrElse(effect.trackName, { null })?.remove(effectId)
    areActiveVideoTracksAndEffectsUpdated = true
  }

  /**
   * While a seek runs, the effect is not loaded on the output coordinator.
   */
  private fun onMediaEffectLoaded(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    // Effects are not loaded while a seek is in progress.
    if (seekStateManager.isSeekInProgress) {
      return
    }
    multipleOutputCoordinatorRealtime.loadEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
  }

  private fun onMediaEffectReleased(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.releaseEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
  }

  /**
   * Forwards the loader's update completion only while per-track rendering is on and no seek is
   * running.
   */
  private fun onMediaEffectUpdated(curPtsUs: Long) {
    if (isPerTrackRenderingActive()) {
      multipleOutputCoordinatorRealtime.onUpdateComplete(curPtsUs)
    }
  }

  /**
   * During a seek with refresh-on-seek, only the tracks live at startPtsUs are preloaded.
   * Otherwise the window is lookAheadUsConst, or, with the reduced flag off, the smaller of that
   * and the time left. Example with the flag off: 10 s duration, start 9.5 s and a 2 s constant
   * give [9.5 s, 10 s].
   */
  private fun getPreloadPresentationTracks(startPtsUs: Long): List<String> {
    val seekInProgress =
        seekStateManager.isSeekInProgress && videoTranscodeExperiment.enableRefreshOnSeek

    if (seekInProgress) {
      return getPresentationTracks(startPtsUs)
    } else {
      val lookaheadUs =
          if (seekInProgress) {
            0L
          } else if (videoTranscodeExperiment.enableReducedLookahead) {
            lookAheadUsConst
          } else {
            min(playbackDurationUs - startPtsUs, lookAheadUsConst)
          }
      var endPtsUs = startPtsUs + lookaheadUs
      // Only the window start is clamped to zero; the end is computed from the raw start.
      return getPresentationTracks(max(0L, startPtsUs), endPtsUs)
    }
  }

  private fun preloadDemuxDecoderWrappers(
      startPtsUs: Long,
      ensureLoaded: Boolean,
  ) {
    maybePreloadDemuxDecodeWrappers(getPreloadPresentationTracks(startPtsUs), ensureLoaded)
  }

  /**
   * Creates a wrapper on the demux pool for each listed track that has none, and submits its
   * configure, start and warm-up callable to the preload pool. With ensureLoaded it then blocks on
   * every listed track's future, and Future.get rethrows any initialisation failure.
   */
  private fun maybePreloadDemuxDecodeWrappers(
      presentationTracks: List<String>,
      ensureLoaded: Boolean,
  ) {

    // Submits a demux/decode wrapper for every track that does not have one yet.
    var numDemuxDecodersPreloadedForward = 0
    val videoComposition = checkNotNull(videoResizerParams.mediaComposition)
    for (presentationTrackName in presentationTracks) {
      // Checked per track so cancel() stops a long preload between tracks.
      if (cancelled) {
        logHelper("maybePreloadDemuxDecodeWrappers: CancellationException")
        throw CancellationException()
      }
      // Tracks that already have a wrapper are left alone, so repeated calls for the same window
      // only add what is missing.
      if (!demuxDecodeWrapperManager.contains(TrackType.VIDEO, presentationTrackName)) {
        numDemuxDecodersPreloadedForward += 1
        // A proxy is used when the manager reports transcoded proxy media for the track; with no
        // manager the full media is used.
        val useProxyTrack: Boolean =
            proxyMediaManager?.transcodedMediaExists(
                videoComposition, presentationTrackName, MediaType.PROXY_MEDIA) ?: false
        BLog.d(
            "MultipleTrackCoordinatorRealtime",
            "TRACE_proxy_decision track=$presentationTrackName useProxy=$useProxyTrack")
        if (useProxyTrack) {
          // Points the output coordinator at the proxy's metadata before the wrapper for it is
          // created.
          updateTrack(videoComposition, presentationTrackName)
        }

        val demuxDecodeWrapper =
            MultipleTrackCoordinatorShared.createDemuxDecoderWrapper(
                videoComposition,
                presentationTrackName,
                demuxDecodeWrapperFactory,
                videoResizerParams,
                checkNotNull(videoTrackDemuxerExecutorService),
                checkNotNull(videoTranscoder),
                mediaResizeStatus,
                true,
                timeRangeCache,
                frameIntervalUs,
                useProxyMedia = useProxyTrack)
        // false requests full configure, start and warm-up rather than warm-up only.
        val demuxDecodeWrapperCallable =
            createDemuxDecodeWrapperCallable(
                presentationTrackName,
                demuxDecodeWrapper,
                false,
            )
        val future = preloadExecutorService.submit(demuxDecodeWrapperCallable)
        // The future is registered at once, so later lookups find the track even while it is still
        // initialising.
        demuxDecodeWrapperManager.put(
            TrackType.VIDEO, presentationTrackName, future, demuxDecodeWrapper)

        if (seekStateManager.isSeekInProgress) {
          seekStateManager.seekSessionAccumulator.recordDecoderCreation()
        }
      }
    }

    // Keep the largest number of tracks preloaded in a single call
    renderingStatistics?.let {
      // Records the peak number of wrappers created in a single call.
      val currentMax = it.maxConcurrentTracksPreloaded
      val newMax = maxOf(currentMax, numDemuxDecodersPreloadedForward)
      it.maxConcurrentTracksPreloaded = newMax
    }

    if (ensureLoaded) {
      for (name in presentationTracks) {
        if (cancelled) {
          logHelper("maybePreloadDemuxDecodeWrappers: ensureLoaded CancellationException")
          throw CancellationException()
        }
        // Fails with IllegalStateException if a listed track has no entry; get blocks until that
        // wrapper is ready.
        checkNotNull(demuxDecodeWrapperManager.get(TrackType.VIDEO, name)).get()
      }
    }
  }

  /**
   * Per-track rendering is suspended while a seek runs.
   */
  private fun isPerTrackRenderingActive(): Boolean {
    return videoTranscodeExperiment.enablePerTrackIgluRendering && !seekStateManager.isSeekInProgress
  }

  /**
   * The track loader is updated before the effect loader, so a track's map is created by its
   * enable before effects for it are added. Effect preloading is off during a seek.
   */
  private fun updatePtsForResourceLoader(ptsUs: Long) {
    LiteTraceCompat.beginSection("MultipleTrackCoordinator.updatePtsForResourceLoader")
    mediaTrackLoader?.updateCurPtsUs(ptsUs)

    mediaEffectLoader?.setEnablePreload(!seekStateManager.isSeekInProgress)
    mediaEffectLoader?.updateCurPtsUs(ptsUs)
    LiteTraceCompat.endSection()
  }

  /**
   * Updates the resource loaders and prepares the frame at [curPtsUs] without seeking the decoders.
   * When [onFrameReady] is given, the scrub preview completion is recorded before it runs.
   */
  fun drawFrameWithoutSeek(curPtsUs: Long, onFrameReady: Runnable?): Boolean {
    // Moves the loaders to curPtsUs and asks the output coordinator to prepare that frame without
    // seeking the decoders. When onFrameReady is given, the scrub preview time is measured from
    // this call until the callback runs.
    updatePtsForResourceLoader(curPtsUs)

    val seekStartTimeNanos = System.nanoTime()
    val wrappedOnFrameReady =
        onFrameReady?.let { callback ->
          Runnable {
            // Recorded before the caller's callback runs, so the timing excludes the callback's
            // own work.
            seekStateManager.recordScrubPreviewCompleted(seekStartTimeNanos, curPtsUs)
            callback.run()
          }
        }

    return multipleOutputCoordinatorRealtime.prepareFrameWithoutDecoderSeek(
        TimeUnit.MICROSECONDS.toNanos(curPtsUs), wrappedOnFrameReady)
  }

  /**
   * Empty when no audio pipeline exists.
   */
  fun getActiveAudioTracksToEffectsMap():
      Map<String, Map<String, AudioTranscodePipeline.TimelineAudioEffect>> {
    return audioTranscodePipeline?.activeAudioTrackToEffectsMap ?: mapOf()
  }

  fun areActiveAudioTracksAndEffectsUpdated(): Boolean {
    // False when no audio pipeline exists.
    return audioTranscodePipeline?.areActiveAudioTracksAndEffectsUpdated == true
  }

    @Volatile private var activeTrackNames: Set<String> = setOf()

    /**
     * Settles the seek. If it was interrupted after decoding reached a valid position, the target
     * moves there and the player is re-anchored. Otherwise proxy jobs resume, codec performance
     * drops back, decoupled state is cleared and audio may seek once. In both cases the seek is
     * stopped, the decoded position is set back to -1 and interruption flags are cleared. The
     * result is the negation of wasPreviousSeekInterrupted, read after stopSeekOperation.
     */
    fun finalizeSeek(mediaMetadata: MediaMetadata? = null): Boolean {
      if (seekStateManager.wasSeekInterrupted() && lastDecodedPlaybackPositionUs > -1) {
        // Example: target 5,000,000 us and decoded 4,200,000 us give 4,200,000 either way. Decoded
        // 5,100,000 us gives 5,100,000 with a tolerance flag and leaves 5,000,000 without one.
        if (videoTranscodeExperiment.enableRenderingToleranceOnBackwardSeek ||
                        videoTranscodeExperiment.enableRenderingTolerance) {
          // With rendering tolerance the last decoded position may lie past the target, so use it as is
          targetPtsUs = lastDecodedPlaybackPositionUs
        } else {
          // Never move the target past the last decoded position
          targetPtsUs = targetPtsUs.coerceAtMost(lastDecodedPlaybackPositionUs)
        }
        // Re-anchors display timing at the settled target.
        resetPlayer(targetPtsUs)
      } else {
        proxyMediaManager?.resumeAllJobs(TranscodePauseReason.SEEK)
        if (videoTranscodeExperiment.enableCodecPerformanceSettingsUpdateOnSeek) {
          CodecPerformanceSettingsProvider.decreasePerformance()
          // Codec parameters are refreshed for the tracks at the decoded position; this pairs with
          // the increase made in seekPlayer.
          val trackNames = getPresentationTracks(lastDecodedPlaybackPositionUs)
          demuxDecodeWrapperManager.refreshVideoCodecParams(trackNames)
        }
        if (videoTranscodeExperiment.enableDecoupleDecodeFromDisplay) {
          // Clear decoupled-decode state left over from the seek.
          resetDecoupledDecodeState()
        }
        // With audioSeekOnceAfterDecoding, maybeSeekAudioTrack skipped the audio seek, so it
        // happens once here, at the settled target.
        if (videoTranscodeExperiment.audioSeekOnceAfterDecoding) {
          audioTranscodePipeline?.seek(targetPtsUs)
        }
      }

      if (seekStateManager.wasSeekInterrupted()) {
        seekStateManager.seekSessionAccumulator.recordInterruptedSeek()
      }
      // The debug lambda calls getActiveVideoTracksToActiveEffectsMap, which also clears
      // areActiveVideoTracksAndEffectsUpdated whenever the lambda runs.
      seekStateManager.stopSeekOperation(
              amendDebugData = {
                val emptyTrackMetadata: List<RenderingStatistics.TrackMetadata> = if (videoTranscodeExperiment.logActiveElementsOnBadSeek) {
                  videoResizerParams.mediaComposition?.let { getActiveVideoTracksMetadata(
                    it,
                    mediaMetadata,
                    getActiveVideoTracksToActiveEffectsMap()
                  ) } ?: emptyList()
                } else {
                  emptyList()
                }
                emptyTrackMetadata
              },
              isUsingProxy = isAnyActiveTrackUsingProxy())
      // -1 marks no decoded position until the next seek or decode sets one.
      lastDecodedPlaybackPositionUs = -1
      demuxDecodeWrapperManager.clearInterruptSeek()
      return !seekStateManager.wasPreviousSeekInterrupted()
    }

    // Schedules decode and render operations
    fun demuxAndDecodeMediaCompositionRealtime(
            isPaused: Boolean,
            playbackStartMs: Long,
            firstRenderAfterLoop: Boolean,
            endTimeUs: Long,
            overrideTargetPtsUs: Long = -1,
            seekToleranceConfig: SeekToleranceConfig? = null
    ): Long {
      // Cleared so the stuck-frame log reports the exit branch of this tick only.
      lastDemuxDecodeExitPath = null
      // Ended in the finally block below, so every return path closes the section.
      LiteTraceCompat.beginSection("MultipleTrackCoordinator.frameTick@${targetPtsUs / 1000}ms")
      try {
      val startTime: Long = System.currentTimeMillis()
      // While playing, proxy transcodes are paused and audio starts. The render clock is started
      // here only when the audio transcoder does not handle it.
      if (!isPaused) {
        proxyMediaManager?.pauseAllJobs(TranscodePauseReason.PLAYBACK)
        if (videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts &&
          !videoTranscodeExperiment.enableRenderClockHandlingInAudioTranscoder
        ) {
          renderClock?.start()
        }
        audioTranscodePipeline?.start()
      }

      // -1 means use targetPtsUs; keyframe rendering during a seek passes the sought keyframe
      // instead.
      val targetPtsUsLocal = if (overrideTargetPtsUs == -1L) targetPtsUs else overrideTargetPtsUs

      val presentationTracks: List<String> = getPresentationTracks(targetPtsUsLocal)
      // A gap with no live video tracks: nothing is decoded, and the tick only paces the target
      // against the clock.
      if (presentationTracks.isEmpty()) {
        if (targetPtsUsLocal < endTimeUs) {
          // Pace display against the wall clock anchored at the first frame.
          if (!renderedFirstFrame) {
            // The first gap tick after a reset anchors pacing at the current clock, with nothing
            // pending.
            renderedFirstFrame = true
            setFirstFrameTimeNs()
            isDisplayPending = false
            displayPendingDelayMs = 0
          } else {
            // Example: anchor 1,000,000,000 ns, target 2,000,000 us and first PTS 1,000,000 us
            // give 1,000,000,000 + 1,000,000 x 1000 = 2,000,000,000 ns. With the clock at
            // 1,950,000,000 ns the wait is 50 ms.
            val firstFrameAlignedPts = firstFrameTimeNs + (targetPtsUsLocal - firstFramePtsUs) * 1000
            val waitNs = firstFrameAlignedPts - System.nanoTime()
            // Pending only when the wait exceeds the display window; the delay reported is the
            // excess over the window.
            val isDisplayPending = waitNs > displayWindowThresholdNs
            this.isDisplayPending = isDisplayPending
            this.displayPendingDelayMs = if (isDisplayPending) TimeUnit.NANOSECONDS.toMillis(waitNs - displayWindowThresholdNs) else 0
          }
          // A pending or paused tick leaves the target where it is, so the next tick retries the
          // same position.
          if (!isDisplayPending && !isPaused) {
            targetPtsUs = (targetPtsUsLocal + frameIntervalUs).coerceAtMost(endTimeUs)
          }
        }
        val endTime: Long = System.currentTimeMillis()
        seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
        lastDemuxDecodeExitPath = "R1_NO_TRACKS"
        // Returns the field, which may just have advanced.
        return targetPtsUs
      }

      if (isPerTrackRenderingActive()) {
        // The loaders move to the decode target before decoding, so per-track draws during the
        // decode see the current tracks and effects.
        updatePtsForResourceLoader(targetPtsUsLocal)
      }

      // Decode target with rendering tolerance applied; the lambda lets the calculator check which
      // tracks are live at a candidate position.
      val applyRenderingToleranceToDecodingTarget = seekToleranceCalculator.applyRenderingToleranceToDecodingTarget(
        targetPtsUsLocal,
        seekToleranceConfig,
        endTimeUs,
        targetPtsUs,
      ) { ptsUs ->
        getPresentationTracks(ptsUs).toSet()
      }

      // At or past endTimeUs no decode, render or advance happens.
      if (targetPtsUsLocal < endTimeUs) {
        // Position checked before rendering; replaced by the aligned position during seeks.
        var ptsUsBeforeDecoding = lastDecodedPlaybackPositionUs
        // In decoupled mode, decode only when the last decoded frame is behind the target
        // and no decode is pending.
        val useDecoupledDecode = useDecoupledDecode()
        // On the decoupled path, decoding is skipped unless the decoded position is behind the
        // target and nothing is pending. On the blocking path it is skipped while a display is
        // pending, since the frame for this target was already rendered.
        val skipDecode: Boolean

        if (useDecoupledDecode) {
          // --- Decoupled decode path ---
          if (handleDecoupledDecode(targetPtsUsLocal, applyRenderingToleranceToDecodingTarget, presentationTracks, startTime)) {
            // A catch-up decode was just submitted, so the target is returned unchanged and the
            // next tick waits on it.
            return targetPtsUsLocal
          }
          skipDecode = !(lastDecodedTimestampUs < targetPtsUsLocal && pendingDecodeFutures == null)
        } else {
          // --- Blocking decode path ---
          skipDecode = isDisplayPending
        }

        if (!skipDecode) {
          // Seed for the per-track fold. Long.MIN_VALUE is used when tracks report their current
          // decoded PTS and the maximum is kept; Long.MAX_VALUE when their next decoded PTS is
          // used and the minimum is kept.
          val decodedBufferPtsUs =
            AtomicLong(
              if (videoTranscodeExperiment.enableUseCurrentDecodedBufferPts) Long.MIN_VALUE
              else Long.MAX_VALUE)
          try {
            val decodeStartTime: Long = System.currentTimeMillis()
            // With the flag on, tracks made only of independent frames are not decoded while
            // seeking.
            val avoidDecodingDuringSeek =
                seekStateManager.isSeekInProgress &&
                    videoTranscodeExperiment.avoidDecodingIndependentFramesDuringSeek
            // With per-track rendering during a seek, decoding runs without rendering to the
            // surface; the value reaches the wrappers as their isFirstFrame argument.
            val enableDecodeFetch =
                !(videoTranscodeExperiment.enablePerTrackIgluRendering &&
                    seekStateManager.isSeekInProgress)
            decodeAndAdvanceAllTracks(
                presentationTracks,
                decodedBufferPtsUs,
                applyRenderingToleranceToDecodingTarget,
                avoidDecodingDuringSeek,
                renderToSurface = enableDecodeFetch)
            val decodeEndTime: Long = System.currentTimeMillis()
            val decodeTime: Long = decodeEndTime - decodeStartTime
            // Composition-wide decode time for this tick; during a seek it is also added to the
            // seek's timings.
            lastFrameDecodeMediaCompositionMs = decodeTime
            totalDecodingTimeMsMediaComposition += decodeTime
            totalDecodedFramesMediaComposition++
            if (seekStateManager.isSeekInProgress) {
              seekStateManager.recordDecodeAndAdvanceAllTracksTime(decodeTime)
            }
          } catch (ce: CancellationException) {
            // A cancelled decode ends the tick at the same target, without rendering or advancing.
            logHelper("demuxAndDecodeMediaCompositionRealtime decodeFrameAndAdvance CancellationException")
            val endTime: Long = System.currentTimeMillis()
            seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
            lastDemuxDecodeExitPath = "R3_CANCELLED"
            return targetPtsUsLocal
          }
          // True only when every live track reports only independent frames; it decides whether
          // seek tolerance may apply.
          val isAllFrameIndependent =
            presentationTracks.all { getDemuxDecodeWrapperRealtime(it).hasAllIndependentFrames() }
          if (!seekToleranceCalculator.shouldApplyTolerance(isAllFrameIndependent)) {
            // Without tolerance, the decoded position is taken to be exactly the target.
            lastDecodedPlaybackPositionUs = targetPtsUsLocal
          } else if (seekToleranceCalculator.shouldApplyRenderingTolerance(targetPtsUsLocal, endTimeUs)) {
            lastDecodedPlaybackPositionUs =
              seekToleranceCalculator.coerceLastDecodedPtsToRenderingToleranceRange(targetPtsUsLocal, decodedBufferPtsUs.get(), endTimeUs, seekToleranceConfig, targetPtsUs) { ptsUs ->
                getPresentationTracks(ptsUs).toSet()
              }
          } else {
            // Example: target 2,000,000 us and the earliest next decoded frame at 1,966,667 us
            // give 1,966,667. If no track lowered the MAX_VALUE seed, the minimum is the target
            // itself.
            lastDecodedPlaybackPositionUs = min(targetPtsUsLocal, decodedBufferPtsUs.get())
          }
          // A MIN_VALUE seed that no track raised lands here, and the decoded position then falls
          // back to the field targetPtsUs.
          if (lastDecodedPlaybackPositionUs < 0) {
            // Fall back to the current target when no valid decoded position is available.
            lastDecodedPlaybackPositionUs = this.targetPtsUs
          }

          if (seekStateManager.isSeekInProgress) {
            // During a seek the tracks are aligned to one position, with wrapper interruptions
            // turned off for the alignment and turned back on after it. The render throttle can
            // skip alignment instead, and -1 then suppresses rendering.
            if (!shouldSkipTrackAlignmentOrRender()) {
              setInterruptionsEnabled(presentationTracks, false)
              ptsUsBeforeDecoding = maybeSynchronizeTracks(presentationTracks, seekToleranceConfig, targetPtsUsLocal)
              setInterruptionsEnabled(presentationTracks, true)
            } else {
              lastDemuxDecodeExitPath = "R5_SKIP_ALIGNMENT"
              ptsUsBeforeDecoding = -1
            }
          }
        } else {
          lastDemuxDecodeExitPath = "R2_SKIP_DECODE"
        }

        // Position to render, chosen by the tolerance calculator from the tick target and the
        // decoded position.
        val renderPtsUs = seekToleranceCalculator.getRenderPtsUs(
          targetPtsUsLocal,
          seekToleranceCalculator.shouldApplyRenderingTolerance(targetPtsUsLocal, endTimeUs),
          lastDecodedPlaybackPositionUs
        )

        // On a backward seek with alignment tolerance, the aligned position decides whether an
        // interrupted frame is rendered; otherwise the render position does.
        val sourcePtsUs = if (seekStateManager.isBackwardSeeking() && seekToleranceCalculator.shouldApplyTrackAlignmentTolerance()) {
          ptsUsBeforeDecoding
        } else {
          renderPtsUs
        }
        // Renders only when alignment did not return -1. Outside seeks, that means only when a
        // decoded position existed before this tick.
        if (ptsUsBeforeDecoding != -1L && seekStateManager.shouldRenderInterruptedFrameDuringSeek(sourcePtsUs)) {
          FrameTrackingLogger.recordRenderPtsToTargetPts(renderPtsUs, targetPtsUsLocal)
          val rendered = renderAndDisplayFrame(isPaused, playbackStartMs, firstRenderAfterLoop, renderPtsUs, presentationTracks)
          // Not displayed yet: in decoupled mode the next frame's decode starts while waiting, and
          // the target stays put so this frame is retried next tick.
          if (!rendered) {
            if (useDecoupledDecode) {
              submitDecodeAheadIfReady(targetPtsUsLocal, endTimeUs, presentationTracks)
            }
            val endTime: Long = System.currentTimeMillis()
            seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
            lastDemuxDecodeExitPath = "R4_FRAME_EARLY"
            return targetPtsUsLocal
          }
        }
        if (!isPaused) {
          // Playing ticks advance by frameIntervalUs, capped at endTimeUs; e.g. 9,980,000 + 33,333
          // with end 10,000,000 gives 10,000,000.
          targetPtsUs = (targetPtsUsLocal + frameIntervalUs).coerceAtMost(endTimeUs)
        } else if (seekStateManager.wasSeekInterrupted() &&
                    videoTranscodeExperiment.refreshDecodersWithRenderPts) {
          // While paused after an interrupted seek, move the target back to the rendered position
          targetPtsUs = renderPtsUs.coerceAtMost(targetPtsUsLocal)
        }
        // Releases wrappers that left the window, preloads new ones and resets tracks about to
        // start, all around the possibly advanced targetPtsUs.
        refreshDemuxDecodeWrappers()
      }
      val endTime: Long = System.currentTimeMillis()
      seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
      // Keeps any label an earlier branch set.
      if (lastDemuxDecodeExitPath == null) lastDemuxDecodeExitPath = "R6_NORMAL"
      return targetPtsUs
      } finally {
        LiteTraceCompat.endSection()
      }
    }

    /**
     * Debug only: records each track's decoded frame against the rendered PTS and the player
     * position.
     */
    private fun recordFrameRenderedDebugData(renderPtsUs: Long, trackNames: List<String>) {
      if (!FrameTrackingLogger.enableFrameTrackingDebug) return
      FrameTrackingLogger.recordRenderPtsToPlayerPosition(renderPtsUs, getCurrentPlaybackPositionUs())
      trackNames.forEach { track ->
        val decodedFramePtsUs = getDemuxDecodeWrapperRealtime(track).currentDecodedFramePtsUs
        FrameTrackingLogger.recordTrackFrameDecodedPts(track, renderPtsUs, decodedFramePtsUs)
      }
    }

    /**
     * Debug only: logs frame status, flagged as early when the frame could not be displayed yet.
     */
    private fun logFrameDebugData(ptsUs: Long, trackNames: List<String>, isEarlyFrame: Boolean = false) {
      if (!FrameTrackingLogger.enableFrameTrackingDebug) return
      FrameTrackingLogger.logFrameStatus(ptsUs, trackNames, isEarlyFrame)
    }

  /**
   * Returns a boolean value indicating whether or not the requested frame has been displayed.
   * Returns true if the frame is ready to display. Returns false if the frame is not ready to
   * display.
   */
  private fun renderAndDisplayFrame(
      isPaused: Boolean,
      playbackStartMs: Long,
      forceDisplay: Boolean,
      renderPtsUs: Long,
      presentationTrackNames: List<String>,
  ): Boolean {
    // Warm up the output coordinator once before the first render.
    if (needsWarmup && isRealTimeDisplayEncoderWarmUpEnabled) {
      // Cleared before warmUp runs, so a failing warm-up is not retried.
      needsWarmup = false
      LiteTraceCompat.beginSection("MultipleTrackCoordinator.warmup")
      multipleOutputCoordinatorRealtime.warmUp()
      LiteTraceCompat.endSection()
      // The progress listener learns of the start at the first render after prepare.
      progressListener?.onStart()
    }
    // A negative render position skips rendering and display, and the method still reports
    // success.
    if (renderPtsUs >= 0) {
      // While a display is pending the frame has already been rendered, so only the display is
      // retried.
      if (!isDisplayPending) {
        try {
          renderingStartTime = System.nanoTime()
          updatePtsForResourceLoader(renderPtsUs)
          LiteTraceCompat.beginSection(
              "MultipleTrackCoordinator.renderFrame@${renderPtsUs / 1000}ms")
          multipleOutputCoordinatorRealtime.renderFrame(renderPtsUs)
          LiteTraceCompat.endSection()
          // The rendered mark records the field targetPtsUs, which submitDecodeAheadIfReady
          // compares with the tick target.
          if (useDecoupledDecode()) {
            // Decoupled path: the rendered timestamp follows the current decode target.
            lastRenderedTimestampUs = targetPtsUs
          }

          displayStartTimeNs = System.nanoTime()
          recordFrameRenderedDebugData(renderPtsUs, presentationTrackNames)
          // Render duration for stuck-frame logs, from render start to display start.
          lastFrameRenderTimeMs =
              TimeUnit.NANOSECONDS.toMillis(displayStartTimeNs - renderingStartTime)

          calculateRenderMetrics(
              renderingEndTimeNs = displayStartTimeNs,
              frameRenderedPtsUs = renderPtsUs,
              lastFrameRenderTimeMs = lastFrameRenderTimeMs.toInt(),
          )
        } catch (e: Exception) {
          logHelper("demuxAndDecodeMediaCompositionRealtime renderFrame Exception=%s", e)

          // Renderer timeouts are logged and swallowed so display is still attempted; any other
          // exception propagates.
          if (e !is RendererTimeoutRuntimeException) throw e
        }
      }
      // isPaused is passed as shouldForceRender, and forceDisplay as isStartPtsChanged.
      val frameDisplayed =
          requestDisplayFrame(
              isPaused,
              playbackStartMs,
              forceDisplay,
              presentationTrackNames,
              renderPtsUs,
          )
      if (!frameDisplayed) {
        // Marks the frame pending so the next tick retries its display without decoding again.
        isDisplayPending = true
        logFrameDebugData(
            ptsUs = renderPtsUs,
            trackNames = presentationTrackNames,
            isEarlyFrame = true,
        )
        return false
      } else {
        logFrameDebugData(
            ptsUs = renderPtsUs,
            trackNames = presentationTrackNames,
        )
        // Time from render end to successful display.
        totalDisplayingTime += System.nanoTime() - displayStartTimeNs
        ++totalDisplayedFrames
      }
    }
    // Reached after a display or for a negative render position; either way nothing is left
    // pending.
    isDisplayPending = false
    displayPendingDelayMs = 0
    return true
  }

  /**
   * Enables or disables interruptions on all specified presentation track decoders.
   */
  private fun setInterruptionsEnabled(presentationTracks: List<String>, enabled: Boolean) {
    presentationTracks.forEach { trackName ->
      val wrapper = getDemuxDecodeWrapperRealtime(trackName)
      if (enabled) {
        wrapper.enableInterruptions()
      } else {
        wrapper.disableInterruptions()
      }
    }
  }

  /**
   * Ensures all video tracks are decoded to the same position for current rendering. Applies seek
   * tolerance to the alignment target.
   *
   * When trackSyncThresholdDuringSeek is enabled and the seek was interrupted, returns -1 if the
   * presentation tracks changed or any track is behind the target by more than the threshold.
   *
   * @param seekToleranceConfig Configuration for seek tolerance optimizations.
   * @return The PTS to which tracks are synchronized, or -1.
   */
  private fun maybeSynchronizeTracks(
      presentationTracks: List<String>,
      seekToleranceConfig: SeekToleranceConfig,
      exactTargetPtsUs: Long = lastDecodedPlaybackPositionUs
  ): Long {
    // exactTargetPtsUs only labels the trace section.
    LiteTraceCompat.beginSection(
        "MultipleTrackCoordinator.synchronizeTracks@${exactTargetPtsUs / 1000}ms")
    try {
      // A negative lastDecodedPlaybackPositionUs means there is no valid position
      if (lastDecodedPlaybackPositionUs < 0) {
        // A negative position is returned as is, and the caller then does not render.
        return lastDecodedPlaybackPositionUs
      }
      // The threshold check applies only to an interrupted seek with the track sync threshold flag
      // on.
      val seekWasInterrupted = seekStateManager.wasSeekInterrupted()
      // Check if all tracks are within threshold when trackSyncThresholdDuringSeek is enabled
      var canBeWithinTrackSyncThreshold = true
      if (seekWasInterrupted &&
          videoTranscodeExperiment.enableTrackSyncThresholdDuringSeek ==
              true) { // Check for any new presentation tracks that are available but weren't part of
        // the earlier seek operation.
        val existingPresentationTracks = presentationTracks
        val currentPresentationTracks = getPresentationTracks(lastDecodedPlaybackPositionUs)
        // Example: the seek started with [A, B] but [A, B, C] is live at the decoded position, so
        // alignment is abandoned with -1.
        if (existingPresentationTracks != currentPresentationTracks) {
          // The presentation tracks changed.
          return -1
        }
        // Starting alignment target from the tolerance calculator. A track without precision
        // tolerance resets it to the decoded position, and also turns off threshold tolerance for
        // the final alignment call.
        var newPts =
            seekToleranceCalculator.getTrackAlignmentTargetPtsUs(
                seekToleranceConfig, canBeWithinTrackSyncThreshold, lastDecodedPlaybackPositionUs)
        for (presentationTrackName in presentationTracks) {
          // From version 6 on, bail early if the seek has been hard-interrupted.
          if (videoTranscodeExperiment.seekThrottlingVersion >= 6) {
            if (seekStateManager.wasSeekHardInterrupted()) {
              return -1
            }
          }
          val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)
          if (!demuxDecodeWrapper.supportsPrecisionTolerance) {
            canBeWithinTrackSyncThreshold = false
            newPts = lastDecodedPlaybackPositionUs
          }
          // Tracks with all I-frames are skipped
          if (!demuxDecodeWrapper.hasAllIndependentFrames()) {
            val targetStartTimeUs =
                MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                    presentationTrackName, checkNotNull(timeRangeCache))
            // The track's decoded frame, moved onto the composition timeline by adding the track's
            // start time.
            val trackTimestamp = demuxDecodeWrapper.currentDecodedFramePtsUs + targetStartTimeUs
            val timeDiff = newPts - trackTimestamp
            val threshold =
                TimeUnit.MILLISECONDS.toMicros(
                    videoTranscodeExperiment.getTrackSyncThresholdMs.toLong())

            // Example: threshold 100 ms (100,000 us), target 5,000,000 us and a track at 4,850,000
            // us differ by 150,000 us, so alignment returns -1. Tracks ahead of the target give a
            // negative difference and pass.
            if (timeDiff > threshold) {
              return -1
            }
          }
        }
      }

      // The sync timing covers only the alignment decode.
      val setStartTime = System.currentTimeMillis()
      // All tracks are within threshold (or threshold check not enabled)
      // Now synchronize all tracks to that same PTS or slightly beyond it
      // advancedTargetPtsUs starts at the maximum possible value and ends up as the minimum last
      // decoded PTS across the tracks.
      val advancedTargetPtsUs = AtomicLong(Long.MAX_VALUE)
      // Use the appropriate sync target based on tolerance strategy
      decodeAndAdvanceAllTracks(
          presentationTracks = presentationTracks,
          lastDecodedFramePtsUs = null,
          targetPtsUs =
              seekToleranceCalculator.getTrackAlignmentTargetPtsUs(
                  seekToleranceConfig,
                  canBeWithinTrackSyncThreshold,
                  lastDecodedPlaybackPositionUs),
          minLastDecodedFramePtsUs = advancedTargetPtsUs,
          recordDecodeTiming = false,
      )
      // The alignment decode records no slowest-track timing. advancedTargetPtsUs ends as the
      // minimum decoded PTS across the decoded tracks, or stays Long.MAX_VALUE when none was
      // decoded.
      val setEndTime = System.currentTimeMillis()
      seekStateManager.recordSynchronizeTracksTime((setEndTime - setStartTime).toInt())

      // When backward seeking with track alignment tolerance applied, the result is limited to
      // the last frame decoded by all tracks.
      val finalLastDecodedPlaybackPositionUs =
          if (seekStateManager.isBackwardSeeking &&
              seekToleranceCalculator.shouldApplyTrackAlignmentTolerance(
                  canBeWithinTrackSyncThreshold)) {
            // Example: tracks decoded to 4,900,000 and 5,050,000 us with a decoded position of
            // 5,000,000 give 4,900,000. If no track was decoded, MAX_VALUE leaves 5,000,000.
            minOf(advancedTargetPtsUs.get(), lastDecodedPlaybackPositionUs)
          } else {
            lastDecodedPlaybackPositionUs
          }
      return finalLastDecodedPlaybackPositionUs
    } finally {
      LiteTraceCompat.endSection()
    }
  }

  /**
   * Hands frame render timing to the seek state manager.
   */
  private fun calculateRenderMetrics(
      renderingEndTimeNs: Long,
      frameRenderedPtsUs: Long,
      lastFrameRenderTimeMs: Int
  ) {
    seekStateManager.maybeRecordFrameRendered(
        renderingEndTimeNs, frameRenderedPtsUs, lastFrameRenderTimeMs)
  }

  /**
   * Decodes the next frame for all tracks and advances playback position.
   *
   * @param targetPtsUs The target PTS to decode to.
   * @param lastDecodedFramePtsUs Forwarded to decodeFrameAndAdvance for each track.
   * @param minLastDecodedFramePtsUs: If this parameter is defined, then keep track of all the PTS
   *   per track. Maintain the min value of all the ptsUs and assign it to this parameter
   * @param excludeTracksWithAllIFrames: Excludes the tracks that have all I-frames.
   * @param recordDecodeTiming: Records the decode timing data of the slowest track.
   */
  private fun decodeAndAdvanceAllTracks(
      presentationTracks: List<String>,
      lastDecodedFramePtsUs: AtomicLong?,
      targetPtsUs: Long,
      excludeTracksWithAllIFrames: Boolean = false,
      minLastDecodedFramePtsUs: AtomicLong? = null,
      recordDecodeTiming: Boolean = true,
      renderToSurface: Boolean = true
  ) {
    // Decodes each listed track to targetPtsUs on the composition timeline, either in sequence or
    // on the decode pool. In decoupled mode the futures are stored and the method returns at once.
    // Otherwise it waits for them, records the slowest track's timing and may wait for upcoming
    // wrappers. With throttling version 6 or later, a hard interruption stops it before or between
    // tracks.
    LiteTraceCompat.beginSection(
        "MultipleTrackCoordinator.decodeAndAdvanceAllTracks@${targetPtsUs / 1000}ms")
    try {
      if (videoTranscodeExperiment.seekThrottlingVersion >= 6) {
        if (seekStateManager.wasSeekHardInterrupted()) {
          return
        }
      }
      // Per-track decode times are collected fresh for this call.
      renderingStatistics?.resetTrackDecodeTimes()
      val returnAsap = videoTranscodeExperiment.enableFastSeekFlow
      val enablePreloadBuffering = videoTranscodeExperiment.enablePreloadBuffering
      val seekInProgressAdvancing = seekStateManager.isSeekInProgress

      var repeatedFrameAdvancingTimeNs = 0L
      val decodePendingFutures = ArrayList<Future<*>>()

      for (presentationTrackName in presentationTracks) {
        // From version 6 on, bail early if the seek has been hard-interrupted.
        if (videoTranscodeExperiment.seekThrottlingVersion >= 6) {
          if (seekStateManager.wasSeekHardInterrupted()) {
            return
          }
        }
        // Measures only the wrapper lookup; the total becomes lastFrameDemuxDecodeBlockedTimeNs.
        val startTime = System.nanoTime()
        val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)
        repeatedFrameAdvancingTimeNs += System.nanoTime() - startTime

        // Skip tracks with all I-frames when requested
        if (excludeTracksWithAllIFrames && demuxDecodeWrapper.hasAllIndependentFrames()) {
          continue
        }

        // A track whose decoding has completed keeps its last frame and counts as a redraw.
        if (!demuxDecodeWrapper.isDecodingComplete) {
          val targetStartTimeUs =
              MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                  presentationTrackName, checkNotNull(timeRangeCache))
          // && binds tighter than ||, so decoding is parallel when fast-seek flow is on with
          // several tracks, or whenever decoupled decode is on.
          if (returnAsap && presentationTracks.size > 1 ||
              useDecoupledDecode()) {
            decodePendingFutures +=
                checkNotNull(videoTrackDecoderExecutorService).submit {
                  decodeFrameAndAdvance(
                      trackName = presentationTrackName,
                      demuxDecodeWrapper = demuxDecodeWrapper,
                      startPtsUs = targetStartTimeUs,
                      minTargetFramePtsUs = lastDecodedFramePtsUs,
                      currentPtsUs = targetPtsUs,
                      nextMinTargetFramePtsUs = minLastDecodedFramePtsUs,
                      isFirstFrame = renderToSurface)
                }
          } else {
            decodeFrameAndAdvance(
                trackName = presentationTrackName,
                demuxDecodeWrapper = demuxDecodeWrapper,
                startPtsUs = targetStartTimeUs,
                minTargetFramePtsUs = lastDecodedFramePtsUs,
                currentPtsUs = targetPtsUs,
                nextMinTargetFramePtsUs = minLastDecodedFramePtsUs,
                isFirstFrame = renderToSurface)
          }
        } else {
          totalFrameRedrawCount++
        }
      }

      // With decoupled decode, the submitted decodes are kept pending instead of being awaited.
      if (useDecoupledDecode()) {
        // Replaces any earlier pending list; the decoupled callers submit only when
        // pendingDecodeFutures is null.
        pendingDecodeFutures = decodePendingFutures
        return
      }

      // Wait for all decodePendingFutures to complete
      for (future in decodePendingFutures) {
        // Future.get rethrows a track's failure wrapped in ExecutionException.
        future.get()
      }

      // Find the track with the slowest decode timing.
      if (recordDecodeTiming) {
        var slowestDecodeTimingData: DecodeTimingData? = null
        var slowestDecodeTimingTrackName: String? = null
        for (name in presentationTracks) {
          // Tracks whose wrapper does not provide timing data are skipped.
          val decoder = getDemuxDecodeWrapperRealtime(name) as? DecodeTimingProvider
          val timing = decoder?.getDecodeTimingData() ?: continue
          // Determine if this track has a segment trimmed at its start
          val comp = videoResizerParams.mediaComposition
          // A track counts as trimmed at its start when any of its segments has a source range
          // beginning after zero.
          val hasTrimmedIn = comp?.getTrack(TrackType.VIDEO, name)
            ?.segments?.any { it.sourceTimeRange.getStartTime(TimeUnit.MICROSECONDS) > 0L }
            ?: false
          timing.isTrimmedClip = hasTrimmedIn
          // The strict comparison keeps the first track on ties.
          if (slowestDecodeTimingData == null ||
              timing.totalDecodeTimeMs > slowestDecodeTimingData.totalDecodeTimeMs) {
            slowestDecodeTimingData = timing
            slowestDecodeTimingTrackName = name
          }
        }
        if (slowestDecodeTimingData != null) {
          if (renderingStatistics != null) {
            renderingStatistics.recordSlowestTrackDecodeTimingData(
              checkNotNull(slowestDecodeTimingTrackName), slowestDecodeTimingData)
          }
          // Seek step timings are recorded only when a seek was running when this call began.
          if (seekInProgressAdvancing) {
            seekStateManager.recordDecodeTimingData(
                stepDAKeyframeJumpTimeMs = slowestDecodeTimingData.stepDAKeyframeJumpTimeMs,
                decodeLoopCount = slowestDecodeTimingData.decodeLoopCount,
                positionAdvancementUs = slowestDecodeTimingData.positionAdvancementUs,
                stepDBNegativePtsFilterTimeMs =
                    slowestDecodeTimingData.stepDBNegativePtsFilterTimeMs,
                negativePtsEmptyDequeueCount = slowestDecodeTimingData.negativePtsEmptyDequeueCount,
                negativePtsLoopCount = slowestDecodeTimingData.negativePtsLoopCount,
                negativePtsInitialDecodeTimeMs =
                    slowestDecodeTimingData.negativePtsInitialDecodeTimeMs,
                decoderTimeCorrectionUs = slowestDecodeTimingData.decoderTimeCorrectionUs,
                stepDCDecoderDecodeTimeMs = slowestDecodeTimingData.stepDCDecoderDecodeTimeMs,
                isTrimmedClip = slowestDecodeTimingData.isTrimmedClip,
                perFrameDecodeCostMs = slowestDecodeTimingData.perFrameDecodeCostMs,
                clipType = slowestDecodeTimingData.clipType,
            )
            seekStateManager.seekSessionAccumulator.recordDecodeLoops(
                slowestDecodeTimingData.decodeLoopCount)
          }
        }
      }

      // Before the first frame is displayed, with fast-seek flow and preload buffering on and
      // outside a seek, blocks until wrappers for tracks entering within the next 500 ms have
      // finished initialising.
      if (!this.renderedFirstFrame && returnAsap && enablePreloadBuffering && !seekInProgressAdvancing) {
        // At the moment, preload only the video tracks
        val limitPtsUs = targetPtsUs + PRELOAD_BUFFERING_LOOK_AHEAD_MS * 1000L
        // Tracks already decoded in this call are subtracted, and tracks without an entry are
        // ignored.
        val presentationTrackPresentInRangePromises =
            (getPresentationTracks(targetPtsUs, limitPtsUs) - presentationTracks)
                .mapNotNull { demuxDecodeWrapperManager.get(TrackType.VIDEO, it) }
        for (promise in presentationTrackPresentInRangePromises) {
          promise.get()
        }
      }

      // Stored for stuck-frame logs.
      this.lastFrameDemuxDecodeBlockedTimeNs = repeatedFrameAdvancingTimeNs
    } finally {
      LiteTraceCompat.endSection()
    }
  }

    /**
     * Runs one track's decode on the calling thread or a decode pool thread. It converts the
     * composition target to the clip's timeline, then folds the decoded PTS, moved back onto the
     * composition timeline, into the two optional accumulators.
     */
    private fun decodeFrameAndAdvance(
        trackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
        startPtsUs: Long,
        minTargetFramePtsUs: AtomicLong?,
        currentPtsUs: Long,
        nextMinTargetFramePtsUs: AtomicLong?,
        isFirstFrame: Boolean,
    ) {
        LiteTraceCompat.beginSection("MultipleTrackCoordinator.decodeFrameAndAdvance@${currentPtsUs / 1000}ms")
        try {
            val startTimeNanos = System.nanoTime()
            // Example: a track starting at 3,000,000 us and decoding to 3,500,000 us asks the
            // wrapper for 500,000 us. The second argument is true only outside seeks.
            demuxDecodeWrapper.decodeFrameAndAdvance(
                currentPtsUs - startPtsUs,
                !seekStateManager.isSeekInProgress,
                isFirstFrame
            )
            val decodingTime = System.nanoTime() - startTimeNanos
            // Keeps the minimum current decoded PTS across tracks; e.g. 480,000 + 3,000,000 =
            // 3,480,000 us.
            nextMinTargetFramePtsUs?.apply {
                set(min(get(), demuxDecodeWrapper.currentDecodedFramePtsUs + startPtsUs))
            }
            // Tracks made only of independent frames do not touch this accumulator. The flag
            // chooses between the max of the current decoded PTS and the min of the next decoded
            // PTS, matching the seed chosen by the caller.
            if (!demuxDecodeWrapper.hasAllIndependentFrames() && minTargetFramePtsUs != null) {
                if (videoTranscodeExperiment.enableUseCurrentDecodedBufferPts) {
                    minTargetFramePtsUs.set(max(minTargetFramePtsUs.get(), demuxDecodeWrapper.currentDecodedFramePtsUs + startPtsUs))
                } else {
                    minTargetFramePtsUs.set(min(minTargetFramePtsUs.get(), demuxDecodeWrapper.nextDecodedFramePtsUs + startPtsUs))
                }
            }
            updateDecoderStatistics(trackName, decodingTime)
        } finally {
            LiteTraceCompat.endSection()
        }
    }

    /**
     * Feeds the per-track time to rendering statistics and updates the max and count counters.
     */
    private fun updateDecoderStatistics(trackName: String, decodingTime: Long) {
        renderingStatistics?.recordTrackDecodeTime(trackName, decodingTime)
        maxDecodingTimeNs.set(maxOf(maxDecodingTimeNs.get(), decodingTime))
        totalDecodedFrames.incrementAndGet()
    }

    /**
     * Throttled during interrupted seeks: reports the frame as not displayed when one was rendered
     * too recently.
     */
    private fun requestDisplayFrame(
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ): Boolean {
        if (shouldSkipTrackAlignmentOrRender()) {
            return false
        }
        return requestDisplayFrameWithNoFrameDelay(shouldForceRender, playbackStartTime, isStartPtsChanged, presentationTracks, currentPtsUs)
    }

    /**
     * Schedules display of targetPtsUs against a clock anchored at the first displayed frame. The
     * first frame after a reset sets the anchor and is displayed at once. Later frames are held
     * while more than the display window early, displayed and flagged as delayed when later than
     * the window, and otherwise displayed with their offset added to the sync statistics.
     */
    @SuppressLint("VolatileSuggestAtomic")
    private fun requestDisplayFrameWithNoFrameDelay(
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ): Boolean {
        // The audio render clock is used only with the A/V sync flag; otherwise System.nanoTime.
        val currentTimeNanos = when {
            videoTranscodeExperiment.enableRenderClockForAVSync -> getRenderClockNs()
            else -> System.nanoTime()
        }
        // Applies only with clock handling in the audio transcoder and outside seeks.
        if (currentTimeNanos <= 0L && !seekStateManager.isSeekInProgress &&
            videoTranscodeExperiment.enableRenderClockHandlingInAudioTranscoder) {
            // The render clock isn't ready yet.
            return false
        }

        // Each display starts from the default interval, so an adjustment below affects only the
        // next advance.
        frameIntervalUs = frameIntervalDefaultUs
        if (!renderedFirstFrame) {
            setFirstFrameTimeNs()
            LiteTraceCompat.beginSection("MultipleTrackCoordinator.displayFrame@${targetPtsUs/1000}ms")
            // The first frame is displayed at the anchor time, in microseconds.
            multipleOutputCoordinatorRealtime.displayFrame(targetPtsUs, TimeUnit.NANOSECONDS.toMicros(firstFrameTimeNs))
            onFrameRendered(true, shouldForceRender, playbackStartTime, isStartPtsChanged, presentationTracks, currentPtsUs)
            LiteTraceCompat.endSection()
            renderedFirstFrame = true
            hasFrameBeenDisplayed = true
        } else {
            // Example: anchor 10,000,000,000 ns, target 1,100,000 us and first PTS 1,000,000 us
            // give 10,100,000,000 ns. At clock 10,050,000,000 the frame is 50 ms early, so with a
            // 15 ms window it waits with a 35 ms delay.
            var frameTimeNs = firstFrameTimeNs + (targetPtsUs - firstFramePtsUs) * 1000
            val outTime = frameTimeNs - currentTimeNanos

            // If we can't render yet because the wall clock is too far away from the target
            // frame time, wait a bit longer.
            if (outTime > displayWindowThresholdNs) {
                displayPendingDelayMs = TimeUnit.NANOSECONDS.toMillis(outTime - displayWindowThresholdNs)
                return false
            } else if (outTime < -displayWindowThresholdNs){
                // The interval is adjusted unless adjustment is disabled, and always when the
                // preview clock is separated from decoder PTS.
                if (!videoTranscodeExperiment.disableAdjustingFrameInterval ||
                    videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts) {
                    adjustingFrameIntervalUs(outTime)
                }
                onFrameDelayed()
            } else {
                // On-time frames: the offset is summed for the average A/V sync delta.
                totalFrameTimeDiffNs += outTime
                totalFrameTimeDiffCount++
            }
            LiteTraceCompat.beginSection("MultipleTrackCoordinator.displayFrame@${targetPtsUs/1000}ms")
            // The display time passed is the scheduled time, not the clock reading.
            multipleOutputCoordinatorRealtime.displayFrame(targetPtsUs, TimeUnit.NANOSECONDS.toMicros(frameTimeNs))
            onFrameRendered(false, shouldForceRender, playbackStartTime, false, presentationTracks, currentPtsUs)
            LiteTraceCompat.endSection()
        }

        return true
    }

    /**
     * The anchor comes from the render clock when the preview clock and decoder PTS are separated,
     * and from System.nanoTime otherwise.
     */
    private fun setFirstFrameTimeNs() {
        firstFrameTimeNs = if (videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts)
            getRenderClockNs() else System.nanoTime()
    }

    /**
     * Collects the state needed to explain a stuck frame. This covers the time since display
     * started (-1 when no display is in progress), the last decode, blocked and render times, and
     * audio sink timestamp statistics behind their flag. It also includes the display-pending
     * state.
     */
    fun getStuckFrameLoggingInfo(renderPtsUs: Long, customFps: Int): MediaPlayerLogger.StuckFrameLoggingInfo {
        val isSurfaceValid = if (videoTranscodeExperiment.enableSurfaceValidLogging) {
            outputSurface?.isSurfaceValid()
        } else null

        val timeSinceDisplayStartMs = if (displayStartTimeNs > 0) {
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - displayStartTimeNs)
        } else -1L

        val audioTimestampStats = if (videoTranscodeExperiment.enableAudioSinkStuckLogging) {
            (audioTranscodePipeline?.renderClock as? AudioSink)?.getTimestampStatisticsForStuck()
        } else null
        // Sampled on the same gate as the sink stats; null when no audio pipeline is attached.
        val audioDecodePtsUs = if (videoTranscodeExperiment.enableAudioSinkStuckLogging) {
            audioTranscodePipeline?.getCurrentDecodePtsUs()
        } else null
        val videoTimingData = demuxDecodeWrapperManager.getLastFrameTimingData(TrackType.VIDEO)
        // We log stuck frame info in onFrameRendered.
        return MediaPlayerLogger.StuckFrameLoggingInfo(
            renderPtsUs = renderPtsUs,
            playerFps = customFps,
            timeSinceDisplayStartMs = timeSinceDisplayStartMs,
            lastFrameDecodeMediaCompositionMs = lastFrameDecodeMediaCompositionMs,
            lastFrameDemuxDecodeBlockedTimeMs = TimeUnit.NANOSECONDS.toMillis(lastFrameDemuxDecodeBlockedTimeNs),
            lastFrameRenderTimeMs = lastFrameRenderTimeMs,
            audioAvDiffMs = audioTimestampStats?.let {
                // Audio A/V difference: the sink's current position minus its timestamp-based
                // target position, in ms.
                TimeUnit.NANOSECONDS.toMillis(it.mostRecentCurrentPositionNs - it.mostRecentTargetPositionNsTimeStampBased)
            },
            audioClockDiffMs = audioTimestampStats?.let { TimeUnit.NANOSECONDS.toMillis(it.clockDiffNsMax) },
            audioOutputBufferRemainingFrames = audioTimestampStats?.outputBufferRemainingFrames,
            audioUnderrunCount = audioTimestampStats?.audioTrackUnderrunCount,
            audioTrackPlayState = audioTimestampStats?.audioTrackPlayState,
            audioTimestampIsValid = audioTimestampStats?.timestampIsValid,
            audioTimestampPollFailCount = audioTimestampStats?.timestampPollFailCount,
            audioDecodePtsUs = audioDecodePtsUs,
            lastFrameReadSampleDataTimeMs = videoTimingData.lastFrameReadSampleDataTimeMs,
            lastFrameAdvanceTimeMs = videoTimingData.lastFrameAdvanceTimeMs,
            isSurfaceValid = isSurfaceValid,
            isDisplayPending = isDisplayPending,
            lastDemuxDecodeExitPath = lastDemuxDecodeExitPath,
            displayPendingDelayMs = displayPendingDelayMs,
            internalFrameRenderLatencyMs = TimeUnit.NANOSECONDS.toMillis(internalFrameRenderLatencyNs)
        )
    }

    /**
     * Runs after each display. It checks for a media accuracy snapshot when enabled. Unless the
     * call is forced (paused playback), it reports the frame to rendering statistics and, for the
     * first frame, logs the time since playback start.
     */
    private fun onFrameRendered(
        isFirstFrame: Boolean,
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ) {
        snapshotCoordinator?.takeIf {
            experimentConfig.mediaAccuracy.snapshotDuringPlayback
        }?.checkAndCaptureIfNeeded(currentPtsUs)

        val currentSystemTime = System.currentTimeMillis()

        if (!shouldForceRender) {
            // Player fps from the default interval; 33,333 us gives 1,000,000 / 33,333 = 30.
            val stuckFrameLoggingInfo =
                getStuckFrameLoggingInfo(currentPtsUs, (10.0.pow(6.0) / frameIntervalDefaultUs.toDouble()).toInt())
            renderingStatistics?.frameRendered(
                currentSystemTime,
                presentationTracks,
                stuckFrameLoggingInfo,
                // Metadata of the active elements in the current media composition, computed lazily
                { extractActiveElementsMetadata(videoResizerParams.mediaComposition, null) },
                hasActiveProxyTranscoding(),
                isAnyActiveTrackUsingProxy(),
            )
            // Zeroed so the stuck log shows -1 for time since display until the next render.
            renderingStartTime = 0
            displayStartTimeNs = 0
            if (isFirstFrame) {
                val firstFrameRenderTime = renderingStatistics?.firstFrameRenderedAfterPlay(currentSystemTime)
                mediaPlayerLogger?.logFirstFrameRendered(
                    currentSystemTime - playbackStartTime,
                    firstFrameRenderTime,
                    isStartPtsChanged
                )
            }
        }
    }

    private fun onFrameDelayed() {
        eventDispatcher?.dispatchEvent(PlayerEvent.DELAY_FRAME, null, 0)
    }

    /**
     * For a negative outTime, a frame more than 200 ms late sets the interval to its lateness;
     * e.g. -250 ms gives 250,000 us, so the next advance skips that much content. A smaller
     * lateness adds 10 ms, e.g. 33,333 becomes 43,333 us. A positive outTime lowers the interval,
     * never below MIN_FRAME_INTERVAL_US.
     */
    private fun adjustingFrameIntervalUs(outTime: Long) {
        val timeChanged = TimeUnit.MILLISECONDS.toMicros(10)
        if (outTime < 0) {
            if (isVideoFrameTooLate(outTime)) {
                frameIntervalUs = TimeUnit.NANOSECONDS.toMicros(-outTime)
            } else {
                frameIntervalUs += timeChanged
            }
        } else {
            if (isVideoFrameTooEarly(outTime)) {
                frameIntervalUs = MIN_FRAME_INTERVAL_US
            } else {
                frameIntervalUs = max(frameIntervalUs - timeChanged, MIN_FRAME_INTERVAL_US)
            }
        }
    }

    private fun isVideoFrameTooLate(outTime: Long): Boolean {
        return outTime < TimeUnit.MILLISECONDS.toNanos(-200)
    }

    private fun isVideoFrameTooEarly(outTime: Long): Boolean {
        return outTime > TimeUnit.MILLISECONDS.toNanos(200)
    }

    /**
     * Keeps wrappers in step with the playhead after an advance. It releases wrappers outside the
     * window (and, with proactive releasing, those for tracks that just ended), preloads the new
     * window without waiting, and re-prepares tracks that newly appear in the window.
     */
    private fun refreshDemuxDecodeWrappers() {
        LiteTraceCompat.beginSection("MultipleTrackCoordinator.refreshDemuxDecodeWrappers")
        try {
            val presentationTracks = getPresentationTracks()
            // With clip-switch preload, and outside seeks when the seek check is on, the new-track
            // window spans 1 s past the target; otherwise it covers only the tracks live at the
            // target.
            val tracksToEndAfterCurrent = if (videoTranscodeExperiment.enableTrackPreloadDuringClipSwitch &&
                (!videoTranscodeExperiment.enableTrackPreloadSeekCheck || !seekStateManager.isSeekInProgress)) {
                getPresentationTracks(targetPtsUs, targetPtsUs + 1_000_000)
            } else {
                getPresentationTracks(targetPtsUs)
            }

            // Leaves only tracks that were not live at the previous refresh.
            tracksToEndAfterCurrent.removeAll(previousTrackNames)
            // Tracks live at the previous refresh but not now, i.e. the ones that just ended.
            val prevTracks = HashSet(previousTrackNames).apply { removeAll(presentationTracks) }

            // Capture track boundary crossings if seek in progress
            if ((prevTracks.isNotEmpty() || tracksToEndAfterCurrent.isNotEmpty()) && seekStateManager.isSeekInProgress) {
                seekStateManager.seekSessionAccumulator.recordBoundaryCrossing()
            }

            releaseDemuxDecoderWrappersRealtime(targetPtsUs, prevTracks)
            preloadDemuxDecoderWrappers(targetPtsUs, false)

            resetTrack(tracksToEndAfterCurrent)
            // Stored as a HashSet for the next comparison.
            previousTrackNames = presentationTracks.toHashSet()
        } finally {
            LiteTraceCompat.endSection()
        }
    }

    /**
     * No end limit, no linear decode and no intermediate frames.
     */
    fun seekPlayer(
        playbackPositionUs: Long,
        reason: SeekReason
    ) {
        seekPlayer(playbackPositionUs, -1, false, false, reason)
    }

  public val interruptSeekSticky: DemuxDecodeWrapper.InterruptType?
    get() = demuxDecodeWrapperManager.getInterruptSeekSticky()

  /**
   * Seeks the player to the specified playback position.
   *
   * This method is the primary entry point for user-initiated
   * and system-initiated seek operations. It handles backward seek logic, starts seek session
   * metrics, manages codec performance settings, and coordinates keyframe seeking and audio
   * seeking.
   *
   * @param playbackPositionUs The target playback position in microseconds.
   * @param endTimeUs The end time limit in microseconds, used when decoding after the seek.
   * @param doLinearSeek Whether to decode linearly after the keyframe seek. It is skipped if the
   *   seek was hard interrupted.
   * @param renderIntermediateFrames Whether to render frames while seeking.
   * @param reason The structured reason for why the seek operation was triggered.
   * @param seekToleranceConfig Optional tolerance configuration for this seek.
   */
  public fun seekPlayer(
      playbackPositionUs: Long,
      endTimeUs: Long,
      doLinearSeek: Boolean,
      renderIntermediateFrames: Boolean,
      reason: SeekReason,
      seekToleranceConfig: SeekToleranceConfig? = null
  ) {

    logHelper("seekPlayer: playbackPositionUs=%s", playbackPositionUs)

    val currentPlaybackPositionUs: Long = targetPtsUs
    // Example: duration 10,000,000 us and a request of 12,000,000 clamp to 9,999,999; a negative
    // request clamps to 0, and so does any request on a zero duration.
    val targetSeekPositionUs = max(min(playbackPositionUs, playbackDurationUs - 1), 0L)

    // A missing, zero or negative threshold turns off the backward-seek skip.
    val backwardThresholdUs =
        seekToleranceConfig?.backwardSeekThresholdUs.takeIf { it != null && it > 0L }

    val tracksToSeek = getPresentationTracks(currentPlaybackPositionUs)
    // True only when there are live tracks and all of them consist of independent frames; a
    // MediaResizeException while looking up wrappers counts as false.
    val shouldApplyToleranceOnCurrentMedia =
        try {
          tracksToSeek.isNotEmpty() &&
              tracksToSeek.all { getDemuxDecodeWrapperRealtime(it).hasAllIndependentFrames() }
        } catch (e: MediaResizeException) {
          false
        }

    // Skip backward seeks that land within the threshold of the current position.
    if (
      reason != SeekReason.PREPARE &&
          videoTranscodeExperiment.reduceBackwardSeekSensitivity &&
          backwardThresholdUs != null &&
          seekToleranceCalculator.shouldApplyTolerance(shouldApplyToleranceOnCurrentMedia) &&
          seekStateManager.isBackwardSeekWithinThreshold(
              currentPlaybackPositionUs = currentPlaybackPositionUs,
              targetSeekPositionUs = targetSeekPositionUs,
              seekThresholdUs = backwardThresholdUs)) {
      // The seek is skipped when it is not a PREPARE seek, reduced sensitivity and a threshold are
      // set, tolerance applies, and the backward distance is within the threshold; e.g. current
      // 5,000,000, target 4,950,000 and a 100,000 us threshold. The interrupted state is cleared
      // and nothing moves.
      logHelper(
        "seekPlayer: skipping backward seek, target=%s is within %sus of current=%s",
        targetSeekPositionUs,
        backwardThresholdUs,
        currentPlaybackPositionUs)
      seekStateManager.clearInterruptedState()
      return
    }

    // Pause transcode jobs while seeking.
    proxyMediaManager?.pauseAllJobs(TranscodePauseReason.SEEK)

    // Remember the position reached before this seek.
    lastDecodedPlaybackPositionUs = currentPlaybackPositionUs
    // The pre-seek position was taken from targetPtsUs above, so lastDecodedPlaybackPositionUs is
    // the position this seek leaves.
    this.targetPtsUs = targetSeekPositionUs
    // Starts the seek with both positions, whether any trims are stored, and the reason; the
    // direction queries below depend on this call.
    seekStateManager.startSeekOperation(lastDecodedPlaybackPositionUs, this.targetPtsUs, trimRangeMap.isNotEmpty(), reason)

    seekStateManager.seekSessionAccumulator.recordSeekDirection(seekStateManager.isBackwardSeeking)
    seekStateManager.seekSessionAccumulator.recordToleranceConfig(seekToleranceConfig, 0f)

    LiteTraceCompat.beginSection("seekPlayer.start")
    val seekTotalStartTimeMillis = System.currentTimeMillis()

    // Interruption flags from an earlier seek are cleared before any seek work starts.
    demuxDecodeWrapperManager.clearInterruptSeek()

    // Tracks at the pre-seek position, used for the codec parameter refresh and the back-frame
    // render.
    val tracks = getPresentationTracks(lastDecodedPlaybackPositionUs)
    seekStateManager.seekSessionAccumulator.recordActiveTrackCount(tracks.size)

    // Performance is raised only when the previous seek was not interrupted, and finalizeSeek
    // lowers it only for a seek that was not interrupted. This way chained interrupted seeks do
    // not stack increases.
    if (!seekStateManager.wasPreviousSeekInterrupted() && videoTranscodeExperiment.enableCodecPerformanceSettingsUpdateOnSeek) {
      LiteTraceCompat.beginSection("seekPlayer.codecPerformanceUpdate.start")
      CodecPerformanceSettingsProvider.increasePerformance();
      demuxDecodeWrapperManager.refreshVideoCodecParams(tracks)
      LiteTraceCompat.endSection()
    }

    val seekAudioStartTimeMillis = System.currentTimeMillis()

    // handle decoding back frame
    if (renderIntermediateFrames && shouldRenderPreviousBackwardSeek(tracks)) {
      // Renders the frame at the pre-seek position, paused, before the player is reset.
      LiteTraceCompat.beginSection("seekPlayer.backFrameRender.start")
      renderAndDisplayFrame(true, -1, false, lastDecodedPlaybackPositionUs, tracks)
      LiteTraceCompat.endSection()
    }

    // Clears the seek's first-frame state, then re-anchors display at the seek target.
    seekStateManager.resetFirstFrameRendered()
    resetPlayer(this.targetPtsUs)

    val seekToKeyframeStartTimeMillis = System.currentTimeMillis()
    LiteTraceCompat.beginSection("seekPlayer.seekToKeyframe.start")
    // Keyframe seeks for every live track, possibly rendering the keyframe on forward seeks.
    maybeSeekPlayerToKeyframe(endTimeUs, renderIntermediateFrames, seekToleranceConfig)
    LiteTraceCompat.endSection()

    LiteTraceCompat.beginSection("seekPlayer.seekAudio.start")
    // Audio seeks here unless it is deferred to finalizeSeek.
    maybeSeekAudioTrack()
    LiteTraceCompat.endSection()

    val linearReadStartTimeMillis = System.currentTimeMillis()
    // The linear decode from the keyframe to the target runs as a paused tick and is skipped once
    // a hard interruption has arrived.
    if (doLinearSeek && !seekStateManager.wasSeekHardInterrupted()) {
      // decode linearly from the sought keyframe
      LiteTraceCompat.beginSection("seekPlayer.linearDecode.start")
      demuxAndDecodeMediaCompositionRealtime(
        true,
        -1,
        false,
        endTimeUs,
        seekToleranceConfig = seekToleranceConfig)
      LiteTraceCompat.endSection()
    }

    LiteTraceCompat.endSection()

    // Step timings are recorded even when steps were skipped.
    seekStateManager.recordAndLogSeekStepTimings(
      seekTotalStartTimeMillis,
      seekAudioStartTimeMillis,
      seekToKeyframeStartTimeMillis,
      linearReadStartTimeMillis)
  }

  /**
   * Determines whether the backward seek frame render should occur by checking
   * the eligibility of the most recent seek type and the decoding state of all tracks.
   *
   * @param renderEligibleTracks The set of track names eligible for rendering.
   * @return True if the previous frame should be rendered for a backward seek,
   * false otherwise.
   */
  private fun shouldRenderPreviousBackwardSeek(renderEligibleTracks: List<String>): Boolean {
    // The back-frame render is attempted only when the flag is off, the seek state manager marks
    // this seek a candidate, and every track has a decoded frame (PTS not negative).
    if (videoTranscodeExperiment.enableBackSeekNullFutureFix) {
      // Rendering the previous frame on backward seek is disabled.
      return false
    }
    if (!seekStateManager.isCandidateForBackSeekRender()) {
      return false
    }

    for (trackName in renderEligibleTracks) {
      if (getDemuxDecodeWrapperRealtime(trackName).currentDecodedFramePtsUs < 0L) {
        return false
      }
    }

    return true
  }

  /**
   * Seeks the audio track unless audio is sought once after decoding, and records the time taken.
   */
  private fun maybeSeekAudioTrack() {
    // The timing is recorded even when the seek is deferred.
    val seekAudioStartTimeMillis = System.currentTimeMillis()
    if (
        !videoTranscodeExperiment.audioSeekOnceAfterDecoding) {
      audioTranscodePipeline?.seek(targetPtsUs)
    }
    seekStateManager.recordStepCDSeekAudioTrackTime((System.currentTimeMillis() - seekAudioStartTimeMillis).toInt())
  }

  /**
   * Atomically updates soughtTo with the maximum value between the current target sought PTS and
   * the new track's seek position.
   * Using an AtomicLong allows multiple tracks to safely update the maximum seek position
   * concurrently without losing data.
   */
  private fun seekTrackAndUpdateMarker(
      demuxDecodeWrapperFuture: Future<DemuxDecodeWrapper>,
      trackName: String,
      soughtTo: AtomicLong,
      renderingToleranceSeekUs: Long) {
    // Blocks until the track's wrapper is ready. It records the keyframe position per track for
    // diagnostics (-1 when the seek was skipped), and raises soughtTo only for tracks with
    // dependent frames.
    val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()

    // Tracks made only of independent frames need no keyframe seek.
    if (demuxDecodeWrapper.hasAllIndependentFrames() &&
        videoTranscodeExperiment.avoidDecodingIndependentFramesDuringSeek) {
      return
    }

    // seek the track to the keyframe for the target position
    val soughtToUs = seekTrackToKeyframe(trackName, demuxDecodeWrapper, renderingToleranceSeekUs)
    lastSeekKeyFramePtsByTrack[trackName] = soughtToUs

    if (!demuxDecodeWrapper.hasAllIndependentFrames()) {
      if (videoTranscodeExperiment.shouldVerifyWrapperExistsForKeyframeSeekTracks &&
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // From API 24 (Build.VERSION_CODES.N) updateAndGet keeps the max atomic across concurrent
        // track seeks; below that it is a separate read and set.
        soughtTo.updateAndGet { current -> max(current, soughtToUs) }
      } else {
        soughtTo.set(max(soughtTo.get(), soughtToUs))
      }
    }
  }

  /**
   * Determines if the sought keyframe should be rendered by evaluating the seek state and
   * whether a target keyframe position has been found.
   *
   * @param keyframeRenderingEnabled Whether the client requested keyframe rendering.
   * @param soughtTo The highest target seek PTS found across all video tracks.
   * @return True if the keyframe should be rendered, false otherwise.
   */
  private fun shouldRenderKeyframe(keyframeRenderingEnabled: Boolean, soughtTo: AtomicLong): Boolean {
    // Rendering needs the caller's request, a keyframe position found (not -1), a fast forward
    // seek, and no hard interruption.
    if (!keyframeRenderingEnabled) {
      return false
    }

    if (soughtTo.get() <= -1L) {
      return false
    }

    if (!seekStateManager.shouldFastSeekForward()) {
      return false
    }

    if (seekStateManager.wasSeekHardInterrupted()) {
      return false
    }

    return true
  }

  /**
   * Seeks all video tracks to their respective keyframes. The max sought position across all
   * tracks is used to render the keyframe on a forward seek.
   *
   * @param endTimeUs The end time limit in microseconds.
   * @param renderForwardSeek Whether to render the sought keyframe.
   */
  private fun maybeSeekPlayerToKeyframe(
      endTimeUs: Long,
      renderForwardSeek: Boolean,
      seekToleranceConfig: SeekToleranceConfig? = null) {
    // Clears keyframe positions, refreshes wrappers, computes the seek target with rendering
    // tolerance, and keeps only tracks that cannot reach it by decoding forward. Each kept track
    // may swap to proxy and then seeks to its keyframe, concurrently when several tracks and fast
    // seek allow. The furthest keyframe across tracks is then rendered if the checks pass.
    val startTimeMillis = System.currentTimeMillis()

    lastSeekKeyFramePtsByTrack.clear()
    val tracks = refreshAndGetTrackNames()

    val refreshTracksEndTimeMillis = System.currentTimeMillis()
    // Furthest keyframe position across tracks on the composition timeline; -1 until a track
    // reports one.
    val maxSoughtToVNoOpArb = AtomicLong(-1L)
    var seekTrackDecodeExecutors: MutableList<Future<Unit>> = mutableListOf()

    val renderingToleranceSeekUs =
        seekToleranceCalculator.applyRenderingToleranceToSeekTarget(
            targetPositionPtsUs = targetPtsUs,
            seekToleranceConfig = seekToleranceConfig,
            endTimeUs = endTimeUs,
            fallbackTargetPtsUs = targetPtsUs,
        ) { playbackPositionUs ->
            getPresentationTracks(playbackPositionUs).toSet()
        }

    // Blocks on each track's wrapper future; a track without an entry throws
    // IllegalStateException.
    val tracksToSeek =
        tracks.filter { trackName ->
          val demuxDecodeWrapperFuture =
              demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
                  ?: error("Required value was null.")

          val demuxDecodeInfo = checkNotNull(timeRangeCache)
          val relativeTargetPtsUs =
              renderingToleranceSeekUs -
                  MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(trackName, demuxDecodeInfo)
          val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()

          !shouldSkipTrackSeek(demuxDecodeWrapper, relativeTargetPtsUs)
        }

    for (trackName in tracksToSeek) {
      // Stop seeking once the seek has been hard interrupted.
      if (videoTranscodeExperiment.seekThrottlingVersion >= 6 && seekStateManager.wasSeekHardInterrupted()) {
        // Returns at once, without waiting for seeks already submitted or recording the step
        // timings.
        return
      }

      // Swap the track to proxy media when it is available.
      maybeSwapToProxy(trackName, releaseCallables)
      // Read after a possible proxy swap, so the seek uses the current wrapper.
      val demuxDecodeWrapperFuture =
          demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
              ?: error("Required value was null.")
      val videoTranscodeExperiment = this.videoTranscodeExperiment

      // Concurrent seeks need more than one track, fast seek and the concurrent demux flag; they
      // run on the decode pool.
      if (
          tracksToSeek.size > 1 &&
              seekStateManager.isFastSeekEnabled &&
              videoTranscodeExperiment.enableConcurrentDemuxSeekVideo) {
        val videoTrackDecoderExecutorService =
            videoTrackDecoderExecutorService ?: error("Required value was null.")

        seekTrackDecodeExecutors.add(
            videoTrackDecoderExecutorService.submit(
                Callable {
                  seekTrackAndUpdateMarker(
                      demuxDecodeWrapperFuture,
                      trackName,
                      maxSoughtToVNoOpArb,
                      renderingToleranceSeekUs)
                }))
      } else {
        seekTrackAndUpdateMarker(
          demuxDecodeWrapperFuture, trackName, maxSoughtToVNoOpArb, renderingToleranceSeekUs)
      }
    }

    // Wait for the concurrent track seeks to finish.
    seekTrackDecodeExecutors.forEach {
      // get rethrows a failed track seek as ExecutionException.
      it.get()
    }

    // Rendering is called off (-1) if any track live at the keyframe position was not among the
    // refreshed tracks, or, with the wrapper check, has no wrapper.
    if (videoTranscodeExperiment.shouldCheckActiveTrackWhenRenderingKeyframeOnSeek) {
      // Skip the keyframe render if a track active at the keyframe was not refreshed or has no wrapper.
      val activeKeys = getPresentationTracks(maxSoughtToVNoOpArb.get())
      for (key in activeKeys) {
        if (!tracks.contains(key)) {
          maxSoughtToVNoOpArb.set(-1)
          break
        }
        if (videoTranscodeExperiment.shouldVerifyWrapperExistsForKeyframeSeekTracks &&
            !demuxDecodeWrapperManager.contains(TrackType.VIDEO, key)) {
          maxSoughtToVNoOpArb.set(-1)
          break
        }
      }
    }

    val demuxToDecodeSeekEndTimeMillis = System.currentTimeMillis()

    // render from the latest sought-to keyframe across the tracks
    if (shouldRenderKeyframe(renderForwardSeek, maxSoughtToVNoOpArb)) {
      // Renders at the keyframe as a paused tick, so targetPtsUs does not advance.
      demuxAndDecodeMediaCompositionRealtime(
          isPaused = true,
          playbackStartMs = -1,
          firstRenderAfterLoop = false,
          endTimeUs = endTimeUs,
          overrideTargetPtsUs = maxSoughtToVNoOpArb.get(),
          // No rendering tolerance when rendering from the sought keyframe.
          seekToleranceConfig = seekToleranceConfig?.copy(renderingToleranceUs = 0L))
    }

    // Step timings: refresh runs from start to refresh end, the seek computation from refresh end
    // to seek end, and the keyframe render after seek end.
    seekStateManager.recordStepCCDemuxDecodeSeekKeyframeTime((System.currentTimeMillis() - demuxToDecodeSeekEndTimeMillis).toInt())
    seekStateManager.recordStepCBCalculateSeekToTime((demuxToDecodeSeekEndTimeMillis - refreshTracksEndTimeMillis).toInt())
    seekStateManager.recordStepCARefreshTracksTime((refreshTracksEndTimeMillis - startTimeMillis).toInt())
  }

  /**
   * Swaps a track to proxy media during a seek, only with the swap flag, an existing non-proxy
   * wrapper and existing proxy media. A new decode-only proxy wrapper is built and initialised on
   * the preload pool and registered in place of the old one, whose release is scheduled.
   */
  private fun maybeSwapToProxy(trackName: String, releaseCallables: MutableList<Future<Void>>) {
    if (!experimentConfig.proxyMedia.enableProxySwapOnSeek) return
    val videoResizerWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    if (videoResizerWrapper == null) {
      return
    }
    // Blocks until the current wrapper is ready.
    val demuxDecodeWrapper = videoResizerWrapper.get() ?: return
    if (demuxDecodeWrapper.isUsingProxyMedia) {
      return
    }
    val mediaComposition = videoResizerParams.mediaComposition ?: error("Required value was null.")
    if (!(proxyMediaManager?.transcodedMediaExists(mediaComposition, trackName, MediaType.PROXY_MEDIA) ?: false)) {
      return
    }
    updateTrack(mediaComposition, trackName)
    val decodeOnly = true
    val newDemuxDecodeWrapper =
        MultipleTrackCoordinatorShared.createDemuxDecoderWrapper(
            mediaComposition,
            trackName,
            demuxDecodeWrapperFactory,
            videoResizerParams,
            videoTrackDemuxerExecutorService ?: error("Required value was null."),
            videoTranscoder ?: error("Required value was null."),
            mediaResizeStatus,
            decodeOnly,
            timeRangeCache,
            frameIntervalUs, true)
    val task = createDemuxDecodeWrapperCallable(trackName, newDemuxDecodeWrapper, false)
    val newVideoResizerWrapper: Future<DemuxDecodeWrapper> = preloadExecutorService.submit(task)
    val oldVideoResizerWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    demuxDecodeWrapperManager.put(
        TrackType.VIDEO, trackName, newVideoResizerWrapper, newDemuxDecodeWrapper)
    if (oldVideoResizerWrapper != null) {
      MultipleTrackCoordinatorShared.scheduleReleaseDemuxDecodeWrapper(
          oldVideoResizerWrapper, preloadExecutorService, releaseCallables)
    }
    BLog.d("TRACE_proxy_swap", "swapped trackName=$trackName")
  }

  /**
   * Helper function to refresh demux decoders and get presentation track names.
   * When enableRefreshOnSeek is true, reuses existing decoders and only refreshes them.
   * When false, recreates decoders on every seek.
   */
  private fun refreshAndGetTrackNames(): List<String> {
    // Names are taken at targetPtsUs, already set to the seek target, before any refresh.
    val presentationTrackNamesOnSeek = getPresentationTracks()
    // With refresh-on-seek, existing wrappers are kept and refreshed. Otherwise wrappers outside
    // the window are released, wrappers for the seek tracks are preloaded and awaited, and the
    // previous track set is replaced.
    if (videoTranscodeExperiment.enableRefreshOnSeek) {
      refreshDemuxDecodeWrappers()
    } else {
      releaseDemuxDecoderWrappersRealtime(targetPtsUs, null)
      maybePreloadDemuxDecodeWrappers(presentationTrackNamesOnSeek, true)
      previousTrackNames = presentationTrackNamesOnSeek.toHashSet()
    }
    return presentationTrackNamesOnSeek
  }

  /**
   * True when the track can reach the target by decoding forward instead of seeking. After end of
   * stream with enableSeekAfterEos it always seeks. A fast backward seek stays put when the target
   * is at or after the current frame and no GOP jump is needed. A fast forward seek stays put when
   * no jump is needed or, with next-PTS mode, when the target lies before the next decoded frame.
   * Anything else seeks.
   */
  private fun shouldSkipTrackSeek(
      demuxDecodeWrapper: DemuxDecodeWrapper,
      relativeTargetPtsUs: Long
  ): Boolean {
    val enableSeekAfterEos = videoTranscodeExperiment.enableSeekAfterEos
    if (enableSeekAfterEos && demuxDecodeWrapper.isDecodingComplete) {
      // No need to check if we're seeking within the current GOP, because
      // enableSeekAfterEos case requires us to call seekTo
      return false
    }

    val seekDeltaThresholdUs = getSeekDeltaThresholdUs()

    val shouldTrySeekingForward =
        if (seekStateManager.shouldFastSeekBackwards()) {
          // Seeking in the current GOP
          relativeTargetPtsUs >= demuxDecodeWrapper.currentDecodedFramePtsUs &&
              // If we can jump to next gop, but current second exceeds delta, still seek forward.
              !demuxDecodeWrapper.shouldJumpToNextGOP(relativeTargetPtsUs, seekDeltaThresholdUs)
        } else if (seekStateManager.shouldFastSeekForward()) {
          // Seeking in the next GOP
          !demuxDecodeWrapper.shouldJumpToNextGOP(relativeTargetPtsUs, seekDeltaThresholdUs) ||
              // If we can jump to next gop, but not exactly to the target.
              // Try to seek.
              (!videoTranscodeExperiment.enableUseCurrentDecodedBufferPts &&
                  relativeTargetPtsUs < demuxDecodeWrapper.nextDecodedFramePtsUs)
        } else {
          // Seeking backwards or seeking across too many GOP's
          // We assume in this case that a seek with flush is appropriate
          false
        }

    return shouldTrySeekingForward
  }

  /**
   * Throughput is updated only with a tiered feature on; an unusable metric keeps the previous
   * value.
   */
  internal fun updateSeekEndedMetrics(seekEndedMetrics: SeekEndedMetrics) {
    val experiment = videoTranscodeExperiment
    if (
        !experiment.enableTieredSeekDeltaThreshold &&
            !experiment.enableTieredSeekHardInterrupt
    ) {
      return
    }
    calculateSeekDecodeThroughput(seekEndedMetrics)?.let { latestSeekDecodeThroughput = it }
  }

  /**
   * A configured threshold of zero or less falls back to the default, and an unknown tier uses the
   * default too.
   */
  internal fun getSeekHardInterruptThresholdMs(defaultThresholdMs: Int): Int {
    if (!videoTranscodeExperiment.enableTieredSeekHardInterrupt) return defaultThresholdMs

    return when (getCurrentDecodePerformanceTier()) {
      DecodePerformanceTier.HIGH ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = videoTranscodeExperiment.seekVvpHardInterruptMsHigh,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.MID ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = videoTranscodeExperiment.seekVvpHardInterruptMsMid,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.LOW ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = videoTranscodeExperiment.seekVvpHardInterruptMsLow,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.UNKNOWN -> defaultThresholdMs
    }
  }

  /**
   * Zero turns off skipping by delta; the untiered case uses a fixed 100,000 us, and an unknown
   * tier uses the mid value.
   */
  private fun getSeekDeltaThresholdUs(): Long {
    val experiment = videoTranscodeExperiment
    if (!experiment.enableDeltaToAvoidSeekingToKeyframe) return 0L
    if (!experiment.enableTieredSeekDeltaThreshold) return 100L * 1000L
    return when (getCurrentDecodePerformanceTier()) {
      DecodePerformanceTier.HIGH -> experiment.seekDeltaThresholdHighUs
      DecodePerformanceTier.MID -> experiment.seekDeltaThresholdMidUs
      DecodePerformanceTier.LOW -> experiment.seekDeltaThresholdLowUs
      DecodePerformanceTier.UNKNOWN -> experiment.seekDeltaThresholdMidUs
    }
  }

  /**
   * The high cut-off is the larger of both thresholds, so a swapped configuration still gives
   * ordered tiers. Example: low 100,000 and high 250,000 put 243,000 in MID and 300,000 in HIGH.
   */
  private fun getCurrentDecodePerformanceTier(): DecodePerformanceTier {
    val currentSeekDecodeThroughput = latestSeekDecodeThroughput ?: return DecodePerformanceTier.UNKNOWN
    val highThreshold =
        maxOf(
            videoTranscodeExperiment.decoderThroughputLowThreshold,
            videoTranscodeExperiment.decoderThroughputHighThreshold,
        )
    return when {
      currentSeekDecodeThroughput >= highThreshold -> DecodePerformanceTier.HIGH
      currentSeekDecodeThroughput >= videoTranscodeExperiment.decoderThroughputLowThreshold ->
          DecodePerformanceTier.MID
      else -> DecodePerformanceTier.LOW
    }
  }

  /**
   * Example: 1920 x 1080 at 30 fps gives 62,208,000 / 256 = 243,000. A width, height or fps that
   * is not positive gives null.
   */
  private fun calculateSeekDecodeThroughput(seekEndedMetrics: SeekEndedMetrics): Double? {
    if (
        seekEndedMetrics.videoWidthPx <= 0 ||
            seekEndedMetrics.videoHeightPx <= 0 ||
            seekEndedMetrics.seekFps <= 0L
    ) {
      return null
    }
    return (seekEndedMetrics.videoWidthPx.toDouble() *
        seekEndedMetrics.videoHeightPx.toDouble() *
        seekEndedMetrics.seekFps.toDouble()) / THROUGHPUT_MACROBLOCK_SIZE
  }

  /**
   * Applies only during an interrupted seek with a positive minimum interval. Example: a 100 ms
   * minimum and a frame rendered 40 ms ago skip alignment and display.
   */
  private fun shouldSkipTrackAlignmentOrRender(): Boolean {
    val elapsedSinceLastRenderNs = System.nanoTime() - seekStateManager.lastFrameRenderedTimeNs
    val minIntervalMs = videoTranscodeExperiment.minTrackAlignmentOrRenderIntervalMs
    val minIntervalNs = TimeUnit.MILLISECONDS.toNanos(minIntervalMs)

    return minIntervalMs > 0 &&
        seekStateManager.wasSeekInterrupted() &&
        elapsedSinceLastRenderNs < minIntervalNs
  }

  /**
   * Composition-timeline end of the track, clamped to zero when negative; throws when the cache or
   * the track is missing.
   */
  private fun getTrackTargetEndTimeUs(trackName: String): Long {
    val range = checkNotNull(checkNotNull(timeRangeCache).get(trackName))
    val endTimeUs = range.getEndTime(TimeUnit.MICROSECONDS)
    return if (endTimeUs < 0) {
      0L
    } else {
      endTimeUs
    }
  }

  /**
   * Steps every live track to ptsUs and renders, outside the frame loop. It moves the loaders,
   * releases out-of-window wrappers, preloads the window and waits for it, then decodes each track
   * at its clip-relative PTS using the composition's startAtTimeUs (negative taken as 0). It
   * records decode time and sets the decoded position before rendering.
   */
  fun decodeFrameAndAdvance(
      ptsUs: Long,
  ) {
    updatePtsForResourceLoader(ptsUs)

    releaseDemuxDecoderWrappersRealtime(ptsUs, null)
    preloadDemuxDecoderWrappers(ptsUs, true)
    var decodeOutputTimeUs =
        if (videoTranscodeExperiment.enableUseCurrentDecodedBufferPts) Long.MIN_VALUE
        else Long.MAX_VALUE
    getPresentationTracks(ptsUs).forEach { presentationTrackName ->
      val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)

      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      // A track missing from the composition throws NoVideoTrackException.
      val mediaTrackComposition =
          mediaComposition.getTrack(TrackType.VIDEO, presentationTrackName)
              ?: throw NoVideoTrackException()
      val trackTargetStartTimeUs =
          mediaTrackComposition.startAtTimeUs.takeIf { it >= 0 } ?: 0L
      val decodeStartTime = System.nanoTime()
      demuxDecodeWrapper.decodeFrameAndAdvance(ptsUs - trackTargetStartTimeUs)
      val decodeEndTime = System.nanoTime()
      val timeSpentNs = decodeEndTime - decodeStartTime
      totalDecodingTimeNs.addAndGet(timeSpentNs)
      totalDecodedFrames.incrementAndGet()
      if (videoTranscodeExperiment.enableUseCurrentDecodedBufferPts) {
        decodeOutputTimeUs = max(
            decodeOutputTimeUs,
            demuxDecodeWrapper.currentDecodedFramePtsUs + trackTargetStartTimeUs
        )
      } else {
        decodeOutputTimeUs = min(
            decodeOutputTimeUs,
            demuxDecodeWrapper.nextDecodedFramePtsUs + trackTargetStartTimeUs
        )
      }
    }
    // With no live tracks, the seed itself, Long.MIN_VALUE or Long.MAX_VALUE, is what gets stored.
    lastDecodedPlaybackPositionUs = decodeOutputTimeUs
    // Render Frame
    multipleOutputCoordinatorRealtime.renderFrame(ptsUs)
  }

  /** @return the nextDecodedFramePtsUs on the global timeline after seeking, -1 if the seek was skipped. */
  private fun seekTrackToKeyframe(
      presentationTrackName: String,
      demuxDecodeWrapper: DemuxDecodeWrapper,
      targetPtsUs: Long
  ): Long {
    // Converts the composition target to clip time: start 3,000,000 and target 7,000,000 give
    // 4,000,000, and a returned 3,800,000 maps back to 6,800,000. A stored trim is reapplied
    // before seeking, through the optimized call when slip is active.
    logHelper(
        "seekTrackTo: trackType=%s, targetPtsUs=%s, presentationTrackName=%s",
        TrackType.VIDEO, targetPtsUs, presentationTrackName)
    val trackTargetStartTimeUs =
        MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
            presentationTrackName, checkNotNull(timeRangeCache))
    val relativeTargetPtsUs = targetPtsUs - trackTargetStartTimeUs

    // Same skip test as the caller's filter; -1 marks that no seek happened.
    if (shouldSkipTrackSeek(demuxDecodeWrapper, relativeTargetPtsUs)) {
      return -1L
    }

    if (trimRangeMap.containsKey(presentationTrackName)) {
      val trimRange = checkNotNull(trimRangeMap[presentationTrackName])
      if (demuxDecodeWrapper.isSlipActive) {
        demuxDecodeWrapper.updateTrimOptimized(trimRange)
      } else {
        demuxDecodeWrapper.updateTrim(trimRange)
      }
    }

    val nextDecodedFramePtsUs = demuxDecodeWrapper.seekTo(relativeTargetPtsUs)
    // Return to global timeline
    return nextDecodedFramePtsUs + trackTargetStartTimeUs
  }

  /**
   * Releases audio, the keyframe cache and all video wrappers first, keeping any exception. It
   * then releases the loaders before shutting the pools down, handles proxy jobs and waits for
   * pending proxy release, and only then rethrows the saved exception.
   */
  fun releasePlayer() {
    logHelper("releasePlayer")
    FrameTrackingLogger.clear()
    var releaseException: Throwable? = null
    try {
      ExceptionContext().asReleasable(audioTranscodePipeline).release()

      KeyFrameSetCache.clear()

      MultipleTrackCoordinatorShared.releaseAllDemuxDecoderWrappers(
          TrackType.VIDEO, demuxDecodeWrapperManager, releaseCallables)
    } catch (exception: Throwable) {
      releaseException = exception
    }

    // Release media resource loaders before shutting down the executor services.
    releaseMediaResourceLoaders()

    // shutdown stops new tasks but does not wait for queued or running ones.
    videoTrackDemuxerExecutorService?.shutdown()
    preloadExecutorService.shutdown()

    // Use shutdown() rather than shutdownNow() so that ongoing decoding can finish.
    videoTrackDecoderExecutorService?.shutdown()

    // With encoder cleanup on, cancellation of transcoding jobs is skipped.
    if (!experimentConfig.proxyMedia.enableProxyEncoderCleanup) {
      logHelper("TRACE_release_cancel reason=player_release cleanup=false")
      proxyMediaManager?.cancelTranscodingJobs("player_release")
    } else {
      logHelper("TRACE_release_skip_cancel cleanup=true")
    }
    proxyMediaManager?.awaitPendingRelease()
    // Only deferred to last so we won't skip the above release logic.
    releaseException?.let {
      logHelper("releasePlayer: releaseException=%s", it)
      throw it
    }
  }

  /**
   * Largest GOP among wrappers whose futures have completed, found without blocking; -1 when no
   * track exists, none is ready, or a lookup fails.
   */
  fun getMaxGopMs(): Int {
    try {
      val trackNames = demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)
      if (trackNames.isEmpty()) {
        return -1
      }

      var maxGopMs = -1
      for (trackName in trackNames) {
        val future = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
        if (future?.isDone == true) {
          val wrapper = future.get()
          val gopMs = wrapper.gopMs
          maxGopMs = max(maxGopMs, gopMs)
        }
      }
      return maxGopMs
    } catch (e: Exception) {
      logHelper("getGopMs failed: %s", e)
      return -1
    }
  }

  /**
   * Proxy jobs paused for playback resume, display is re-anchored at the current target so
   * resuming starts a fresh schedule, and audio pauses.
   */
  fun pausePlayback() {
    logHelper("pausePlayback")
    proxyMediaManager?.resumeAllJobs(TranscodePauseReason.PLAYBACK)
    resetPlayer(targetPtsUs)
    audioTranscodePipeline?.pause()
  }

  private enum class DecodePerformanceTier {
    UNKNOWN,
    LOW,
    MID,
    HIGH
  }

  /**
   * Handles decoupled decode mode: checks pending futures, triggers catch-up decode if needed.
   * @return true if a catch-up decode was run, false otherwise.
   */
  private fun handleDecoupledDecode(
      targetPtsUsLocal: Long,
      targetPtsUsWithRenderingTolerance: Long,
      presentationTrackNamesOnSeek: List<String>,
      frameRenderStartTime: Long
  ): Boolean {
    // Example at 30 fps: with target 1,000,000 and nothing decoded, a catch-up decode is submitted
    // and true is returned. The next tick finds pending futures for 1,000,000, waits on them,
    // marks 1,000,000 decoded and falls through to render.
    if (pendingDecodeFutures != null && pendingDecodeTimestampUs == targetPtsUsLocal) {
      // Wait for pending decode if it covers this timestamp
      val futuresSnapshot = pendingDecodeFutures
      // Set before the waits; any failed future resets it to -1, so the catch-up condition below
      // fires again.
      lastDecodedTimestampUs = targetPtsUsLocal
      futuresSnapshot?.forEach { future ->
        try {
          future.get()
        } catch (e: CancellationException) {
          lastDecodedTimestampUs = -1L
        } catch (e: InterruptedException) {
          lastDecodedTimestampUs = -1L
          // The interrupt status is restored for the caller.
          Thread.currentThread().interrupt()
        } catch (e: Exception) {
          lastDecodedTimestampUs = -1L
          logHelper("decode await exception=%s", e)
        }
      }
      // Cleared whether or not the waits succeeded.
      pendingDecodeFutures = null
      pendingDecodeTimestampUs = -1L
      if (lastDecodedTimestampUs >= 0L) {
        lastDecodedPlaybackPositionUs = targetPtsUsLocal
      }
    }
    // Pending futures for another timestamp block a new catch-up until a matching tick or
    // resetDecoupledDecodeState awaits them.
    if (lastDecodedTimestampUs < targetPtsUsLocal && pendingDecodeFutures == null) {
      // Catch-up decode if the decoded position is behind the target
      pendingDecodeTimestampUs = targetPtsUsLocal
      val decodeStartTime = System.currentTimeMillis()
      try {
        // In decoupled mode this submits and stores futures without waiting, so the time measured
        // below is submission time.
        decodeAndAdvanceAllTracks(
            presentationTrackNamesOnSeek,
            null,
            targetPtsUsWithRenderingTolerance,
        )
      } catch (e: Exception) {
        pendingDecodeTimestampUs = -1L
        logHelper("decoupled catch-up decode exception=%s", e)
      }
      val decodeDurationMs = System.currentTimeMillis() - decodeStartTime
      lastFrameDecodeMediaCompositionMs = decodeDurationMs
      totalDecodingTimeMsMediaComposition += decodeDurationMs
      totalDecodedFramesMediaComposition += 1
      seekStateManager.recordDemuxDecodeTime(
          (System.currentTimeMillis() - frameRenderStartTime).toInt())
      return true
    }
    return false
  }

  /**
   * Submits a decode-ahead if tracks are aligned and not already decoding. Only submits when
   * decode has caught up with the render position, all presentation tracks are stable, and no
   * decode is currently in-flight.
   */
  private fun submitDecodeAheadIfReady(
      targetPtsUsLocal: Long,
      endTimeUs: Long,
      presentationTrackNamesOnSeek: List<String>
  ) {
    // Example: target 1,000,000, interval 33,333 and end 10,000,000 give a decode-ahead to
    // 1,033,333. Nothing is submitted when the next target would not move (at the end) or the live
    // track list would change.
    if (lastDecodedTimestampUs != targetPtsUsLocal ||
        lastRenderedTimestampUs != targetPtsUsLocal ||
        pendingDecodeFutures != null) {
      return
    }
    val decodeAheadTargetUs = min(targetPtsUsLocal + frameIntervalUs, endTimeUs)
    if (decodeAheadTargetUs <= targetPtsUsLocal ||
        getPresentationTracks(decodeAheadTargetUs) != presentationTrackNamesOnSeek
    ) {
      return
    }
    pendingDecodeTimestampUs = decodeAheadTargetUs
    try {
      decodeAndAdvanceAllTracks(
          presentationTrackNamesOnSeek,
          null,
          decodeAheadTargetUs,
      )
    } catch (e: Exception) {
      pendingDecodeTimestampUs = -1L
      logHelper("decoupled decode-ahead exception=%s", e)
    }
  }

  /**
   * Seeks always decode synchronously.
   */
  private fun useDecoupledDecode(): Boolean =
      videoTranscodeExperiment.enableDecoupleDecodeFromDisplay && !seekStateManager.isSeekInProgress

  /**
   * Blocks until every outstanding decoupled decode finishes, so none runs across a reset.
   * Failures are logged and swallowed, and an interrupt is re-asserted on the thread.
   */
  private fun resetDecoupledDecodeState() {
    pendingDecodeFutures?.forEach { future ->
      try {
        future.get()
      } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        logHelper("resetDecoupledDecodeState interrupted")
      } catch (e: Exception) {
        logHelper("resetDecoupledDecodeState await exception=%s", e)
      }
    }
    pendingDecodeFutures = null
    pendingDecodeTimestampUs = -1L
    lastDecodedTimestampUs = -1L
    lastRenderedTimestampUs = -1L
  }

    /**
     * The next display re-anchors at ptsUs. With the preview clock separated from decoder PTS, the
     * frame interval also returns to the default.
     */
    private fun resetPlayer(ptsUs: Long) {
        logHelper("resetPlayer")
        renderedFirstFrame = false
        firstFrameTimeNs = -1L
        firstFramePtsUs = ptsUs
        isDisplayPending = false
        displayPendingDelayMs = 0L
        resetDecoupledDecodeState()
        // Reset frameIntervalUs to the user-configured default when the preview player
        // clock is separated from the decoder pts.
        if (videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts) {
            frameIntervalUs = frameIntervalDefaultUs
        }
    }

    /**
     * Resets the effect loader's queue and the audio pipeline's cache; timeRangeCache itself
     * stays.
     */
    fun resetTimeRangeCache() {
        if (mediaEffectLoader != null) {
            mediaEffectLoader!!.resetTimeRangeQueue()
        }
        audioTranscodePipeline?.resetTimeRangeCache()
    }

    /** Attempts to cancel all background transcoding and proxy generation jobs.  */
    fun cancelBackgroundJobs() {
        logHelper("TRACE_cancel_background_jobs")
        if (proxyMediaManager != null) {
            proxyMediaManager.cancelTranscodingJobs()
        }
    }

    /**
     * Example: 2,500,000 of 10,000,000 us gives 0.25; the value is capped at 1, and a zero
     * duration gives 0.
     */
    val currentPlaybackProgress: Float
        get() {
            if (playbackDurationUs == 0L) {
                return 0f
            }

            return min(targetPtsUs.toFloat() / playbackDurationUs, 1f)
        }

    /**
     * Video duration first; the audio duration is used only when that is not positive and
     * audio-only mode is on.
     */
    private fun getDurationUs(mediaComposition: MediaComposition): Long {
        val duration = getDurationUs(
            mediaComposition,
            TrackType.VIDEO,
            metadataExtractor)
        if (duration > 0) {
            return duration
        }
        // When enableAudioOnlyVVP is disabled, skip audio duration fallback
        // and return the video duration as computed
        if (!videoTranscodeExperiment.enableAudioOnlyVVP) {
            return duration
        }

        return getDurationUs(mediaComposition, TrackType.AUDIO, metadataExtractor)
    }

    /**
     * Keeps wrappers for tracks live in [targetPtsUs, targetPtsUs + window], where the window is
     * lookAheadUsConst with reduced look-ahead and 10 s otherwise. Every other registered wrapper
     * is released. With proactive releasing, tracks that just ended are released even inside the
     * window.
     */
    private fun releaseDemuxDecoderWrappersRealtime(
        targetPtsUs: Long,
        prevSkippedVideoTracks: Set<String>?
    ) {
        val videoTracks =
            getPresentationTracks(
                targetPtsUs,
                targetPtsUs + (if (videoTranscodeExperiment.enableReducedLookahead) lookAheadUsConst else releaseDemuxDecoderWrapperLookaheadUs)
            )
        if (prevSkippedVideoTracks != null && videoTranscodeExperiment.enableProactiveReleasing) {
            videoTracks.removeAll(prevSkippedVideoTracks)
        }
        releaseDemuxDecodeWrapperFromTrackNames(
            HashSet(demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)),
            videoTracks
        )
    }

    /**
     * The diagnostics supplier is passed only with the diagnostics flag, and the string is built
     * lazily.
     */
    fun getDemuxDecodeWrapperRealtime(
        presentationTrackName: String
    ): DemuxDecodeWrapper {
        return MultipleTrackCoordinatorShared.getDemuxDecodeWrapper(
            TrackType.VIDEO,
            presentationTrackName,
            demuxDecodeWrapperManager,
            if (videoTranscodeExperiment.enableNullFuturePresentationTrackDiagnostics) {
                {
                    buildNullFutureDiagnostics(
                        presentationTrackName
                    )
                }
            }
            else null
        )
    }

    /**
     * Snapshot of all registered tracks, built when a track's future is missing. Each wrapper is
     * awaited for at most 50 ms; a timeout records PTS_FUTURE_NOT_DONE (-2), and any other failure
     * or missing wrapper records -1. An error while building gives a short diagnosticsError string
     * instead.
     */
    private fun buildNullFutureDiagnostics(presentationTrackName: String): String {
        try {
            val allTrackNames = demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)
            val fastSeekDirection : DemuxDecodeWrapperDiagnostics.FastSeekDirection = if (seekStateManager.shouldFastSeekBackwards()
            ) DemuxDecodeWrapperDiagnostics.FastSeekDirection.BACKWARD
            else if (seekStateManager.shouldFastSeekForward()) DemuxDecodeWrapperDiagnostics.FastSeekDirection.FORWARD
            else DemuxDecodeWrapperDiagnostics.FastSeekDirection.NONE
            val targetPtsSnapshot = targetPtsUs
            val aliveTracks: MutableMap<String, DemuxDecodeWrapperDiagnostics.TrackState> =
                LinkedHashMap<String, DemuxDecodeWrapperDiagnostics.TrackState>()
            for (trackName in allTrackNames) {
                val seekPtsUs: Long = lastSeekKeyFramePtsByTrack.get(trackName) ?: -1L
                // -2 marks a wrapper that did not answer in time, -1 an unknown position
                val currentPtsUs = try {
                    val fut = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
                    val wrapper = fut?.get(DIAGNOSTIC_FUTURE_GET_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    if (wrapper != null) wrapper.getCurrentDecodedFramePtsUs() else -1L
                } catch (e: TimeoutException) {
                    PTS_FUTURE_NOT_DONE
                } catch (e: Throwable) {
                    -1L
                }
                aliveTracks.put(
                    trackName,
                    DemuxDecodeWrapperDiagnostics.TrackState(currentPtsUs, seekPtsUs)
                )
            }
            return DemuxDecodeWrapperDiagnostics(
                presentationTrackName,
                allTrackNames,
                targetPtsSnapshot,
                seekStateManager.isSeekInProgress,
                fastSeekDirection,
                getPresentationTracks(targetPtsSnapshot),
                aliveTracks
            ).toString()
        } catch (e: Throwable) {
            return "diagnosticsError=" + e.javaClass.getSimpleName()
        }
    }

    /**
     * The order is kept: configure with the track's composition index, attach the per-track
     * rendering delegate, start, then warm up.
     */
    private fun initializeAndWarmUpDemuxDecodeWrapper(
        presentationTrackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
    ) {
        val mediaComposition = videoResizerParams.mediaComposition ?: error("Required value was null.")
        demuxDecodeWrapper.configure(
            mediaComposition.getTrackIndex(TrackType.VIDEO, presentationTrackName),
            presentationTrackName
        )
        this.maybeSetupTrackRenderingDelegate(presentationTrackName, demuxDecodeWrapper)
        demuxDecodeWrapper.start()
        this.warmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
    }

    /**
     * The delegate converts clip PTS to composition PTS with the start time captured now, so a
     * later change to the track's start does not reach an existing delegate. Draws are dropped
     * while per-track rendering is inactive.
     */
    private fun maybeSetupTrackRenderingDelegate(
        trackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper
    ) {
        if (!videoTranscodeExperiment.enablePerTrackIgluRendering) {
            return
        }
        val trackStartTimeUs = MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
            trackName,
            timeRangeCache ?: error("Required value was null.")
        )
        demuxDecodeWrapper.setTrackRenderingDelegate(object : TrackRenderingDelegate {
            override fun drawFrame(clipPtsUs: Long) {
                if (!isPerTrackRenderingActive()) {
                    return
                }
                LiteTraceCompat.beginSection("MultipleTrackCoordinator.perTrackDrawFrame")
                val compositionPtsUs = clipPtsUs + trackStartTimeUs
                multipleOutputCoordinatorRealtime.drawFrame(
                    trackName,
                    compositionPtsUs
                )
                LiteTraceCompat.endSection()
            }
        })
    }

    /**
     * onlyWarmUp reuses an already configured and started wrapper; either way the callable returns
     * the same wrapper instance.
     */
    private fun createDemuxDecodeWrapperCallable(
        presentationTrackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
        onlyWarmUp: Boolean
    ): Callable<DemuxDecodeWrapper> {
        logHelper("createDemuxDecodeWrapperCallable")
        return object : Callable<DemuxDecodeWrapper> {
            @Throws(Exception::class)
            override fun call(): DemuxDecodeWrapper {
                if (onlyWarmUp) {
                    warmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
                } else {
                    initializeAndWarmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
                }

                return demuxDecodeWrapper
            }
        }
    }

    /**
     * With warm-up to seek PTS during a seek, the wrapper warms up at the seek target in clip
     * time; e.g. start 2,000,000 and target 8,000,000 give 6,000,000. If that exceeds the track's
     * end time from the cache, the warm-up uses 0. Outside seeks, and without the flag,
     * lookAheadFramePtsUs (default -1) is used.
     */
    private fun warmUpDemuxDecodeWrapper(trackName: String, demuxDecodeWrapper: DemuxDecodeWrapper, lookAheadFramePtsUs: Long = -1) {
        if (videoTranscodeExperiment.enableWarmUpToSeekPts)
        {
            // this is the target pts for the entire composition
            val compositionTargetPtsUs = targetPtsUs

            val trackSeekPtsUs: Long
            if (seekStateManager.isSeekInProgress) {
                // The target pts is in the composition timeline. To seek to the corresponding
                // position in the track we have to subtract the track start time to get track pts
                trackSeekPtsUs = compositionTargetPtsUs - MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                    trackName,
                    timeRangeCache ?: error("Required value was null.")
                )
            } else {
                trackSeekPtsUs = lookAheadFramePtsUs
            }

            // in cases where we want to reseek to something beyond the track, just set it to the track start(pts = 0) so that we can warm up
            val isTrackPtsOverflowing = trackSeekPtsUs > getTrackTargetEndTimeUs(trackName)
            demuxDecodeWrapper.warmup(if (isTrackPtsOverflowing) 0 else trackSeekPtsUs)
        } else {
            demuxDecodeWrapper.warmup(lookAheadFramePtsUs)
        }
    }

    /**
     * Releases every listed track not in presentationTracks; with the default empty list all are
     * released. A listed track without an entry throws IllegalStateException. Releases are
     * scheduled on the preload pool and tracked in releaseCallables.
     */
    private fun releaseDemuxDecodeWrapperFromTrackNames(
        trackNames: Set<String>,
        presentationTracks: List<String> = emptyList()
    ) {
        for (trackName in trackNames) {
            if (!presentationTracks.contains(trackName)) {
                val future = demuxDecodeWrapperManager.remove(TrackType.VIDEO, trackName)
                    ?: error("Required value was null.")
                MultipleTrackCoordinatorShared.scheduleReleaseDemuxDecodeWrapper(
                    future,
                    preloadExecutorService,
                    releaseCallables
                )
            }
        }
    }

    /**
     * Tracks live at targetPtsUs.
     */
    fun getPresentationTracks(): List<String> {
        return getPresentationTracks(targetPtsUs)
    }

    /**
     * Returns a mutable list, which callers such as refreshDemuxDecodeWrappers change in place.
     */
    private fun getPresentationTracks(ptsUs: Long): MutableList<String> {
        return PresentationTrackSelector.getPresentationTracks(
            ptsUs,
            timeRangeCache,
            videoTranscodeExperiment
        )
    }

    /**
     * The range variant also takes playbackDurationUs into account.
     */
    private fun getPresentationTracks(
        startPtsUs: Long,
        endPtsUs: Long
    ): MutableList<String> {
        return PresentationTrackSelector.getPresentationTracks(
            startPtsUs,
            endPtsUs,
            timeRangeCache,
            playbackDurationUs,
            videoTranscodeExperiment
        )
    }

    /**
     * Adds media tracks to the timeline.
     * @param mediaComposition
     */
    fun addTracks(
            mediaComposition: MediaComposition, eventDispatcher: EventDispatcher?) {
        // Update whether the resolution should be lowered for the effects of the new
        // composition before building the new VideoResizerParams from it.
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        // Full re-prepare: the cache, pools, audio, wrappers, state and loaders are rebuilt for
        // the new composition.
        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
            .setMediaComposition(mediaComposition)
            .build()

        preparePlayer(eventDispatcher)
    }

    fun removeTracks(
        mediaComposition: MediaComposition,
        mediaTracksRemoved: List<String>, eventDispatcher: EventDispatcher?
    ) {
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        val videoResizerParams =
            VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(mediaComposition)
                .build()

        this.videoResizerParams = videoResizerParams

        // All current video wrappers are released before the re-prepare.
        releaseDemuxDecodeWrapperFromTrackNames(HashSet(demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)))

        // The output coordinator drops the removed tracks before the new prepare.
        multipleOutputCoordinatorRealtime.removeTracks(mediaTracksRemoved)

        preparePlayer(eventDispatcher)
    }

    fun updateAllEffects(mediaComposition: MediaComposition) {
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        videoResizerParams =
            VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(mediaComposition)
                .build()

        // Only effects change: the loader is rebuilt and moved to targetPtsUs, while tracks,
        // wrappers and timeline stay.
        prepareMediaEffectLoader()

        updateAudioEffects(mediaComposition)
    }

    fun updateAudioEffects(mediaComposition: MediaComposition) {
        audioTranscodePipeline?.updateAudioEffects(mediaComposition)
    }

    /**
     * Example: 24 fps gives 41,666 us. Only the default changes here; frameIntervalUs picks it up
     * at the next display or reset. Zero fps makes the division infinite, which toLong turns into
     * Long.MAX_VALUE.
     */
    fun updateFps(userInputCustomFPS: Int) {
        val FPS_SCALING_FACTOR = Math.pow(10.0, 6.0)
        // Frame interval in microseconds for the requested frame rate
        frameIntervalDefaultUs =
            (FPS_SCALING_FACTOR / userInputCustomFPS.toDouble()).toLong()
        demuxDecodeWrapperManager.updateFrameIntervalUs(
            TrackType.VIDEO,
            frameIntervalDefaultUs
        )
        if (renderingStatistics != null) {
            renderingStatistics.setStuckThresholds(frameIntervalDefaultUs)
        }
        seekStateManager.recordCustomFps(userInputCustomFPS)
    }

    /**
     * Video entries come from the active map, which clears its update flag. One entry is added per
     * active audio track present in the composition, with effect names ("" when unnamed) and
     * speeds.
     */
    fun extractActiveElementsMetadata(
        mediaComposition: MediaComposition?,
        mediaMetadata: MediaMetadata?
    ): List<RenderingStatistics.TrackMetadata> {
        if (mediaComposition == null) {
            return emptyList()
        }
        val activeElementsMetadata =
            getActiveVideoTracksMetadata(
                mediaComposition,
                mediaMetadata,
                getActiveVideoTracksToActiveEffectsMap()
            )
        for ((trackId, effects) in getActiveAudioTracksToEffectsMap()) {
            val audioTrackComposition = mediaComposition.getTrack(TrackType.AUDIO, trackId)
            if (audioTrackComposition != null) {
                val effectNames =
                    ArrayList<String>(effects.values.size)
                for (effect in effects.values) {
                    effectNames.add(effect.mediaEffect.name ?: "")
                }
                val speed: List<Float> = getTrackSpeedsMetadata(audioTrackComposition)
                activeElementsMetadata.add(
                    RenderingStatistics.TrackMetadata(
                        trackId,
                        "AUDIO",
                        effectNames,
                        speed,
                        false,
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
        }
        return activeElementsMetadata
    }

    init {
        this.metadataExtractor = metadataExtractor
        this.multipleOutputCoordinatorRealtime = multipleOutputCoordinatorRealtime
        this.videoResizerParams = videoResizerParams
        this.proxyMediaManager = proxyMediaManager
        this.renderingStatistics = renderingStatistics
        this.preloadExecutorService = Executors.newCachedThreadPool()
        this.demuxDecodeWrapperManager = DemuxDecodeWrapperManager()
        seekStateManager = SeekStateManager(clock)
    }

    /**
     * Tracks missing from the composition are skipped, and media metadata uses the track's first
     * entry. Proxy use and GOP are read only from completed futures, and GOP only on the correct
     * runtime; otherwise it is "".
     */
    private fun getActiveVideoTracksMetadata(
        mediaComposition: MediaComposition,
        mediaMetadata: MediaMetadata?,
        activeVideoTracksToActiveEffectsMap: Map<String, Map<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>,
    ): MutableList<RenderingStatistics.TrackMetadata> {
        val activeVideoTracksMetadata = mutableListOf<RenderingStatistics.TrackMetadata>()
        for ((trackName, trackEffectsMap) in activeVideoTracksToActiveEffectsMap) {
            val videoTrack = mediaComposition.getTrack(TrackType.VIDEO, trackName) ?: continue
            val metadata =
                mediaMetadata
                    ?.typeToMediaMetadataMap
                    ?.get(TrackType.VIDEO)
                    ?.get(trackName)
                    ?.firstOrNull()
            val fd =
                demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let {
                    if (it.isDone) it.get() else null
                }
            val isUsingProxyMedia =
                fd?.isUsingProxyMedia ?: false
            val gopMs =
                if (demuxDecodeWrapperManager.isOnCorrectRuntime()) {
                    demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let {
                        if (it.isDone) it.get().gopMs.toString() else null
                    } ?: ""
                } else {
                    ""
                }
            activeVideoTracksMetadata.add(
                RenderingStatistics.TrackMetadata(
                    id = trackName,
                    type = "VIDEO",
                    appliedEffects = trackEffectsMap.values.map { it.mediaEffect.name ?: "" },
                    speeds = videoTrack.getTrackSpeedsMetadata(),
                    usingProxyMedia = isUsingProxyMedia,
                    resolution = metadata?.let { "${it.widthPx}x${it.heightPx}" } ?: "",
                    fps = metadata?.fps?.let { "$it" } ?: "",
                    codecColor = metadata?.let { "${it.codecType}-${it.colorTransfer}" } ?: "",
                    gopMs = gopMs,
                ),
            )
        }
        return activeVideoTracksMetadata
    }

    // Falls back to speeds derived from the PTS mutators when no timeline speeds are set
    fun MediaTrackComposition.getTrackSpeedsMetadata(): List<Float> =
        if (timelineSpeedList.isNotEmpty()) {
            timelineSpeedList.map { it.speed }
        } else {
            timelinePtsMutatorList.map {
                it.targetTimeRange.getDifference(TimeUnit.MICROSECONDS).toFloat() /
                    it.sourceTimeRange
                        .getDifference(TimeUnit.MICROSECONDS)
                        .toFloat()
            }
        }

    /**
     * Without an audio clock this is System.nanoTime; otherwise a flag chooses the timestamp-based
     * or the plain position of the render clock.
     */
    private fun getRenderClockNs(): Long =
        if (renderClock == null) {
            (System.nanoTime())
        } else {
            if (videoTranscodeExperiment.enableRenderClockTimestamp)
                checkNotNull(renderClock).currentPositionNsTimeStampBased
            else checkNotNull(renderClock).currentPositionNs
        }

    fun getAudioPipelineStatistics(): AudioPipelineStatistics? =
        audioTranscodePipeline?.audioPipelineStatistics

    /**
     * Switches a track to its proxy: the proxy file is derived from the first segment's source,
     * metadata is extracted from it, the output coordinator is updated and a debug entry added. A
     * missing track, source or metadata throws IllegalStateException.
     */
    @Throws(IOException::class)
    private fun updateTrack(mediaComposition: MediaComposition, trackName: String) {
        val videoTrack = checkNotNull(mediaComposition.getTrack(TrackType.VIDEO, trackName))
        val file =
            videoTrack.segments[0].sourceFile
                .let { ProxyMediaManager.getProxyVideoFile(checkNotNull(it)) }
        val metadata =
            checkNotNull(
                TranscodeUtil.extractVideoMetadata(
                    context,
                    metadataExtractor,
                    file,
                    null,
                ),
            )
        multipleOutputCoordinatorRealtime.updateTrack(
            trackName = trackName,
            mediaMetadata = metadata,
        )
        debugProxyVideoTracks.add(ProxyVideoInfo(trackName, file.name, metadata.fileSizeBytes))
    }

    fun hasActiveProxyTranscoding(): Boolean =
        proxyMediaManager?.hasActiveTranscodingJobs() == true

    /**
     * Active means enabled by the track loader; true when any such track was switched to proxy.
     */
    fun isAnyActiveTrackUsingProxy(): Boolean {
        if (debugProxyVideoTracks.isEmpty()) return false
        return _activeVideoTracksToActiveEffectsMap.keys.any { trackName ->
            debugProxyVideoTracks.any { it.trackName == trackName }
        }
    }

    /**
     * True when some video track has proxy media that updateTrack never switched to; false without
     * a composition or track map.
     */
    fun hasUnusedProxyVideo(): Boolean {
        val mediaComposition = videoResizerParams.mediaComposition ?: return false
        val videoTracks = mediaComposition.getTrackNameIndexMap(TrackType.VIDEO) ?: return false
        return videoTracks.any { (trackName, _) ->
            val hasProxy =
                proxyMediaManager?.transcodedMediaExists(
                    mediaComposition,
                    trackName,
                    MediaType.PROXY_MEDIA,
                ) == true
            val wasUsedInPlayback = debugProxyVideoTracks.any { it.trackName == trackName }
            hasProxy && !wasUsedInPlayback
        }
    }

    /**
     * Snapshot returned by statistics; times are whole milliseconds.
     */
    class MultipleTrackCoordinatorRealtimeStatistics(
        val totalFrameRedrawCount: Long,
        val avgVideoDemuxTimeMs: Int,
        val avgDecodingTimeMs: Int,
        val avgDecodingTimeMediaCompositionMs: Int,
        val maxDecodingTimeMs: Int,
        val avgRenderingTimeMs: Int,
        val avgDisplayingTimeMs: Int,
        val avgAVSyncDeltaMs: Int,
        val seekMetrics: MultipleTrackCoordinatorSeekStatistics,
        val maxOverlappingVideoCount: Int,
        val timeStampStats: AudioSink.TimestampStats,
    )

    /**
     * The same coordinator is shared with the output coordinator, and onFrameRendered checks it
     * after each display.
     */
    fun setSnapshotCoordinator(coordinator: MediaAccuracySnapshotCoordinator) {
        this.snapshotCoordinator = coordinator
        multipleOutputCoordinatorRealtime.setSnapshotCoordinator(coordinator)
    }

    /**
     * A configured value of zero or less means the default is used.
     */
    private fun getConfiguredSeekHardInterruptThresholdMs(
        configuredThresholdMs: Int,
        defaultThresholdMs: Int,
    ): Int = if (configuredThresholdMs > 0) configuredThresholdMs else defaultThresholdMs
}
