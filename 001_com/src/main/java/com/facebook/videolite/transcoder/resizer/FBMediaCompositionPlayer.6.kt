package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.os.Handler
import androidx.annotation.UiThread
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.renderers.common.FrameSnapshotCallback
import com.facebook.videocodec.effects.renderers.common.RendererEvent
import com.facebook.videocodec.effects.renderers.common.RendererEventListener
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.SDKFlowContext
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.ImageMetadataExtractor
import com.facebook.videolite.transcoder.base.InvalidCompositionElement
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MetadataExtractionTimingResult
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.debug.parseMediaMetadataMapAudioTracks
import com.facebook.videolite.transcoder.base.debug.parseMediaMetadataMapVideoTracks
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Plays a [MediaComposition]: it normalizes the composition with a
 * [MediaCompositionNormalizationUtil], extracts its metadata and drives the realtime track and
 * output coordinators.
 */
class FBMediaCompositionPlayer : Handler.Callback, MediaCompositionPlayerInterface {

  // Current playback state.
  @Volatile private var state: PlayerState

  private var _debugMessage: String? = null
  @Volatile private var _shouldLoop: Boolean = false
  private var appliedEffectId: String? = null

  // Playback time range; defaults to the whole normalized media composition
  private var timeRange: TimeRange? = null
  // The cached duration of the normalized media composition
  private var cachedDurationUs: Long = 0L

  @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null
  private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null
  // MediaMetadata for the audio/video tracks.
  internal var mediaMetadata: MediaMetadata? = null
  private val outputSurface: FBMediaCompositionSurface?
  private var vvpDebugInfoListener: VVPDebugInfoListener? = null

  private val mediaExtractorFactory: MediaExtractorFactory
  private val videoMetadataExtractor: MediaMetadataExtractor
  private val mediaDemuxerFactory: MediaDemuxerFactory
  private var mediaCompositionNormalizationUtil: MediaCompositionNormalizationUtil? = null
  private val codecMuxerFactory: CodecMuxerFactory?
  private val executorServiceFactory: ExecutorServiceFactory

  private val animatedImageLoaderFactory: AnimatedImageLoaderFactory?
  internal var videoResizerParams: VideoResizerParams

  private val handler: SafeTrackingHandler
  private val context: Context

  private val mediaPlayerLogger: MediaPlayerLogger
  private val transcodeCacheFolder: File?
  private val invalidMetadataList: MutableList<InvalidCompositionElement> = ArrayList()

  private var coldStartLatencyMs: Long
  private var coldStartProxyExcludedMs: Long = 0L
  private var customFps: Int = 0

  // The seek position when we call prepare, in Nanosecond unit.
  private var lastPrepareSeekPositionNs: Long = 0

  /* Primary media composition player functions */

  private fun doSendRendererEvent(
      rendererEvent: RendererEvent,
      listener: RendererEventListener?,
      appliedEffectId: String?
  ) {
    logHelper("doSendRendererEvent")

    // Without an output coordinator the event is dropped and appliedEffectId is left unchanged.
    val coordinator = multipleOutputCoordinatorRealtime ?: return
    this.appliedEffectId = appliedEffectId

    logHelper("doSendRendererEvent: rendererEvent=%s", rendererEvent)
    logSendRenderEvent(rendererEvent)
    coordinator.sendRendererEvent(rendererEvent, listener)
    // While paused with a SurfaceView, the frame at the current position is rendered again so the
    // new renderer event shows without resuming playback.
    if (state == PlayerState.PAUSED && videoResizerParams.videoTranscodeExperiment.useSurfaceViewForVvp) {
      handler.post(
          Runnable {
            if (videoResizerParams.videoTranscodeExperiment.enableSendRendererEventFix) {
              maybeRenderFrame()
            } else {
              coordinator.renderFrame(
                  checkNotNull(multipleTrackCoordinatorRealtime).currentPlaybackPositionUs)
            }
          })
    }
  }

  private fun logSendRenderEvent(rendererEvent: RendererEvent) {
    mediaPlayerLogger.logSendRenderEvent(rendererEvent.type.name, curPlaybackStatusParams)
  }
  /* Snapshot callback functions */

  @UiThread
  override fun takeSnapshot(
      outputFile: File?,
      skipBitmap: Boolean,
      width: Int,
      height: Int,
      callback: FrameSnapshotCallback
  ) {
    logHelper("takeSnapshot")
    // Errors go to the callback instead of being thrown, so the caller always gets exactly one
    // outcome.
    if (!isPlayerActive) {
      logHelper("takeSnapshot: Player is in inactive state=%s", state)
      callback.onError(IllegalStateException("Player is in inactive state: $state"))
      return
    }
    // The output coordinator exists only after a successful prepare.
    if (multipleOutputCoordinatorRealtime == null) {
      logHelper("takeSnapshot: VideoEncoder is null")
      callback.onError(IllegalStateException("VideoEncoder is null"))
      return
    }
    logHelper("mMultipleOutputCoordinatorRealtime.takeSnapshot")
    checkNotNull(multipleOutputCoordinatorRealtime).takeSnapshot(
        outputFile, skipBitmap, width, height, SnapshotCallbackWrapper(callback, this))
  }

  private fun doPrepare(seekToPositionNs: Long? = null) {
    if (seekToPositionNs != null) {
      logHelper("doPrepare: seekToPositionNs=%d", seekToPositionNs)
    } else {
      logHelper("doPrepare: seekToPositionNs=null")
    }
    val prepareStartedAtMs = System.currentTimeMillis()
    // Extras are gathered during preparation and sent from the finally block.
    var extras = HashMap<String, String>()
    try {
      // PREPARING is set first, so the state reflects preparation while normalization and
      // extraction run.
      setPlaybackState(PlayerState.PREPARING)
      //Do the Reverse normalization
      LiteTraceCompat.beginSection("FbMediaCompositionPlayer.reversal")
      var mediaComposition =
          MediaCompositionNormalizationUtil(
                  context,
                  videoMetadataExtractor,
                  codecMuxerFactory,
                  mediaDemuxerFactory,
                  mediaExtractorFactory,
                  BoomerangVideoTranscoderFactory(),
                  null,
                  videoResizerParams,
                  animatedImageLoaderFactory,
                  executorServiceFactory, transcodeCacheFolder, SDKFlowContext.PREVIEW)
              .also { mediaCompositionNormalizationUtil = it }
              .normalizeMediaComposition(false)
      require(mediaComposition.validate()) {
        String.format(Locale.US, "invalid media composition: %s", mediaComposition.toString())
      }
      LiteTraceCompat.endSection()
      // If we don't have a surface fed to the player and don't use audio only vvp
      // re-construct the composition with added dummy video track
      if (outputSurface == null && !videoResizerParams.videoTranscodeExperiment.enableAudioOnlyVVP) {
        mediaComposition =
            MediaCompositionUtil.reConstructMediaCompositionWithDummyVideoTrack(
                mediaComposition, videoMetadataExtractor)
      }
      // Update MediaComposition for VideoResizerParams and cache the duration
      videoResizerParams =
          VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(mediaComposition).build()
      cachedDurationUs =
          MediaCompositionUtil.getDurationUs(
              mediaComposition, TrackType.VIDEO, videoMetadataExtractor)
      // if video track is empty
      // check audio track and verify that it has non-zero duration
      if (cachedDurationUs <= 0 && videoResizerParams.videoTranscodeExperiment.enableAudioOnlyVVP) {
        cachedDurationUs =
            MediaCompositionUtil.getDurationUs(
                mediaComposition, TrackType.AUDIO, videoMetadataExtractor)
      }
      require(cachedDurationUs > 0) {
        String.format(
            Locale.US,
            "media composition duration is invalid: %d, normalized media composition is %s",
            cachedDurationUs,
            mediaComposition.toString())
      }
      // The default range is kept in the field, so later prepares reuse it rather than recomputing
      // it.
      val timeRange = this.timeRange ?: TimeRange(0L, cachedDurationUs, TimeUnit.MICROSECONDS)
      this.timeRange = timeRange
      logHelper("doPrepare initialize")

      // This holds the explicit seek position if given, else the start of the time range, in
      // nanoseconds.
      if (videoResizerParams.videoTranscodeExperiment.shouldCacheLastPrepareSeekPositionNs) {
        lastPrepareSeekPositionNs =
            if (seekToPositionNs != null) seekToPositionNs
            else timeRange.getStartTime(TimeUnit.NANOSECONDS)
      }
      val result = MetadataExtractionTimingResult()
      // Metadata extraction failures are logged and do not stop the preparation
      try {
        // This drops invalid elements left from an earlier prepare before this extraction appends
        // new ones.
        invalidMetadataList.clear()
        val metadata =
            MediaCompositionMetadataExtractor()
                .extractVideoMetadata(
                    checkNotNull(videoResizerParams.mediaComposition),
                    ImageMetadataExtractor(),
                    videoMetadataExtractor,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    videoResizerParams.videoTranscodeExperiment
                        .enableMediaMetadataExtractorOptimization,
                    videoResizerParams.videoTranscodeExperiment
                        .enableMediaMetadataExtractorOptimizationThreads,
                    invalidMetadataList,
                    result)
        mediaMetadata = metadata
        val typeToMediaMetadataMap = metadata?.typeToMediaMetadataMap
        if (vvpDebugInfoListener != null && typeToMediaMetadataMap != null) {
          // Propagate debug info to the listener.
          val videoMetadataMap =
              parseMediaMetadataMapVideoTracks(
                  videoResizerParams.mediaComposition, typeToMediaMetadataMap)
          val audioMetadataMap =
              parseMediaMetadataMapAudioTracks(
                  videoResizerParams.mediaComposition, typeToMediaMetadataMap)
          updateAndPropagateDebugInfo(
              mediaMetadata = videoMetadataMap,
              mediaAudioMetadata = audioMetadataMap)
        }
        extras.put("media_metadata", mediaMetadata.toString())
        extras.put(
            "metadata_extraction_duration_ns", result.totalExtractionDurationNs.toString())
        extras.put(
            "per_track_metadata_extraction_duration_ns",
            JSONObject(result.perTrackExtractionDurationNs).toString())
      } catch (ex: Exception) {
        logHelper("doPrepare: Exception=%s", ex)
      }

      if (experimentConfig.mediaAccuracy.enableSnapshotValidation) {
        initializeSnapshotCoordinator()
      }
      initialize()
      initializeMediaAccuracySpec()
      // READY is set before the initial seek, after the coordinators are initialized.
      setPlaybackState(PlayerState.READY)
      // The seek target is converted from nanoseconds to microseconds, truncating. For example,
      // 1_500_000_999 ns becomes 1_500_000 µs.
      doSeek(
          SeekInfo(
              if (seekToPositionNs != null)
                  TimeUnit.MICROSECONDS.convert(seekToPositionNs, TimeUnit.NANOSECONDS)
              else timeRange.getStartTime(TimeUnit.MICROSECONDS),
              null,
              SeekReason.PREPARE),
          false)
    } finally {
      // This logging runs whether preparation succeeded or threw, so failed prepares are reported
      // with their elapsed time too.
      val prepareTimeMs = System.currentTimeMillis() - prepareStartedAtMs
      extras.putAll(curPlaybackStatusParams)
      extras.put("media_player_prepare_time_ms", prepareTimeMs.toString())
      var proxyWaitTimeMs = 0L
      // Only the first prepare sets coldStartLatencyMs, because -1 marks it as unset. For example,
      // 800 ms of prepare with 300 ms of proxy wait records 800 ms cold start and 500 ms without
      // the proxy wait.
      if (coldStartLatencyMs == -1L) {
        coldStartLatencyMs = prepareTimeMs
        proxyWaitTimeMs = multipleTrackCoordinatorRealtime?.proxyWaitTimeMs ?: 0L
        coldStartProxyExcludedMs = coldStartLatencyMs - proxyWaitTimeMs
        extras.put("proxy_wait_time_ms", proxyWaitTimeMs.toString())
      }
      val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
      logHelper("logPrepare mMediaComposition=%s, params=%s", mediaComposition, extras)
      mediaPlayerLogger.logPrepare(mediaComposition, extras)
      updateAndPropagateDebugInfo(
          mediaComposition,
          videoResizerParams.mediaTranscodeParams?.targetHeight,
          videoResizerParams.mediaTranscodeParams?.targetWidth,
          customFps)
    }
  }

  override fun updateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("updateTrim")
    // The trim is queued as a message with no delay rather than applied on the calling thread.
    sendMessage(PlayerMessage.UPDATE_TRIM, arrayOf<Comparable<*>>(trackName, timeRange), 0)
  }

  override fun putLoggingExtras(loggingExtras: MutableMap<String, String>) {
    // The extras are queued as a message, so they apply in order with other player messages.
    sendMessage(PlayerMessage.PUT_LOGGING_EXTRAS, loggingExtras, 0)
  }

  val debugMessage: String?
    get() = _debugMessage

  val shouldLoop: Boolean
    get() = _shouldLoop

  /**
   * This throws IllegalStateException if no composition has been set on videoResizerParams.
   */
  override val mediaComposition: MediaComposition
    get() = checkNotNull(videoResizerParams.mediaComposition)
}
