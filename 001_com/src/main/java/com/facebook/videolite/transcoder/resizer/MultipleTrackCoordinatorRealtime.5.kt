package com.facebook.videolite.transcoder.resizer

import android.content.Context
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.debug.FrameTrackingLogger
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

class MultipleTrackCoordinatorRealtime(
        motContext: MOTContext,
        private val context: Context,
        private val doMuxer: Boolean,
        private val videoResizerDebugLogger: VideoResizerDebugLogger,
        private val inputMediaSourcesManager: InputMediaSourcesManager,
        private val videoTranscodeResultListener: VideoTranscodeResultListener,
        private val mediaMetadataRetrieverFactory: MediaMetadataRetrieverFactory,
        startSettings: FeatureStartSettings
) {
    private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

    private lateinit var seekStateManager: SeekStateManager
    private lateinit var seekToleranceCalculator: SeekToleranceCalculator

    private var frameIntervalUs: Long = 0
    private lateinit var demuxDecodeWrapperManager: DemuxDecodeWrapperManager

    private lateinit var videoResizerParams: VideoResizerParams

    @Volatile private var targetPtsUs: Long = 0
    @Volatile private var lastDecodedTimestampUs: Long = 0
    @Volatile private var lastDecodedPlaybackPositionUs: Long = 0

    private var renderClock: RenderClock? = null
    @Volatile private var pendingDecodeFutures: List<Future<*>>? = null

    @Volatile private var activeTrackNames: Set<String> = setOf()

    private var firstFrameTimeNs: Long = 0
    private var firstFramePtsUs: Long = 0
    private var renderedFirstFrame: Boolean = false

    // First-frame display pacing state.
    private var isDisplayPending: Boolean = false
    private var displayPendingDelayMs: Long = 0

    private var totalDecodingTimeMsMediaComposition: Long = 0
    private var lastFrameDecodeMediaCompositionMs: Long = 0
    private var totalDecodedFramesMediaComposition: Int = 0

    private var lastDemuxDecodeExitPath: String? = null

    /**
     * Proxy jobs exist only when not muxing. Their callback initializes decoders and rendering.
     */
    private val proxyMediaManager: ProxyMediaManager? =
            if (!doMuxer) {
              ProxyMediaManager(
                      context,
                      ProxyMediaManager.ProxyJobCallback(::initializeDecodersAndRendering))
            } else {
              null
            }

    fun finalizeSeek(mediaMetadata: MediaMetadata? = null): Boolean {
      // -1 marks that no decoded position has been recorded since the last seek.
      if (seekStateManager.wasSeekInterrupted() && lastDecodedPlaybackPositionUs > -1) {
        if (getVideoTranscodeExperiment().enableRenderingToleranceOnBackwardSeek ||
                        getVideoTranscodeExperiment().enableRenderingTolerance) {
          // With rendering tolerance the last decoded position may lie past the target, so use it as is
          targetPtsUs = lastDecodedPlaybackPositionUs
        } else {
          // Never move the target past the last decoded position
          targetPtsUs = targetPtsUs.coerceAtMost(lastDecodedPlaybackPositionUs)
        }
        resetPlayer(targetPtsUs)
      } else {
        proxyMediaManager?.resumeAllJobs(TranscodePauseReason.SEEK)
        if (getVideoTranscodeExperiment().enableCodecPerformanceSettingsUpdateOnSeek) {
          CodecPerformanceSettingsProvider.decreasePerformance()
          val trackNames = getPresentationTracks(lastDecodedPlaybackPositionUs)
          demuxDecodeWrapperManager.refreshVideoCodecParams(trackNames)
        }
        if (getVideoTranscodeExperiment().enableDecoupleDecodeFromDisplay) {
          // Clear decoupled-decode state left over from the seek.
          resetDecoupledDecodeState()
        }
        if (getVideoTranscodeExperiment().audioSeekOnceAfterDecoding) {
          audioTranscodePipeline?.seek(targetPtsUs)
        }
      }

      if (seekStateManager.wasSeekInterrupted()) {
        seekStateManager.seekSessionAccumulator.recordInterruptedSeek()
      }
      seekStateManager.stopSeekOperation(
              amendDebugData = {
                val emptyTrackMetadata: List<RenderingStatistics.TrackMetadata> = if (getVideoTranscodeExperiment().logActiveElementsOnBadSeek) {
                  videoResizerParams.mediaComposition?.getActiveVideoTracksMetadata(
                    mediaMetadata,
                    getActiveVideoTracksToActiveEffectsMap()
                  ) ?: emptyList()
                } else {
                  emptyList()
                }
                emptyTrackMetadata
              },
              isUsingProxy = isAnyActiveTrackUsingProxy())
      // Marks the decoded position as unknown until the next decode sets it.
      lastDecodedPlaybackPositionUs = -1
      demuxDecodeWrapperManager.clearInterruptSeek()
      // Returns true when the previous seek was not interrupted.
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
      lastDemuxDecodeExitPath = null
      // Every return below passes through the finally block, so this section is always closed,
      // including on the early returns and on exceptions.
      LiteTraceCompat.beginSection("MultipleTrackCoordinator.frameTick@${targetPtsUs / 1000}ms")
      try {
      val startTime: Long = System.currentTimeMillis()
      if (!isPaused) {
        // Proxy jobs are paused during playback and resumed in finalizeSeek after a seek that was
        // not interrupted.
        proxyMediaManager?.pauseAllJobs(TranscodePauseReason.PLAYBACK)
        if (getVideoTranscodeExperiment().separatePreviewPlayerClockFromDecoderPts &&
          !getVideoTranscodeExperiment().enableRenderClockHandlingInAudioTranscoder
        ) {
          renderClock?.start()
        }
        audioTranscodePipeline?.start()
      }

      // A value of -1 means no override, so the stored target is used.
      val targetPtsUsLocal = if (overrideTargetPtsUs == -1L) targetPtsUs else overrideTargetPtsUs

      val presentationTracks: List<String> = getPresentationTracks(targetPtsUsLocal)
      if (presentationTracks.isEmpty()) {
        // Even with no tracks at this position, the target keeps advancing through the gap until
        // endTimeUs.
        if (targetPtsUsLocal < endTimeUs) {
          // Pace display against the wall clock anchored at the first frame.
          if (!renderedFirstFrame) {
            // The first frame sets the pacing anchor and is never held back.
            renderedFirstFrame = true
            setFirstFrameTimeNs()
            isDisplayPending = false
            displayPendingDelayMs = 0
          } else {
            // Maps the target pts onto the wall clock anchored at the first frame, with
            // microseconds turned into nanoseconds. For example, with firstFramePtsUs 0 and a
            // target of 100000 us, the frame is due 100000000 ns after firstFrameTimeNs.
            val firstFrameAlignedPts = firstFrameTimeNs + (targetPtsUsLocal - firstFramePtsUs) * 1000
            val waitNs = firstFrameAlignedPts - System.nanoTime()
            val isDisplayPending = waitNs > getDisplayWindowThresholdNs()
            this.isDisplayPending = isDisplayPending
            // Only the wait beyond the display window threshold counts as delay, so a frame due
            // inside the window is shown now with a delay of 0.
            this.displayPendingDelayMs = if (isDisplayPending) TimeUnit.NANOSECONDS.toMillis(waitNs - getDisplayWindowThresholdNs()) else 0
          }
          if (!isDisplayPending && !isPaused) {
            // Advances by one frame interval but never past the end. For example, target 990000,
            // interval 33333 and end 1000000 give 1000000.
            targetPtsUs = (targetPtsUsLocal + frameIntervalUs).coerceAtMost(endTimeUs)
          }
        }
        val endTime: Long = System.currentTimeMillis()
        seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
        lastDemuxDecodeExitPath = "R1_NO_TRACKS"
        return targetPtsUs
      }

      if (isPerTrackRenderingActive()) {
        updatePtsForResourceLoader(targetPtsUsLocal)
      }

      val applyRenderingToleranceToDecodingTarget = seekToleranceCalculator.applyRenderingToleranceToDecodingTarget(
        targetPtsUsLocal,
        seekToleranceConfig,
        endTimeUs,
        targetPtsUs,
      ) { ptsUs ->
        getPresentationTracks(ptsUs).toSet()
      }

      if (targetPtsUsLocal < endTimeUs) {
        // Position checked before rendering; replaced by the aligned position during seeks.
        var ptsUsBeforeDecoding = lastDecodedPlaybackPositionUs
        // In decoupled mode, decode only when the last decoded frame is behind the target
        // and no decode is pending.
        val useDecoupledDecode = useDecoupledDecode()
        val skipDecode: Boolean

        if (useDecoupledDecode) {
          // --- Decoupled decode path ---
          if (handleDecoupledDecode(targetPtsUsLocal, applyRenderingToleranceToDecodingTarget, presentationTracks, startTime)) {
            // The decoupled handler dealt with this tick, and the target is not advanced.
            return targetPtsUsLocal
          }
          // Decodes only when the last decoded frame is behind the target and no earlier decode is
          // still pending.
          skipDecode = !(lastDecodedTimestampUs < targetPtsUsLocal && pendingDecodeFutures == null)
        } else {
          // --- Blocking decode path ---
          skipDecode = isDisplayPending
        }

        if (!skipDecode) {
          val decodedBufferPtsUs =
            AtomicLong(
              if (getVideoTranscodeExperiment().enableUseCurrentDecodedBufferPts) Long.MIN_VALUE
              else Long.MAX_VALUE)
          try {
            val decodeStartTime: Long = System.currentTimeMillis()
            val avoidDecodingDuringSeek =
                seekStateManager.isSeekInProgress() &&
                    getVideoTranscodeExperiment().avoidDecodingIndependentFramesDuringSeek
            val enableDecodeFetch =
                !(getVideoTranscodeExperiment().enablePerTrackIgluRendering &&
                    seekStateManager.isSeekInProgress())
            decodeAndAdvanceAllTracks(
                presentationTracks,
                decodedBufferPtsUs,
                applyRenderingToleranceToDecodingTarget,
                avoidDecodingDuringSeek,
                enableDecodeFetch = enableDecodeFetch)
            val decodeEndTime: Long = System.currentTimeMillis()
            val decodeTime: Long = decodeEndTime - decodeStartTime
            lastFrameDecodeMediaCompositionMs = decodeTime
            totalDecodingTimeMsMediaComposition += decodeTime
            totalDecodedFramesMediaComposition++
            if (seekStateManager.isSeekInProgress()) {
              seekStateManager.recordDecodeAndAdvanceAllTracksTime(decodeTime)
            }
          } catch (ce: CancellationException) {
            logHelper("demuxAndDecodeMediaCompositionRealtime decodeFrameAndAdvance CancellationException")
            val endTime: Long = System.currentTimeMillis()
            seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
            lastDemuxDecodeExitPath = "R3_CANCELLED"
            // A cancelled decode leaves the decoded position and the target unchanged.
            return targetPtsUsLocal
          }
          val isAllFrameIndependent =
            presentationTracks.all { getDemuxDecodeWrapperRealtime(it).hasAllIndependentFrames() }
          if (!seekToleranceCalculator.shouldApplyTolerance(isAllFrameIndependent)) {
            lastDecodedPlaybackPositionUs = targetPtsUsLocal
          } else if (seekToleranceCalculator.shouldApplyRenderingTolerance(targetPtsUsLocal, endTimeUs)) {
            lastDecodedPlaybackPositionUs =
              seekToleranceCalculator.coerceLastDecodedPtsToRenderingToleranceRange(targetPtsUsLocal, decodedBufferPtsUs.get(), endTimeUs, seekToleranceConfig, targetPtsUs) { ptsUs ->
                getPresentationTracks(ptsUs).toSet()
              }
          } else {
            // The reported position never goes past the target, even if a later buffer was
            // decoded.
            lastDecodedPlaybackPositionUs = min(targetPtsUsLocal, decodedBufferPtsUs.get())
          }
          // A negative value here is either the -1 marker left by finalizeSeek or an unwritten
          // MIN_VALUE.
          if (lastDecodedPlaybackPositionUs < 0) {
            // Fall back to the current target when no valid decoded position is available.
            lastDecodedPlaybackPositionUs = this.targetPtsUs
          }

          if (seekStateManager.isSeekInProgress()) {
            if (!shouldSkipTrackAlignmentOrRender()) {
              // Interruptions stay off while tracks are aligned, then are turned back on.
              setInterruptionsEnabled(presentationTracks, false)
              ptsUsBeforeDecoding = maybeSynchronizeTracks(presentationTracks, seekToleranceConfig, targetPtsUsLocal)
              setInterruptionsEnabled(presentationTracks, true)
            } else {
              lastDemuxDecodeExitPath = "R5_SKIP_ALIGNMENT"
              // -1 suppresses the render below for this tick.
              ptsUsBeforeDecoding = -1
            }
          }
        } else {
          lastDemuxDecodeExitPath = "R2_SKIP_DECODE"
        }

        val renderPtsUs = seekToleranceCalculator.getRenderPtsUs(
          targetPtsUsLocal,
          seekToleranceCalculator.shouldApplyRenderingTolerance(targetPtsUsLocal, endTimeUs),
          lastDecodedPlaybackPositionUs
        )

        // On a backward seek with track alignment tolerance, the render check uses the aligned
        // position instead of the render pts.
        val sourcePtsUs = if (seekStateManager.isBackwardSeeking() && seekToleranceCalculator.shouldApplyTrackAlignmentTolerance()) {
          ptsUsBeforeDecoding
        } else {
          renderPtsUs
        }
        // ptsUsBeforeDecoding starts as lastDecodedPlaybackPositionUs, which is -1 right after
        // finalizeSeek, so no render happens until a decode updates it.
        if (ptsUsBeforeDecoding != -1L && seekStateManager.shouldRenderInterruptedFrameDuringSeek(sourcePtsUs)) {
          FrameTrackingLogger.recordRenderPtsToTargetPts(renderPtsUs, targetPtsUsLocal)
          val rendered = renderAndDisplayFrame(isPaused, playbackStartMs, firstRenderAfterLoop, renderPtsUs, presentationTracks)
          // The frame came too early. The target is returned without advancing, so the same pts is
          // tried again on the next tick.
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
          targetPtsUs = (targetPtsUsLocal + frameIntervalUs).coerceAtMost(endTimeUs)
        } else if (seekStateManager.wasSeekInterrupted() &&
                    getVideoTranscodeExperiment().refreshDecodersWithRenderPts) {
          // While paused after an interrupted seek, move the target back to the rendered position
          targetPtsUs = renderPtsUs.coerceAtMost(targetPtsUsLocal)
        }
        refreshDemuxDecodeWrappers()
      }
      val endTime: Long = System.currentTimeMillis()
      seekStateManager.recordDemuxDecodeTime((endTime - startTime).toInt())
      // R2 and R5 are set without returning, so they are kept here and not replaced by R6.
      if (lastDemuxDecodeExitPath == null) lastDemuxDecodeExitPath = "R6_NORMAL"
      return targetPtsUs
      } finally {
        LiteTraceCompat.endSection()
      }
    }

    private fun recordFrameRenderedDebugData(renderPtsUs: Long, trackNames: List<String>) {
      // Skips all debug lookups unless frame tracking is on.
      if (!FrameTrackingLogger.enableFrameTrackingDebug) return
      FrameTrackingLogger.recordRenderPtsToPlayerPosition(renderPtsUs, getCurrentPlaybackPositionUs())
      trackNames.forEach { track ->
        val decodedFramePtsUs = getDemuxDecodeWrapperRealtime(track).currentDecodedFramePtsUs
        FrameTrackingLogger.recordTrackFrameDecodedPts(track, renderPtsUs, decodedFramePtsUs)
      }
    }

    private fun logFrameDebugData(ptsUs: Long, trackNames: List<String>, isEarlyFrame: Boolean = false) {
      if (!FrameTrackingLogger.enableFrameTrackingDebug) return
      FrameTrackingLogger.logFrameStatus(ptsUs, trackNames, isEarlyFrame)
    }

}
