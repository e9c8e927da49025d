package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.debug.FrameTrackingLogger
import com.facebook.videolite.transcoder.demuxer.KeyFrameSetCache
import com.facebook.videolite.transcoder.extract.NoVideoTrackException
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min

class MultipleTrackCoordinatorRealtime(
    private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
    private var videoResizerParams: VideoResizerParams,
    private val proxyMediaManager: ProxyMediaManager?,
    private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime,
    private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null,
) {

  /**
   * Helper function to refresh demux decoders and get presentation track names.
   * When enableRefreshOnSeek is true, reuses existing decoders and only refreshes them.
   * When false, recreates decoders on every seek.
   */
  private fun refreshAndGetTrackNames(): List<String> {
    val presentationTrackNamesOnSeek = getPresentationTracks()
    // Only the recreate branch updates previousTrackNames.
    if (getVideoTranscodeExperiment().enableRefreshOnSeek) {
      refreshDemuxDecodeWrappers()
    } else {
      releaseDemuxDecoderWrappersRealtime(targetPtsUs, null)
      maybePreloadDemuxDecodeWrappers(presentationTrackNamesOnSeek, true)
      previousTrackNames = presentationTrackNamesOnSeek.toHashSet()
    }
    return presentationTrackNamesOnSeek
  }

  private fun shouldSkipTrackSeek(
      demuxDecodeWrapper: DemuxDecodeWrapper,
      relativeTargetPtsUs: Long
  ): Boolean {
    val enableSeekAfterEos = getVideoTranscodeExperiment().enableSeekAfterEos
    // A wrapper that finished decoding must always be sought, so a forward seek is never tried.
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
              (!getVideoTranscodeExperiment().enableUseCurrentDecodedBufferPts &&
                  relativeTargetPtsUs < demuxDecodeWrapper.nextDecodedFramePtsUs)
        } else {
          // Seeking backwards or seeking across too many GOP's
          // We assume in this case that a seek with flush is appropriate
          false
        }

    return shouldTrySeekingForward
  }

  internal fun updateSeekEndedMetrics(seekEndedMetrics: SeekEndedMetrics) {
    val experiment = getVideoTranscodeExperiment()
    // With both tiered features off, no throughput is stored and the tier stays UNKNOWN.
    if (
        !experiment.enableTieredSeekDeltaThreshold &&
            !experiment.enableTieredSeekHardInterrupt
    ) {
      return
    }
    calculateSeekDecodeThroughput(seekEndedMetrics)?.let { latestSeekDecodeThroughput = it }
  }

  internal fun getSeekHardInterruptThresholdMs(defaultThresholdMs: Int): Int {
    if (!getVideoTranscodeExperiment().enableTieredSeekHardInterrupt) return defaultThresholdMs

    return when (getCurrentDecodePerformanceTier()) {
      DecodePerformanceTier.HIGH ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = getVideoTranscodeExperiment().seekVvpHardInterruptMsHigh,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.MID ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = getVideoTranscodeExperiment().seekVvpHardInterruptMsMid,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.LOW ->
          getConfiguredSeekHardInterruptThresholdMs(
              configuredThresholdMs = getVideoTranscodeExperiment().seekVvpHardInterruptMsLow,
              defaultThresholdMs = defaultThresholdMs,
          )
      DecodePerformanceTier.UNKNOWN -> defaultThresholdMs
    }
  }

  private fun getSeekDeltaThresholdUs(): Long {
    val experiment = getVideoTranscodeExperiment()
    // A delta of 0 disables the delta check.
    if (!experiment.enableDeltaToAvoidSeekingToKeyframe) return 0L
    // Fixed 100 ms (100_000 us) when tiering is off.
    if (!experiment.enableTieredSeekDeltaThreshold) return 100L * 1000L
    return when (getCurrentDecodePerformanceTier()) {
      DecodePerformanceTier.HIGH -> experiment.seekDeltaThresholdHighUs
      DecodePerformanceTier.MID -> experiment.seekDeltaThresholdMidUs
      DecodePerformanceTier.LOW -> experiment.seekDeltaThresholdLowUs
      // For the delta, UNKNOWN falls back to the MID value. The hard interrupt falls back to the
      // caller's default instead.
      DecodePerformanceTier.UNKNOWN -> experiment.seekDeltaThresholdMidUs
    }
  }

  private fun getCurrentDecodePerformanceTier(): DecodePerformanceTier {
    // Without any measured seek, the tier is UNKNOWN.
    val currentSeekDecodeThroughput = latestSeekDecodeThroughput ?: return DecodePerformanceTier.UNKNOWN
    // maxOf keeps the high threshold no lower than the low one. If the configured high value is
    // lower, everything at or above the low threshold is HIGH and MID never occurs.
    val highThreshold =
        maxOf(
            getVideoTranscodeExperiment().decoderThroughputLowThreshold,
            getVideoTranscodeExperiment().decoderThroughputHighThreshold,
        )
    return when {
      currentSeekDecodeThroughput >= highThreshold -> DecodePerformanceTier.HIGH
      currentSeekDecodeThroughput >= getVideoTranscodeExperiment().decoderThroughputLowThreshold ->
          DecodePerformanceTier.MID
      else -> DecodePerformanceTier.LOW
    }
  }

  private fun calculateSeekDecodeThroughput(seekEndedMetrics: SeekEndedMetrics): Double? {
    // Non-positive inputs give null, which leaves the previous throughput in place.
    if (
        seekEndedMetrics.videoWidthPx <= 0 ||
            seekEndedMetrics.videoHeightPx <= 0 ||
            seekEndedMetrics.seekFps <= 0L
    ) {
      return null
    }
    // Pixels per second divided by 256. For example, 1920 x 1080 at 30 fps gives 62_208_000 / 256
    // = 243_000.
    return (seekEndedMetrics.videoWidthPx.toDouble() *
        seekEndedMetrics.videoHeightPx.toDouble() *
        seekEndedMetrics.seekFps.toDouble()) / 256.0
  }

  private fun shouldSkipTrackAlignmentOrRender(): Boolean {
    val elapsedSinceLastRenderNs = System.nanoTime() - seekStateManager.lastFrameRenderedTimeNs
    val minIntervalMs = getVideoTranscodeExperiment().minTrackAlignmentOrRenderIntervalMs
    val minIntervalNs = TimeUnit.MILLISECONDS.toNanos(minIntervalMs)

    // Throttle only when an interval is configured and the last seek was interrupted.
    return minIntervalMs > 0 &&
        seekStateManager.wasSeekInterrupted() &&
        elapsedSinceLastRenderNs < minIntervalNs
  }

  private fun getTrackTargetEndTimeUs(trackName: String): Long {
    val range = checkNotNull(checkNotNull(timeRangeCache).get(trackName))
    val endTimeUs = range.getEndTime(TimeUnit.MICROSECONDS)
    // Negative end times are clamped to 0.
    return if (endTimeUs < 0) {
      0L
    } else {
      endTimeUs
    }
  }

  fun decodeFrameAndAdvance(
      ptsUs: Long,
  ) {
    updatePtsForResourceLoader(ptsUs)

    // Release before preload so wrappers no longer needed at ptsUs are freed before new ones are
    // loaded.
    releaseDemuxDecoderWrappersRealtime(ptsUs, null)
    preloadDemuxDecoderWrappers(ptsUs, true)
    var decodeOutputTimeUs = Long.MAX_VALUE
    getPresentationTracks(ptsUs).forEach { presentationTrackName ->
      val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)

      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      val mediaTrackComposition =
          mediaComposition.getTrack(TrackType.VIDEO, presentationTrackName)
              ?: throw NoVideoTrackException()
      // A negative start is treated as 0. The track-relative time is ptsUs minus the start, so
      // 5_000_000 with a start of 2_000_000 decodes at 3_000_000.
      val trackTargetStartTimeUs =
          mediaTrackComposition.startAtTimeUs.takeIf { it >= 0 } ?: 0L
      val decodeStartTime = System.nanoTime()
      demuxDecodeWrapper.decodeFrameAndAdvance(ptsUs - trackTargetStartTimeUs)
      val decodeEndTime = System.nanoTime()
      val timeSpentNs = decodeEndTime - decodeStartTime
      totalDecodingTimeNs.addAndGet(timeSpentNs)
      totalDecodedFrames.incrementAndGet()
      if (getVideoTranscodeExperiment().enableUseCurrentDecodedBufferPts) {
        decodeOutputTimeUs = max(
            decodeOutputTimeUs,
            demuxDecodeWrapper.currentDecodedFramePtsUs + trackTargetStartTimeUs
        )
      } else {
        // Keeps the earliest next frame across tracks, mapped back to the global timeline.
        decodeOutputTimeUs = min(
            decodeOutputTimeUs,
            demuxDecodeWrapper.nextDecodedFramePtsUs + trackTargetStartTimeUs
        )
      }
    }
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
    logHelper(
        "seekTrackTo: trackType=%s, targetPtsUs=%s, presentationTrackName=%s",
        TrackType.VIDEO, targetPtsUs, presentationTrackName)
    val trackTargetStartTimeUs =
        MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
            presentationTrackName, checkNotNull(timeRangeCache))
    // For example, a target of 4_000_000 on a track starting at 1_500_000 seeks to 2_500_000
    // within the track.
    val relativeTargetPtsUs = targetPtsUs - trackTargetStartTimeUs

    if (shouldSkipTrackSeek(demuxDecodeWrapper, relativeTargetPtsUs)) {
      // -1 tells the caller no seek happened.
      return -1L
    }

    // Trim is applied before seekTo so the seek lands inside the updated range.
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

  fun releasePlayer() {
    logHelper("releasePlayer")
    FrameTrackingLogger.clear()
    // Holds the first failure from the release block. The executor shutdown and proxy steps below
    // still run, and it is rethrown at the end.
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

    videoTrackDemuxerExecutorService?.shutdown()
    preloadExecutorService.shutdown()

    // Use shutdown() rather than shutdownNow() so that ongoing decoding can finish.
    videoTrackDecoderExecutorService?.shutdown()

    // Transcoding jobs are cancelled here only when proxy encoder cleanup is disabled.
    if (!getExperimentConfig().proxyMedia.enableProxyEncoderCleanup) {
      logHelper("TRACE_release_cancel reason=player_release cleanup=false")
      proxyMediaManager?.cancelTranscodingJobs("player_release")
    } else {
      logHelper("TRACE_release_skip_cancel cleanup=true")
    }
    // Waits for pending proxy release before any deferred exception is rethrown.
    proxyMediaManager?.awaitPendingRelease()
    // Only deferred to last so we won't skip the above release logic.
    releaseException?.let {
      logHelper("releasePlayer: releaseException=%s", it)
      throw it
    }
  }

  fun getMaxGopMs(): Int {
    try {
      val trackNames = demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)
      if (trackNames.isEmpty()) {
        return -1
      }

      var maxGopMs = -1
      for (trackName in trackNames) {
        val future = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
        // Only finished futures are read, so this never blocks on a loading wrapper. It returns -1
        // if none has finished or on any failure.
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

  fun pausePlayback() {
    logHelper("pausePlayback")
    // Resume jobs paused for playback before resetting to the current target.
    proxyMediaManager?.resumeAllJobs(TranscodePauseReason.PLAYBACK)
    resetPlayer(targetPtsUs)
    audioTranscodePipeline?.pause()
  }

  private var timeRangeCache: TrackTimeRangeCache? = null
  private var frameIntervalUs: Long = 0L
  private lateinit var trimRangeMap: HashMap<String, TimeRange>
  private var lastFrameDecodeMediaCompositionMs: Long = 0L
  private var totalDecodingTimeMsMediaComposition: Long = 0L
  private var totalDecodedFramesMediaComposition: Int = 0
  private var videoTrackDecoderExecutorService: ExecutorService? = null
  private var videoTrackDemuxerExecutorService: ExecutorService? = null
  private lateinit var seekStateManager: SeekStateManager
  private lateinit var preloadExecutorService: ExecutorService
  private lateinit var releaseCallables: List<Future<Void>>
  private lateinit var totalDecodingTimeNs: AtomicLong
  private lateinit var totalDecodedFrames: AtomicInteger
  private var latestSeekDecodeThroughput: Double? = null
  private lateinit var previousTrackNames: Set<String>

  /**
   * These fields are read and written from different threads, so each write is seen by later
   * reads.
   */
  @Volatile private var targetPtsUs: Long = 0
  @Volatile private var lastDecodedPlaybackPositionUs: Long = 0L
  @Volatile private var pendingDecodeFutures: List<Future<*>>? = null
  /**
   * -1 means no decode is pending.
   */
  @Volatile private var pendingDecodeTimestampUs: Long = -1L
  @Volatile private var lastDecodedTimestampUs: Long = -1L
  @Volatile private var lastRenderedTimestampUs: Long = -1L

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
    // Wait only on futures that were submitted for this exact timestamp. Any other pending decode
    // stays in flight and blocks a new catch-up below until it is cleared.
    if (pendingDecodeFutures != null && pendingDecodeTimestampUs == targetPtsUsLocal) {
      // Wait for pending decode if it covers this timestamp
      val futuresSnapshot = pendingDecodeFutures
      // Set before waiting and reset to -1 on any failed, cancelled or interrupted future, so the
      // decoded position moves only when every track's decode succeeded.
      lastDecodedTimestampUs = targetPtsUsLocal
      futuresSnapshot?.forEach { future ->
        try {
          future.get()
        } catch (e: CancellationException) {
          lastDecodedTimestampUs = -1L
        } catch (e: InterruptedException) {
          lastDecodedTimestampUs = -1L
          // Restore the interrupt flag that get() cleared so callers can still see the interrupt.
          Thread.currentThread().interrupt()
        } catch (e: Exception) {
          lastDecodedTimestampUs = -1L
          logHelper("decode await exception=%s", e)
        }
      }
      pendingDecodeFutures = null
      pendingDecodeTimestampUs = -1L
      if (lastDecodedTimestampUs >= 0L) {
        lastDecodedPlaybackPositionUs = targetPtsUsLocal
      }
    }
    // A catch-up runs only when nothing is in flight, so at most one decode batch is pending at a
    // time.
    if (lastDecodedTimestampUs < targetPtsUsLocal && pendingDecodeFutures == null) {
      // Catch-up decode if the decoded position is behind the target
      pendingDecodeTimestampUs = targetPtsUsLocal
      val decodeStartTime = System.currentTimeMillis()
      try {
        decodeAndAdvanceAllTracks(
            presentationTrackNamesOnSeek,
            null,
            targetPtsUsWithRenderingTolerance,
            decoupledDecode = true,
        )
      } catch (e: Exception) {
        // Clear the target on failure so no later call waits for a decode that was never
        // submitted.
        pendingDecodeTimestampUs = -1L
        logHelper("decoupled catch-up decode exception=%s", e)
      }
      val decodeDurationMs = System.currentTimeMillis() - decodeStartTime
      lastFrameDecodeMediaCompositionMs = decodeDurationMs
      totalDecodingTimeMsMediaComposition += decodeDurationMs
      totalDecodedFramesMediaComposition += 1
      // Measured from frameRenderStartTime, so this includes any wait on earlier futures, not just
      // the catch-up decode.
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
    // Decode ahead only when both decode and render sit on this frame and nothing is in flight.
    if (lastDecodedTimestampUs != targetPtsUsLocal ||
        lastRenderedTimestampUs != targetPtsUsLocal ||
        pendingDecodeFutures != null) {
      return
    }
    // Clamped to the end time. For example, target 1_000_000, interval 33_333 and end 1_020_000
    // give 1_020_000. At the end itself the result equals the target and nothing is submitted.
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
          decoupledDecode = true,
      )
    } catch (e: Exception) {
      pendingDecodeTimestampUs = -1L
      logHelper("decoupled decode-ahead exception=%s", e)
    }
  }

  /**
   * Decoupled decode is off while a seek is in progress.
   */
  private fun useDecoupledDecode(): Boolean =
      getVideoTranscodeExperiment().enableDecoupleDecodeFromDisplay && !seekStateManager.isSeekInProgress

  private fun resetDecoupledDecodeState() {
    // Await every in-flight decode before clearing, so no decode submitted earlier finishes after
    // the reset state is in place.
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

}
