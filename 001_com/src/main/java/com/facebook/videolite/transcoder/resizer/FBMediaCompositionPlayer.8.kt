package com.facebook.videolite.transcoder.resizer

import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.base.ProgressRateLimiter
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.codecs.MediaCodecUtils
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import com.facebook.videolite.util.VideoErrorType
import com.facebook.videolite.util.VideoException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class FBMediaCompositionPlayer : Handler.Callback, MediaCompositionPlayerInterface {

  companion object {

    private val currentTimeMs: Long
      get() = System.currentTimeMillis()
  }

  private var _debugMessage: String? = null
  @Volatile
  private var _shouldLoop: Boolean = false
  private var videoTranscoder: VideoTranscoder? = null
  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null
  private val enableReleaseTimeoutCheckWarning: Boolean
  @Volatile
  private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null
  internal var videoResizerParams: VideoResizerParams
  private var timeRange: TimeRange? = null
  private val outputSurface: FBMediaCompositionSurface?
  private var playbackPositionListener: PlaybackPositionListener? = null
  private var playbackStateListener: PlaybackStateListener? = null
  private var playbackStartMs: Long = 0L
  private val handlerThread: HandlerThread
  private val handler: SafeTrackingHandler
  private var callbackHandler: Handler? = null
  private var progressRateLimiter: ProgressRateLimiter<Long>? = null
  @Volatile
  private var state: PlayerState

  private var customFps: Int = 0

  private val releaseConditionVariable = ConditionVariable()
  private var isReleaseComplete = false
  private var releaseTimeoutCheckServiceHandle: ScheduledFuture<*>? = null
  private var releasePlayerResourcesTimeMs: Int = 0
  private var releaseTimedOut: Boolean = false

  private val renderingStatistics: RenderingStatistics?

  private val playbackStatisticParams: MutableMap<String, String>

  @Volatile
  private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null
  private var mediaAccuracySpecWriter: ExecutorService? = null
  private var releaseTimeoutCheckService: ScheduledExecutorService? = null
  private val mediaPlayerLogger: MediaPlayerLogger

  private fun doWork(firstRenderAfterLoop: Boolean) {
    // DO_WORK messages that arrive after a pause, stop or release do nothing. Only PLAYING does
    // work.
    if (state != PlayerState.PLAYING) {
      return
    }

    LiteTraceCompat.beginSection("FBMediaCompositionPlayer.doWork")
    try {
      this.renderingStatistics?.incrementNoRenderCount()

      if (videoResizerParams.getVideoTranscodeExperiment().enableSurfaceValidAutoPause) {
        val surface = outputSurface
        if (surface != null && !surface.isSurfaceValid()) {
          // If the surface is no longer valid, post an error upstairs
          val e =
              VideoException(
                  "Surface invalid during playback",
                  null,
                  VideoErrorType.PLAYER_SURFACE_INVALID)
          // Returning here skips rescheduling DO_WORK, so playback stops advancing until something
          // else restarts it.
          onPlaybackException(e, false)
          return
        }
      }

      val tr = checkNotNull(timeRange)
      val mt = checkNotNull(multipleTrackCoordinatorRealtime)

      val endTimeStamp = tr.getEndTime(TimeUnit.MICROSECONDS)
      val demuxTimeStampUs =
          mt.demuxAndDecodeMediaCompositionRealtime(
              false,
              playbackStartMs,
              firstRenderAfterLoop,
              endTimeStamp)

      updateDynamicInfoForDebug(mt)
      progressRateLimiter?.onProgressChanged(
          mt.currentPlaybackProgress, TrackType.MIXED, mt.currentPlaybackPositionUs)
      // If demuxTimeStampUs is outside the time range or at its end, playback is complete
      val playbackComplete =
          !tr.contains(
              demuxTimeStampUs,
              TimeUnit.MICROSECONDS,
              videoResizerParams.getVideoTranscodeExperiment().shouldExcludeLastTimeStampInTimeRange) ||
              demuxTimeStampUs == endTimeStamp

      // Drop any queued DO_WORK first so that at most one is pending after this step, whether it
      // is rescheduled here, rescheduled for a loop, or playback completes.
      removeMessage(PlayerMessage.DO_WORK)
      if (!playbackComplete) {
        val experiment = videoResizerParams.getVideoTranscodeExperiment()
        // The delay is 0 when no frame is waiting for display. Otherwise, with dynamic scheduling,
        // the coordinator's delay is raised to the configured floor and then capped at the max.
        // For example, with a floor of 5 and a max of 30, a delay of 3 becomes 5 and 50 becomes
        // 30. If the floor exceeds the max, the max wins.
        val delayMs =
            if (!mt.isDisplayPending) 0L
            else if (experiment.enableDynamicSchedulingForVideoTrack)
                mt.displayPendingDelayMs
                    .coerceAtLeast(experiment.displayPendingFrameDelayMs)
                    .coerceAtMost(getDynamicSchedulingMaxDelayMs())
            else experiment.displayPendingFrameDelayMs
        sendMessage(
            PlayerMessage.DO_WORK,
            firstRenderAfterLoop && !mt.renderedFirstFrame,
            delayMs)
        updatePlaybackStatisticsForDebug()
      } else {
        //  handle the looping case
        if (_shouldLoop) {
          val stuckFrameLoggingInfo =
              mt.getStuckFrameLoggingInfo(demuxTimeStampUs, customFps)
          renderingStatistics?.loopingExecuteBegin(
              currentTimeMs, stuckFrameLoggingInfo, {
                mt.isAppBackgrounded.toString() + mt.isImminentProxyThermalThrottled.asGson
              }, mt.hasActiveProxyTranscoding())
          doSeek(SeekInfo(tr.getStartTime(TimeUnit.MICROSECONDS), null, SeekReason.LOOP), false)
          // This must run before playbackStartMs is reset. It only counts time while
          // playbackStartMs is above 0.
          incrementOverallPlaybackTime()
          playbackStartMs = currentTimeMs
          renderingStatistics?.loopingExecuteEnded(currentTimeMs)
          // Restart after a short delay with firstRenderAfterLoop set, so the next pass knows it
          // follows a loop seek.
          sendMessage(PlayerMessage.DO_WORK, true, 10L)
          updatePlaybackStatisticsForDebug()
        } else {
          logHelper("doWork setPlaybackState PLAYBACK_COMPLETE")
          setPlaybackState(PlayerState.PLAYBACK_COMPLETE)
        }
      }
    } finally {
      LiteTraceCompat.endSection()
    }
  }

  internal fun dispatchPlaybackPosition(progress: Float, curPositionMs: Long) {
    val listener = playbackPositionListener
    if (listener == null) {
      return
    }
    // Only the newest position update stays queued. The listener is captured in the message, so
    // clearing the field later does not affect updates already posted.
    checkNotNull(callbackHandler).removeMessages(1)
    checkNotNull(callbackHandler)
        .obtainMessage(1, arrayOf(listener, progress, curPositionMs))
        .sendToTarget()
  }

  private fun cleanupCodecState() {
    logHelper("cleanupCodecState")
    // cleanup exceptions should not prevent the player from destroying
    val cleanupContext = ExceptionContext()
    // With transcoder reuse, the encoder survives this cleanup and is released separately at the
    // end of doRelease.
    if (!videoResizerParams.getVideoTranscodeExperiment().enableVideoTranscoderReuse) {
      try {
        cleanupVideoEncoderSafely()
      } catch (t: Throwable) {
        cleanupContext.with(t)
        MediaCodecUtils.maybeLogCodecError(t, "FBMediaCompositionPlayer", "cleanupVideoEncoderSafely")
      }
      videoTranscoder = null
      multipleOutputCoordinatorRealtime = null
    }
    try {
      multipleTrackCoordinatorRealtime?.releasePlayer()
    } catch (t: Throwable) {
      logHelper("cleanupCodecState: mMultipleTrackCoordinatorRealtime.releasePlayer Exception=%s", t)
      cleanupContext.with(t)
      MediaCodecUtils.maybeLogCodecError(t, "FBMediaCompositionPlayer", "cleanup")
    }
    // Cleared even if releasePlayer threw, so a failed coordinator is never reused.
    multipleTrackCoordinatorRealtime = null

    runCatching { cleanupContext.throwIfNeeded() }
        .onFailure {
          logHelper("cleanupCodecState: context Exception=%s", it)
          logPlayerError(it)
        }
  }

  private fun logPlayerError(t: Throwable) {
    val mapping = getCurPlaybackStatusParams()
    _debugMessage?.let { debugMessage -> mapping["debug_message"] = debugMessage }
    mapping["video_tracks_count"] = "${multipleTrackCoordinatorRealtime?.videoTracksCount ?: 0}"
    // Formatted as comma-separated key:value pairs, for example "a:2,b:1". The string is empty
    // when there is no coordinator.
    mapping["demux_decode_wrappers_type_count"] =
        (multipleTrackCoordinatorRealtime?.demuxDecodeWrappersTypeCount ?: emptyMap())
            .asIterable()
            .joinToString(",") { entry -> "${entry.key}:${entry.value}" }
    logHelper("logPlayerError: Exception=%s, map=%s", t, mapping)
    mediaPlayerLogger.logError(t, mapping)
    renderingStatistics?.playerError()
  }

  private fun logPlayerWarning(t: Throwable, logAsError: Boolean = false) {
    val mapping = getCurPlaybackStatusParams()
    _debugMessage?.let { debugMessage -> mapping["debug_message"] = debugMessage }
    logHelper("logPlayerWarning: Exception=%s, map=%s", t, mapping)
    mediaPlayerLogger.logWarning(t, mapping, logAsError)
  }

  private fun doRelease() {
    logHelper("doRelease")
    handler.shutdownWatchdog()
    
    val extraParams: MutableMap<String, String> = HashMap()
    val start = System.currentTimeMillis()
    try {
      prefetchPlaybackStatistics()
      // Thread.interrupted() clears the interrupt status of the calling thread, so pending
      // interrupts do not reach the blocking cleanup below.
      if (handlerThread.isInterrupted && videoResizerParams.getVideoTranscodeExperiment().enableHandlerThreadInterruptOnRelease) {
        Thread.interrupted()
      }
      // Pausing first records pause statistics and stops playback while the coordinator still
      // exists.
      doPause(false)
      if (isMediaAccuracyValidationEnabled()) {
        val snapshotTimestampMs = System.currentTimeMillis()
        try {
          // The snapshot is written on the executor and does not block release. Only a failure to
          // submit the task is recorded here.
          mediaAccuracySpecWriter?.execute {
            saveMediaCompositionAndMediaMetadataToFile()
          }
        } catch (t: Throwable) {
          extraParams["media_accuracy_validation_error"] = t.toString()
        }
        if (releaseTimedOut) {
          val snapshotFinishMs = System.currentTimeMillis()
          val duration = snapshotFinishMs - snapshotTimestampMs
          extraParams["media_accuracy_validation_timeout"] = "Release timeout before doRelease completion" + 
            " duration: ${duration} ms, start time: ${snapshotTimestampMs} ms," +
            " end time: ${snapshotFinishMs} ms"
        }
      }
      // The state changes while the listeners are still set. They are cleared only afterwards.
      setPlaybackState(PlayerState.RELEASED)

      playbackStateListener = null
      playbackPositionListener = null
      callbackHandler = null
      handlerThread.quit()

      cleanupCodecState()

      if (videoResizerParams.getVideoTranscodeExperiment().enableVideoTranscoderReuse) {
        cleanupVideoEncoderSafely()
        videoTranscoder = null
      }
      renderingStatistics?.reset()
    } finally {
      logHelper("doRelease complete")
      isReleaseComplete = true
      releasePlayerResourcesTimeMs = (System.currentTimeMillis() - start).toInt()
      releaseConditionVariable.open()
      if (enableReleaseTimeoutCheckWarning) {
        releaseTimeoutCheckServiceHandle?.cancel(true)
      }
      // Executors are shut down only under this flag. Otherwise they stay alive after release.
      if (videoResizerParams.getVideoTranscodeExperiment().shouldShutdownPlayerExecutors) {
        mediaAccuracySpecWriter?.shutdown()
        mediaAccuracySpecWriter = null
        releaseTimeoutCheckService?.shutdown()
        releaseTimeoutCheckService = null
      }

      logPlayerReleased(extraParams)
    }
  }

  private fun isMediaAccuracyValidationEnabled(): Boolean {
    return getExperimentConfig().mediaAccuracy.enableMediaAccuracySpecValidation || getExperimentConfig().mediaAccuracy.enableMediaAccuracyAssetValidation
  }

  private fun logPlayerReleased(extraParams: Map<String, String>) {
    val mapping: MutableMap<String, String> = HashMap()
    mapping.putAll(getCurPlaybackStatusParams())
    mapping.putAll(playbackStatisticParams)
    if (extraParams.isNotEmpty()) {
      mapping.putAll(extraParams)
    }
    mapping["available_storage_bytes"] = ProxyMediaManager.availableStorageBytes().toString()
    mediaPlayerLogger.logRelease(mapping)
  }

  private fun cleanupVideoEncoderSafely() {
    logHelper("cleanupVideoEncoderSafely")
    multipleOutputCoordinatorRealtime?.finish()
    multipleOutputCoordinatorRealtime = null
  }

  private fun doStop() {
    logHelper("doStop")
    if (!isPlayerActive()) {
      return
    }
    doPause(false)
    // Stop is a pause followed by a seek back to the start of the time range.
    doSeek(SeekInfo(checkNotNull(timeRange).getStartTime(TimeUnit.MICROSECONDS), null, SeekReason.STOP), false)
  }

  private fun doPause(isUserTriggeredPause: Boolean) {
    logHelper("doPause: isUserTriggeredPause=%s", isUserTriggeredPause)
    // Repeated pauses, or pauses on an inactive player, are no-ops.
    if (isPlayerActive() && state != PlayerState.PAUSED) {
      val mt = checkNotNull(multipleTrackCoordinatorRealtime)
      val loggingInfo = mt.getStuckFrameLoggingInfo(
          getCurrentPositionNs() / 1_000,
          customFps)
      renderingStatistics?.pauseStarted(
          currentTimeMs, loggingInfo, {
        mt.isAppBackgrounded.toString() + mt.isImminentProxyThermalThrottled.asGson
      }, mt.hasActiveProxyTranscoding(), mt.isAnyActiveTrackUsingProxy())

      mt.pausePlayback()
      // The play time is counted before the state becomes PAUSED.
      onPlaybackStopped()
      setPlaybackState(PlayerState.PAUSED)
      if (isUserTriggeredPause) {
        if (getExperimentConfig().mediaAccuracy.snapshotOnPause) {
          snapshotCoordinator?.captureSnapshot(multipleTrackCoordinatorRealtime?.currentPlaybackPositionUs ?: 0L)
          if (getExperimentConfig().mediaAccuracy.useGlReadPixelsForSnapshot) {
            maybeRenderFrame()
          }
        }
        mediaPlayerLogger.logPause(getCurPlaybackStatusParams())
      }
    }
  }

  private fun onPlaybackStarted() {
    logHelper("onPlaybackStarted")
    playbackStartMs = currentTimeMs
    renderingStatistics?.playbackStarted(currentTimeMs)
  }

  private fun onPlaybackStopped() {
    logHelper("onPlaybackStopped")
    incrementOverallPlaybackTime()

    // 0 means not playing. incrementOverallPlaybackTime skips accounting while it is 0.
    playbackStartMs = 0
    renderingStatistics?.playbackStopped()
  }

  private fun incrementOverallPlaybackTime() {
    if (playbackStartMs > 0) {
      updateAndPropagateDebugInfo(
          _overallPlaybackTimeStrMs = renderingStatistics?.rollingOverallPlaytimeMs,
          _renderingStatisticsOverallStuckTimeMs = renderingStatistics?.overallStuckTimeMs)
    }
  }

  /**
   * The single-argument form passes true. Loop and stop seeks pass false explicitly.
   */
  private fun doSeek(seekInfo: SeekInfo) {
    doSeek(seekInfo, true)
  }

}
