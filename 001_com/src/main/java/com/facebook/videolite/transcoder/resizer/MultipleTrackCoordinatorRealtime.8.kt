package com.facebook.videolite.transcoder.resizer

import android.os.Build
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.debug.log.BLog
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.MediaType
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min

public class MultipleTrackCoordinatorRealtime {
@Volatile private var targetPtsUs: Long = 0L
  private lateinit var videoResizerParams: VideoResizerParams

  private lateinit var demuxDecodeWrapperManager: DemuxDecodeWrapperManager
  private lateinit var demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory
  private lateinit var seekStateManager: SeekStateManager

  private lateinit var trimRangeMap: HashMap<String, TimeRange>

  private var frameIntervalUs: Long = 0
  private lateinit var mediaResizeStatus: MediaResizeStatus

  private lateinit var lastSeekKeyFramePtsByTrack: ConcurrentHashMap<String, Long>

  private lateinit var preloadExecutorService: ExecutorService
  private var videoTrackDemuxerExecutorService: ExecutorService? = null
  private var videoTrackDecoderExecutorService: ExecutorService? = null
  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

  private var timeRangeCache: TrackTimeRangeCache? = null
  private var videoTranscoder: VideoTranscoder? = null
  private var proxyMediaManager: ProxyMediaManager? = null

  private lateinit var releaseCallables: MutableList<Future<Void>>

  @Volatile private var playbackDurationUs: Long = 0
  @Volatile private var lastDecodedPlaybackPositionUs: Long = 0

  private val seekToleranceCalculator: SeekToleranceCalculator = SeekToleranceCalculator()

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

    // Read the volatile field once, before it is overwritten with the new target further down.
    val currentPlaybackPositionUs: Long = targetPtsUs
    // Clamps the target into [0, playbackDurationUs - 1]; with a duration of 10_000_000, a request
    // of 12_000_000 becomes 9_999_999, a negative request becomes 0, and a zero duration also
    // yields 0.
    val targetSeekPositionUs = max(min(playbackPositionUs, playbackDurationUs - 1), 0L)

    // Null when there is no config or the threshold is zero or negative, which turns off the
    // backward-seek skip.
    val backwardThresholdUs =
        seekToleranceConfig?.backwardSeekThresholdUs.takeIf { it != null && it > 0L }

    val tracksToSeek = getPresentationTracks(currentPlaybackPositionUs)
    // Tolerance applies only when there are tracks and every one of them is made only of
    // independent frames; a failed wrapper lookup counts as false.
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
          getVideoTranscodeExperiment().reduceBackwardSeekSensitivity &&
          backwardThresholdUs != null &&
          seekToleranceCalculator.shouldApplyTolerance(shouldApplyToleranceOnCurrentMedia) &&
          seekStateManager.isBackwardSeekWithinThreshold(
              currentPlaybackPositionUs = currentPlaybackPositionUs,
              targetSeekPositionUs = targetSeekPositionUs,
              seekThresholdUs = backwardThresholdUs)) {
      logHelper(
        "seekPlayer: skipping backward seek, target=%s is within %sus of current=%s",
        targetSeekPositionUs,
        backwardThresholdUs,
        currentPlaybackPositionUs)
      // The seek is dropped, but the interrupted state is still cleared so the next seek is not
      // treated as following an interrupted one.
      seekStateManager.clearInterruptedState()
      return
    }

    // Pause transcode jobs while seeking.
    proxyMediaManager?.pauseAllJobs(TranscodePauseReason.SEEK)

    // Remember the position reached before this seek.
    lastDecodedPlaybackPositionUs = currentPlaybackPositionUs
    this.targetPtsUs = targetSeekPositionUs
    seekStateManager.startSeekOperation(lastDecodedPlaybackPositionUs, this.targetPtsUs, trimRangeMap.isNotEmpty(), reason)

    seekStateManager.seekSessionAccumulator.recordSeekDirection(seekStateManager.isBackwardSeeking)
    seekStateManager.seekSessionAccumulator.recordToleranceConfig(seekToleranceConfig, 0f)

    LiteTraceCompat.beginSection("seekPlayer.start")
    val seekTotalStartTimeMillis = System.currentTimeMillis()

    demuxDecodeWrapperManager.clearInterruptSeek()

    // Tracks active at the pre-seek position, so the codec refresh and the back-frame render act
    // on what was on screen.
    val tracks = getPresentationTracks(lastDecodedPlaybackPositionUs)
    seekStateManager.seekSessionAccumulator.recordActiveTrackCount(tracks.size)

    // The codec performance boost is skipped when the previous seek was interrupted.
    if (!seekStateManager.wasPreviousSeekInterrupted() && getVideoTranscodeExperiment().enableCodecPerformanceSettingsUpdateOnSeek) {
      LiteTraceCompat.beginSection("seekPlayer.codecPerformanceUpdate.start")
      CodecPerformanceSettingsProvider.increasePerformance();
      demuxDecodeWrapperManager.refreshVideoCodecParams(tracks)
      LiteTraceCompat.endSection()
    }

    val seekAudioStartTimeMillis = System.currentTimeMillis()

    // handle decoding back frame
    if (renderIntermediateFrames && shouldRenderPreviousBackwardSeek(tracks)) {
      LiteTraceCompat.beginSection("seekPlayer.backFrameRender.start")
      // Must run before resetPlayer, which discards the decoded state this render uses.
      renderAndDisplayFrame(true, -1, false, lastDecodedPlaybackPositionUs, tracks)
      LiteTraceCompat.endSection()
    }

    seekStateManager.resetFirstFrameRendered()
    resetPlayer(this.targetPtsUs)

    val seekToKeyframeStartTimeMillis = System.currentTimeMillis()
    LiteTraceCompat.beginSection("seekPlayer.seekToKeyframe.start")
    // Keyframe seek runs before the audio seek and the linear decode, which both start from the
    // new target.
    maybeSeekPlayerToKeyframe(endTimeUs, renderIntermediateFrames, seekToleranceConfig)
    LiteTraceCompat.endSection()

    LiteTraceCompat.beginSection("seekPlayer.seekAudio.start")
    maybeSeekAudioTrack()
    LiteTraceCompat.endSection()

    val linearReadStartTimeMillis = System.currentTimeMillis()
    // A hard interrupt leaves the track at its keyframe without linear decoding.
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

    // Closes the "seekPlayer.start" section; the inner sections are already closed.
    LiteTraceCompat.endSection()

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
    if (getVideoTranscodeExperiment().enableBackSeekNullFutureFix) {
      // Rendering the previous frame on backward seek is disabled.
      return false
    }
    if (!seekStateManager.isCandidateForBackSeekRender()) {
      return false
    }

    for (trackName in renderEligibleTracks) {
      // A negative PTS means the track has no decoded frame yet, so there is nothing to show; an
      // empty list passes this check.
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
    val seekAudioStartTimeMillis = System.currentTimeMillis()
    // When audio is sought once after decoding, this step only records its time.
    if (
        !getVideoTranscodeExperiment().audioSeekOnceAfterDecoding) {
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
    // Blocks until the wrapper is ready; a failed creation is rethrown as ExecutionException.
    val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()

    // Tracks made only of independent frames need no keyframe seek.
    if (demuxDecodeWrapper.hasAllIndependentFrames() &&
        getVideoTranscodeExperiment().avoidDecodingIndependentFramesDuringSeek) {
      return
    }

    // seek the track to the keyframe for the target position
    val soughtToUs = seekTrackToKeyframe(trackName, demuxDecodeWrapper, renderingToleranceSeekUs)
    lastSeekKeyFramePtsByTrack[trackName] = soughtToUs

    // Tracks of independent frames still record their keyframe above but never raise the shared
    // marker.
    if (!demuxDecodeWrapper.hasAllIndependentFrames()) {
      if (getVideoTranscodeExperiment().shouldVerifyWrapperExistsForKeyframeSeekTracks &&
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // AtomicLong.updateAndGet needs API 24 (N), so older devices, and runs with the flag off,
        // take the separate get-then-set branch.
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
    if (!keyframeRenderingEnabled) {
      return false
    }

    // -1 is the initial value, so no track raised the marker.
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
    val startTimeMillis = System.currentTimeMillis()

    // Cleared so keyframe positions from an earlier seek do not survive for tracks skipped in this
    // one.
    lastSeekKeyFramePtsByTrack.clear()
    val tracks = refreshAndGetTrackNames()

    val refreshTracksEndTimeMillis = System.currentTimeMillis()
    // Starts at -1, meaning no keyframe was sought; it stays -1 when every track is filtered out
    // or made only of independent frames, which blocks the keyframe render.
    val maxSoughtToVNoOpArb = AtomicLong(-1L)
    var seekTrackDecodeExecutors: MutableList<Future<Unit>> = mutableListOf()

    // The tolerance-adjusted target is computed once and shared by every track; the lambda gives
    // the tracks active at a position.
    val renderingToleranceSeekUs =
        seekToleranceCalculator.applyRenderingToleranceToSeekTarget(
            currentPlaybackPositionUs = targetPtsUs,
            seekToleranceConfig = seekToleranceConfig,
            endTimeUs = endTimeUs,
            targetSeekPositionUs = targetPtsUs,
        ) { playbackPositionUs ->
            getPresentationTracks(playbackPositionUs).toSet()
        }

    val tracksToSeek =
        tracks.filter { trackName ->
          val demuxDecodeWrapperFuture =
              demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
                  ?: error("Required value was null.")

          val demuxDecodeInfo = checkNotNull(timeRangeCache)
          // Converts the composition time into track time; a target of 5_000_000 on a track
          // starting at 2_000_000 gives 3_000_000.
          val relativeTargetPtsUs =
              renderingToleranceSeekUs -
                  MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(trackName, demuxDecodeInfo)
          // Waits for each wrapper on the calling thread before deciding whether the track is
          // sought.
          val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()

          !shouldSkipTrackSeek(demuxDecodeWrapper, relativeTargetPtsUs)
        }

    for (trackName in tracksToSeek) {
      // Stop seeking once the seek has been hard interrupted.
      if (getVideoTranscodeExperiment().seekThrottlingVersion >= 6 && seekStateManager.wasSeekHardInterrupted()) {
        return
      }

      // Swap the track to proxy media when it is available.
      maybeSwapToProxy(trackName, releaseCallables)
      val demuxDecodeWrapperFuture =
          demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
              ?: error("Required value was null.")
      val videoTranscodeExperiment = getVideoTranscodeExperiment()

      // Concurrent seeks only with more than one track; otherwise each track is sought on the
      // calling thread.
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
      // Rethrows any failure from a track seek as ExecutionException.
      it.get()
    }

    if (getVideoTranscodeExperiment().shouldCheckActiveTrackWhenRenderingKeyframeOnSeek) {
      // Skip the keyframe render if a track active at the keyframe was not refreshed or has no wrapper.
      val activeKeys = getPresentationTracks(maxSoughtToVNoOpArb.get())
      for (key in activeKeys) {
        if (!tracks.contains(key)) {
          maxSoughtToVNoOpArb.set(-1)
          break
        }
        if (getVideoTranscodeExperiment().shouldVerifyWrapperExistsForKeyframeSeekTracks &&
            !demuxDecodeWrapperManager.contains(TrackType.VIDEO, key)) {
          maxSoughtToVNoOpArb.set(-1)
          break
        }
      }
    }

    val demuxToDecodeSeekEndTimeMillis = System.currentTimeMillis()

    // render from the latest sought-to keyframe across the tracks
    if (shouldRenderKeyframe(renderForwardSeek, maxSoughtToVNoOpArb)) {
      demuxAndDecodeMediaCompositionRealtime(
          shouldDecode = true,
          renderStartTimeUs = -1,
          forceRender = false,
          endTimeUs = endTimeUs,
          startPtsUs = maxSoughtToVNoOpArb.get(),
          // No rendering tolerance when rendering from the sought keyframe.
          seekToleranceConfig = seekToleranceConfig?.copy(renderingToleranceUs = 0L))
    }

    seekStateManager.recordStepCCDemuxDecodeSeekKeyframeTime((System.currentTimeMillis() - demuxToDecodeSeekEndTimeMillis).toInt())
    // Covers the keyframe seeks of all tracks, from the end of the refresh to the end of the
    // seeks.
    seekStateManager.recordStepCBCalculateSeekToTime((demuxToDecodeSeekEndTimeMillis - refreshTracksEndTimeMillis).toInt())
    seekStateManager.recordStepCARefreshTracksTime((refreshTracksEndTimeMillis - startTimeMillis).toInt())
  }

  private fun maybeSwapToProxy(trackName: String, releaseCallables: MutableList<Future<Void>>) {
    // Swap only when enabled, the track has a wrapper not yet on proxy media, and proxy media for
    // the track exists.
    if (!getExperimentConfig().proxyMedia.enableProxySwapOnSeek) return
    val videoResizerWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    if (videoResizerWrapper == null) {
      return
    }
    val demuxDecodeWrapper = videoResizerWrapper.get() ?: return
    if (demuxDecodeWrapper.isUsingProxyMedia) {
      return
    }
    val mediaComposition = videoResizerParams.mediaComposition ?: error("Required value was null.")
    if (!(proxyMediaManager?.transcodedMediaExists(mediaComposition, trackName, MediaType.PROXY_MEDIA) ?: false)) {
      return
    }
    // The track is updated before the new wrapper is built from the composition.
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
    // The new wrapper is prepared on the preload executor, so the lookup does not block here.
    val newVideoResizerWrapper: Future<DemuxDecodeWrapper> = preloadExecutorService.submit(task)
    val oldVideoResizerWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    // The new future replaces the old one before the old wrapper is released, so lookups never
    // return a released wrapper.
    demuxDecodeWrapperManager.put(
        TrackType.VIDEO, trackName, newVideoResizerWrapper, newDemuxDecodeWrapper)
    if (oldVideoResizerWrapper != null) {
      // Release runs on the preload executor; its future is appended to releaseCallables.
      MultipleTrackCoordinatorShared.scheduleReleaseDemuxDecodeWrapper(
          oldVideoResizerWrapper, preloadExecutorService, releaseCallables)
    }
    BLog.d("TRACE_proxy_swap", "swapped trackName=$trackName")
  }
}
