package com.facebook.videolite.transcoder.resizer

import android.media.MediaFormat
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import androidx.core.os.HandlerCompat
import com.facebook.debug.log.BLog
import com.facebook.videocodec.effects.renderers.common.RendererEvent
import com.facebook.videocodec.effects.renderers.common.RendererEventListener
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import kotlin.math.min

/**
 * Handler callback for a player whose public calls mostly enqueue PlayerMessage commands for the
 * handler thread; pending duplicates are removed first so only the newest request of a kind runs.
 */
class FBMediaCompositionPlayer : Handler.Callback, MediaCompositionPlayerInterface {

  @Volatile
  private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null

  @Volatile
  private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

  @Volatile
  private lateinit var state: PlayerState

  private var playbackStateListener: PlaybackStateListener? = null

  private var playbackPositionListener: PlaybackPositionListener? = null

  private var playbackExceptionListener: PlaybackExceptionListener? = null

  internal lateinit var videoResizerParams: VideoResizerParams

  private var timeRange: TimeRange? = null

  /**
   * -1 until a duration is known; used as the end clamp for play time ranges.
   */
  private var cachedDurationUs: Long = -1
  @Volatile
  private var lastSeekToPositionUs: Long = -1

  @Volatile
  private var currentDoSeekStartTimeMs: Long = -1

  private var lastPrepareSeekPositionNs: Long = -1
  @Volatile
  private var _shouldLoop = false

  private var _debugMessage: String? = null

  @Volatile
  private var watchdogFiredAtMs: Long = 0

  private var callbackHandler: Handler? = null
  private var releaseTimeoutCheckService: ScheduledExecutorService? = null
  private var releaseTimeoutCheckServiceHandle: ScheduledFuture<*>? = null

  private val handler: SafeTrackingHandler
  private val handlerThread: HandlerThread
  private val releaseConditionVariable: ConditionVariable
  private var isReleaseComplete = false
  private var releaseTimedOut = false
  private val seekInterruptHardRunnable: InterruptRunnable
  private val mediaPlayerLogger: MediaPlayerLogger
  private val enableReleaseTimeoutCheckWarning: Boolean

  private val renderingStatistics: RenderingStatistics?

  override fun play() {
    logHelper("play")
    renderingStatistics?.playRequested(getCurrentTimeMs())
    sendMessage(PlayerMessage.PLAY)
  }

  override fun isPlaying(): Boolean {
    return state == PlayerState.PLAYING
  }

  private fun isPlayerActive(): Boolean {
    return (state == PlayerState.READY
        || state == PlayerState.PLAYING
        || state == PlayerState.PAUSED
        || state == PlayerState.SEEKING
        || state == PlayerState.PLAYBACK_COMPLETE)
  }

  override fun setShouldLoop(shouldLoop: Boolean) {
    mediaPlayerLogger.logSetLoop(shouldLoop, curPlaybackStatusParams)
    _shouldLoop = shouldLoop
  }

  override fun setPlayTimeRange(timeRange: TimeRange) {
    logHelper("setPlayTimeRange: timeRange=%s", timeRange)
    mediaPlayerLogger.logSetTimeRange(timeRange, curPlaybackStatusParams)
    // Remove any pending seek or set range requests
    removeMessage(PlayerMessage.SET_RANGE)
    removeMessage(PlayerMessage.SEEK)
    sendMessage(PlayerMessage.SET_RANGE, timeRange, 0)
  }

  private fun doSetPlayTimeRange(timeRange: TimeRange) {
    logHelper("doSetPlayTimeRange: timeRange=%s", timeRange)
    // A negative start becomes 0. A negative end means the full duration, and any end is clamped
    // to it: 2,000,000 to 9,000,000 µs on a 5,000,000 µs clip becomes 2,000,000 to 5,000,000.
    val adjustedStartTime =
        if (timeRange.getStartTime(TimeUnit.MICROSECONDS) >= 0) {
          timeRange.getStartTime(TimeUnit.MICROSECONDS)
        } else {
          0L
        }
    val adjustedEndTime =
        if (timeRange.getEndTime(TimeUnit.MICROSECONDS) >= 0) {
          min(timeRange.getEndTime(TimeUnit.MICROSECONDS).toDouble(), cachedDurationUs.toDouble())
              .toLong()
        } else {
          cachedDurationUs
        }
    logHelper("doSetPlayTimeRange: adjustedStartTime=%d, adjustedEndTime=%d", adjustedStartTime, adjustedEndTime)
    // A start past the clamped end is rejected, for example a 6,000,000 µs start on a 5,000,000 µs
    // clip.
    if (adjustedStartTime <= adjustedEndTime) {
      this.timeRange =
          TimeRange(adjustedStartTime, adjustedEndTime, TimeUnit.MICROSECONDS)

      // The position is in nanoseconds and the range in microseconds; the unit argument lets
      // contains compare them. A seek is made only if the playhead is outside the new range.
      if (!this.timeRange!!.contains(
              getCurrentPositionNs(),
              TimeUnit.NANOSECONDS,
              videoResizerParams.videoTranscodeExperiment.getShouldExcludeLastTimeStampInTimeRange()
          )) {
        logHelper("doSetPlayTimeRange: doSeek")
        doSeek(
            SeekInfo(
                this.timeRange!!.getStartTime(TimeUnit.MICROSECONDS),
                null,
                SeekReason.SET_PLAY_TIME_RANGE
            ),
            false
        )
      }
    } else {
      logHelper(
          "doSetPlayTimeRange: play time range start time bigger than end time. adjustedStartTime: %d, adjustedEndTime: %d, totalDuration: %d, timeRange.start: %d, timeRange.end: %d",
          adjustedStartTime,
          adjustedEndTime,
          cachedDurationUs,
          timeRange.getStartTime(TimeUnit.MICROSECONDS),
          timeRange.getEndTime(TimeUnit.MICROSECONDS)
      )
      throw IllegalArgumentException(
          String.format(
              Locale.US,
              "play time range start time bigger than end time. adjustedStartTime: %d, adjustedEndTime: %d, totalDuration: %d, timeRange.start: %d, timeRange.end: %d",
              adjustedStartTime,
              adjustedEndTime,
              cachedDurationUs,
              timeRange.getStartTime(TimeUnit.MICROSECONDS),
              timeRange.getEndTime(TimeUnit.MICROSECONDS)
          )
      )
    }
  }

  override fun pause() {
    logHelper("pause")
    renderingStatistics?.pauseRequested()
    maybeCancelReverse()
    // Pending PLAY and DO_WORK are dropped so nothing queued before the pause restarts playback
    // after it.
    removeMessage(PlayerMessage.PLAY)
    removeMessage(PlayerMessage.DO_WORK)
    sendMessage(PlayerMessage.PAUSE)
  }

  override fun stop() {
    logHelper("stop")
    renderingStatistics?.stopRequested()
    maybeCancelReverse()
    mediaPlayerLogger.logStop(curPlaybackStatusParams)
    removeMessage(PlayerMessage.PLAY)
    sendMessage(PlayerMessage.STOP)
  }

  override fun seekTo(position: Float, seekReason: SeekReason?) {
    seekTo(SeekInfo(null, position, seekReason ?: SeekReason.UNSPECIFIED))
  }

  override fun seekTo(positionNs: Long, seekToleranceConfig: SeekToleranceConfig?, seekReason: SeekReason?) {
    seekTo(
        SeekInfo(
            TimeUnit.NANOSECONDS.toMicros(positionNs),
            null,
            seekReason ?: SeekReason.UNSPECIFIED,
            seekToleranceConfig
        )
    )
  }

  fun seekToMillis(positionMillis: Long) {
    seekTo(SeekInfo(TimeUnit.MILLISECONDS.toMicros(positionMillis), null, SeekReason.SCRUBBING))
  }

  private class DrawFrameWithoutSeekRequest(val positionNs: Long, val onFrameReady: Runnable?)

  override fun drawFrameWithoutSeek(positionNs: Long, onFrameReady: Runnable?): Boolean {
    /**
     * Returns false while the player is inactive or has no track coordinator, because the request
     * would have nothing to draw with.
     */
    if (isPlayerActive() && multipleTrackCoordinatorRealtime is MultipleTrackCoordinatorRealtime) {
      // Remove any pending drawFrameWithoutSeek request so only the latest one is processed.
      removeMessage(PlayerMessage.DRAW_FRAME_WITHOUT_SEEK)
      sendMessage(
          PlayerMessage.DRAW_FRAME_WITHOUT_SEEK,
          DrawFrameWithoutSeekRequest(positionNs, onFrameReady),
          0
      )
      return true
    }
    return false
  }

  private fun seekTo(seekInfo: SeekInfo) {
    logHelper("seekTo: %s", seekInfo)
    val seekThrottlingVersion = videoResizerParams.videoTranscodeExperiment.getSeekThrottlingVersion()

    val seekToPositionUs = seekInfo.seekPositionUs

    // In throttling version 6, scrubbing seeks get a soft interrupt and, while a seek is running,
    // a hard interrupt once it exceeds a time threshold.
    if (seekThrottlingVersion == 6 && seekInfo.seekReason === SeekReason.SCRUBBING) {
      removeMessage(PlayerMessage.SEEK)
      // A progress-based seek has no microsecond position, so it is measured as 0 here and also
      // stored as 0 below.
      val deltaUs = abs((seekToPositionUs ?: 0) - lastSeekToPositionUs)

      // With linear decode enabled, small jumps skip the soft interrupt, so the running decode can
      // continue forward to the new target.
      if (
          (!videoResizerParams.videoTranscodeExperiment.getEnableSlowSeekLinearDecode() ||
           deltaUs > videoResizerParams.videoTranscodeExperiment.getSlowSeekLinearDecodeThresholdUs()) &&
          multipleTrackCoordinatorRealtime is MultipleTrackCoordinatorRealtime) {
        multipleTrackCoordinatorRealtime?.interruptSeek(
            seekToPositionUs,
            DemuxDecodeWrapper.InterruptType.SOFT
        )
      }

      // only schedule interrupt hard if doSeek is getting called
      val currentDoSeekTimeMs = getCurrentTimeMs()
      val deltaTimeMs = currentDoSeekTimeMs - currentDoSeekStartTimeMs

      // A positive start time means a doSeek is in progress; with no seek running there is nothing
      // to hard-interrupt.
      if (currentDoSeekStartTimeMs > 0) {
        execOrScheduleInterrupt(
            deltaTimeMs,
            seekInterruptHardRunnable,
            seekToPositionUs,
            getSeekInterruptHardThresholdMs()
        )
      }
    } else {
      removeMessage(PlayerMessage.SEEK)
      multipleTrackCoordinatorRealtime?.interruptSeek(
          seekToPositionUs,
          DemuxDecodeWrapper.InterruptType.SOFT
      )
    }
    lastSeekToPositionUs = seekToPositionUs ?: 0
    sendMessage(PlayerMessage.SEEK, seekInfo, 0)
  }

  // if conditions met for the runnable executes the runnable and returns true
  //  if conditions are not met, it schedules the interrupt and returns false
  private fun execOrScheduleInterrupt(
      timeSinceDoSeekStartMs: Long,
      runnable: InterruptRunnable,
      seekToPositionUs: Long?,
      thresholdMs: Int = runnable.thresholdMs
  ): Boolean {
    val runnableType = runnable.interruptType

    // Only a stronger interrupt than the one already stuck on the coordinator is run or scheduled,
    // and one already posted on callbackHandler is not posted again.
    if (runnableType.isHigherLevelThan(multipleTrackCoordinatorRealtime?.interruptSeekSticky)) {
      if (callbackHandler == null || !HandlerCompat.hasCallbacks(callbackHandler!!, runnable)) {
        runnable.seekToPositionUs = seekToPositionUs
        runnable.thresholdMs = thresholdMs

        if (timeSinceDoSeekStartMs >= runnable.thresholdMs) {
          runnable.run()
          return true
        }

        // Posts for the remaining time: a 300 ms threshold with 120 ms elapsed gives a 180 ms
        // delay. With no callbackHandler nothing is posted.
        callbackHandler?.postDelayed(runnable, runnable.thresholdMs - timeSinceDoSeekStartMs)
        return false
      }
    }

    // weaker interrupts cannot take over stronger ones and we overall consider this operation
    //  successful and return true if the runnable for currently scheduled interrupt actually
    //  overrides the current one (ie. interrupt type of runnable should be higher level)
    return true
  }

  private fun getSeekInterruptHardThresholdMs(): Int {
    val defaultHardInterruptThreshold = getDefaultSeekInterruptHardThresholdMs()

    return multipleTrackCoordinatorRealtime?.getSeekHardInterruptThresholdMs(
        defaultHardInterruptThreshold
    )
        ?: defaultHardInterruptThreshold
  }

  /**
   * The default is the throttling threshold times the tuning factor, for example 100 ms × 3 = 300
   * ms; the coordinator may override it.
   */
  private fun getDefaultSeekInterruptHardThresholdMs(): Int =
      videoResizerParams.videoTranscodeExperiment.getSeekThrottlingThresholdMs() *
          videoResizerParams.videoTranscodeExperiment.getSeekThrottlingTuningParam1()

  fun releaseWithoutListening() {
    logHelper("releaseWithoutListening")
    // Listeners are cleared before release so no callbacks reach the caller, and any exception
    // from release is only logged.
    playbackStateListener = null
    playbackPositionListener = null
    playbackExceptionListener = null
    try {
      release()
    } catch (exception: Exception) {
      logPlayerError(exception)
    }
  }

  override fun release() {
    logHelper("release")
    // The watchdog timestamp is read once into a local, so the check and the arithmetic see the
    // same value even if another thread updates the field.
    val watchdogFiredAtMs = this.watchdogFiredAtMs
    if (watchdogFiredAtMs > 0) {
      val stuckDurationMs = System.currentTimeMillis() - watchdogFiredAtMs
      // The watchdog fires only after the handler has already been stuck for its timeout, so that
      // timeout is added back; fired 2000 ms ago with a 5000 ms timeout gives 7000 ms.
      val effectiveStuckMs =
          stuckDurationMs + videoTranscodeExperiment.getHandlerWatchdogTimeoutMs()
      BLog.w("FBMediaCompositionPlayer", "HANDLER_STUCK: effective_stuck_time_ms=$effectiveStuckMs")
      val handlerStuckException = Exception("effective_stuck_time_ms=$effectiveStuckMs")
      // The stack trace is emptied because it would show this release call, not where the handler
      // is stuck.
      handlerStuckException.stackTrace = emptyArray()
      mediaPlayerLogger.logWarning(
          handlerStuckException,
          mutableMapOf("effective_stuck_time_ms" to effectiveStuckMs.toString()),
          false
      )
    }

    handler.shutdownWatchdog()
    // Queued work is dropped before RELEASE is sent, so RELEASE is not processed behind stale
    // play, seek or draw messages.
    removeAllMessages()

    if (experimentConfig.getMediaAccuracy()
            .getSnapshotOnRelease()) {
      // The snapshot is taken before the coordinator is cancelled, while its playback position can
      // still be read.
      snapshotCoordinator?.captureReleaseSnapshot(
          multipleTrackCoordinatorRealtime?.currentPlaybackPositionUs ?: 0
      )
    }

    snapshotCoordinator?.release()
    snapshotCoordinator = null

    multipleTrackCoordinatorRealtime?.let {
      logHelper("release multipleTrackCoordinatorRealtime.cancel")
      it.cancel()
    }
    maybeCancelReverse()
    if (videoResizerParams.videoTranscodeExperiment.getEnableHandlerThreadInterruptOnRelease()) {
      handlerThread.interrupt()
    }

    if (enableReleaseTimeoutCheckWarning) {
      // A separate single-thread scheduler is used so the 5000 ms warning can still run if the
      // handler thread never gets to RELEASE.
      releaseTimeoutCheckService = Executors.newScheduledThreadPool(1)
      releaseTimeoutCheckServiceHandle =
          releaseTimeoutCheckService?.schedule(
              Runnable { releaseWarning() },
              5000,
              TimeUnit.MILLISECONDS
          )
    }

    sendMessage(PlayerMessage.RELEASE)
    // Waits at most 1000 ms for the handler thread; if it has not finished, release returns anyway
    // and marks the timeout.
    releaseConditionVariable.block(1000)
    if (!isReleaseComplete) {
      releaseTimedOut = true
      if (!videoResizerParams.videoTranscodeExperiment.getIgnoreReleaseTimeoutError())
      {
        logHelper("release timed out")
        logPlayerError(TimeoutException("release timed out"))
      }
    } else {
      // Logs are cleared only after a completed release, so a timed-out release keeps them.
      clearLogs()
    }
  }

  override fun cancelBackgroundJobs() {
    multipleTrackCoordinatorRealtime?.cancelBackgroundJobs()
  }

  override fun getCurrentPositionNs(): Long {
    val multipleTrackCoordinatorRealtime = this.multipleTrackCoordinatorRealtime
    return if (videoResizerParams.videoTranscodeExperiment.getShouldCacheLastPrepareSeekPositionNs()) {
      // With caching enabled, the last prepare-seek position is reported until a frame has been
      // shown; it stays -1 if no prepare seek has run.
      if (multipleTrackCoordinatorRealtime?.hasFrameBeenDisplayed != true) lastPrepareSeekPositionNs
      else multipleTrackCoordinatorRealtime!!.currentPlaybackPositionUs * 1000
    } else {
      (multipleTrackCoordinatorRealtime?.currentPlaybackPositionUs?.times(1000L)) ?: 0L
    }
  }

  override fun getCurrentPosition(): Float {
    return (multipleTrackCoordinatorRealtime?.currentPlaybackProgress) ?: 0f
  }

  override fun getDurationNs(): Long {
    // Reports 0 until a track coordinator exists; microseconds are scaled by 1000 to nanoseconds.
    return (multipleTrackCoordinatorRealtime?.playbackDurationUs ?: 0) * 1000L
  }

  override fun sendRendererEvent(rendererEvent: RendererEvent) {
    sendRendererEvent(rendererEvent, null)
  }

  override fun sendRendererEvent(rendererEvent: RendererEvent, listener: RendererEventListener?) {
    sendRendererEvent(rendererEvent, listener, null)
  }

  override fun sendRendererEvent(rendererEvent: RendererEvent, listener: RendererEventListener?, appliedEffectId: String?) {
    // With synchronized zoom/crop on an active player, the event is applied on the calling thread;
    // otherwise it is queued for the handler.
    if (isPlayerActive() && videoResizerParams.videoTranscodeExperiment.shouldSynchronizeZoomCrop) {
      doSendRendererEvent(rendererEvent, listener, appliedEffectId)
    } else {
      sendMessage(
          PlayerMessage.SEND_RENDERER_EVENT,
          arrayOf(rendererEvent, listener, appliedEffectId),
          0
      )
    }
  }

  override fun updateHdrMode(isHdrSupported: Boolean): Boolean {
    // Returns false without posting when there is no output coordinator; otherwise the mode change
    // runs on the handler thread.
    val multipleOutputCoordinator = multipleOutputCoordinatorRealtime ?: return false
    handler.post {
      multipleOutputCoordinator.updateHdrMode(isHdrSupported && shouldUpdateModeToHdr())
    }
    // True when HDR is supported and the output should switch to HDR.
    return isHdrSupported && shouldUpdateModeToHdr()
  }

  internal fun shouldUpdateModeToHdr(): Boolean {
    val mediaTranscodeParams = videoResizerParams.mediaTranscodeParams
    return (
        mediaTranscodeParams != null &&
            mediaTranscodeParams.targetColorTransfer == MediaFormat.COLOR_TRANSFER_HLG &&
            videoResizerParams.videoTranscodeExperiment.getEnableHLGHdrTranscode() &&
            videoResizerParams.videoTranscodeExperiment.getEnableHdrPreview()
    )
  }

  override fun setViewport(viewportScale: Float, viewportRotation: Float, viewportPosX: Float, viewportPosY: Float) {
    // Runs on the handler thread and then re-renders, so the viewport change can be shown without
    // waiting for playback.
    handler.post {
      multipleOutputCoordinatorRealtime?.setViewport(viewportScale, viewportRotation, viewportPosX, viewportPosY)
      maybeRenderFrame()
    }
  }

  override fun setDebugMessage(debugMessage: String?) {
    _debugMessage = debugMessage
  }

}
