package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.os.Handler
import android.view.Surface
import com.facebook.debug.log.BLog
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.debug.ActiveEffectInfo
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.demuxdecode.DummyImageLoaderFactory
import java.util.concurrent.TimeUnit

class FBMediaCompositionPlayer :
    MediaCompositionPlayerInterface, Handler.Callback {

  private val handler: SafeTrackingHandler

  @Volatile private lateinit var state: PlayerState

  private lateinit var mediaResizeStatus: MediaResizeStatus

  private lateinit var mediaPlayerLogger: MediaPlayerLogger

  private lateinit var videoTranscoderFactory: VideoTranscoderFactory

  internal lateinit var videoResizerParams: VideoResizerParams

  private lateinit var playerParams: PlayerParams

  private lateinit var context: Context

  private var imageLoaderFactory: ImageLoaderFactory? = null

  private lateinit var composerSessionId: String

  private var vvpDebugInfoListener: VVPDebugInfoListener? = null

  /** null if the player is initialized with a null surface */
  private var outputSurface: FBMediaCompositionSurface? = null

  private var videoTranscoder: VideoTranscoder? = null

  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null

  @Volatile private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

  private lateinit var eventDispatcher: EventDispatcher

  private var renderingStatistics: RenderingStatistics? = null

  internal var mediaMetadata: MediaMetadata? = null
  private var timeRange: TimeRange? = null
  private var cachedDurationUs: Long = 0

  private var isRealTimeDisplayEncoderWarmUpDisabled = false

  override fun trimAndSeek(
      trackName: String,
      timeRange: TimeRange,
      trimMode: TrimMode,
      seekPositionUs: Long,
  ) {
    logHelper("trimAndSeek: trackName=$trackName, mode=$trimMode, seekPosUs=$seekPositionUs")
    // Any queued trim or seek is dropped first, so only the latest request is applied. The trim is
    // queued before the seek at the same delay, so the seek runs against the new trim.
    removeMessage(PlayerMessage.UPDATE_TRIM)
    removeMessage(PlayerMessage.SEEK)
    sendMessage(PlayerMessage.UPDATE_TRIM, arrayOf<Any>(trackName, timeRange, trimMode), 0L)
    sendMessage(
        PlayerMessage.SEEK,
        SeekInfo(seekPositionUs, null, SeekReason.SCRUBBING),
        0L,
    )
  }

  private fun processUpdateTrim(obj: Any?) {
    logHelper("processUpdateTrim")
    val args = obj as Array<*>
    // The payload is [trackName, timeRange, trimMode?], as built by trimAndSeek. A missing or
    // non-TrimMode third element falls through to doUpdateTrim.
    val (trackName, timeRange) = args
    val trimModeRaw = args.getOrNull(2)
    val trackNameString = trackName as String
    val timeRangeString = timeRange as TimeRange
    val trimMode = trimModeRaw.takeIf { it is TrimMode } as? TrimMode

    // A trim mode was given: use the optimized update.
    if (null != trimMode) {
      // If there is no coordinator yet, the trim is dropped silently.
      val coordinator: MultipleTrackCoordinatorRealtime? =
          multipleTrackCoordinatorRealtime ?: return
      checkNotNull(coordinator)
      coordinator.updateTrimOptimized(trackNameString, timeRangeString, trimMode)
    } else {
      doUpdateTrim(trackNameString, timeRangeString)
    }
  }

  private fun doUpdateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("doUpdateTrim $trackName")
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
    val coordinator: MultipleTrackCoordinatorRealtime? =
        multipleTrackCoordinatorRealtime ?: return

    // Playback is paused before the trim changes.
    doPause(false)
    // An unknown track name throws IllegalArgumentException. By then playback is already paused.
    mediaComposition.getTrack(TrackType.VIDEO, trackName)
        ?: run {
          val errorMessage = "Can Not Find Track: $trackName"
          throw IllegalArgumentException(errorMessage)
        }
    // Read the old range before updateTrim replaces it; the duration delta depends on it. Example:
    // old 2s–5s (3,000,000 us), new 1s–5s (4,000,000 us), so the delta is +1,000,000. A cached
    // 10,000,000 becomes 11,000,000, and timeRange becomes 0..11,000,000 us.
    val oldTimeRange = checkNotNull(coordinator).getTrimTimeRange(trackName)
    checkNotNull(coordinator).updateTrim(trackName, timeRange)
    val oldDuration = oldTimeRange.getDifference(TimeUnit.MICROSECONDS)
    val newDuration = timeRange.getDifference(TimeUnit.MICROSECONDS)
    val durationDiff = newDuration - oldDuration
    // cachedDurationUs tracks the total duration incrementally, so it relies on every trim going
    // through this path.
    cachedDurationUs += durationDiff
    this.timeRange = TimeRange(0, cachedDurationUs, TimeUnit.MICROSECONDS)
    updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
  }

  override fun updatePlayerSurface(surface: Surface) {
    logHelper("updatePlayerSurface")
    sendMessage(PlayerMessage.UPDATE_PLAYER_SURFACE, arrayOf<Any?>(surface), 0L)
  }

  private fun doUpdatePlayerSurface(obj: Any?) {
    // The payload is a one-element array holding the Surface from updatePlayerSurface.
    val (surface) = obj as Array<Any?>
    multipleOutputCoordinatorRealtime?.updateEncoderSurface(surface as Surface)
  }

  private fun initialize() {
    logHelper("initialize")
    cleanupCodecState()
    val mediaComposition =
        checkNotNull(videoResizerParams.mediaComposition) { "mediaComposition is null" }
    val coordinatorRealtime = multipleOutputCoordinatorRealtime
    // With transcoder reuse on, the existing output coordinator is updated in place rather than
    // rebuilt.
    if (coordinatorRealtime != null && getVideoTranscodeExperiment().enableVideoTranscoderReuse) {
      coordinatorRealtime.updateTargetColorTransfer(getExperimentConfig(), mediaMetadata,
          videoResizerParams.mediaComposition
      )
      coordinatorRealtime.updateMediaComposition(mediaComposition)
    }
    // A transcoder is built unless this is audio-only playback without a surface. It is rebuilt
    // when none exists or reuse is off.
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
                  getExperimentConfig(),
                  videoResizerParams.multiOutputParams,
              )
              .apply { updateShouldLowerResolutionForEffect(mediaComposition) }
      multipleOutputCoordinatorRealtime?.updateTargetColorTransfer(getExperimentConfig(),
          mediaMetadata,
          mediaComposition,
      )
      multipleOutputCoordinatorRealtime?.configureEncoderSurface()
      updateAndPropagateDebugInfo(targetColorTransfer = videoResizerParams.mediaTranscodeParams?.targetColorTransfer,
          targetColorTransferUpdated = true)
    }
    // Without an output surface, images go through DummyImageLoaderFactory.
    if (outputSurface == null) {
      imageLoaderFactory = DummyImageLoaderFactory()
    }
    val realtime = createMultipleTrackCoordinatorRealtime()
    multipleTrackCoordinatorRealtime = realtime
    // The snapshot coordinator and the warm-up setting must be applied before preparePlayer.
    snapshotCoordinator?.let { coordinator ->
      realtime.setSnapshotCoordinator(coordinator)
    }
    if (isRealTimeDisplayEncoderWarmUpDisabled) {
      realtime.disableRealTimeDisplayEncoderWarmUp()
    }
    logHelper("initialize mMultipleTrackCoordinatorRealtime.preparePlayer")
    realtime.preparePlayer(eventDispatcher)
  }

  private fun shouldInitializeVideoTranscoder(): Boolean {
    val hasNoOutputSurfaceAndAudioOnlyEnabled =
        outputSurface == null && videoResizerParams.getVideoTranscodeExperiment().enableAudioOnlyVVP
    val shouldReInitializeVideoTranscoder =
        videoTranscoder == null ||
            !videoResizerParams.getVideoTranscodeExperiment().enableVideoTranscoderReuse
    // Example: with a null surface and enableAudioOnlyVVP on, this is false even when no
    // transcoder exists yet.
    return !hasNoOutputSurfaceAndAudioOnlyEnabled && shouldReInitializeVideoTranscoder
  }

  /**
   * Initialize the snapshot coordinator, or reset the existing one if it is still usable.
   */
  private fun initializeSnapshotCoordinator() {
    try {

      // Only create if we don't have one or if it's released
      val existingCoordinator = snapshotCoordinator
      // An unreleased coordinator is reset and kept. A new one is made only when none exists or it
      // was released.
      if (existingCoordinator != null && !existingCoordinator.isReleased) {
        existingCoordinator.invalidateAndReset()
        return
      }

      // Extract target dimensions from media transcode params (raw output dimensions)
      var snapshotWidth = videoResizerParams.mediaTranscodeParams?.targetWidth ?: 0
      var snapshotHeight = videoResizerParams.mediaTranscodeParams?.targetHeight ?: 0

      // If either target dimension is missing or not positive, both fall back to 720x1280.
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
      // Quarter-turn rotations swap the axes: 720x1280 at 90 or 270 degrees becomes 1280x720. A
      // 180-degree turn keeps the size.
      if (totalRotationDegrees == 90 || totalRotationDegrees == 270) {
        val temp = snapshotWidth
        snapshotWidth = snapshotHeight
        snapshotHeight = temp
      }

      val tempFileProvider = playerParams.tempFileProvider
      // Without a temp file provider no coordinator is created, and the field keeps its current
      // value.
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
              !getExperimentConfig().mediaAccuracy.useImageReaderForSnapshot,
      )

      BLog.d("FBMediaCompositionPlayer", "Snapshot coordinator initialized: ${snapshotWidth}x${snapshotHeight}")
    } catch (e: Exception) {
      // Any failure leaves no snapshot coordinator, so later calls through ?. do nothing.
      BLog.e("FBMediaCompositionPlayer", "Failed to initialize snapshot coordinator", e)
      snapshotCoordinator = null
    }
  }

  private fun invalidateSnapshots() {
    // Posted so the reset runs on the handler's thread, after messages already queued.
    handler.post { snapshotCoordinator?.invalidateAndReset() }
  }

  private fun playInternal() {
    logHelper("playInternal")
    // Does nothing if the player is inactive or already playing.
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

  private fun updatePlaybackStatisticsForDebug() {
    // Does nothing unless a debug listener is set and a track coordinator exists.
    if (vvpDebugInfoListener != null) {
      multipleTrackCoordinatorRealtime?.let { coordinator ->
        val avgCpuTimeMsString = coordinator.getAvgRenderingTimeMs().toString()
        val totalLargeStuckCount = renderingStatistics?.largeStuckFrameCount
        val totalExtraLargeStuckCount = renderingStatistics?.extraLargeStuckFrameCount
        updateAndPropagateDebugInfo(totalLargeStuckFrameCount = totalLargeStuckCount, totalExtraLargeStuckFrameCount = totalExtraLargeStuckCount, avgCpuTimeMsString = avgCpuTimeMsString)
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
    // Does nothing without a listener.
    vvpDebugInfoListener?.let { vvpDebugLogger ->
      var activeVideoTracksToEffectsMap:
          Map<String, List<ActiveEffectInfo>>? =
          if (multipleTrackCoordinatorRealtime.areActiveVideoTracksAndEffectsUpdated) {
            multipleTrackCoordinatorRealtime.activeVideoTracksToActiveEffectsMap.mapValues {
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
            multipleTrackCoordinatorRealtime.activeAudioTracksToEffectsMap.mapValues {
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
      // Each of the three values is null when it has nothing new. Only the non-null ones trigger
      // an update.
      val debugProxyVideoTracks: List<ProxyVideoInfo>? =
          multipleTrackCoordinatorRealtime.debugProxyVideoTracks
      // Only send updates if there are updates.
      if (activeVideoTracksToEffectsMap != null ||
          activeAudioTracksToEffectsMap != null ||
          debugProxyVideoTracks != null) {
        // Do not pass in other fields to overwrite previous values in the debug info.
        updateAndPropagateDebugInfo(activeVideoTrackToEffectsMap = activeVideoTracksToEffectsMap, activeAudioTrackToEffectsMap = activeAudioTracksToEffectsMap, debugProxyVideoTracks = debugProxyVideoTracks)
      }
    }
  }
}
