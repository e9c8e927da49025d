package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.base.logs.LogHelper
import com.facebook.videolite.transcoder.audio.AudioSink
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class MultipleTrackCoordinatorRealtime(
    private var videoResizerParams: VideoResizerParams
) {
  /**
   * Volatile so that a cancel() from one thread is seen by threads that are decoding or playing.
   */
  @Volatile private var cancelled = false
  @Volatile private var playbackDurationUs: Long = 0
  private var timeRangeCache: TrackTimeRangeCache? = null

  // metrics
  private val totalDecodingTimeNs = AtomicLong(0L)
  private val totalDecodedFrames = AtomicInteger(0)
  private val maxDecodingTimeNs = AtomicLong(0L)
  private var totalDecodingTimeMsMediaComposition: Long = 0
  private var totalDecodedFramesMediaComposition: Int = 0
  private var totalFrameRedrawCount: Long = 0
  private var totalDisplayingTime: Long = 0
  private var totalDisplayedFrames: Int = 0
  private var totalFrameTimeDiffNs: Long = 0
  private var totalFrameTimeDiffCount: Int = 0
  // players

  // track name + DemuxDecodeWrapper
  private val demuxDecodeWrapperManager = DemuxDecodeWrapperManager()
  /**
   * A single thread means preloads and warm-ups run one at a time, in the order they are
   * submitted.
   */
  private val preloadExecutorService: ExecutorService = Executors.newSingleThreadExecutor()
  private val trimRangeMap = HashMap<String, TimeRange>()
  // resizer
  private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime
  private val seekStateManager = SeekStateManager()
  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

  /** Seek metrics at session scope. */
  val seekSessionMetrics: MultipleTrackCoordinatorSeekStatistics
    get() {
      val session = seekStateManager.getSessionMetrics()
      val sessionStats = seekStateManager.getSessionStats()
      // Averages are computed here from totals. For example, 120 frames decoded over 4000 ms gives
      // a seekDecodeFpsAvg of 120 * 1000 / 4000 = 30.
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
   * Built from summary metrics rather than session metrics. minTimeToFirstFrameMs is always
   * reported as 0 here.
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

  val statistics: MultipleTrackCoordinatorRealtimeStatistics
    get() {
      // Each average falls back to 0 when nothing was counted, so no division by zero can happen.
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
      val maxOverlappingTracks = MultipleTrackCoordinatorShared.getMaxOverlappingTracks(timeRangeCache?.getRanges() ?: emptyList())
      // Nanosecond averages are truncated to whole milliseconds and narrowed to Int.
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

  private fun logHelper(debugMessage: String, vararg formatArgs: Any?) {
    LogHelper.logWithTag("MultipleTrackCoordinatorRealtime", "player", debugMessage, *formatArgs)
  }

  fun cancel() {
    cancelled = true
    logHelper("cancel: mDemuxDecodeWrapperManager.cancel")
    // Demux/decode is always cancelled, but the output coordinator is cancelled only when the
    // enableCancelRendering flag is on.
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
    logHelper("interruptSeek")
    // Wrappers are interrupted only when the seek state manager accepts the interruption.
    if (seekStateManager.recordSeekInterrupted(seekPositionPtsUs, type)) {
      demuxDecodeWrapperManager.interruptSeek(type)
    }
  }

  /**
   * Which branch runs depends on the experiment flags: background warm-up, background warm-up when
   * switching clips, or a seek back to 0.
   */
  private fun resetTrack(presentationTracks: Collection<String>) {
    // Reset the preloaded demuxdecoder for the given tracks
    presentationTracks.forEach { trackName ->
      if (videoTranscodeExperiment.avoidDemuxDecoderAwaitForWarmup) {
        // A wrapper that hasn't warmed up yet gets warmed up again in the background
        demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let { demuxDecodeWrapperFuture ->
          // Only non-blocking call
          if (demuxDecodeWrapperFuture.isDone) {
            // isDone was checked just above, so get() returns without blocking.
            val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()
            if (!demuxDecodeWrapper.hasWarmedUp()) {
              // The finished future is removed and replaced by the warm-up future, so later
              // lookups of this track wait for the warm-up.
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
        // Throws if the track was never preloaded. get() below blocks until the wrapper is ready.
        val demuxDecodeWrapperFuture =
            checkNotNull(demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName))
        // A wrapper that hasn't warmed up yet gets warmed up again in the background
        val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()
        // Only a wrapper that has not warmed up is resubmitted; a warm one is left as it is.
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
    // Throws if trackName has no range in the cache; the old range marks which clips count as
    // after it.
    val oldRange = checkNotNull(cache.get(trackName))
    // Shift position of the clips by the difference in duration of the updated trackName's
    // TimeRange
    var shiftAmount = 0L
    var totalDuration = 0L
    val updatedRanges = ArrayList<Pair<String, TimeRange>>()
    // shiftAmount is set only when trackName is reached and stays 0 before that, so later clips
    // shift correctly only if the cache yields clips in timeline order.
    cache.forEach { (track, range) ->
      val existingRange = checkNotNull(range)
      if (track == trackName) {
        // Shift is the change in duration, in nanoseconds. For example, trimming a 2 s clip to 3 s
        // gives +1 s, and a following clip at 5–7 s moves to 6–8 s.
        shiftAmount =
            timeRange.getDifference(TimeUnit.NANOSECONDS) -
                existingRange.getDifference(TimeUnit.NANOSECONDS)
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
      // Durations are summed in microseconds to match playbackDurationUs.
      totalDuration += existingRange.getDifference(TimeUnit.MICROSECONDS)
    }
    this.timeRangeCache = cache.updateRanges(updatedRanges)

    playbackDurationUs = totalDuration
  }

  fun getTrimTimeRange(trackName: String): TimeRange {
    // A stored trim range wins over the clip's timeline range. Throws if neither exists.
    return trimRangeMap[trackName]
        ?: (checkNotNull(timeRangeCache).find { (track, _) -> track == trackName }?.value
            ?: throw IllegalStateException("Required value was null."))
  }

  private fun getTrackSourceTimeRange(trackName: String): TimeRange {
    // Uses only the first segment of the video track. Throws if there is no composition or no such
    // track, and the cast throws if that segment is not a MediaTrackSegment.
    return videoResizerParams.mediaComposition
        ?.getTrack(TrackType.VIDEO, trackName)
        ?.let { (it.segments.get(0) as MediaTrackSegment).sourceTimeRange }
        ?: throw IllegalStateException("Required value was null.")
  }

}
