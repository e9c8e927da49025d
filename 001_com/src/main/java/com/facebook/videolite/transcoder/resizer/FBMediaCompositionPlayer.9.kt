package com.facebook.videolite.transcoder.resizer

import android.os.Handler
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.debug.ActiveEffectInfo
import com.facebook.videolite.transcoder.base.debug.InputAudioMetadata
import com.facebook.videolite.transcoder.base.debug.InputVideoMetadata
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.base.debug.VVPDebugInfo
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Player that drives a MultipleTrackCoordinatorRealtime through PlayerMessage codes sent to
 * handler, and posts listener callbacks to callbackHandler.
 */
class FBMediaCompositionPlayer : Handler.Callback, MediaCompositionPlayerInterface {

  private lateinit var handler: SafeTrackingHandler
  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null
  private var timeRange: TimeRange? = null
  internal var mediaMetadata: MediaMetadata? = null

  private lateinit var seekInterruptHardRunnable: InterruptRunnable
  /**
   * One entry is added each time a seek is finalized with metrics, whichever doSeek path ran.
   */
  private val pendingSeekEndedMetrics = ConcurrentLinkedQueue<SeekEndedMetrics>()
  @Volatile private var currentDoSeekStartTimeMs: Long = 0

  @Volatile private lateinit var state: PlayerState
  private lateinit var debugInfo: VVPDebugInfo
  private lateinit var mediaPlayerLogger: MediaPlayerLogger

  private var vvpDebugInfoListener: VVPDebugInfoListener? = null
  private var playbackStateListener: PlaybackStateListener? = null
  private var callbackHandler: Handler? = null

  private fun updateAndPropagateDebugInfo(
      currentMediaComposition: MediaComposition? = null,
      outputHeight: Int? = null,
      outputWidth: Int? = null,
      playbackFps: Int? = null,
      forceUpdate: Boolean = false,
      hdrInfo: Int? = null,
      updateHdrInfo: Boolean = false,
      inputVideoMetadata: List<InputVideoMetadata>? = null,
      inputAudioMetadata: List<InputAudioMetadata>? = null,
      proxyVideoTracks: List<ProxyVideoInfo>? = null,
      playerMessages: List<String>? = null,
      activeMessage: String? = null,
      lastProcessedMessage: String? = null,
      overallStuckTime: Long? = null,
      overallPlaybackTime: Long? = null,
      largeStuckFrameCount: Long? = null,
      extraLargeStuckFrameCount: Long? = null,
      avgFrameRenderingTimeMs: String? = null,
      avgMediaCompositionUpdateTimeMs: String? = null,
      avgTimeToSeekMs: String? = null,
      seekFps: String? = null,
      avgTimeRenderFirstFrameDuringSeekMs: String? = null,
      maxTimeRenderFirstFrameDuringSeekMs: String? = null,
      badSeekCount: Int? = null,
      veryBadSeekCount: Int? = null,
      activeVideoTracksToEffectsMap: Map<String, List<ActiveEffectInfo>>? = null,
      activeAudioTracksToEffectsMap: Map<String, List<ActiveEffectInfo>>? = null
  ) {
    // With no debug listener set, nothing is recorded, so debugInfo stays as it was until a
    // listener exists.
    val listener = vvpDebugInfoListener ?: return
    val updatedPlayerStatus =
        debugInfo.playerStatus.copy(
            currentMediaComposition =
                currentMediaComposition ?: debugInfo.playerStatus.currentMediaComposition)

    val updatedOutputSurfaceInfo =
        debugInfo.outputSurfaceInfo.copy(
            outputHeight = outputHeight ?: debugInfo.outputSurfaceInfo.outputHeight,
            outputWidth = outputWidth ?: debugInfo.outputSurfaceInfo.outputWidth,
            playbackFps = playbackFps ?: debugInfo.outputSurfaceInfo.playbackFps,
            hdrInfo = if (updateHdrInfo) hdrInfo else debugInfo.outputSurfaceInfo.hdrInfo)

    val updatedInputVideoMetadata = inputVideoMetadata ?: debugInfo.inputVideoMetadata
    val updatedInputAudioMetadata = inputAudioMetadata ?: debugInfo.inputAudioMetadata

    val updatedVvpMessageQueueState =
        debugInfo.vvpMessageQueueState.copy(
            activeMessage = activeMessage ?: debugInfo.vvpMessageQueueState.activeMessage,
            pendingPlayerMessages =
                playerMessages ?: debugInfo.vvpMessageQueueState.pendingPlayerMessages,
            lastProcessedMessage =
                lastProcessedMessage ?: debugInfo.vvpMessageQueueState.lastProcessedMessage)
    val updatedVvpPlaybackStatistics =
        debugInfo.vvpPlaybackStatistics.copy(
            overallStuckTime = overallStuckTime ?: debugInfo.vvpPlaybackStatistics.overallStuckTime,
            largeStuckFrameCount = largeStuckFrameCount
                        ?: debugInfo.vvpPlaybackStatistics.largeStuckFrameCount,
            extraLargeStuckFrameCount = extraLargeStuckFrameCount
                        ?: debugInfo.vvpPlaybackStatistics.extraLargeStuckFrameCount,
            overallPlaybackTime = overallPlaybackTime
                        ?: debugInfo.vvpPlaybackStatistics.overallPlaybackTime,
            avgFrameRenderingTimeMs = avgFrameRenderingTimeMs
                        ?: debugInfo.vvpPlaybackStatistics.avgFrameRenderingTimeMs,
            avgMediaCompositionUpdateTimeMs = avgMediaCompositionUpdateTimeMs
                        ?: debugInfo.vvpPlaybackStatistics.avgMediaCompositionUpdateTimeMs,
            avgTimeToSeekMs = avgTimeToSeekMs ?: debugInfo.vvpPlaybackStatistics.avgTimeToSeekMs,
            seekFps = seekFps ?: debugInfo.vvpPlaybackStatistics.seekFps,
            avgTimeRenderFirstFrameDuringSeekMs = avgTimeRenderFirstFrameDuringSeekMs
                        ?: debugInfo.vvpPlaybackStatistics.avgTimeRenderFirstFrameDuringSeekMs,
            maxTimeRenderFirstFrameDuringSeekMs = maxTimeRenderFirstFrameDuringSeekMs
                        ?: debugInfo.vvpPlaybackStatistics.maxTimeRenderFirstFrameDuringSeekMs,
            badSeekCount = badSeekCount ?: debugInfo.vvpPlaybackStatistics.badSeekCount,
            veryBadSeekCount = veryBadSeekCount ?: debugInfo.vvpPlaybackStatistics.veryBadSeekCount)

    val updatedVideoTracksEffectsMap =
        activeVideoTracksToEffectsMap ?: debugInfo.activeVideoTracksToEffectsMap
    val updatedAudioTracksEffectsMap =
        activeAudioTracksToEffectsMap ?: debugInfo.activeAudioTracksToEffectsMap

    debugInfo =
        debugInfo.copy(
            playerStatus = updatedPlayerStatus,
            outputSurfaceInfo = updatedOutputSurfaceInfo,
            inputVideoMetadata = updatedInputVideoMetadata,
            inputAudioMetadata = updatedInputAudioMetadata,
            proxyVideoTracks = proxyVideoTracks ?: debugInfo.proxyVideoTracks,
            vvpMessageQueueState = updatedVvpMessageQueueState,
            vvpPlaybackStatistics = updatedVvpPlaybackStatistics,
            activeVideoTracksToEffectsMap = updatedVideoTracksEffectsMap,
            activeAudioTracksToEffectsMap = updatedAudioTracksEffectsMap,
            forceRecomposeField =
                if (forceUpdate) debugInfo.forceRecomposeField + 1
                else debugInfo.forceRecomposeField)

    // The post gets this exact snapshot, so a later reassignment of debugInfo cannot change what
    // the listener receives.
    val updatedDebugInfo = debugInfo
    // If callbackHandler is null, debugInfo is still updated but the listener is not called.
    callbackHandler?.post { listener.onDebugInfoUpdated(updatedDebugInfo) }
  }

  private fun updateSeekStatisticsForDebug() {
    if (vvpDebugInfoListener == null) {
      return
    }
    val seekStats = multipleTrackCoordinatorRealtime?.seekSessionMetrics ?: return
    updateAndPropagateDebugInfo(
        avgTimeToSeekMs = seekStats.avgTimeToSeekMs.toString(),
        seekFps = seekStats.fps.toString(),
        avgTimeRenderFirstFrameDuringSeekMs = seekStats.avgTimeToFirstFrameMs.toString(),
        maxTimeRenderFirstFrameDuringSeekMs = seekStats.maxTimeToRenderFrameMs.toString(),
        badSeekCount = seekStats.timeToSeekBuckets.bad,
        veryBadSeekCount = seekStats.timeToSeekBuckets.veryBad)
  }

  /**
   * Returns false without drawing when the player is inactive or the coordinator or time range is
   * not set.
   */
  private fun doDrawFrameWithoutSeek(frameTimeNanos: Long, renderCallback: Runnable): Boolean {
    if (!isPlayerActive()) {
      return false
    }
    val compositionPlayer = multipleTrackCoordinatorRealtime ?: return false
    val curTimeRange = timeRange ?: return false
    val startTime = curTimeRange.getStartTime(TimeUnit.MICROSECONDS)
    val endTime = curTimeRange.getEndTime(TimeUnit.MICROSECONDS)
    // Frame time is converted to microseconds and clamped into the range, e.g. 2_500_000 ns
    // becomes 2_500 us, which becomes 5_000 us if the range starts at 5_000 us. coerceIn throws if
    // start is after end.
    val frameTimeUs =
        TimeUnit.NANOSECONDS.toMicros(frameTimeNanos).coerceIn(startTime, endTime)
    val result = compositionPlayer.drawFrameWithoutSeek(frameTimeUs, renderCallback)
    updateDynamicInfoForDebug(compositionPlayer)
    updateSeekStatisticsForDebug()
    return result
  }

  private fun doSeek(seekInfo: SeekInfo, forceDrawFrame: Boolean) {
    logHelper("doSeek: seekInfo=%s", seekInfo)
    // When the player is inactive, no seekPlayer call is made; only a pending seek session is
    // finalized and logged.
    if (!isPlayerActive()) {
      val mediaCompositionPlayer =
          checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
      // Seek metrics are built and logged only when finalizeSeek returns true.
      if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
        val loggingParams = getCurPlaybackStatusParams()
        val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
        appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

        val metrics =
            SeekEndedMetrics(
                videoWidth = mediaMetadata?.widthPx ?: 0,
                videoHeight = mediaMetadata?.heightPx ?: 0,
                seekFps = seekSessionMetrics.fps,
            )
        pendingSeekEndedMetrics.add(metrics)
        mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

        loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
        loggingParams["software_decoder_count"] = mediaCompositionPlayer.softwareDecoderCount.toString()
        mediaPlayerLogger.logSeek(loggingParams)
        updateSeekStatisticsForDebug()
      }
      currentDoSeekStartTimeMs = 0
      return
    } else {
      var wasPlaying = false
      try {
        currentDoSeekStartTimeMs = currentTimeMs
        // Drops any seekInterruptHardRunnable still queued on callbackHandler before this seek
        // starts.
        callbackHandler?.removeCallbacks(seekInterruptHardRunnable)

        // Read before switching to SEEKING; it picks exact or inexact seeking and the state to
        // restore afterwards.
        wasPlaying = state == PlayerState.PLAYING
        setPlaybackState(PlayerState.SEEKING)
        val mediaCompositionPlayer =
            checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
        // A null position becomes 0, then the value is clamped into the range: with
        // 1_000_000..5_000_000 us, 7_000_000 gives 5_000_000 and null gives 1_000_000.
        val clampedPositionUs =
            min(
                max(
                    seekInfo.seekPositionUs ?: 0L,
                    checkNotNull(timeRange) { "Required value was null." }
                        .getStartTime(TimeUnit.MICROSECONDS)),
                checkNotNull(timeRange) { "Required value was null." }
                    .getEndTime(TimeUnit.MICROSECONDS))

        mediaCompositionPlayer.seekPlayer(
            positionUs = clampedPositionUs,
            endTimeUs =
                checkNotNull(timeRange) { "Required value was null." }
                    .getEndTime(TimeUnit.MICROSECONDS),
            exactSeek = !wasPlaying,
            renderKeyframe = forceDrawFrame,
            seekReason = seekInfo.seekReason,
            seekToleranceConfig = seekInfo.seekToleranceConfig)

        updateDynamicInfoForDebug(mediaCompositionPlayer)
      } catch (e: Throwable) {
        val mediaCompositionPlayer =
            checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
        if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
          val loggingParams = getCurPlaybackStatusParams()
          val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
          appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

          val metrics =
              SeekEndedMetrics(
                  videoWidth = mediaMetadata?.widthPx ?: 0,
                  videoHeight = mediaMetadata?.heightPx ?: 0,
                  seekFps = seekSessionMetrics.fps,
              )
          pendingSeekEndedMetrics.add(metrics)
          mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

          loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
          loggingParams["software_decoder_count"] =
              mediaCompositionPlayer.softwareDecoderCount.toString()
          mediaPlayerLogger.logSeek(loggingParams)
          updateSeekStatisticsForDebug()
        }
        // Zero is written on every exit from doSeek, so a nonzero value only appears while a seek
        // is running.
        currentDoSeekStartTimeMs = 0
        throw e
      }

      val mediaCompositionPlayer =
          checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }
      if (mediaCompositionPlayer.finalizeSeek(mediaMetadata)) {
        val loggingParams = getCurPlaybackStatusParams()
        val seekSessionMetrics = mediaCompositionPlayer.seekSessionMetrics
        appendSeekStatsLoggingParams(loggingParams, seekSessionMetrics)

        val metrics =
            SeekEndedMetrics(
                videoWidth = mediaMetadata?.widthPx ?: 0,
                videoHeight = mediaMetadata?.heightPx ?: 0,
                seekFps = seekSessionMetrics.fps,
            )
        pendingSeekEndedMetrics.add(metrics)
        mediaCompositionPlayer.updateSeekEndedMetrics(metrics)

        loggingParams["media_player_seek_time_ms"] = seekSessionMetrics.timeToSeekTotalMs.toString()
        loggingParams["software_decoder_count"] =
            mediaCompositionPlayer.softwareDecoderCount.toString()
        mediaPlayerLogger.logSeek(loggingParams)
        updateSeekStatisticsForDebug()
      }

      currentDoSeekStartTimeMs = 0
      // Goes back to PLAYING or PAUSED; a paused player also has the coordinator paused again
      // after the seek.
      setPlaybackState(if (wasPlaying) PlayerState.PLAYING else PlayerState.PAUSED)
      if (!wasPlaying) {
        checkNotNull(multipleTrackCoordinatorRealtime) { "Required value was null." }.pausePlayback()
      }
    }
  }

  private fun sendMessage(message: PlayerMessage) {
    sendMessage(message, null)
  }

  fun sendMessage(playerMessage: PlayerMessage, obj: Any?, delayMs: Long = 0) {
    // Messages sent after release are dropped and logged as an error instead of throwing.
    if (state == PlayerState.RELEASED) {
      logHelper("sendMessage player already released. ${playerMessage.name} failed.")
      logPlayerWarning(
          IllegalStateException("Player already released. ${playerMessage.name} failed."),
          logAsError = true)
      return
    }

    // The message code is the enum ordinal, so reordering PlayerMessage changes every code;
    // removeMessage relies on the same mapping.
    val msg = handler.obtainMessage(playerMessage.ordinal, obj)
    handler.sendMessageDelayed(msg, delayMs)
  }

  /**
   * Clears queued messages of every PlayerMessage type from handler.
   */
  private fun removeAllMessages() {
    logHelper("removeAllMessages: ${PlayerMessage.entries.toTypedArray()}")
    for (message in PlayerMessage.entries) {
      removeMessage(message)
    }
  }

  private fun removeMessage(message: PlayerMessage) {
    handler.removeMessagesWrapper(message.ordinal)
  }

  private fun removeMessage(message: PlayerMessage, obj: Any?) {
    handler.removeMessagesWrapper(message.ordinal, obj)
  }

  private fun setPlaybackState(newState: PlayerState) {
    logHelper("setPlaybackState state: $newState state: $state")
    // Setting the same state again does nothing, so the listener never sees a transition to the
    // current state.
    if (state == newState) {
      return
    }

    // The old state is kept so the posted callback reports the real transition even if state
    // changes again before it runs.
    val prevState = state
    state = newState
    // Throws IllegalStateException if a state listener is set while callbackHandler is null.
    playbackStateListener?.let { listener ->
      checkNotNull(callbackHandler) { "Required value was null." }
          .post { listener.onPlaybackStateChanged(prevState, newState) }
    }
  }
}
