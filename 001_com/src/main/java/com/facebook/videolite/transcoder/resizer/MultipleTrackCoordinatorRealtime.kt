package com.facebook.videolite.transcoder.resizer

import android.content.Context
import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.common.time.MonotonicClock
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import com.facebook.videolite.util.FrameConfigurationUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.pow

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
   * Recomputed on every access, so it follows reassignment of videoResizerParams. Values captured
   * at construction, such as the seek managers, the debug flag and the progress listener, keep the
   * original configuration.
   */
  private val experimentConfig: ExperimentConfiguration
    get() = videoResizerParams.experimentConfiguration

  private val videoTranscodeExperiment: VideoTranscodeExperiment
    get() = experimentConfig.videoTranscode

  /**
   * Recomputed per access, so 100 ms becomes 100_000_000 ns.
   */
  private val displayWindowThresholdNs: Long
    get() =
      TimeUnit.MILLISECONDS.toNanos(videoTranscodeExperiment.displayWindowThresholdMs.toLong())

  // Debug
  private val enableFrameTrackingDebug: Boolean =
    videoTranscodeExperiment.enableDebugFrameTrackingTool

  private var mediaTrackLoader: ResourceLoader? = null
  private var mediaEffectLoader: ResourceLoader? = null

  var proxyWaitTimeMs: Long = 0L

  var isDisplayPending: Boolean = false
    private set

  var displayPendingDelayMs: Long = 0L
    private set

  private var displayStartTimeNs: Long = 0L

  @Volatile private var cancelled = false

  private var needsWarmup = false

  private var lookAheadUsConst: Long = 0L

  private var renderingStartTime: Long = 0L

  var renderedFirstFrame: Boolean = false
    private set

  var hasFrameBeenDisplayed: Boolean = false
    private set

  /**
   * Built from the configuration present at construction time.
   */
  private val seekStateManager = SeekStateManager(experimentConfig)

  private val seekToleranceCalculator = SeekToleranceCalculator(seekStateManager, experimentConfig)

  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

  private var timeRangeCache: TrackTimeRangeCache? = null
  /**
   * Created at construction, so every instance owns its own preload executor.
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
   * Truncated to whole microseconds, so 30 fps gives 33_333. A frameRate of 0 divides a double by
   * zero, and Infinity.toLong() yields Long.MAX_VALUE.
   */
  private var frameIntervalDefaultUs = (10.0.pow(6.0) / frameRate).toLong()
  private var frameIntervalUs: Long = frameIntervalDefaultUs

  /**
   * A value of -1 means nothing has been decoded, rendered or requested yet.
   */
  @Volatile private var lastDecodedTimestampUs: Long = -1
  @Volatile private var lastRenderedTimestampUs: Long = -1
  @Volatile private var pendingDecodeTimestampUs: Long = -1

  private val monotonicClock: MonotonicClock = AwakeTimeSinceBootClock.get()

  @Volatile private var lastDecodedPlaybackPositionUs: Long = -1
  /**
   * A value of -1 means no frame has been displayed yet, which keeps the render-clock path
   * disabled.
   */
  private var firstFrameTimeNs: Long = -1L
  private var firstFramePtsUs: Long = 0L

  private var renderClock: RenderClock? = null

  private var previousTrackNames = setOf<String>()
  var areActiveVideoTracksAndEffectsUpdated = false
    private set
  /**
   * Starts enabled. disableRealTimeDisplayEncoderWarmUp is the only shown way to turn it off.
   */
  private var isRealTimeDisplayEncoderWarmUpEnabled = true

  @Volatile private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

  /**
   * Written only inside this class but read from other threads, hence volatile.
   */
  @Volatile
  var targetPtsUs: Long = 0L
    private set

  private var videoTrackDecoderExecutorService: ExecutorService? = null
  private var videoTrackDemuxerExecutorService: ExecutorService? = null

  @Volatile var playbackDurationUs: Long = 0L
    private set

  // Look-ahead window used when releasing demux/decode wrappers.
  private val releaseDemuxDecoderWrapperLookaheadUs: Long = TimeUnit.SECONDS.toMicros(10L)

  @Volatile private var pendingDecodeFutures: List<Future<*>>? = null

  private var totalFrameRedrawCount = 0L
  private var totalFrameTimeDiffCount = 0
  private var totalFrameTimeDiffNs = 0L

  // Number of frames that reported a positive render latency.
  private var totalRenderedFrames = 0
  /**
   * Counted separately from rendered frames.
   */
  private var totalDisplayedFrames = 0
  private var totalDisplayingTime = 0L
  private var totalRenderingTimeNs = 0L
  private val totalDecodingTimeNs = AtomicLong(0)
  private var totalDecodingTimeMsMediaComposition: Long = 0
  private val totalDecodedFrames = AtomicInteger(0)

  private val maxDecodingTimeNs = AtomicLong(0)

  private val trimRangeMap = HashMap<String, TimeRange>()

  private var totalDecodedFramesMediaComposition: Int = 0
  private var lastFrameDecodeMediaCompositionMs: Long = 0L
  private var lastFrameRenderTimeMs: Long = 0L
  private var lastFrameDemuxDecodeBlockedTimeNs: Long = 0L
  private var lastDemuxDecodeExitPath: String? = null

  private var latestSeekDecodeThroughput: Double? = null

  // Latest frame render latency reported by the output coordinator.
  @Volatile private var internalFrameRenderLatencyNs: Long = 0

  /**
   * The property setter is private, so external callers change the flag here.
   */
  fun setIsDisplayPending(value: Boolean) {
    isDisplayPending = value
  }

  fun getCurrentPlaybackPositionUs(): Long {
    // Fields are read once into locals so that the guard and the calculation use the same values
    // even if another thread updates them.
    val renderedFirstFrame = this.renderedFirstFrame
    val clockNs = getRenderClockNs()
    val firstFrameTimeNs = this.firstFrameTimeNs
    val firstFramePtsUs = this.firstFramePtsUs
    // The render clock is used only once a first frame is rendered and both timestamps are
    // positive. Otherwise the position falls back to the last target PTS.
    if (
      videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts &&
        renderedFirstFrame &&
        firstFrameTimeNs > 0L &&
        clockNs > 0L
    ) {
      return getPlaybackPositionUsFromRenderClock(clockNs, firstFrameTimeNs, firstFramePtsUs)
    }
    return targetPtsUs
  }

  /** Calculates the PTS for the next frame in microseconds. */
  fun calculateNextFramePtsUs(): Long {
    // Lands one microsecond past the current position plus one default interval. At 30 fps with a
    // current position of 1_000_000 this gives 1_033_334.
    return getCurrentPlaybackPositionUs() + frameIntervalDefaultUs + 1
  }

  /** Calculates the PTS for the previous frame in microseconds. */
  fun calculatePreviousFramePtsUs(): Long {
    // Not clamped, so near the start of the timeline this can go negative.
    return getCurrentPlaybackPositionUs() - frameIntervalDefaultUs
  }

  private val _activeVideoTracksToActiveEffectsMap:
    MutableMap<String, MutableMap<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>> =
    HashMap<String, MutableMap<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>()

  fun getActiveVideoTracksToActiveEffectsMap():
    Map<String, Map<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>> {
    // Reading the map clears the update flag, and the returned map is the live backing map, not a
    // copy.
    areActiveVideoTracksAndEffectsUpdated = false
    return _activeVideoTracksToActiveEffectsMap
  }

  val debugProxyVideoTracks: MutableList<ProxyVideoInfo> = ArrayList()

  // Maps the render clock to a media position relative to the first displayed frame.
  private fun getPlaybackPositionUsFromRenderClock(
    renderClockNsLocal: Long,
    firstFrameTimeNsLocal: Long,
    firstFramePtsUsLocal: Long,
  ): Long {
    // Each term is truncated to microseconds separately. Clock 5_000_000_000 ns, first frame at
    // 4_000_000_000 ns and first-frame PTS 2_000_000 µs give 3_000_000 µs.
    return TimeUnit.NANOSECONDS.toMicros(renderClockNsLocal) -
      TimeUnit.NANOSECONDS.toMicros(firstFrameTimeNsLocal) +
      firstFramePtsUsLocal
  }

  fun disableRealTimeDisplayEncoderWarmUp() {
    isRealTimeDisplayEncoderWarmUpEnabled = false
  }

  fun getVideoTracksCount(): Int = demuxDecodeWrapperManager.getVideoTracksCount()

  fun getDemuxDecodeWrappersTypeCount(): Map<String, Int> =
    demuxDecodeWrapperManager.getDemuxDecodeWrappersTypeCount()

  fun getSoftwareDecoderCount(): Int = demuxDecodeWrapperManager.getSoftwareDecoderCount()

  fun getAvgRenderingTimeMs(): Int {
    // Returns zero before any frame reports latency. Integer division truncates, so 50_000_000 ns
    // over 3 frames gives 16 ms.
    return TimeUnit.NANOSECONDS.toMillis(
        if (totalRenderedFrames > 0) totalRenderingTimeNs / totalRenderedFrames else 0L
      )
      .toInt()
  }

  init {
    multipleOutputCoordinatorRealtime.setOnFrameRenderLatencyListener(
      object : OnFrameRenderLatencyListener {
        override fun onFrameRenderLatency(latencyNs: Long) {
          // Zero or negative latencies are ignored entirely. They neither count as rendered frames
          // nor replace the last reported latency.
          if (latencyNs > 0L) {
            totalRenderingTimeNs += latencyNs
            totalRenderedFrames++
            internalFrameRenderLatencyNs = latencyNs
          }
        }
      }
    )
    // Stuck thresholds follow the default interval from frameRate, not the adjustable
    // frameIntervalUs.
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
    /**
     * Extreme values that cannot collide with any real PTS.
     */
    private const val LAST_DECODED_PTS_SENTINEL_MAX = Long.MAX_VALUE

    // Timeout for diagnostic Future.get() calls.
    private const val DIAGNOSTIC_FUTURE_GET_TIMEOUT_MS = 50L

    // Look-ahead used when resetting a track (1 s).
    private const val TRACK_RESET_LOOK_AHEAD_US = 1_000_000

    private const val THROUGHPUT_MACROBLOCK_SIZE = 256.0
  }
}
