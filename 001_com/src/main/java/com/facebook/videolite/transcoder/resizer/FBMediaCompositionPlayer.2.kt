package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import com.facebook.videolite.base.logs.LogHelper
import com.facebook.videolite.base.logs.LogsManager
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.ImageMetadataExtractor
import com.facebook.videolite.transcoder.base.InvalidCompositionElement
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionDeltaUtil
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.debug.VVPDebugInfo
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Public update methods post PlayerMessage work to a Handler and return, and this class is the
 * Handler.Callback, so composition, track and effect changes take effect later on the handler's
 * thread.
 */
class FBMediaCompositionPlayer : Handler.Callback, MediaCompositionPlayerInterface {

  internal lateinit var videoResizerParams: VideoResizerParams

  internal var mediaMetadata: MediaMetadata? = null

  private var videoTranscoder: VideoTranscoder? = null

  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null

  /**
   * Volatile because updateMediaComposition reads it on the caller's thread while doAddTracks and
   * doRemoveTracks replace it on the handler's thread.
   */
  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

  private var timeRange: TimeRange? = null

  fun getPlaybackListenerIntervalMs(): Long {
    return playbackListenerIntervalMs
  }

  fun getDebugInfo(): VVPDebugInfo {
    return debugInfo
  }

  fun setDebugInfo(debugInfo: VVPDebugInfo) {
    this.debugInfo = debugInfo
  }

  private fun releaseWarning() {
    // Warns only while release has not finished; the message text assumes a five-second check.
    if (enableReleaseTimeoutCheckWarning && !isReleaseComplete) {
      logPlayerWarning(TimeoutException("release timed out: check after 5 secs"))
    }
  }

  private fun logHelper(debugMessage: String, vararg args: Any?) {
    LogHelper.logWithTag(TAG, "player", "playerSessionId: $playerSessionId $debugMessage", *args)
  }

  private fun clearLogs() {
    if (enableTraceLogs) {
      LogsManager.getInstance().clearLogs(LogsManager.getInstance().getDeviceId(), "player")
    }
  }

  private fun dumpLogs() {
    if (enableTraceLogs) {
      LogsManager.getInstance().dumpLogs(LogsManager.getInstance().getDeviceId(), "player", LogsManager.getInstance().getDeviceId())
    }
  }

  private fun logPlayerCreated() {
    logHelper("logPlayerCreated")
    mediaPlayerLogger.logCreated(videoResizerParams.videoTranscodeExperiment.configurationName)
  }

  override fun disableRealTimeDisplayEncoderWarmUp() {
    isRealTimeDisplayEncoderWarmUpDisabled = true
  }

  override fun updateMediaComposition(mediaComposition: MediaComposition) {
    // -1 lets the player thread fetch the current position itself
    val seekPosition = if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread) {
      -1L
    } else {
      getCurrentPositionNs()
    }

    updateMediaComposition(mediaComposition, seekPosition)
  }

  override fun updateMediaComposition(mediaComposition: MediaComposition, seekToPositionNs: Long) {
    if (getExperimentConfig().mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }
    // Wall-clock start time travels with the message, so the duration measured in doAddTracks or
    // doRemoveTracks includes time spent waiting in the queue.
    val startTimeMillis = System.currentTimeMillis()
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("updateMediaComposition: mediaComposition=%s, seekToPositionNs=%s", mediaComposition.toString(), seekToPositionNs)
    }
    val mediaCompositionDeltaUtil = MediaCompositionDeltaUtil()
    updateAudioVolume(mediaComposition)
    updateSegmentNumbers(mediaComposition)
    // Compares against the composition currently held, before any queued update has replaced it.
    logHelper("updateMediaComposition: mediaCompositionDeltaUtil.isOnlyAudioEffectChanged=%s", mediaCompositionDeltaUtil.isOnlyAudioEffectChanged(videoResizerParams.mediaComposition, mediaComposition))
    maybeScheduleProxyMediaCollection(mediaComposition)

    // A null coordinator counts as having no unused proxy video.
    val hasUnusedProxyVideo: Boolean = multipleTrackCoordinatorRealtime?.hasUnusedProxyVideo() == true

    // With an unused proxy video the full composition update is always sent
    if (!hasUnusedProxyVideo) {
      val shouldCheckEquality = videoResizerParams.videoTranscodeExperiment.shouldUpdateMediaCompositionOnlyIfNotEqual
      val isSameComposition = mediaCompositionDeltaUtil.isMediaCompositionTheSame(videoResizerParams.mediaComposition, mediaComposition)
      val isEffectFixEnabled = videoResizerParams.videoTranscodeExperiment.enableEffectOnlyUpdateFix

      // Without the equality flag, an identical composition still falls through and triggers a
      // full update.
      if (shouldCheckEquality && isSameComposition) {
        return
      }

      // Checked before the audio-only case, so a change that qualifies for both is sent as
      // UPDATE_ALL_EFFECTS.
      if (isEffectFixEnabled && MediaCompositionDeltaUtil.isOnlyEffectChanged(videoResizerParams.mediaComposition, mediaComposition)) {
        removeMessage(PlayerMessage.UPDATE_ALL_EFFECTS)
        sendMessage(PlayerMessage.UPDATE_ALL_EFFECTS, arrayOf(mediaComposition, startTimeMillis), 0L)
        return
      }

      if (mediaCompositionDeltaUtil.isOnlyAudioEffectChanged(videoResizerParams.mediaComposition, mediaComposition)) {
        logUpdateAudioEffects(mediaComposition)
        removeMessage(PlayerMessage.UPDATE_AUDIO_EFFECTS)
        sendMessage(PlayerMessage.UPDATE_AUDIO_EFFECTS, arrayOf(mediaComposition, startTimeMillis), 0L)
        return
      }
      if (videoResizerParams.videoTranscodeExperiment.enableDynamicTrackManagement) {
        // Throws IllegalStateException if no composition has been set yet.
        val tracksAdded = mediaCompositionDeltaUtil.getTracksAdded(checkNotNull(videoResizerParams.mediaComposition), mediaComposition)
        val requiresAddition = !tracksAdded.isNullOrEmpty()
        // Additions and removals are posted separately, so one update can queue both ADD_TRACK and
        // REMOVE_TRACK.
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

        // Falls through to the full update only when dynamic track management found no track
        // difference.
        if (requiresAddition || requiresRemoval) {
          return
        }
      }
    }
    removeMessage(PlayerMessage.UPDATE_MEDIA_COMPOSITION)
    sendMessage(
        PlayerMessage.UPDATE_MEDIA_COMPOSITION, arrayOf(mediaComposition, seekToPositionNs, startTimeMillis), 0L)
  }

  override fun updateEffect(
      type: TrackType,
      newEffect: MediaEffect,
      effectId: String
  ): Boolean {
    // A null time range means only the effect is replaced.
    return updateEffect(type, null, newEffect, effectId)
  }

  override fun updateEffect(
      type: TrackType,
      timeRange: TimeRange,
      effectId: String
  ): Boolean {
    // A null effect means only the time range changes.
    return updateEffect(type, timeRange, null, effectId)
  }

  /**
   * Updates multiple effects in a single operation.
   * @param updates List of Triple<TrackType, MediaEffect?, String> representing
   *    (trackType, newEffect, effectId)
   */
  override fun updateEffectsBatch(updates: List<Triple<TrackType, MediaEffect?, String>>): Boolean {
    // Returns before invalidating snapshots, so an empty batch has no side effects.
    if (updates.isEmpty()) {
      return false
    }

    if (getExperimentConfig().mediaAccuracy.enableSnapshotValidation) {
      invalidateSnapshots()
    }

    logHelper("updateEffectsBatch: count=%d", updates.size)

    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)

    // Filter valid effects before sending
    val validUpdates = updates.filter { (type, _, effectId) ->
      mediaComposition.containsEffect(type, effectId)
    }
    if (validUpdates.isEmpty()) {
      logPlayerWarning(IllegalStateException("updateEffectsBatch: no valid effects found in composition, count=${updates.size}"))
      return false
    }

    // Uses the monotonic clock, unlike the wall-clock start times in the composition paths.
    val callStartTime = SystemClock.elapsedRealtime()

    removeMessage(PlayerMessage.UPDATE_EFFECTS_BATCH)
    sendMessage(PlayerMessage.UPDATE_EFFECTS_BATCH, Pair(validUpdates, callStartTime), 0L)
    return true
  }

  private fun doAddTracks(mediaComposition: MediaComposition, mediaTracksAdded: List<String>, seekToPositionNs: Long, startTimeMillis: Long) {
    try {
      // Captured before doPause so playback resumes afterwards if it was playing.
      val curState = state
      doPause(false)
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      // Cleared so the check below always rebuilds the range to span the whole new video duration,
      // for example 0 to 12,000,000 us for a 12 s composition.
      timeRange = null
      setPlaybackState(PlayerState.PREPARING)

      cachedDurationUs = MediaCompositionUtil.getDurationUs(mediaComposition, TrackType.VIDEO, videoMetadataExtractor)
      if (timeRange == null) {
        timeRange = TimeRange(0, cachedDurationUs, TimeUnit.MICROSECONDS)
      }

      // The extractor is given this list, and clearing it first keeps the previous composition's
      // invalid elements out of the logs.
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
        // The old codec state is torn down before the new transcoder is created.
        cleanupCodecState()

        videoTranscoder = videoTranscoderFactory.create(false, mediaComposition)
        // The transcoder must exist before this coordinator, which takes it, and the coordinator's
        // encoder surface is configured before the track coordinator is created.
        MultipleOutputCoordinatorRealtime(
            null,
            outputSurface,
            videoTranscoder,
            context,
            videoResizerParams.mediaTranscodeParams,
            getExperimentConfig(),
            videoResizerParams.multiOutputParams
        ).also { multipleOutputCoordinatorRealtime = it }
            .updateShouldLowerResolutionForEffect(mediaComposition)
        multipleOutputCoordinatorRealtime?.configureEncoderSurface()
        multipleTrackCoordinatorRealtime = createMultipleTrackCoordinatorRealtime()
      }

      // Without codec cleanup, the existing output coordinator is updated in place instead of
      // being rebuilt.
      if (!videoResizerParams.videoTranscodeExperiment.enableDynamicTrackCodecCleanup) {
        multipleOutputCoordinatorRealtime?.updateMediaComposition(mediaComposition)
      }

      multipleTrackCoordinatorRealtime?.addTracks(mediaComposition, eventDispatcher)

      // State is READY before the PREPARE seek runs.
      setPlaybackState(PlayerState.READY)
      // Nanoseconds are truncated to microseconds, so 1,500,999 ns seeks to 1,500 us.
      doSeek(SeekInfo(TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS), null, SeekReason.PREPARE), false)
      if (curState == PlayerState.PLAYING) {
        playInternal()
      } else {
        setPlaybackState(PlayerState.PAUSED)
      }
    } finally {
      // Runs even when the rebuild throws, so failed additions are still timed and logged; the
      // elapsed milliseconds are narrowed to Int.
      val timeSpentMs = (System.currentTimeMillis() - startTimeMillis).toInt()
      mediaTracksAddedTimeMs.addSample(timeSpentMs)
      logMediaTracksAdded(mediaComposition, mediaTracksAdded, seekToPositionNs, timeSpentMs, invalidMetadataList)
      // Reports the composition held after the builder step, which is the new one unless the
      // rebuild failed before the params were replaced.
      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  private fun logMediaTracksAdded(mediaComposition: MediaComposition, mediaTracksAdded: List<String>, targetPositionMs: Long, timeSpentMs: Int, invalidMetadataList: List<InvalidCompositionElement>) {
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("logMediaTracksAdded: mediaTracksAdded=%s, mediaComposition=%s, getCurPlaybackStatusParams=%s", mediaTracksAdded.toString(), mediaComposition.toString(), getCurPlaybackStatusParams())
    }
    mediaPlayerLogger.logAddTrack(mediaComposition, mediaTracksAdded, targetPositionMs, timeSpentMs, invalidMetadataList, getCurPlaybackStatusParams())
  }

  private fun doRemoveTracks(mediaComposition: MediaComposition, mediaTracksRemoved: List<String>, seekToPositionNs: Long, startTimeMillis: Long) {
    try {
      // Captured before doPause so playback resumes afterwards if it was playing.
      val curState = state
      doPause(false)
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      // Cleared so the check below always resets the range to the full new video duration.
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
            getExperimentConfig(),
            videoResizerParams.multiOutputParams
        ).also { multipleOutputCoordinatorRealtime = it }
            .updateShouldLowerResolutionForEffect(mediaComposition)
        multipleOutputCoordinatorRealtime?.configureEncoderSurface()
        multipleTrackCoordinatorRealtime = createMultipleTrackCoordinatorRealtime()
      }

      multipleTrackCoordinatorRealtime?.removeTracks(mediaComposition, mediaTracksRemoved, eventDispatcher)

      setPlaybackState(PlayerState.READY)
      doSeek(SeekInfo(TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS), null, SeekReason.PREPARE), false)
      // Unlike the add path, a frame may be rendered after the seek and before playback resumes.
      maybeRenderFrame()
      if (curState == PlayerState.PLAYING) {
        playInternal()
      } else {
        setPlaybackState(PlayerState.PAUSED)
      }
    } finally {
      // Runs even when the rebuild throws, so failed removals are still timed and logged.
      val timeSpentMs = (System.currentTimeMillis() - startTimeMillis).toInt()
      mediaTracksRemovedTimeMs.addSample(timeSpentMs)
      logMediaTracksRemoved(mediaComposition, mediaTracksRemoved, seekToPositionNs, timeSpentMs, invalidMetadataList)
      updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }
  }

  private fun logMediaTracksRemoved(mediaComposition: MediaComposition, mediaTracksRemoved: List<String>, targetPositionMs: Long, timeSpentMs: Int, invalidMetadataList: List<InvalidCompositionElement>) {
    if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
      logHelper("logMediaTracksRemoved: mediaTracksRemoved=%s, mediaComposition=%s, getCurPlaybackStatusParams=%s", mediaTracksRemoved.toString(), mediaComposition.toString(), getCurPlaybackStatusParams())
    }
    mediaPlayerLogger.logRemoveTrack(mediaComposition, mediaTracksRemoved, targetPositionMs, timeSpentMs, invalidMetadataList, getCurPlaybackStatusParams())
  }

  internal val playerSessionId: String
  private val context: Context
  private val videoMetadataExtractor: MediaMetadataExtractor
  private val videoTranscoderFactory: VideoTranscoderFactory
  private val outputSurface: FBMediaCompositionSurface?
  private val playerParams: PlayerParams
  private var playbackListenerIntervalMs: Long = 0L
  private val mediaTracksAddedTimeMs: RollingIntAverage = RollingIntAverage()
  private val mediaTracksRemovedTimeMs: RollingIntAverage = RollingIntAverage()
  private var debugInfo: VVPDebugInfo
  private val invalidMetadataList: MutableList<InvalidCompositionElement> = ArrayList()

  private var isRealTimeDisplayEncoderWarmUpDisabled: Boolean = false
  private var isReleaseComplete: Boolean = false

  @Volatile
  private var state: PlayerState

  private var cachedDurationUs: Long = 0

  private val mediaPlayerLogger: MediaPlayerLogger
  private val enableTraceLogs: Boolean
  private val enableReleaseTimeoutCheckWarning: Boolean

  private val eventDispatcher: EventDispatcher

  companion object {
    private const val TAG = "FBMediaCompositionPlayer"
  }
}
