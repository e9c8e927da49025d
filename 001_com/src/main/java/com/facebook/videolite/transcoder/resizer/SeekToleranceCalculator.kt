package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment

/**
 * Encapsulates all single-track tolerance decisions for the seek system.
 *
 * This class centralizes the logic that decides whether to apply tolerance,
 * ensuring consistent behavior across different parts of the seek flow.
 */
internal class SeekToleranceCalculator(
  private val seekStateManager: SeekStateManager,
  private val experimentConfig: ExperimentConfiguration,
) {
  /**
   * Read through on every access instead of being captured at construction.
   */
  private val videoTranscodeExperiment: VideoTranscodeExperiment
    get() = experimentConfig.videoTranscode

  /**
   * Determines if tolerance should be applied based on frame types.
   * Tolerance is skipped when exact seek is enabled AND all frames are independent (keyframes).
   *
   * @param hasAllIndependentFrames true if all frames in the seek window are independent (keyframes)
   * @return true if tolerance should be applied, false if exact seek should be used
   */
  fun shouldApplyTolerance(hasAllIndependentFrames: Boolean): Boolean =
      !hasAllIndependentFrames || !videoTranscodeExperiment.enableExactSeekForIndependentFrames

  /**
   * Determines if track-alignment tolerance should be applied.
   *
   * Gate hierarchy:
   * - Tolerance only applies when the seek was interrupted and all tracks support it.
   * - Backward seeks only receive track-alignment tolerance when a next seek position is set and
   *   their own experiment gate is enabled.
   * - Otherwise the forward experiment gate decides.
   */
  fun shouldApplyTrackAlignmentTolerance(allTracksSupportsTolerance: Boolean = true): Boolean =
      seekStateManager.wasSeekInterrupted() &&
          allTracksSupportsTolerance &&
          when {
          seekStateManager.isBackwardSeeking -> {
            // Backward interrupted seeks may use tolerance only when a next seek position is set.
            seekStateManager.nextSeekPositionPtsUs != null &&
                videoTranscodeExperiment.enableTrackAlignmentToleranceOnBackwardSeek
          }
          else -> videoTranscodeExperiment.enableTrackAlignmentTolerance
        }

  /**
   * Zero whenever the gate is closed or no config exists. This lets callers subtract it
   * unconditionally. For example, target 300_000 with tolerance 500_000 yields 0 after the clamp
   * in getTrackAlignmentTargetPtsUs.
   */
  fun getTrackAlignmentTolerance(
      seekToleranceConfig: SeekToleranceConfig?,
      allTracksSupportsTolerance: Boolean,
  ): Long =
      if (shouldApplyTrackAlignmentTolerance(allTracksSupportsTolerance) && seekToleranceConfig != null) {
        seekToleranceConfig.trackAlignmentToleranceUs
      } else {
        0L
      }

  /**
   * Computes the search target position during track alignment.
   *
   * @param seekToleranceConfig The tolerance config for the current seek window
   * @param allTracksSupportsTolerance Whether all tracks support tolerance
   * @param targetPositionPtsUs The original seek target position
   * @return Adjusted position, never negative
   */
  fun getTrackAlignmentTargetPtsUs(
      seekToleranceConfig: SeekToleranceConfig?,
      allTracksSupportsTolerance: Boolean,
      targetPositionPtsUs: Long,
  ): Long =
      (targetPositionPtsUs - getTrackAlignmentTolerance(seekToleranceConfig, allTracksSupportsTolerance)).coerceAtLeast(0L)

  /**
   * Determines if rendering tolerance should be applied.
   *
   * @param targetPositionPtsUs The target seek position
   * @param endTimeUs The end time of the video track being checked
   * @return true if rendering tolerance should be applied
   */
  fun shouldApplyRenderingTolerance(targetPositionPtsUs: Long, endTimeUs: Long): Boolean {
    // Skip rendering tolerance when:
    // 1. Seeking to very beginning (position 0)
    // 2. Seeking to end of track
    // 3. Not in an active seek operation
    if (targetPositionPtsUs == 0L ||
        targetPositionPtsUs == endTimeUs ||
        !seekStateManager.isSeekInProgress) {
      // Both position checks use exact equality, so a target just short of endTimeUs or just after
      // 0 still qualifies.
      return false
    }

    // Backward-direction seeks use a separate flag from forward seeks.
    return if (seekStateManager.isBackwardSeeking) {
      videoTranscodeExperiment.enableRenderingToleranceOnBackwardSeek
    } else {
      videoTranscodeExperiment.enableRenderingTolerance
    }
  }

  /**
   * Gets the rendering tolerance value to use in the decoder loop: half of the configured
   * rendering tolerance band.
   *
   * When slow-seek linear decode is enabled and the seek delta (from
   * [SeekStateManager.getSeekDeltaUs]) is at or below
   * [slowSeekLinearDecodeThresholdUs][VideoTranscodeExperiment.slowSeekLinearDecodeThresholdUs],
   * returns 0.
   *
   * @param targetPtsUs The target seek position
   * @param seekToleranceConfig The pre-computed tolerance config for this seek window, or null if
   *                            no config was computed
   * @param endTimeUs The end time of the video track being checked
   * @return The rendering tolerance in microseconds
   */
  fun getRenderingTolerance(
      targetPtsUs: Long,
      seekToleranceConfig: SeekToleranceConfig?,
      endTimeUs: Long,
  ): Long {
    // The gate is checked first, so getSeekDeltaUs is never consulted when rendering tolerance
    // does not apply.
    if (!shouldApplyRenderingTolerance(targetPtsUs, endTimeUs)) {
      return 0L
    }

    // When slow-seek linear decode is enabled AND the seek delta is within the
    // configured threshold, suppress rendering tolerance.
    if (videoTranscodeExperiment.enableSlowSeekLinearDecode &&
        seekStateManager.getSeekDeltaUs() <= videoTranscodeExperiment.slowSeekLinearDecodeThresholdUs) {
      // A delta exactly equal to the threshold also suppresses tolerance.
      return 0L
    }

    // Half the band is applied on each side of the target. For example, a 40_000 band gives
    // 20_000, and an odd 33_333 floors to 16_666. A null config gives 0.
    return (seekToleranceConfig?.renderingToleranceBandUs ?: 0L) / 2
  }

  /**
   * Clamps [lastDecodedFramePtsUs] between the tolerance-adjusted decoding target and the
   * tolerance-adjusted seek target.
   */
  fun coerceLastDecodedPtsToRenderingToleranceRange(
      targetPtsUsLocal: Long,
      lastDecodedFramePtsUs: Long,
      endTimeUs: Long,
      seekToleranceConfig: SeekToleranceConfig?,
      fallbackTargetPtsUs: Long,
      presentationTracksProvider: (Long) -> Set<String>,
  ): Long {
    val minimumDecodingTargetPtsUs =
        applyRenderingToleranceToDecodingTarget(
            targetPtsUsLocal,
            seekToleranceConfig,
            endTimeUs,
            fallbackTargetPtsUs,
            presentationTracksProvider,
        )
    val maximumDecodingTargetPtsUs =
        applyRenderingToleranceToSeekTarget(
            targetPtsUsLocal,
            seekToleranceConfig,
            endTimeUs,
            fallbackTargetPtsUs,
            presentationTracksProvider,
        )
    // The calls are chained rather than using coerceIn, which would throw. If the minimum exceeds
    // the maximum, the result is the maximum.
    return lastDecodedFramePtsUs
        .coerceAtLeast(minimumDecodingTargetPtsUs)
        .coerceAtMost(maximumDecodingTargetPtsUs)
  }

  /**
   * Computes the decoding target PTS by subtracting rendering tolerance from [targetPositionPtsUs].
   *
   * The value is coerced to a minimum of 0. For forward seeks the decode target is raised to the
   * next frame after the last frame already rendered (`lastFrameRenderPtsUs + 1`). If rendering
   * tolerance does not apply or the result would map to different tracks,
   * [fallbackTargetPtsUs] is returned instead.
   *
   * @param targetPositionPtsUs Original seek target position
   * @param seekToleranceConfig Pre-computed tolerance config for this seek window (nullable)
   * @param endTimeUs End time of the video track being checked
   * @return Adjusted decoding target PTS, or [fallbackTargetPtsUs]
   */
  fun applyRenderingToleranceToDecodingTarget(
      targetPositionPtsUs: Long,
      seekToleranceConfig: SeekToleranceConfig?,
      endTimeUs: Long,
      fallbackTargetPtsUs: Long,
      presentationTracksProvider: (Long) -> Set<String>,
  ): Long {
    val toleranceUs = getRenderingTolerance(targetPositionPtsUs, seekToleranceConfig, endTimeUs)
    // Clamped before the forward floor. For example, target 10_000 with tolerance 20_000 gives 0,
    // which may then be raised to lastFrameRenderPtsUs + 1.
    val coercedTargetPtsUs = (targetPositionPtsUs - toleranceUs).coerceAtLeast(0L)
    // The floor is applied before the track check, so a raised candidate must also map to the same
    // tracks as the target, or the fallback is returned.
    val effectiveTargetPtsUs =
        guardTrackBoundary(
            targetPositionPtsUs = targetPositionPtsUs,
            candidate = floorForwardDecodeTarget(coercedTargetPtsUs),
            endTimeUs = endTimeUs,
            fallbackTargetPtsUs = fallbackTargetPtsUs,
            presentationTracksProvider = presentationTracksProvider,
        )
    return effectiveTargetPtsUs
  }

  /**
   * Computes the playback seek target from [targetPositionPtsUs] after adding rendering tolerance
   * (capped at [endTimeUs]). Backward seeks are capped to just before the last rendered frame;
   * forward interrupted seeks are capped to just before the next seek position.
   *
   * @param targetPositionPtsUs Original seek target position
   * @param seekToleranceConfig Pre-computed tolerance config for this seek window (nullable)
   * @param endTimeUs End time of the video track being checked
   * @return Adjusted playback seek target PTS
   */
  fun applyRenderingToleranceToSeekTarget(
      targetPositionPtsUs: Long,
      seekToleranceConfig: SeekToleranceConfig?,
      endTimeUs: Long,
      fallbackTargetPtsUs: Long,
      presentationTracksProvider: (Long) -> Set<String>,
  ): Long {
    val toleranceUs = getRenderingTolerance(targetPositionPtsUs, seekToleranceConfig, endTimeUs)
    // For example, target 1_000_000 with tolerance 20_000 and end 1_010_000 gives 1_010_000, not
    // 1_020_000.
    val toleratedTargetPtsUs = (targetPositionPtsUs + toleranceUs).coerceAtMost(endTimeUs)
    val cappedTargetPtsUs =
        if (seekStateManager.isBackwardSeeking) {
          // The backward cap can pull the bound below the target. For example, target 500_000,
          // tolerance 20_000 and last render 505_000 give 504_999.
          capBackwardSeekTarget(toleratedTargetPtsUs)
        } else {
          capForwardSeekTarget(toleratedTargetPtsUs)
        }
    return guardTrackBoundary(
        targetPositionPtsUs = targetPositionPtsUs,
        candidate = cappedTargetPtsUs,
        endTimeUs = endTimeUs,
        fallbackTargetPtsUs = fallbackTargetPtsUs,
        presentationTracksProvider = presentationTracksProvider,
    )
  }

  /**
   * Keep tolerance-adjusted boundaries on the same tracks as the original target. If rendering
   * tolerance does not apply or the boundary would move across tracks, return
   * [fallbackTargetPtsUs].
   */
  private fun guardTrackBoundary(
      targetPositionPtsUs: Long,
      candidate: Long,
      endTimeUs: Long,
      fallbackTargetPtsUs: Long,
      presentationTracksProvider: (Long) -> Set<String>,
  ): Long {
    // The two track sets are compared with equals, so only membership matters. The
    // rendering-tolerance gate is evaluated again here, so a closed gate always yields the
    // fallback even if the candidate is unchanged.
    val shouldFallBack =
        !shouldApplyRenderingTolerance(targetPositionPtsUs, endTimeUs) ||
            presentationTracksProvider(targetPositionPtsUs) != presentationTracksProvider(candidate)

    return if (shouldFallBack) {
      fallbackTargetPtsUs
    } else {
      candidate
    }
  }

  /**
   * Forward seeks must not decode before the frame after the last one already rendered.
   */
  private fun floorForwardDecodeTarget(candidate: Long): Long {
    val lastFrameRenderPtsUs = seekStateManager.lastFrameRenderPtsUs
    // -1 means no frame has been rendered yet, so no floor applies.
    return if (!seekStateManager.isBackwardSeeking && lastFrameRenderPtsUs != -1L) {
      candidate.coerceAtLeast(lastFrameRenderPtsUs + 1L)
    } else {
      candidate
    }
  }

  /**
   * For backward seeks the ceiling is one microsecond before [SeekStateManager.lastFrameRenderPtsUs].
   */
  private fun capBackwardSeekTarget(candidate: Long): Long {
    val lastFrameRenderPtsUs = seekStateManager.lastFrameRenderPtsUs
    // -1 means no frame has been rendered yet, so no ceiling applies.
    return if (seekStateManager.isBackwardSeeking && lastFrameRenderPtsUs != -1L) {
      candidate.coerceAtMost(lastFrameRenderPtsUs - 1L)
    } else {
      candidate
    }
  }

  /**
   * Only forward interrupted seeks with a known next position are capped, at one microsecond
   * before it. For example, a next position of 2_000_000 caps at 1_999_999.
   */
  private fun capForwardSeekTarget(candidate: Long): Long {
    if (seekStateManager.isBackwardSeeking || !seekStateManager.wasSeekInterrupted()) {
      return candidate
    }
    val nextSeekPositionPtsUs = seekStateManager.nextSeekPositionPtsUs ?: return candidate
    return candidate.coerceAtMost(nextSeekPositionPtsUs - 1L)
  }

  /**
   * Gets the render PTS.
   *
   * Returns [lastDecodedPlaybackPositionUs] when the seek was interrupted (or a seek is in progress
   * with rendering tolerance), a decoded position is known, and the experiment flag is enabled;
   * otherwise [targetPtsUs].
   *
   * @param targetPtsUs The target seek position
   * @param shouldApplyRenderingTolerance Whether rendering tolerance is applied to the current seek
   * @return The position to render
   */
  fun getRenderPtsUs(
      targetPtsUs: Long,
      shouldApplyRenderingTolerance: Boolean,
      lastDecodedPlaybackPositionUs: Long,
  ): Long =
      if ((seekStateManager.wasSeekInterrupted() ||
              (seekStateManager.isSeekInProgress && shouldApplyRenderingTolerance)) &&
          lastDecodedPlaybackPositionUs > -1 &&
          videoTranscodeExperiment.enableUseCurrentDecodedBufferPts) {
        // The check is > -1, so a decoded position of 0 is accepted and only negative values fall
        // back to targetPtsUs.
        lastDecodedPlaybackPositionUs
      } else {
        targetPtsUs
      }
}
