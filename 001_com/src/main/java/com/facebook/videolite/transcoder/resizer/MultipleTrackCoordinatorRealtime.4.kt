package com.facebook.videolite.transcoder.resizer

import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.debug.log.BLog
import com.facebook.videolite.transcoder.audio.AudioTranscodePipeline
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.MediaType
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Coordinates real-time playback across video tracks. It preloads demux/decode wrappers ahead of
 * the playhead and forwards track and effect changes from the resource loaders to the output
 * coordinator.
 */
class MultipleTrackCoordinatorRealtime {
  // Composition information.
  @Volatile
  private var playbackDurationUs: Long = 0L

  private var timeRangeCache: TrackTimeRangeCache? = null

  private lateinit var demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory
  private lateinit var videoResizerParams: VideoResizerParams

  private val mediaResizeStatus: MediaResizeStatus =
      MediaResizeStatus(MediaResizeStatus.InputMediaType.ALL)

  private lateinit var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime

  // Task executors.
  private var videoTrackDemuxerExecutorService: ExecutorService? = null

  private var frameIntervalUs: Long = 0L

  private var areActiveVideoTracksAndEffectsUpdated = false

  // App lifecycle
  @Volatile
  private var cancelled = false

  // Utilities
  private lateinit var preloadExecutorService: ExecutorService

  private var videoTranscoder: VideoTranscoder? = null
  private var renderingStatistics: RenderingStatistics? = null

  // Proxy media
  private var proxyMediaManager: ProxyMediaManager? = null

  private lateinit var _activeVideoTracksToActiveEffectsMap:
      MutableMap<String, MutableMap<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>
  private lateinit var seekStateManager: SeekStateManager
  private lateinit var demuxDecodeWrapperManager: DemuxDecodeWrapperManager
  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null
  private var mediaTrackLoader: ResourceLoader? = null
  private var mediaEffectLoader: ResourceLoader? = null

  private var lookAheadUsConst: Long = 0L

  private fun prepareMediaTrackLoader() {
    mediaTrackLoader =
        MultipleTrackCoordinatorShared.getMediaTrackLoader(
            timeRangeCache,
            object : MultipleTrackCoordinatorShared.MediaTrackEnabledCallback {
              override fun onMediaTrackEnabled(trackName: String) {
                multipleOutputCoordinatorRealtime.enableTrack(trackName)
                // Enabling a track replaces any effect map it had with an empty, insertion-ordered
                // one.
                _activeVideoTracksToActiveEffectsMap.put(trackName, linkedMapOf())
                // The flag tells readers that the track/effect map changed since they last looked.
                areActiveVideoTracksAndEffectsUpdated = true
              }
            },
            object : MultipleTrackCoordinatorShared.MediaTrackDisabledCallback {
              override fun onMediaTrackDisabled(trackName: String) {
                multipleOutputCoordinatorRealtime.disableTrack(trackName)
                _activeVideoTracksToActiveEffectsMap.remove(trackName)
                areActiveVideoTracksAndEffectsUpdated = true
              }
            },
            null,
            null,
            videoTranscodeExperiment,
            0L)
  }

  private fun prepareMediaEffectLoader(
      updateCurPtsWhenRefreshed: Boolean = true,
  ) {
    val wasInitialized = mediaEffectLoader != null
    // The previous loader is released before it is replaced, so two effect loaders never run at
    // once.
    mediaEffectLoader?.release()
    mediaEffectLoader =
        MultipleTrackCoordinatorShared.getMediaEffectResourceLoader(
            checkNotNull(videoResizerParams.mediaComposition),
            object : MultipleTrackCoordinatorShared.MediaEffectEnabledCallback {
              override fun onMediaEffectEnabled(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectEnabled(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectDisabledCallback {
              override fun onMediaEffectDisabled(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectDisabled(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectLoadedCallback {
              override fun onMediaEffectLoaded(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectLoaded(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectReleasedCallback {
              override fun onMediaEffectReleased(
                  effectId: String,
                  effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
              ) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectReleased(effectId, effect)
              }
            },
            object : MultipleTrackCoordinatorShared.MediaEffectUpdatedCallback {
              override fun onMediaEffectUpdated(curPtsUs: Long) {
                this@MultipleTrackCoordinatorRealtime.onMediaEffectUpdated(curPtsUs)
              }
            },
            videoTranscodeExperiment)
    // On first creation there is no earlier position to restore, so the PTS update is skipped.
    if (wasInitialized && updateCurPtsWhenRefreshed) {
      // A refreshed loader starts at the current target position.
      checkNotNull(mediaEffectLoader).updateCurPtsUs(targetPtsUs)
    }
  }

  private fun releaseMediaResourceLoaders() {
    mediaTrackLoader?.release()
    mediaTrackLoader = null
    mediaEffectLoader?.release()
    mediaEffectLoader = null
  }

  private fun onMediaEffectEnabled(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.addEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
    // An effect enabled before its track gets a map created on demand.
    _activeVideoTracksToActiveEffectsMap.getOrPut(effect.trackName, { linkedMapOf() }).put(
        effectId, effect)
    areActiveVideoTracksAndEffectsUpdated = true
  }

  private fun onMediaEffectDisabled(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.removeEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
    // Tolerates a track that was already disabled and removed.
    _activeVideoTracksToActiveEffectsMap.getOrElse(effect.trackName, { null })?.remove(effectId)
    areActiveVideoTracksAndEffectsUpdated = true
  }

  private fun onMediaEffectLoaded(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    // Effects are not loaded while a seek is in progress.
    if (seekStateManager.isSeekInProgress()) {
      return
    }
    multipleOutputCoordinatorRealtime.loadEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
  }

  private fun onMediaEffectReleased(
      effectId: String,
      effect: MultipleTrackCoordinatorShared.TimelineVideoEffect,
  ) {
    multipleOutputCoordinatorRealtime.releaseEffect(
        effect.trackName, effect.mediaEffect, effectId, effect.zIndex)
  }

  private fun onMediaEffectUpdated(curPtsUs: Long) {
    // Per-track completion is reported only when per-track rendering is enabled and no seek is
    // running.
    if (isPerTrackRenderingActive()) {
      multipleOutputCoordinatorRealtime.onUpdateComplete(curPtsUs)
    }
  }

  /**
   * Written and read from different threads. A refreshed effect loader starts from this value.
   */
  @Volatile
  private var targetPtsUs: Long = 0L

  private fun getPreloadPresentationTracks(startPtsUs: Long): List<String> {
    val seekInProgress =
        seekStateManager.isSeekInProgress() && videoTranscodeExperiment.enableRefreshOnSeek

    // While a seek is in progress with refresh-on-seek enabled, only tracks present at startPtsUs
    // are loaded, with no lookahead window.
    if (seekInProgress) {
      return getPresentationTracks(startPtsUs)
    } else {
      val lookaheadUs =
          if (seekInProgress) {
            0L
          } else if (videoTranscodeExperiment.enableReducedLookahead) {
            lookAheadUsConst
          } else {
            // Without reduced lookahead, the window is capped by the time left in the composition.
            // For example, a duration of 10_000_000, a start of 9_500_000 and a constant of
            // 2_000_000 give a lookahead of 500_000.
            min(playbackDurationUs - startPtsUs, lookAheadUsConst)
          }
      var endPtsUs = startPtsUs + lookaheadUs
      return getPresentationTracks(max(0L, startPtsUs), endPtsUs)
    }
  }

  private fun preloadDemuxDecoderWrappers(
      startPtsUs: Long,
      ensureLoaded: Boolean,
  ) {
    maybePreloadDemuxDecodeWrappers(getPreloadPresentationTracks(startPtsUs), ensureLoaded)
  }

  private fun maybePreloadDemuxDecodeWrappers(
      presentationTracks: List<String>,
      ensureLoaded: Boolean,
  ) {

    // Submits a demux/decode wrapper for every track that does not have one yet.
    var numDemuxDecodersPreloadedForward = 0
    val videoComposition = checkNotNull(videoResizerParams.mediaComposition)
    for (presentationTrackName in presentationTracks) {
      // Wrappers submitted before cancellation stay registered in the manager.
      if (cancelled) {
        logHelper("maybePreloadDemuxDecodeWrappers: CancellationException")
        throw CancellationException()
      }
      // Tracks that already have a wrapper are skipped, so repeated calls never submit a second
      // decoder for the same track, and only new wrappers are counted.
      if (!demuxDecodeWrapperManager.contains(TrackType.VIDEO, presentationTrackName)) {
        numDemuxDecodersPreloadedForward += 1
        // Without a proxy manager, the original media is always used.
        val useProxyTrack: Boolean =
            proxyMediaManager?.transcodedMediaExists(
                videoComposition, presentationTrackName, MediaType.PROXY_MEDIA) ?: false
        BLog.d(
            "MultipleTrackCoordinatorRealtime",
            "TRACE_proxy_decision track=$presentationTrackName useProxy=$useProxyTrack")
        if (useProxyTrack) {
          // Runs before the wrapper is built from the same composition.
          updateTrack(videoComposition, presentationTrackName)
        }

        val demuxDecodeWrapper =
            MultipleTrackCoordinatorShared.createDemuxDecoderWrapper(
                videoComposition,
                presentationTrackName,
                demuxDecodeWrapperFactory,
                videoResizerParams,
                checkNotNull(videoTrackDemuxerExecutorService),
                checkNotNull(videoTranscoder),
                mediaResizeStatus,
                true,
                timeRangeCache,
                frameIntervalUs,
                useProxyTrack = useProxyTrack)
        val demuxDecodeWrapperCallable =
            createDemuxDecodeWrapperCallable(
                presentationTrackName,
                demuxDecodeWrapper,
                false,
            )
        val future = preloadExecutorService.submit(demuxDecodeWrapperCallable)
        // The future is stored with its wrapper so that a later ensureLoaded pass can block on it.
        demuxDecodeWrapperManager.put(
            TrackType.VIDEO, presentationTrackName, future, demuxDecodeWrapper)

        // Decoder creations are attributed to a seek session only while a seek is running.
        if (seekStateManager.isSeekInProgress()) {
          seekStateManager.seekSessionAccumulator.recordDecoderCreation()
        }
      }
    }

    // Keep the largest number of tracks preloaded in a single call
    renderingStatistics?.let {
      val currentMax = it.maxConcurrentTracksPreloaded
      // Only the peak is kept: a previous max of 3 and 2 new wrappers in this call leave 3.
      val newMax = maxOf(currentMax, numDemuxDecodersPreloadedForward)
      it.maxConcurrentTracksPreloaded = newMax
    }

    // Blocks until every wrapper for these tracks has finished loading. get() rethrows a loader
    // failure as an ExecutionException, and cancellation is only checked between tracks, not
    // during a wait.
    if (ensureLoaded) {
      for (name in presentationTracks) {
        if (cancelled) {
          logHelper("maybePreloadDemuxDecodeWrappers: ensureLoaded CancellationException")
          throw CancellationException()
        }
        checkNotNull(demuxDecodeWrapperManager.get(TrackType.VIDEO, name)).get()
      }
    }
  }

  private fun isPerTrackRenderingActive(): Boolean {
    return videoTranscodeExperiment.enablePerTrackIgluRendering && !seekStateManager.isSeekInProgress()
  }

  private fun updatePtsForResourceLoader(ptsUs: Long) {
    LiteTraceCompat.beginSection("MultipleTrackCoordinator.updatePtsForResourceLoader")
    mediaTrackLoader?.updateCurPtsUs(ptsUs)

    // Effect preloading is turned off during a seek, and it is set before the PTS update so that
    // the update already honours it.
    mediaEffectLoader?.setEnablePreload(!seekStateManager.isSeekInProgress())
    mediaEffectLoader?.updateCurPtsUs(ptsUs)
    LiteTraceCompat.endSection()
  }

  /**
   * Updates the resource loaders and prepares the frame at [curPtsUs] without seeking the decoders.
   * When [onFrameReady] is given, the scrub preview completion is recorded before it runs.
   */
  fun drawFrameWithoutSeek(curPtsUs: Long, onFrameReady: Runnable?): Boolean {
    updatePtsForResourceLoader(curPtsUs)

    // Timing starts after the loader update, so the recorded scrub preview time covers only frame
    // preparation up to the callback.
    val seekStartTimeNanos = System.nanoTime()
    val wrappedOnFrameReady =
        onFrameReady?.let { callback ->
          Runnable {
            seekStateManager.recordScrubPreviewCompleted(seekStartTimeNanos, curPtsUs)
            callback.run()
          }
        }

    // The PTS is converted to nanoseconds, so 33_333 µs becomes 33_333_000 ns. Returns the output
    // coordinator's result unchanged.
    return multipleOutputCoordinatorRealtime.prepareFrameWithoutDecoderSeek(
        TimeUnit.MICROSECONDS.toNanos(curPtsUs), wrappedOnFrameReady)
  }

  fun getActiveAudioTracksToEffectsMap():
      Map<String, Map<String, AudioTranscodePipeline.TimelineAudioEffect>> {
    // Without an audio pipeline, this returns an empty map rather than null.
    return audioTranscodePipeline?.activeAudioTrackToEffectsMap ?: mapOf()
  }

  fun areActiveAudioTracksAndEffectsUpdated(): Boolean {
    // Without an audio pipeline, this reports no update.
    return audioTranscodePipeline?.areActiveAudioTracksAndEffectsUpdated == true
  }
}
