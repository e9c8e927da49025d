package com.facebook.videolite.transcoder.resizer

import android.os.Handler
import android.os.Message
import com.facebook.debug.log.BLog
import com.facebook.videocodec.effects.renderers.common.RendererEvent
import com.facebook.videocodec.effects.renderers.common.RendererEventListener
import com.facebook.videolite.base.battery.BatteryInfoProvider
import com.facebook.videolite.base.thermal.ThermalInfoProvider
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.debug.VVPDebugRequest
import com.facebook.videolite.transcoder.codecs.MediaCodecUtils
import com.facebook.videolite.util.VideoErrorType
import com.facebook.videolite.util.VideoException
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class FBMediaCompositionPlayer : MediaCompositionPlayerInterface, Handler.Callback {
  private val mediaPlayerLogger: MediaPlayerLogger
  private var videoResizerParams: VideoResizerParams
  private val batteryInfoProvider: BatteryInfoProvider?
  private val thermalInfoProvider: ThermalInfoProvider?
  private var audioVolume: Float = 0.0f

  private var mediaMetadata: MediaMetadata? = null

  private val mediaCompositionUpdateTimeMs: RollingIntAverage
  private val updateMediaEffectTimeMs: RollingIntAverage
  private val updateEffectsBatchTimeMs: RollingIntAverage
  private val updateAllEffectsTimeMs: RollingIntAverage
  private val updateAudioEffectsTimeMs: RollingIntAverage
  private val mediaTracksAddedTimeMs: RollingIntAverage
  private val mediaTracksRemovedTimeMs: RollingIntAverage

  private var coldStartLatencyMs: Long
  private var coldStartProxyExcludedMs: Long
  private var releasePlayerResourcesTimeMs: Int = 0
  private var customFps: Int

  private var numberOfVideoSegments: Int = 0
  private var numberOfAudioSegments: Int = 0
  private var numberOfMixedSegments: Int = 0

  private var appliedEffectId: String? = null
  private var numberOfDelayedFrames: Int = 0

  private val playbackStatisticParams: Map<String, String>
  
  private val renderingStatistics: RenderingStatistics?
  private val logViewReporter: LogViewReporter?

  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

  private var playbackExceptionListener: PlaybackExceptionListener? = null
  private var callbackHandler: Handler? = null

  @Volatile private var state: PlayerState

  // Epoch ms of the most recent handler watchdog firing.
  @Volatile private var watchdogFiredAtMs: Long = 0L

  /**
   * Lazy computes the set on first access and then reuses it for the rest of the player's life.
   */
  private val watchdogRecoveryIncludedJobsLazy: Lazy<Set<String>>

  /**
   * Builds a new map on every call. The position is converted from ns to ms, so 1_500_000_000 ns
   * becomes "1500". applied_effect_id is left out while no effect id is set.
   */
  private fun getCurPlaybackStatusParams(): Map<String, String> {
    return HashMap<String, String>().apply {
      put("current_position_ms", TimeUnit.NANOSECONDS.toMillis(getCurrentPositionNs()).toString())
      put("current_state", state.toString())
      put(
          "avg_media_composition_update_time_ms",
          this@FBMediaCompositionPlayer.mediaCompositionUpdateTimeMs.average.toString())
      put(
          "update_media_effect_time_ms",
          this@FBMediaCompositionPlayer.updateMediaEffectTimeMs.average.toString())
      put(
          "update_effects_batch_time_ms",
          this@FBMediaCompositionPlayer.updateEffectsBatchTimeMs.average.toString())
      put(
          "release_player_resources_time_ms",
          this@FBMediaCompositionPlayer.releasePlayerResourcesTimeMs.toString())
      put(
          "update_all_effects_time_ms",
          this@FBMediaCompositionPlayer.updateAllEffectsTimeMs.average.toString())
      put(
          "update_audio_effects_time_ms",
          this@FBMediaCompositionPlayer.updateAudioEffectsTimeMs.average.toString())
      put(
          "media_track_added_time_ms",
          this@FBMediaCompositionPlayer.mediaTracksAddedTimeMs.average.toString())
      put(
          "media_track_removed_time_ms",
          this@FBMediaCompositionPlayer.mediaTracksRemovedTimeMs.average.toString())
      put("overall_audio_volume", this@FBMediaCompositionPlayer.audioVolume.toString())
      put(
          "number_of_video_segments",
          this@FBMediaCompositionPlayer.numberOfVideoSegments.toString())
      put(
          "number_of_audio_segments",
          this@FBMediaCompositionPlayer.numberOfAudioSegments.toString())
      put(
          "number_of_mixed_segments",
          this@FBMediaCompositionPlayer.numberOfMixedSegments.toString())
      this@FBMediaCompositionPlayer.appliedEffectId?.let { appliedEffectId ->
        put("applied_effect_id", appliedEffectId)
      }
      put(
          "number_of_delayed_frames",
          this@FBMediaCompositionPlayer.numberOfDelayedFrames.toString())
    }
  }

  /**
   * Walks to the innermost cause. The `cause !== cause.cause` check stops at a throwable that
   * names itself as its own cause, which would otherwise spin forever.
   */
  fun getCause(e: Throwable): Throwable {
    var cause = e
    while (cause.cause != null && cause !== cause.cause) {
      cause = cause.cause!!
    }
    return cause
  }

  /**
   * The state is read before onPlaybackStopped() runs, so listeners get the state that was active
   * when the failure happened. A CancellationException, or an interrupted root cause when
   * enableHandlerThreadInterruptOnRelease is on, ends playback silently: no ERROR state, no log
   * and no listener call. With logException false the failure is logged as a warning, and the log
   * dump, clear and log view report are skipped.
   */
  private fun onPlaybackException(exception: Throwable, logException: Boolean = true) {
    this.logHelper("onPlaybackException: e=%s", exception)
    val oldState = state
    this.onPlaybackStopped()
    when (exception) {
      is CancellationException -> {
        return
      }
    }
    if (this.videoResizerParams.videoTranscodeExperiment.enableHandlerThreadInterruptOnRelease &&
        getCause(exception) is InterruptedException) {
      return
    }
    if (logException) {
      logPlayerError(exception)
    } else {
      logPlayerWarning(exception)
    }
    setPlaybackState(PlayerState.ERROR)
    onPlayerExceptionCallback(oldState, exception)
    if (logException) {
      dumpLogs()
      clearLogs()
      logViewReporter?.logError(
          "FBMediaCompositionPlayer_onPlaybackException", exception.message.orEmpty(), Exception(exception))
    }
  }

  // =========================================================================
  // VVP Handler Watchdog
  // =========================================================================

  // Maps comma-separated PlayerMessage names to their ordinals.
  private fun parseWatchdogExcludedJobs(raw: String): Set<Int> {
    if (raw.isEmpty()) {
      return emptySet()
    }
    val result = mutableSetOf<Int>()
    // For example, "PLAY, ,FOO,PLAY" gives the set of PLAY's ordinal alone. The blank entry is
    // skipped, the unknown FOO is dropped and the duplicate collapses.
    for (part in raw.split(',')) {
      val trimmed = part.trim()
      if (trimmed.isEmpty()) {
        continue
      }
      try {
        result.add(FBMediaCompositionPlayer.PlayerMessage.valueOf(trimmed).ordinal)
      } catch (_: IllegalArgumentException) {
        // Unknown message names are ignored.
      }
    }
    return result
  }

  private fun getWatchdogRecoveryIncludedJobs(): Set<String> {
    return watchdogRecoveryIncludedJobsLazy.value
  }

  /**
   * The firing time is recorded before anything else. The timeout is always logged as a warning
   * and never changes the state here. The listener is called only when recovery is enabled and the
   * included set holds "ALL" or this exact message name. Names are compared as strings, not
   * ordinals. Without a callbackHandler nothing is reported.
   */
  internal fun onHandlerWatchdogTimeout(messageName: String, elapsedMillis: Long, stackTrace: String) {
    watchdogFiredAtMs = System.currentTimeMillis()
    val exception = VideoException(
      "Handler stuck: $messageName stuck for >${elapsedMillis}ms\n$stackTrace",
      null,
      VideoErrorType.PLAYER_HANDLER_WATCHDOG_TIMEOUT)
    BLog.w(TAG, "HANDLER_STUCK: message=$messageName, elapsed=${elapsedMillis}ms\n$stackTrace")
    mediaPlayerLogger.logWarning(exception, mutableMapOf(
      "handler_message" to messageName,
      "handler_stuck_elapsed_ms" to elapsedMillis.toString(),
      "handler_stuck_stack_trace" to stackTrace,
    ), false)
    if (getVideoTranscodeExperiment().enableHandlerWatchdogRecovery) {
      if (getWatchdogRecoveryIncludedJobs().contains("ALL") || getWatchdogRecoveryIncludedJobs().contains(messageName)) {
        // State and listener are captured now, so the posted callback reports the state at the
        // moment the watchdog fired, even if it changes before the post runs.
        val oldState = state
        val handler = callbackHandler
        val playbackExceptionListener = playbackExceptionListener
        if (handler != null) {
          handler.post {
            playbackExceptionListener?.onPlaybackException(
              oldState, this, exception, VideoErrorType.PLAYER_HANDLER_WATCHDOG_TIMEOUT)
          }
        }
      }
    }
  }

  /**
   * The listener is read once into a local, so a later reassignment cannot swap it before the post
   * runs. Nothing is delivered when either the listener or callbackHandler is null.
   */
  private fun onPlayerExceptionCallback(oldState: PlayerState, exception: Throwable) {
    val playbackExceptionListener = playbackExceptionListener
    if (playbackExceptionListener != null) {
      val errorType = VideoErrorType.findFirstErrorTypeIfExists(exception)
      BLog.d(TAG, "onPlayerExceptionCallback: errorType=$errorType")
      callbackHandler?.post {
        playbackExceptionListener.onPlaybackException(oldState, this, exception, errorType)
      }
    }
  }

  private fun prefetchPlaybackStatistics() {
    // When no thermal provider exists, thermalInfo is the string "null". The battery level is null
    // when there is no provider or no charge level.
    PlaybackStatsLogger.populateParams(
        statisticParams = playbackStatisticParams,
        renderingStatistics = renderingStatistics,
        thermalInfo = thermalInfoProvider?.getThermalInfo().toString(),
        batteryLevel = batteryInfoProvider?.getBatteryInfo()?.chargeLevel?.toInt(),
        fps = customFps,
        mediaMetadata = mediaMetadata,
        coldStartLatency = coldStartLatencyMs,
        coldStartLatencyExcludingProxy = coldStartProxyExcludedMs,
        multipleTrackCoordinatorRealtime = multipleTrackCoordinatorRealtime,
        mediaComposition = this.getMediaComposition())
  }

  // Log params relevant for a seek, query to the respective loggers
  private fun appendSeekStatsLoggingParams(map: Map<String, String>, seekStatistics: MultipleTrackCoordinatorSeekStatistics) {
    // The proxy flag is true only when a coordinator exists and has at least one debug proxy video
    // track. Missing metadata reports width and height as 0.
    SeekStatsLogger.appendParams(
      map,
      playbackStatisticParams,
      seekStatistics,
      multipleTrackCoordinatorRealtime?.debugProxyVideoTracks?.isNotEmpty() == true,
      (mediaMetadata?.widthPx ?: 0),
      (mediaMetadata?.heightPx ?: 0))
  }

  // =========================================================================
  // Message dispatch
  // =========================================================================

  private fun processMessage(player: PlayerMessage, message: Any?) {
    when (player) {
      // checkNotNull turns a missing payload into an IllegalStateException, which handleMessage
      // routes to onPlaybackException like any other failure.
      PlayerMessage.PREPARE -> doPrepare(checkNotNull(message) as Long)
      PlayerMessage.PLAY -> playInternal()
      FBMediaCompositionPlayer.PlayerMessage.PAUSE -> doPause(isUserTriggeredPause = true)
      FBMediaCompositionPlayer.PlayerMessage.STOP -> doStop()
      FBMediaCompositionPlayer.PlayerMessage.RELEASE -> doRelease()
      FBMediaCompositionPlayer.PlayerMessage.DO_WORK -> doWork(message as Boolean)
      FBMediaCompositionPlayer.PlayerMessage.SEEK -> doSeek(checkNotNull(message) as SeekInfo)
      FBMediaCompositionPlayer.PlayerMessage.SET_RANGE -> doSetPlayTimeRange(checkNotNull(message) as TimeRange)
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_MEDIA_COMPOSITION -> processUpdateMediaCompositionMessage(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_ALL_EFFECTS -> processUpdateAllEffects(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_AUDIO_EFFECTS -> processUpdateAudioEffects(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.SEND_RENDERER_EVENT -> processSendRendererEventMessage(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.ADD_TRACK -> processAddTracks(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_TRACK -> processRemoveTracks(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_TRIM -> processUpdateTrim(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_MEDIA_EFFECT -> processUpdateMediaEffect(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_EFFECTS_BATCH -> processUpdateEffectsBatch(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_KEYFRAME -> processRemoveKeyFrame(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.REMOVE_ALL_KEYFRAMES -> processRemoveAllKeyFrames(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.SET_KEYFRAMES -> processSetKeyFrames(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.HANDLE_DEBUG_REQUEST -> doDebugRequest(checkNotNull(message) as VVPDebugRequest)
      FBMediaCompositionPlayer.PlayerMessage.DRAW_FRAME_WITHOUT_SEEK -> processDrawFrameWithoutSeek(checkNotNull(message) as DrawFrameWithoutSeekRequest)
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER -> processUpdateIgluEffectParameter(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_IGLU_EFFECT_PARAMETER_MAP -> processUpdateIgluEffectParameterMap(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_PLAYER_SURFACE -> doUpdatePlayerSurface(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.UPDATE_FPS -> doUpdateFPS(checkNotNull(message))
      FBMediaCompositionPlayer.PlayerMessage.PUT_LOGGING_EXTRAS -> doPutLoggingExtras(checkNotNull(message) as Map<String, String>)
      else -> throw IllegalStateException("unknown message")
    }
  }

  private fun processUpdateMediaCompositionMessage(message: Any) {
    // Expected layout is [MediaComposition, generation Long, maxFrameWidth Long]. Any other shape
    // throws ClassCastException into the handleMessage catch.
    val args = message as Array<Any?>
    val mediaComposition = args[0] as MediaComposition
    val generation = args[1] as Long
    val maxFrameWidth = args[2] as Long
    doUpdateMediaComposition(mediaComposition, generation, maxFrameWidth)
  }

  private fun processSendRendererEventMessage(message: Any) {
    // Expected layout is [RendererEvent, nullable listener, nullable key].
    val args = message as Array<Any?>
    doSendRendererEvent(
        rendererEvent = args[0] as RendererEvent,
        eventListener = args[1] as RendererEventListener?,
        key = args[2] as String?)
  }

  private fun processDrawFrameWithoutSeek(message: DrawFrameWithoutSeekRequest) {
    // When no frame is drawn, onFrameReady is run here so the caller still gets its callback.
    if (!doDrawFrameWithoutSeek(message.positionNs, message.onFrameReady)) {
      message.onFrameReady?.run()
    }
  }

  /**
   * message.what must be a PlayerMessage ordinal, so reordering the enum changes which handler
   * every sender reaches. Any throwable, including the out-of-range check below, goes to
   * onPlaybackException. onMessageProcessed runs only after a message finishes without throwing.
   * Returning false lets the Handler's own handleMessage run as well, as Handler.Callback defines.
   */
  override fun handleMessage(message: Message): Boolean {
    var processingMessage: PlayerMessage? = null
    try {
      val index = message.what
      if (index < 0 || index >= PlayerMessage.entries.size) {
        this.logHelper("handleMessage: unknown message=%s", message.what)
        throw IllegalStateException("unknown message ${message.what}")
      }
      processingMessage = PlayerMessage.entries[index]
      processMessage(processingMessage, message.obj)
      this.onMessageProcessed(processingMessage)
    } catch (e: Throwable) {
      this.logHelper("handleMessage: onPlaybackException=%s", e)
      // When the index was out of range no PlayerMessage was resolved, so the raw number is logged
      // instead.
      val messageName = processingMessage?.name ?: message.what.toString()
      MediaCodecUtils.maybeLogCodecError(e, TAG, messageName)
      this.onPlaybackException(e)
    }
    return false
  }

  // =========================================================================
  // Dispatched event handling
  // =========================================================================

  internal fun onDispatchedEvent(event: PlayerEvent, message: Any?) {
    // Events other than DELAY_FRAME and AUDIO_ERROR are ignored.
    when (event) {
      PlayerEvent.DELAY_FRAME -> doDelayFrame()
      PlayerEvent.AUDIO_ERROR -> {
        val playerException = checkNotNull(message) as Throwable
        // Audio errors fail playback only when the experiment is enabled; otherwise they are logged as warnings.
        if (getVideoTranscodeExperiment().enableAudioExplicitPlayerError) {
          onPlaybackException(playerException)
        } else {
          logPlayerWarning(playerException, true)
        }
      }
      else -> {}
    }
  }

  /**
   * Reported as number_of_delayed_frames in the playback status params.
   */
  private fun doDelayFrame() {
    numberOfDelayedFrames++
  }

  companion object {
    private const val TAG: String = "FBMediaCompositionPlayer"
  }

  private class DrawFrameWithoutSeekRequest(
    val positionNs: Long,
    val onFrameReady: Runnable?,
  )

}
