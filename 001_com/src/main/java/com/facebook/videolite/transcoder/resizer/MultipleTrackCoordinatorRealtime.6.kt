package com.facebook.videolite.transcoder.resizer

import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.render.RendererTimeoutRuntimeException
import com.facebook.videolite.transcoder.resizer.demuxdecode.DecodeTimingData
import com.facebook.videolite.transcoder.resizer.demuxdecode.DecodeTimingProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class MultipleTrackCoordinatorRealtime(
  private var videoResizerParams: VideoResizerParams,
  private val progressListener: VideoOperationProgressListener<*>?,
  private val renderingStatistics: RenderingStatistics?,
) {
  private companion object {
    /**
     * This is the look-ahead window, in milliseconds, for preloading tracks that start soon after
     * the target.
     */
    private const val PRELOAD_BUFFERING_LOOK_AHEAD_MS = 500
  }

  private var lastFrameRenderTimeMs = 0L

  private var renderedFirstFrame = false
  @Volatile private var lastRenderedTimestampUs: Long = 0
  @Volatile private var lastDecodedPlaybackPositionUs: Long = 0

  private var timeRangeCache: TrackTimeRangeCache? = null
  private val seekStateManager: SeekStateManager
  private val seekToleranceCalculator: SeekToleranceCalculator

  private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime
  private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager
  private var videoTrackDecoderExecutorService: ExecutorService? = null
  private var totalFrameRedrawCount: Long = 0

  // Decodes submitted in decoupled-decode mode that have not been awaited yet.
  @Volatile private var pendingDecodeFutures: List<Future<*>>? = null

  @Volatile private var targetPtsUs = 0L

  private var renderingStartTime = 0L
  private var displayStartTimeNs = 0L
  private var totalDisplayingTime = 0L
  private var totalDisplayedFrames = 0
  private var lastFrameDemuxDecodeBlockedTimeNs = 0L
  private var isRealTimeDisplayEncoderWarmUpEnabled = false

  private var needsWarmup = true
  private var isDisplayPending = false
  private var displayPendingDelayMs: Long = 0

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
      // The flag is cleared before warmUp, so warm-up is attempted at most once, even if it
      // throws.
      needsWarmup = false
      LiteTraceCompat.beginSection("MultipleTrackCoordinator.warmup")
      multipleOutputCoordinatorRealtime.warmUp()
      LiteTraceCompat.endSection()
      progressListener?.onStart()
    }
    if (renderPtsUs >= 0) {
      // While a display is pending, the frame was already rendered, so only the display request is
      // retried and the frame is not rendered a second time.
      if (!isDisplayPending) {
        try {
          renderingStartTime = System.nanoTime()
          updatePtsForResourceLoader(renderPtsUs)
          LiteTraceCompat.beginSection(
              "MultipleTrackCoordinator.renderFrame@${renderPtsUs / 1000}ms")
          multipleOutputCoordinatorRealtime.renderFrame(renderPtsUs)
          LiteTraceCompat.endSection()
          // This stores the decode target, not renderPtsUs.
          if (useDecoupledDecode()) {
            // Decoupled path: the rendered timestamp follows the current decode target.
            lastRenderedTimestampUs = targetPtsUs
          }

          displayStartTimeNs = System.nanoTime()
          recordFrameRenderedDebugData(renderPtsUs, presentationTrackNames)
          // The conversion truncates, so 12,500,000 ns becomes 12 ms.
          lastFrameRenderTimeMs =
              TimeUnit.NANOSECONDS.toMillis(displayStartTimeNs - renderingStartTime)

          calculateRenderMetrics(
              renderingEndTimeNs = displayStartTimeNs,
              frameRenderedPtsUs = renderPtsUs,
              lastFrameRenderTimeMs = lastFrameRenderTimeMs.toInt(),
          )
        } catch (e: Exception) {
          logHelper("demuxAndDecodeMediaCompositionRealtime renderFrame Exception=%s", e)

          // Only renderer timeouts are swallowed, and display is still requested for this frame.
          // Any other exception propagates.
          if (e !is RendererTimeoutRuntimeException) throw e
        }
      }
      val frameDisplayed =
          requestDisplayFrame(
              isPaused,
              playbackStartMs,
              forceDisplay,
              presentationTrackNames,
              renderPtsUs,
          )
      // The pending flag makes the next call skip rendering and retry only the display.
      if (!frameDisplayed) {
        isDisplayPending = true
        logFrameDebugData(
            ptsUs = renderPtsUs,
            trackNames = presentationTrackNames,
            earlyFrame = true,
        )
        return false
      } else {
        logFrameDebugData(
            ptsUs = renderPtsUs,
            trackNames = presentationTrackNames,
        )
        // On a retried display, displayStartTimeNs still holds the earlier render's end, so the
        // wait across calls is counted too.
        totalDisplayingTime += System.nanoTime() - displayStartTimeNs
        ++totalDisplayedFrames
      }
    }
    // This is also reached when renderPtsUs is negative: nothing is rendered, any pending state is
    // cleared, and true is returned.
    isDisplayPending = false
    displayPendingDelayMs = 0
    return true
  }

  /**
   * Enables or disables interruptions on all specified presentation track decoders.
   */
  private fun setInterruptionsEnabled(presentationTracks: List<String>, enabled: Boolean) {
    // Tracks are updated one at a time in list order.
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
    LiteTraceCompat.beginSection(
        "MultipleTrackCoordinator.synchronizeTracks@${exactTargetPtsUs / 1000}ms")
    try {
      // A negative lastDecodedPlaybackPositionUs means there is no valid position
      if (lastDecodedPlaybackPositionUs < 0) {
        // The negative value is returned unchanged so callers see that no position is valid.
        return lastDecodedPlaybackPositionUs
      }
      val seekWasInterrupted = seekStateManager.wasSeekInterrupted()
      // Check if all tracks are within threshold when trackSyncThresholdDuringSeek is enabled
      var canBeWithinTrackSyncThreshold = true
      if (seekWasInterrupted &&
          videoTranscodeExperiment.enableTrackSyncThresholdDuringSeek ==
              true) { // Check for any new presentation tracks that are available but weren't part of
        // the earlier seek operation.
        val existingPresentationTracks = presentationTracks
        val currentPresentationTracks = getPresentationTracks(lastDecodedPlaybackPositionUs)
        // Equality on lists is order-sensitive, so a reordering also counts as a change.
        if (existingPresentationTracks != currentPresentationTracks) {
          // The presentation tracks changed.
          return -1
        }
        var newPts =
            seekToleranceCalculator.getTrackAlignmentTargetPtsUs(
                seekToleranceConfig, canBeWithinTrackSyncThreshold, lastDecodedPlaybackPositionUs)
        for (presentationTrackName in presentationTracks) {
          // From version 6 on, bail early if the seek has been hard-interrupted.
          if (videoTranscodeExperiment.seekThrottlingVersion >= 6) {
            // This is rechecked for each track so a hard interruption stops the loop between
            // tracks.
            if (seekStateManager.wasSeekHardInterrupted()) {
              return -1
            }
          }
          val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)
          if (!demuxDecodeWrapper.supportsPrecisionTolerance) {
            // Once a track lacks precision tolerance, the target falls back to the exact decoded
            // position for the remaining tracks. The final alignment target below is affected as
            // well.
            canBeWithinTrackSyncThreshold = false
            newPts = lastDecodedPlaybackPositionUs
          }
          // Tracks with all I-frames are skipped
          if (!demuxDecodeWrapper.hasAllIndependentFrames()) {
            val targetStartTimeUs =
                MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                    presentationTrackName, checkNotNull(timeRangeCache))
            val trackTimestamp = demuxDecodeWrapper.currentDecodedFramePtsUs + targetStartTimeUs
            // Only lagging tracks fail the check. For example, with a 100 ms threshold (100,000
            // us), a track decoded at 2,000,000 plus a start of 1,000,000 is 3,000,000. A target
            // of 3,150,000 gives 150,000, which exceeds the threshold, so the result is -1.
            val timeDiff = newPts - trackTimestamp
            val threshold =
                TimeUnit.MILLISECONDS.toMicros(
                    videoTranscodeExperiment.getTrackSyncThresholdMs.toLong())

            if (timeDiff > threshold) {
              return -1
            }
          }
        }
      }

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
      val setEndTime = System.currentTimeMillis()
      // The elapsed wall-clock milliseconds are narrowed to Int for recording.
      seekStateManager.recordSynchronizeTracksTime((setEndTime - setStartTime).toInt())

      // When backward seeking with track alignment tolerance applied, the result is limited to
      // the last frame decoded by all tracks.
      val finalLastDecodedPlaybackPositionUs =
          if (seekStateManager.isBackwardSeeking &&
              seekToleranceCalculator.shouldApplyTrackAlignmentTolerance(
                  canBeWithinTrackSyncThreshold)) {
            // The result never exceeds the position every track has decoded to, nor the requested
            // position.
            minOf(advancedTargetPtsUs.get(), lastDecodedPlaybackPositionUs)
          } else {
            lastDecodedPlaybackPositionUs
          }
      return finalLastDecodedPlaybackPositionUs
    } finally {
      LiteTraceCompat.endSection()
    }
  }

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
    LiteTraceCompat.beginSection(
        "MultipleTrackCoordinator.decodeAndAdvanceAllTracks@${targetPtsUs / 1000}ms")
    try {
      // The early return still ends the trace section in finally, but skips the blocked-time
      // update.
      if (videoTranscodeExperiment.seekThrottlingVersion >= 6) {
        if (seekStateManager.wasSeekHardInterrupted()) {
          return
        }
      }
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
        val startTime = System.nanoTime()
        val demuxDecodeWrapper = getDemuxDecodeWrapperRealtime(presentationTrackName)
        // Only the wrapper lookup is timed here, not the decode itself.
        repeatedFrameAdvancingTimeNs += System.nanoTime() - startTime

        // Skip tracks with all I-frames when requested
        if (excludeTracksWithAllIFrames && demuxDecodeWrapper.hasAllIndependentFrames()) {
          continue
        }

        if (!demuxDecodeWrapper.isDecodingComplete) {
          val targetStartTimeUs =
              MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                  presentationTrackName, checkNotNull(timeRangeCache))
          // && binds tighter than ||, so decodes run on the executor when fast seek is on with
          // more than one track, or whenever decoupled decode is on. Both cases require the
          // executor to be set, otherwise checkNotNull throws.
          if (returnAsap && presentationTracks.size > 1 ||
              useDecoupledDecode()) {
            decodePendingFutures +=
                checkNotNull(videoTrackDecoderExecutorService).submit {
                  decodeFrameAndAdvance(
                      presentationTrackName = presentationTrackName,
                      demuxDecodeWrapper = demuxDecodeWrapper,
                      targetStartTimeUs = targetStartTimeUs,
                      lastDecodedFramePtsUs = lastDecodedFramePtsUs,
                      targetPtsUs = targetPtsUs,
                      minLastDecodedFramePtsUs = minLastDecodedFramePtsUs,
                      renderToSurface = renderToSurface)
                }
          } else {
            decodeFrameAndAdvance(
                presentationTrackName = presentationTrackName,
                demuxDecodeWrapper = demuxDecodeWrapper,
                targetStartTimeUs = targetStartTimeUs,
                lastDecodedFramePtsUs = lastDecodedFramePtsUs,
                targetPtsUs = targetPtsUs,
                minLastDecodedFramePtsUs = minLastDecodedFramePtsUs,
                renderToSurface = renderToSurface)
          }
        } else {
          // A track that finished decoding is counted as a redraw of its last frame instead.
          totalFrameRedrawCount++
        }
      }

      // With decoupled decode, the submitted decodes are kept pending instead of being awaited.
      if (useDecoupledDecode()) {
        // Decoupled mode returns before awaiting, so slowest-track timing, preload and the
        // blocked-time update are skipped. The previous pending list is replaced by this one.
        pendingDecodeFutures = decodePendingFutures
        return
      }

      // Wait for all decodePendingFutures to complete
      for (future in decodePendingFutures) {
        // This waits in submission order. A decode failure surfaces here as an ExecutionException.
        future.get()
      }

      // Find the track with the slowest decode timing.
      if (recordDecodeTiming) {
        var slowestDecodeTimingData: DecodeTimingData? = null
        var slowestDecodeTimingTrackName: String? = null
        for (name in presentationTracks) {
          // Tracks whose wrapper is not a DecodeTimingProvider, or that have no timing data, are
          // skipped.
          val decoder = getDemuxDecodeWrapperRealtime(name) as? DecodeTimingProvider
          val timing = decoder?.getDecodeTimingData() ?: continue
          // Determine if this track has a segment trimmed at its start
          val comp = videoResizerParams.mediaComposition
          // A clip counts as trimmed if any segment's source range starts after zero. Without a
          // composition or track, it is false.
          val hasTrimmedIn = comp?.getTrack(TrackType.VIDEO, name)
            ?.segments?.any { it.getSourceTimeRange().getStartTime(TimeUnit.MICROSECONDS) > 0L }
            ?: false
          timing.isTrimmedClip = hasTrimmedIn
          // The strict comparison keeps the first track in list order on ties.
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

      // Preloading happens only before the first frame is rendered and never during a seek.
      if (!this.renderedFirstFrame && returnAsap && enablePreloadBuffering && !seekInProgressAdvancing) {
        // At the moment, preload only the video tracks
        val limitPtsUs = targetPtsUs + PRELOAD_BUFFERING_LOOK_AHEAD_MS * 1000L
        val presentationTrackPresentInRangePromises =
            (getPresentationTracks(targetPtsUs, limitPtsUs) - presentationTracks)
                .mapNotNull { demuxDecodeWrapperManager.get(TrackType.VIDEO, it) }
        for (promise in presentationTrackPresentInRangePromises) {
          // This blocks until each upcoming track's wrapper is ready.
          promise.get()
        }
      }

      this.lastFrameDemuxDecodeBlockedTimeNs = repeatedFrameAdvancingTimeNs
    } finally {
      LiteTraceCompat.endSection()
    }
  }
}
