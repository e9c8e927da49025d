package com.facebook.videolite.transcoder.resizer

import android.content.Context
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.common.time.MonotonicClock
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.base.thread.SDKFlowContext
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.audio.AudioConstants
import com.facebook.videolite.transcoder.audio.AudioFormat
import com.facebook.videolite.transcoder.audio.AudioProcessorConfigs
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.audio.AudioSink
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.audio.AudioTranscoderImpl
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.debug.FrameTrackingLogger
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MultipleTrackCoordinatorRealtime
constructor(
    private val context: Context,
    private val demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory,
    private val executorServiceFactory: ExecutorServiceFactory,

    private val audioProcessorFactory: AudioProcessorFactory,
    private var videoResizerParams: VideoResizerParams,

    private val metadataExtractor: MediaMetadataExtractor,
    private val mediaPlayerLogger: MediaPlayerLogger? = null,
    private val proxyMediaManager: ProxyMediaManager? = null,

    private val enableFrameTrackingDebug: Boolean = false,
    private val seekStateManager: SeekStateManager,
    private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
    private val monotonicClock: MonotonicClock,
) {

  private var timeRangeCache: TrackTimeRangeCache? = null
  private val trimRangeMap: HashMap<String, TimeRange> = HashMap()
  private var videoTrackDemuxerExecutorService: ExecutorService? = null
  private var videoTrackDecoderExecutorService: ExecutorService? = null
  private var mediaTrackLoader: ResourceLoader? = null
  private var mediaEffectLoader: ResourceLoader? = null
  private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null
  private var renderClock: RenderClock? = null
  private var eventDispatcher: EventDispatcher? = null

  @Volatile private var playbackDurationUs: Long = 0

  private var firstFrameTimeNs: Long = 0

  private var firstFramePtsUs: Long = 0

  private var previousTrackNames: Set<String> = emptySet()

  private var lookAheadUsConst: Long = 0L

  private var proxyWaitTimeMs: Long = 0

  private var renderedFirstFrame = false

  private var latestSeekDecodeThroughput: Double? = null

  private var needsWarmup = false

  private var hasFrameBeenDisplayed = false


  private var isDisplayPending = false
  private var displayPendingDelayMs: Long = 0

  /**
   * Helper function to update the time ranges of all timeline effects of a video track in the
   * target media composition.
   *
   * @param trackName Name of the track to update
   * @param timeRangeUpdater Function that takes in an existing TimeRange and produces the updated
   *  TimeRange of the effect.
   *
   * This will throw an `IllegalStateException` if the [mediaComposition] within the
   * [videoResizerParams] was not set or does not contain the track.
   */
  private fun updateTrackEffectTimeRanges(
      trackName: String,
      timeRangeUpdater: (TimeRange) -> TimeRange
  ) {
    val trackComposition =
        checkNotNull(videoResizerParams.mediaComposition?.getTrack(TrackType.VIDEO, trackName))
    trackComposition.idToTimelineEffectMap.keys.forEach { key ->
      val timelineEffect = trackComposition.idToTimelineEffectMap[key]!!
      val effectRange = timeRangeUpdater(timelineEffect.timeRange)
      trackComposition.updateEffect(effectRange, null, key)
    }
  }

  /**
   * Handle overlapping (time overlapping) videos.
   *
   * Method:
   *  1) Apply trim to the relevant track, which may cause subsequent timelines
   *     to need shifting in time (due to lengthening or shortening of the edited
   *     track).
   *  2) Shift every track that satisfies these requirements:
   *    a. doesn't have the same name as the edited track
   *    b. starts after the edited track
   *    and shift any effects that lie within these tracks.
   *  3) similar to (2), but for tracks that start during the edited track.
   *  4. apply all updates
   */
  private fun updateTimeRangesForUpdateTrimWithOverlaySupport(
      trackName: String,
      revisedTimeRange: TimeRange
  ) {
    val timeRangeCache = checkNotNull(timeRangeCache)
    val prevTimeRange = checkNotNull(timeRangeCache.get(trackName))

    val previousDuration = prevTimeRange.getDifference(TimeUnit.NANOSECONDS)
    val newDuration = revisedTimeRange.getDifference(TimeUnit.NANOSECONDS)
    // Example: a previous duration of 10s and a revised one of 7s give -3s. The edited track keeps
    // its start, its end moves 3s earlier, and tracks wholly after it shift 3s left.
    val durationDiff = newDuration - previousDuration

    val newSelectedTrackTimeRange =
        TimeRange.extendEndTime(
            timeRange = prevTimeRange,
            deltaTime = durationDiff,
            timeUnit = TimeUnit.NANOSECONDS,
        )
    val newTimeRanges = mutableListOf(Pair(trackName, newSelectedTrackTimeRange))

    // The running maximum starts from the edited track's new end.
    var newDurationUs = newSelectedTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

    // Shift effects for the selected track by the duration difference
    if (durationDiff != 0L)
        // Every effect on the edited track moves by the duration change, whichever direction it
        // goes.
        updateTrackEffectTimeRanges(trackName) {
          TimeRange.shift(
              timeRange = it,
              deltaTime = durationDiff,
              timeUnit = TimeUnit.NANOSECONDS,
          )
        }

    val sourceTimeRange = getTrackSourceTimeRange(trackName)

    // This value is used for shifting overlapping tracks to the right, hence it can't be negative.
    val deltaOverlappingTracksNano =
        maxOf(
            0L,
            sourceTimeRange.getStartTime(TimeUnit.NANOSECONDS) -
                revisedTimeRange.getStartTime(TimeUnit.NANOSECONDS))

    // Decisions compare against the pre-trim cache and prevTimeRange. The new ranges are collected
    // and applied only after the loop, so earlier iterations never affect later comparisons.
    for ((key, originalRange) in timeRangeCache) {
      var effectDeltaNs = 0L
      var durationDeltaNs: Long
      var newTrackTimeRange: TimeRange
      // Despite the name, this holds the track's end time in microseconds so it can be compared
      // with newDurationUs below. Tracks that are not shifted, including the edited one,
      // contribute their original end.
      durationDeltaNs = originalRange.getEndTime(TimeUnit.MICROSECONDS)

      if (key != trackName) {
        if (originalRange.isAfter(prevTimeRange)) {
          newTrackTimeRange =
              TimeRange.shift(
                  timeRange = originalRange,
                  deltaTime = durationDiff,
                  timeUnit = TimeUnit.NANOSECONDS,
              )

          newTimeRanges.add(Pair(key, newTrackTimeRange))
          durationDeltaNs = newTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

          // Since this track lies fully to the right of the selected track then we
          // can shift any effects by the same duration diff amount.
          effectDeltaNs = durationDiff
        } else if (originalRange.getStartTime(TimeUnit.NANOSECONDS) >
                prevTimeRange.getStartTime(TimeUnit.NANOSECONDS) &&
                originalRange.overlaps(prevTimeRange, true)) {
          // Reached only for tracks that start strictly after the edited track's start and overlap
          // it. These move by the start-trim delta rather than the duration change.
          newTrackTimeRange =
              TimeRange.shift(
                  timeRange = originalRange,
                  deltaTime = deltaOverlappingTracksNano,
                  timeUnit = TimeUnit.NANOSECONDS,
              )

          newTimeRanges.add(Pair(key, newTrackTimeRange))
          durationDeltaNs = newTrackTimeRange.getEndTime(TimeUnit.MICROSECONDS)

          // Since this track overlaps we need to shift the effect ranges by how much the
          // tracks are shifting.
          effectDeltaNs = deltaOverlappingTracksNano
        }
        // Tracks that are neither after nor overlapping the edited track keep a delta of 0, so
        // their effects are left unchanged.
        if (effectDeltaNs != 0L) {
          updateTrackEffectTimeRanges(key) {
            TimeRange.shift(
                timeRange = it,
                deltaTime = effectDeltaNs,
                timeUnit = TimeUnit.NANOSECONDS,
            )
          }
        }
      } // else already added

      newDurationUs = maxOf(newDurationUs, durationDeltaNs)
    }

    // The cache is replaced as a whole. Range lookups made before this line still see the old
    // timeline.
    val updatedTimeRangeCache = timeRangeCache.updateRanges(newTimeRanges)
    this.timeRangeCache = updatedTimeRangeCache
    // Written last because it is volatile and may be read from other threads. It is the maximum
    // end over all tracks after the shifts.
    playbackDurationUs = newDurationUs
  }

  private fun updateTimeRangesAndRebuildLoaders(trackName: String, timeRange: TimeRange) {
    val shouldPreserveEffectsOnUpdateTrim =
        getVideoTranscodeExperiment().shouldPreserveEffectsOnUpdateTrim
    if (shouldPreserveEffectsOnUpdateTrim) {
      updateTimeRangesForUpdateTrimWithOverlaySupport(trackName, timeRange)
    } else {
      updateTimeRangesForUpdateTrimWithoutOverlaySupport(trackName, timeRange)
    }
    // The old loader is released before a new one is built from the updated time ranges.
    this.mediaTrackLoader?.release()
    prepareMediaTrackLoader()

    // With effect preservation, the effect loader is rebuilt without moving the current pts.
    // Otherwise it is released and left null.
    if (shouldPreserveEffectsOnUpdateTrim) {
      prepareMediaEffectLoader(updateCurPtsWhenRefreshed = false)
    } else {
      this.mediaEffectLoader?.release()
      mediaEffectLoader = null
    }
  }

  fun updateTrim(trackName: String, timeRange: TimeRange) {
    logHelper("updateTrim")

    // This is recorded before the time ranges are recomputed. The wrapper is looked up before the
    // loaders are rebuilt.
    this.trimRangeMap[trackName] = timeRange
    val videoDecoderWrapper = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
    // Update time ranges and rebuild loaders based on experiment config for overlap support
    updateTimeRangesAndRebuildLoaders(trackName, timeRange)

    videoDecoderWrapper?.let { wrapper ->
      val demuxDecodeWrapper = wrapper.get()
      logHelper("demuxDecodeWrapper.updateTrim timeRange=%s", timeRange)
      demuxDecodeWrapper.updateTrim(timeRange)
      if (getVideoTranscodeExperiment().enableSeekOptimizationsOnTrim) {
        // After the trim, the decoder is repositioned to the current playback position so that the
        // next frame matches the new range.
        demuxDecodeWrapper.seekTo(getCurrentPlaybackPositionUs())
      }
    }
  }

  fun updateTrimOptimized(trackName: String, timeRange: TimeRange, trimMode: TrimMode) {
    logHelper(
        "updateTrimOptimized: trackName=$trackName, mode=$trimMode, range=[" +
            "${timeRange.getStartTime(TimeUnit.MICROSECONDS)}us-" +
            "${timeRange.getEndTime(TimeUnit.MICROSECONDS)}us]")

    val videoDecoderWrapper = getDemuxDecodeWrapperRealtime(trackName)
    logHelper(
        "updateTrimOptimized: wrapper=%s, calling updateTrimOptimized",
        videoDecoderWrapper::class.simpleName ?: "null")

    videoDecoderWrapper.updateTrimOptimized(timeRange)

    // Only TRIM changes the timeline and loaders. Other modes only forward the range to the decode
    // wrapper.
    when (trimMode) {
      TrimMode.TRIM -> {
        updateTimeRangesAndRebuildLoaders(trackName, timeRange)
      }
      else -> {}
    }

    // The range is recorded only after the wrapper and timeline updates have completed.
    trimRangeMap[trackName] = timeRange
  }

  private fun preparePlayerInternal(eventDispatcher: EventDispatcher) {
    this.eventDispatcher = eventDispatcher
    FrameTrackingLogger.enableFrameTrackingDebug = enableFrameTrackingDebug
    FrameTrackingLogger.clear()

    // Reset current tracks and remove all existing demux decode wrappers
    previousTrackNames = emptySet()
    // Wrappers from a previous preparation are dropped so that preloading creates fresh ones for
    // the new timeline.
    demuxDecodeWrapperManager.clear(TrackType.VIDEO)

    // Create a new TimeRangeCache based on input sources
    timeRangeCache =
        MultipleTrackCoordinatorShared.calculateTargetTimelines(
            TrackType.VIDEO,
            videoResizerParams,
            metadataExtractor,
        )

    // A separate decode executor exists only for fast seek or decoupled decode. Otherwise this
    // stays null.
    videoTrackDecoderExecutorService =
        when {
          seekStateManager.isFastSeekEnabled ||
              getVideoTranscodeExperiment().enableDecoupleDecodeFromDisplay ->
              createVideoExecutorService(
                  ExecutorType.PLAYER_VIDEO_DECODE,
                  executorServiceFactory,
                  videoResizerParams,
                  timeRangeCache,
              )
          else -> null
        }
    videoTrackDemuxerExecutorService =
        createVideoExecutorService(
            ExecutorType.PLAYER_VIDEO_DEMUX,
            executorServiceFactory,
            videoResizerParams,
            null,
        )

    checkNotNull(videoResizerParams.mediaComposition).let { mediaComp ->
      mediaComp.getAllTracks(TrackType.AUDIO)?.takeIf { it.isNotEmpty() }?.let {
        createAudioTranscodePipeline(mediaComposition = mediaComp, audioTracksCount = it.size)
      }
      playbackDurationUs = getDurationUs(mediaComp)
    }

    // Caps the look-ahead at 2s but never beyond the clip. For example, a 1.5s composition gives
    // 1_500_000us and a 60s one gives 2_000_000us. This must run after playbackDurationUs is set
    // above.
    lookAheadUsConst = min(TimeUnit.SECONDS.toMicros(2L), playbackDurationUs)

    val waitForProxyVideo = getExperimentConfig().proxyMedia.separateProxyFromPlayerThread
    val showProxyDialog = getExperimentConfig().proxyMedia.shouldShowProxyDialog
    val waitAndShowDialog =
        getExperimentConfig().proxyMedia.isDialogBlocking &&
            getExperimentConfig().proxyMedia.isProxyTranscodeBlocking

    // Proxy work blocks preparation only in these two cases, and the elapsed monotonic time is
    // recorded. When waitForProxyVideo is set without the blocking dialog flags, nothing is waited
    // on and no transcode is started here or below.
    val proxyWaitTime =
        if ((waitForProxyVideo && waitAndShowDialog) || (!waitForProxyVideo && showProxyDialog)) {
          val now = monotonicClock.now()

          if (waitForProxyVideo) {
            proxyMediaManager?.waitForActiveJobs()
          } else {
            proxyMediaManager?.transcodeProxyVideos(context, videoResizerParams)
          }

          monotonicClock.now() - now
        } else {
          0L
        }

    proxyWaitTimeMs = proxyWaitTime

    LiteTraceCompat.beginSection("MultipleTrackCoordinator.decoderPreloading")
    preloadDemuxDecoderWrappers(startPtsUs = 0, ensureLoaded = true)
    LiteTraceCompat.endSection()

    // In this case proxy transcoding starts only after the decoders have been preloaded, so it
    // does not delay preparation.
    if (!waitForProxyVideo && !showProxyDialog) {
      proxyMediaManager?.transcodeProxyVideos(context, videoResizerParams)
    }

    // This must run after preloading and before the loaders are built. It also clears
    // trimRangeMap, so any trims recorded before preparation are dropped.
    resetPlayerState()
    prepareMediaTrackLoader()
    prepareMediaEffectLoader()
  }

  private fun resetPlayerState() {
    renderedFirstFrame = false
    hasFrameBeenDisplayed = false

    firstFrameTimeNs = -1L
    firstFramePtsUs = 0L

    isDisplayPending = false
    displayPendingDelayMs = 0

    resetDecoupledDecodeState()
    latestSeekDecodeThroughput = null
    needsWarmup = true
    trimRangeMap.clear()
  }

  private fun createAudioTranscodePipeline(
      mediaComposition: MediaComposition,
      audioTracksCount: Int,
  ) {
    val audioProcessor = audioProcessorFactory.create()
    val targetAudioFormat =
        if (videoResizerParams.audioTranscodeParams != null) {
          // The same format is used for processor input and output, so the processor does no
          // format conversion.
          AudioFormat(
              sampleRate = videoResizerParams.audioTranscodeParams.outputSampleRate,
              channelCount = videoResizerParams.audioTranscodeParams.outputChannelCount,
              encoding = AudioConstants.STANDARD_PCM_ENCODING,
          )
        } else {
          AudioConstants.STANDARD_AUDIO_FORMAT
        }
    val audioTimelines: TrackTimeRangeCache =
        MultipleTrackCoordinatorShared.calculateTargetTimelines(
            type = TrackType.AUDIO,
            videoResizerParams = videoResizerParams,
            extractor = metadataExtractor,
        )
    // Overlap is measured on audio timelines computed separately from the video cache.
    val maxOverlappingTracks =
        MultipleTrackCoordinatorShared.getMaxOverlappingTracks(audioTimelines.ranges)
    audioProcessor.configure(
        AudioProcessorConfigs.Builder(audioTracksCount)
            .setAudioFormat(
                inputAudioFormat = targetAudioFormat,
                outputAudioFormat = targetAudioFormat,
            )
            .setMediaComposition(mediaComposition)
            .setMaxOverlappingTracks(maxOverlappingTracks)
            .build(),
    )
    val audioSink =
        AudioSink(
            sampleRate = videoResizerParams.audioTranscodeParams.outputSampleRate,
            channelCount = videoResizerParams.audioTranscodeParams.outputChannelCount,
            pollDurationMs = getVideoTranscodeExperiment().getAudioTimestampPollDurationMs,
            clockDriftTolerance = getVideoTranscodeExperiment().getAudioTimestampClockMaxDriftMs,
            renderClockSmoothingDurationMs =
                getVideoTranscodeExperiment().renderClockSmoothingDurationMs,
            audioSinkBufferSizeMultiplier =
                getVideoTranscodeExperiment().audioSinkBufferSizeMultiplier,
            disableAudioTrackLowLatencyMode =
                getVideoTranscodeExperiment().enableAudioTrackLowLatencyMode,
            avoidSynchronizationInAudioSink =
                getVideoTranscodeExperiment().avoidSynchronizationInAudioSink,
            priming =
                if (getVideoTranscodeExperiment().enableRenderClockAudioPriming) {
                  AudioSink.PrimingType.AUDIO
                } else {
                  AudioSink.PrimingType.NONE
                },
        )

    val audioTranscoder = AudioTranscoderImpl(videoResizerParams, audioProcessor, audioSink)

    // The pipeline is stored before prepare() runs, so renderClock can be read from the field
    // afterwards.
    TrackAudioTranscodePipeline(
            audioTranscoder = audioTranscoder,
            context = context,
            videoResizerParams = videoResizerParams,
            demuxDecodeWrapperFactory = demuxDecodeWrapperFactory,
            metadataExtractor = metadataExtractor,
            executorServiceFactory = executorServiceFactory,
            sdkFlowContext = SDKFlowContext.PREVIEW,
            eventDispatcher = eventDispatcher,
            mediaPlayerLogger = mediaPlayerLogger,
        )
        .also { audioTranscodePipeline = it }
        .prepare()
    renderClock = checkNotNull(audioTranscodePipeline).renderClock
  }

}
