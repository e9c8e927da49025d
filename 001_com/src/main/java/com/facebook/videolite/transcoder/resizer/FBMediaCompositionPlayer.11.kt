package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.os.Handler
import com.facebook.fbuploader.EventLogger
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class FBMediaCompositionPlayer : MediaCompositionPlayerInterface, Handler.Callback {
  private val mediaPlayerLogger: MediaPlayerLogger
  private val videoMetadataExtractor: MediaMetadataExtractor
  private val renderingStatistics: RenderingStatistics?
  private val context: Context
  private val audioProcessorFactory: AudioProcessorFactory
  private lateinit var videoResizerParams: VideoResizerParams
  private val executorServiceFactory: ExecutorServiceFactory
  private val mediaDemuxerFactory: MediaDemuxerFactory
  private val mediaExtractorFactory: MediaExtractorFactory
  private val codecMuxerFactory: CodecMuxerFactory?
  private val videoTranscoderFactoryForTranscoding: VideoTranscoderFactory?
  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null
  private val outputSurface: FBMediaCompositionSurface?
  private val mediaResizeStatus: MediaResizeStatus
  private val playerParams: PlayerParams
  /**
   * Volatile so InterruptRunnable and SeekInfo see the latest coordinator without locking. It
   * stays null until a coordinator is created.
   */
  @Volatile
  private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? =
    null
  private var videoTranscoder: VideoTranscoder? = null
  private var mediaCompositionNormalizationUtil: MediaCompositionNormalizationUtil? = null
  /**
   * 0 means no seek is in progress, and InterruptRunnable relies on this. The value is compared
   * against currentTimeMs, so it must come from the same wall clock.
   */
  @Volatile
  private var currentDoSeekStartTimeMs: Long = 0
  private val eventLogger: EventLogger?
  private var imageLoaderFactory: ImageLoaderFactory? = null
  private val animatedImageLoaderFactory: AnimatedImageLoaderFactory?
  private val multiImageLoaderFactory: MultiImageLoaderFactory?
  private val logViewReporter: LogViewReporter?
  private val projectId: String?
  private val playerSessionId: String
  private val composerSessionId: String
  private var customFps: Int

  internal fun onPendingMessagesChanged(playerMessages: List<String>) {
    updateAndPropagateDebugInfo(pendingQueueMessages = playerMessages)
  }

  internal fun onActiveMessageChanged(activeMessage: String) {
    updateAndPropagateDebugInfo(activeMessage = activeMessage)
  }

  private fun onMessageProcessed(lastProcessedMessage: PlayerMessage) {
    // DO_NOT_REFERENCE clears the active message without overwriting the last processed name.
    if (lastProcessedMessage === PlayerMessage.DO_NOT_REFERENCE) {
      updateAndPropagateDebugInfo(activeMessage = "")
    } else {
      updateAndPropagateDebugInfo(
        activeMessage = "", lastProcessedMessage = lastProcessedMessage.name
      )
    }
  }

  /**
   * Scheduling happens only when all three proxy flags are set and available memory is above the
   * configured minimum. In that case codecMuxerFactory, videoTranscoderFactoryForTranscoding and
   * tempFileProvider must be non-null, or checkNotNull throws IllegalStateException.
   */
  private fun maybeScheduleProxyMediaCollection(mediaComposition: MediaComposition? = null) {
    if (playerParams.experimentConfiguration.proxyMedia.separateProxyFromPlayerThread &&
      playerParams.experimentConfiguration.proxyMedia.isProxyMediaEnabled &&
      playerParams.experimentConfiguration.proxyMedia.shouldShowProxyDialog &&
      !ProxyMediaManager.shouldSkipProxyMediaDueToLowMemory(
        context,
        playerParams.experimentConfiguration.proxyMedia.proxyMediaMinAvailableMemoryMb
      )
    ) {
      ProxyMediaManager.getInstance(
        videoMetadataExtractor = videoMetadataExtractor,
        codecMuxerFactory = checkNotNull(codecMuxerFactory),
        mediaDemuxerFactory = mediaDemuxerFactory,
        mediaExtractorFactory = mediaExtractorFactory,
        videoTranscoderFactory = checkNotNull(videoTranscoderFactoryForTranscoding),
        audioProcessorFactory = audioProcessorFactory,
        tempFileProvider = checkNotNull(playerParams.tempFileProvider),
        executorServiceFactory = executorServiceFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
        logViewReporter = logViewReporter,
        mediaExperimentConfiguration = playerParams.experimentConfiguration,
        eventLogger = eventLogger,
        composerSessionId = composerSessionId,
        playerSessionId = playerSessionId,
        projectId = projectId
      ).scheduleJobCollection(context, videoResizerParams, mediaComposition)
    }
  }

  /**
   * Does nothing when no normalization util has been created.
   */
  private fun maybeCancelReverse() {
    mediaCompositionNormalizationUtil?.let {
      logHelper("maybeCancelReverse mMediaCompositionNormalizationUtil.cancel")
      it.cancel()
    }
  }

  /**
   * positionNs is in nanoseconds, unlike the microsecond seek positions. onFrameReady may be null.
   */
  private class DrawFrameWithoutSeekRequest(
    val positionNs: Long, val onFrameReady: Runnable?
  )

  private fun createMultipleTrackCoordinatorRealtime(): MultipleTrackCoordinatorRealtime {
    /**
     * The proxy manager is null when proxy media is disabled or memory is low, and the coordinator
     * then runs without proxies. When enabled, the same three non-null requirements as in
     * maybeScheduleProxyMediaCollection apply.
     */
    val proxyManager = if (playerParams.experimentConfiguration.proxyMedia.isProxyMediaEnabled &&
      !ProxyMediaManager.shouldSkipProxyMediaDueToLowMemory(
        context,
        playerParams.experimentConfiguration.proxyMedia.proxyMediaMinAvailableMemoryMb
      )
    ) {
      ProxyMediaManager.getInstance(
        videoMetadataExtractor = videoMetadataExtractor,
        codecMuxerFactory = checkNotNull(codecMuxerFactory),
        mediaDemuxerFactory = mediaDemuxerFactory,
        mediaExtractorFactory = mediaExtractorFactory,
        videoTranscoderFactory = checkNotNull(videoTranscoderFactoryForTranscoding),
        audioProcessorFactory = audioProcessorFactory,
        tempFileProvider = checkNotNull(playerParams.tempFileProvider),
        executorServiceFactory = executorServiceFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
        logViewReporter = logViewReporter,
        mediaExperimentConfiguration = playerParams.experimentConfiguration,
        eventLogger = eventLogger,
        composerSessionId = composerSessionId,
        playerSessionId = playerSessionId,
        projectId = projectId
      )
    } else {
      null
    }

    /**
     * multipleOutputCoordinatorRealtime must already be assigned, or this throws
     * IllegalStateException. videoResizerParams must also be initialized, or reading it throws
     * UninitializedPropertyAccessException.
     */
    return MultipleTrackCoordinatorRealtime(
      context = context,
      demuxDecodeWrapperFactory = DemuxDecodeWrapperFactory(
        context = context,
        mediaDemuxerFactory = mediaDemuxerFactory,
        videoMetadataExtractor = videoMetadataExtractor,
        mediaExtractorFactory = mediaExtractorFactory,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory,
      ),
      executorServiceFactory = executorServiceFactory,
      audioProcessorFactory = audioProcessorFactory,
      videoResizerParams = videoResizerParams,
      mediaResizeStatus = mediaResizeStatus,
      multipleOutputCoordinatorRealtime = checkNotNull(multipleOutputCoordinatorRealtime) {
        "multipleOutputCoordinatorRealtime is null"
      },
      videoTranscoder = videoTranscoder,
      videoMetadataExtractor = videoMetadataExtractor,
      mediaPlayerLogger = mediaPlayerLogger,
      renderingStatistics = renderingStatistics,
      proxyMediaManager = proxyManager,
      outputSurface = outputSurface,
      customFps = customFps
    )
  }

  private inner class InterruptRunnable(
    val interruptType: DemuxDecodeWrapper.InterruptType,
    @Volatile var thresholdMs: Int
  ) : Runnable {

    @Volatile
    var seekToPositionUs: Long? = null

    override fun run() {
      val timeSinceStartViewMs = currentTimeMs - currentDoSeekStartTimeMs
      // Interrupts only while a SEEK message is still queued, a seek has actually started (a start
      // time of 0 means none has), and that seek has run for at least thresholdMs. Otherwise the
      // run does nothing.
      if (handler.hasMessages(PlayerMessage.SEEK.ordinal) && currentDoSeekStartTimeMs > 0L && timeSinceStartViewMs >= thresholdMs) {
        multipleTrackCoordinatorRealtime?.interruptSeek(seekToPositionUs, interruptType)
      }
    }
  }

  /**
   * Ordinals double as Handler message codes (see SEEK.ordinal in InterruptRunnable), so
   * reordering or inserting entries changes every code. DO_NOT_REFERENCE holds ordinal 0.
   */
  enum class PlayerMessage {
    DO_NOT_REFERENCE, PLAY, RELEASE, PREPARE, STOP, PAUSE, DO_WORK, SEEK, SET_RANGE, UPDATE_MEDIA_COMPOSITION, UPDATE_AUDIO_EFFECTS, UPDATE_ALL_EFFECTS, SEND_RENDERER_EVENT, ADD_TRACK, REMOVE_TRACK, UPDATE_TRIM, UPDATE_MEDIA_EFFECT, UPDATE_IGLU_EFFECT_PARAMETER, UPDATE_IGLU_EFFECT_PARAMETER_MAP, UPDATE_EFFECTS_BATCH, UPDATE_PLAYER_SURFACE, UPDATE_FPS, REMOVE_KEYFRAME, REMOVE_ALL_KEYFRAMES, SET_KEYFRAMES, HANDLE_DEBUG_REQUEST, DRAW_FRAME_WITHOUT_SEEK, PUT_LOGGING_EXTRAS
  }

  private inner class SeekInfo constructor(
    private val internalSeekPositionUs: Long?,
    private val internalSeekFraction: Float?,
    val seekReason: SeekReason,
    val seekToleranceConfig: SeekToleranceConfig? = null
  ) {
    val seekPositionUs: Long?
      get() {
        // A local copy is taken so the null check and the duration read use the same coordinator,
        // even if the volatile field is replaced in between.
        val localMultipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? =
          multipleTrackCoordinatorRealtime
        if (localMultipleTrackCoordinatorRealtime == null) {
          return null // realtime is not ready.
        }

        // A fraction is clamped to 0.0..1.0 and scaled by the playback duration. For example, 0.25
        // of 8,000,000 us gives 2,000,000 us, and 1.5 becomes 1.0, which gives the full duration.
        // With no fraction, the absolute position is returned unchanged and may be null.
        return if (internalSeekFraction != null) {
          // Fraction of total duration takes precedence: compute from that
          // This is 0.0 to 1.0, inclusive
          val fraction: Double = min(
            max(
              internalSeekFraction.toDouble(),
              0.0
            ),
            1.0
          )

          // Seek microsecond = fraction * duration
          val totalDurationUs =
            localMultipleTrackCoordinatorRealtime.playbackDurationUs.toFloat()
          (fraction * totalDurationUs).toLong()
        } else {
          // If there's no fraction specified, fall back to absolute microsecond
          internalSeekPositionUs
        }
      }


    override fun toString(): String {
      // Locale.US keeps the output independent of the device locale, and null positions or
      // fractions print as "null".
      return String.format(
        Locale.US,
        "SeekInfo: internalSeekPositionUs=%s, internalSeekFraction=%s, seekReason=%s",
        internalSeekPositionUs,
        internalSeekFraction,
        seekReason
      )
    }
  }

  companion object {
    /**
     * Wall-clock time, so a system clock change during a seek can skew the elapsed time measured
     * by InterruptRunnable.
     */
    private val currentTimeMs: Long
      get() = System.currentTimeMillis()
  }
}
