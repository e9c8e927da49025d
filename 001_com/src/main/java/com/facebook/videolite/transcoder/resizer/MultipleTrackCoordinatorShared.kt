/*
 * Sets up and tears down the per-track demux/decode wrappers and the preloading resource loaders
 * used when transcoding a multi-track media composition. calculateTargetTimelines turns each track
 * composition into a target time range keyed by track name. That cache then feeds several steps:
 * the last-timestamp decision in createDemuxDecoderWrapper, the ResourceLoader from
 * getMediaTrackLoader, and getTrackTargetStartTimeUs. Wrappers are fetched as futures from a
 * DemuxDecodeWrapperManager. They are released either one by one through
 * scheduleReleaseDemuxDecodeWrapper or all at once by releaseAllDemuxDecoderWrappers, which also
 * waits on the futures of the scheduled releases.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.common.preconditions.Preconditions
import com.facebook.debug.log.BLog
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.TimelineEffect
import com.facebook.videolite.transcoder.extract.NoVideoTrackException
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.transcoder.resizer.demuxdecode.JitterScoreTracker
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Stateless holder of static helpers, so callers must pass in and own every cache, manager,
 * executor and release list.
 */
object MultipleTrackCoordinatorShared {

    private const val TAG = "MultipleTrackCoordinatorShared"

    /**
     * The named video track must exist in the composition, or checkNotNull fails with the
     * composition in its message. Only its first segment is handed to the factory, so the track
     * needs at least one segment or segments[0] throws.
     */
    @JvmStatic
    fun createDemuxDecoderWrapper(
      mediaComposition: MediaComposition,
      trackName: String,
      demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory,
      videoResizerParams: VideoResizerParams,
      videoTrackExecutorService: ExecutorService,
      videoTranscoder: VideoTranscoder,
      mediaResizeStatus: MediaResizeStatus,
      isRealtimeMode: Boolean,
      timeRangeCache: TrackTimeRangeCache?,
      targetFrameIntervalUs: Long,
      useProxyMedia: Boolean,
      jitterScoreTracker: JitterScoreTracker? = null
  ): DemuxDecodeWrapper {

        val mtc = Preconditions.checkNotNull(
          mediaComposition.getTrack(TrackType.VIDEO, trackName),
          "mc: %s",
          mediaComposition
      )
        val mts = mtc.segments[0]
        // The result tells the factory whether the demuxer keeps the sample at this track's end
        // time, computed from the time range cache and experiment flags.
        val shouldIncludeLastTimeStamp = shouldIncludeLastTimestamp(
          timeRangeCache,
          videoResizerParams.videoTranscodeExperiment,
          trackName,
      )
        return demuxDecodeWrapperFactory.createDemuxDecodeWrapper(
          mts,
          videoTrackExecutorService,
          videoResizerParams,
          mediaResizeStatus,
          videoTranscoder,
          isRealtimeMode,
          shouldIncludeLastTimeStamp,
          targetFrameIntervalUs,
          useProxyMedia,
          jitterScoreTracker,
      )
  }

    /**
     * Returns false when another track starts exactly where this one ends, so two adjacent tracks
     * do not both produce the boundary frame. For example, with A spanning [0s, 5s] and B spanning
     * [5s, 10s], A gets false. B gets true unless some track starts at 10s.
     */
    fun shouldIncludeLastTimestamp(
        timeRangeCache: TrackTimeRangeCache?,
        videoTranscodeExperiment: VideoTranscodeExperiment,
        trackName: String
    ): Boolean {
        // The neighbour check runs only when the experiment enables it and a cache is supplied.
        // Otherwise the plain exclude flag decides.
        if (videoTranscodeExperiment.enableDemuxerToIncludeLastTimestamp && timeRangeCache != null) {
            // With the check enabled, the track must be present in the cache, or this throws
            // IllegalStateException.
            val trackTimeRange = checkNotNull(timeRangeCache[trackName])
            if (timeRangeCache.any { (name, timeRange) ->
                // Another track starting exactly at this track's end time excludes the last timestamp.
                trackName != name && trackTimeRange.getEndTime(TimeUnit.NANOSECONDS) != -1L &&
                    trackTimeRange.getEndTime(TimeUnit.NANOSECONDS) == timeRange.getStartTime(TimeUnit.NANOSECONDS)
            }) {
                return false
            }
            return true
        }
        // Fallback when the cache is null or the experiment is off: include unless the experiment
        // asks to exclude.
        return !videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange
    }

    /**
   * Calculates the Target Timeline [TimeRange] for each track composition of [trackType] after
   * the transcode.
   *
   * @return the target time range of each track, keyed by track name.
   */
    @JvmStatic
    @Throws(IOException::class, NoVideoTrackException::class)
    fun calculateTargetTimelines(
      trackType: TrackType,
      videoResizerParams: VideoResizerParams,
      videoMetadataExtractor: MediaMetadataExtractor
  ): TrackTimeRangeCache {
        // The composition must already be set on the params, or checkNotNull throws.
        val videoTranscodeExperiment = videoResizerParams.videoTranscodeExperiment
        val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
        val mediaTrackCompositions = mediaComposition.getAllTracks(trackType)
        // A null track list yields an empty cache. The exception is a missing video track, which
        // throws unless audio-only processing is enabled.
        if (mediaTrackCompositions == null) {
            if (trackType == TrackType.VIDEO &&
              !videoTranscodeExperiment.enableAudioOnlyVVP
          ) {
                throw NoVideoTrackException()
            }
            return TrackTimeRangeCache.empty()
        }
        val trackIndexMapping = mediaComposition.getTrackIndexNameMap(trackType)
        val tracks: MutableList<Pair<String, TimeRange>> = mutableListOf()
        // Each track index must map to a name. A missing mapping, or a null map, fails
        // checkNotNull.
        for ((trackIndex, composition) in mediaTrackCompositions) {
            val name = trackIndexMapping?.get(trackIndex)
            checkNotNull(name)
            tracks.add(name to getTimeRange(composition, videoMetadataExtractor))
      }
        // Whether the cache is built presorted is decided by the experiment flag, not by the order
        // of this list.
        return TrackTimeRangeCache.fromList(tracks, videoTranscodeExperiment.enablePresortedTimeRangeCache)
    }

    /**
     * The range starts at the track's startAtTimeUs and lasts for its computed duration. For
     * example, start 2,000,000 plus duration 3,000,000 gives [2,000,000, 5,000,000] in
     * microseconds.
     */
    private fun getTimeRange(
        trackComposition: MediaTrackComposition,
        videoMetadataExtractor: MediaMetadataExtractor
    ): TimeRange {
        val duration = MediaCompositionUtil.getTrackDurationUs(
            trackComposition,
            videoMetadataExtractor,
        )
        return TimeRange(
            trackComposition.startAtTimeUs,
            trackComposition.startAtTimeUs + duration,
            TimeUnit.MICROSECONDS,
        )
    }

    @JvmStatic
    fun getMediaTrackLoader(
        timeRangeCache: TrackTimeRangeCache?,
        mediaTrackEnabledCallback: MediaTrackEnabledCallback,
        mediaTrackDisabledCallback: MediaTrackDisabledCallback,
        mediaTrackLoaded: MediaTrackLoadedCallback?,
        mediaTrackReleasedCallback: MediaTrackReleasedCallback?,
        videoTranscodeExperiment: VideoTranscodeExperiment,
        preloadAheadMS: Long
    ): ResourceLoader {
        // A null cache gives a loader with no resources, so none of the callbacks below ever
        // fires.
        val trackTimeRangeMap = timeRangeCache?.asMap() ?: emptyMap()
        // Each ResourceLoader hook is forwarded to the matching track callback with the track name
        // as key.
        return object : ResourceLoader(trackTimeRangeMap, preloadAheadMS, videoTranscodeExperiment) {
            override fun onResourceDisabled(key: String) =
                mediaTrackDisabledCallback.onMediaTrackDisabled(key)
            override fun onResourceEnabled(key: String) =
                mediaTrackEnabledCallback.onMediaTrackEnabled(key)
            // The loaded and released callbacks are optional, and when they are null these hooks
            // do nothing.
            override fun onResourceLoaded(key: String) =
                mediaTrackLoaded?.onMediaTrackLoaded(key) ?: Unit
            override fun onResourceReleased(key: String) =
                mediaTrackReleasedCallback?.onMediaTrackReleased(key) ?: Unit
        }
  }

    @JvmStatic
    fun getMediaEffectResourceLoader(
        mediaComposition: MediaComposition,
        mediaEffectEnabledCallback: MediaEffectEnabledCallback,
        mediaEffectDisabledCallback: MediaEffectDisabledCallback,
        mediaEffectLoadedCallback: MediaEffectLoadedCallback?,
        mediaEffectReleasedCallback: MediaEffectReleasedCallback?,
        mediaEffectUpdatedCallback: MediaEffectUpdatedCallback,
        videoTranscodeExperiment: VideoTranscodeExperiment,
        trackNameFilter: String? = null
    ): ResourceLoader {
        // Keyed by effect id across all video tracks. If two tracks share an effect id, the later
        // one overwrites the earlier. zIndex is the effect's position within its own track's
        // effect map.
        val resources: MutableMap<String, TimelineVideoEffect> = hashMapOf()

        mediaComposition.getAllTimelineEffectsWithEffectId(TrackType.VIDEO).forEach { (name, effectIdsMap) ->
          if (trackNameFilter == null || name == trackNameFilter) {
            effectIdsMap.entries.forEachIndexed() { index, (effectId, timelineVideoEffect) ->
              resources[effectId] = TimelineVideoEffect(
                name,
                timelineVideoEffect,
                index,
            )
            }
        }
      }

        // The loader schedules effects by their own time ranges, keyed by the same effect ids as
        // resources.
        val timeRanges = hashMapOf<String, TimeRange>()
        resources.forEach { timeRanges[it.key] = it.value.timeRange }
        return object : ResourceLoader(
          trackTimeRanges = timeRanges,
          preloadAheadTimeMs = if (videoTranscodeExperiment.enableMediaEffectPreloading) {
              videoTranscodeExperiment.getMediaEffectPreloadingTimeMs
          } else {
              0L
          },
          videoTranscodeExperiment = videoTranscodeExperiment,
      ) {
        // Every key the loader reports comes from resources, so these lookups are expected to
        // succeed.
        override fun onResourceDisabled(key: String) =
            mediaEffectDisabledCallback.onMediaEffectDisabled(
                key,
                checkNotNull(resources[key]),
            )
        override fun onResourceEnabled(key: String) =
            mediaEffectEnabledCallback.onMediaEffectEnabled(
                key,
                checkNotNull(resources[key]),
            )
        // The loaded and released hooks do nothing unless effect preloading is enabled, and also
        // do nothing when their callback is null.
        override fun onResourceLoaded(key: String) =
            if (videoTranscodeExperiment.enableMediaEffectPreloading) {
                mediaEffectLoadedCallback?.onMediaEffectLoaded(key, checkNotNull(resources[key])) ?: Unit
          } else {
              Unit
          }
        override fun onResourceReleased(key: String) =
            if (videoTranscodeExperiment.enableMediaEffectPreloading) {
                mediaEffectReleasedCallback?.onMediaEffectReleased(
                    key,
                    checkNotNull(resources[key]),
                ) ?: Unit
          } else {
              Unit
          }
        // Passes the loader's current presentation time in microseconds straight to the update
        // callback.
        override fun onResourcesUpdated(curPtsUs: Long) =
            mediaEffectUpdatedCallback.onMediaEffectUpdated(curPtsUs)
    }
  }

    /** Returns lowest # of tracks that needs to be open across the whole timeline */
    @JvmStatic
    fun getMaxOverlappingTracks(trackTimeRangeList: List<TimeRange>?): Int {
        // Sweep over start and end events: the running sum of +1 and -1 is the number of open
        // tracks at that instant. Ranges with a start or end of -1 are skipped.
        if (trackTimeRangeList.isNullOrEmpty()) {
            return 0
        }
        // Start timestamps have a value of 1 and end timestamps have a value of -1
        val qualifiedTimestamps: MutableList<Pair<Long, Int>> = mutableListOf()
        for (i in trackTimeRangeList.indices) {
            val timeRange = trackTimeRangeList[i]
            val start = timeRange.getStartTime(TimeUnit.MICROSECONDS)
            val end = timeRange.getEndTime(TimeUnit.MICROSECONDS)
            if (start == -1L || end == -1L) {
                continue
            } else {
                qualifiedTimestamps.add(Pair(start, 1))
                qualifiedTimestamps.add(Pair(end, -1))
            }
        }
        // On equal times, -1 sorts before +1, so a track ending exactly where another starts is
        // not counted as overlapping. For example, [0,5], [5,10] and [3,7] give the events 0+, 3+,
        // 5-, 5+, 7-, 10-. The running counts are 1, 2, 1, 2, 1, 0, so the maximum is 2.
        qualifiedTimestamps.sortWith { lhs, rhs ->
            if (lhs.first != rhs.first) {
                lhs.first.compareTo(rhs.first)
            } else {
                lhs.second.compareTo(rhs.second)
            }
        }
        var overlappingTracks = 0
        var maxOverlappingTracks = 0
        for (qualifiedTimestamp in qualifiedTimestamps) {
            overlappingTracks += qualifiedTimestamp.second
            maxOverlappingTracks = Math.max(maxOverlappingTracks, overlappingTracks)
        }
        return maxOverlappingTracks
  }

  /** Waits for and returns the DemuxDecodeWrapper prepared for the given track. */
    @JvmOverloads
    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class, MediaResizeException::class)
    fun getDemuxDecodeWrapper(
        trackType: TrackType,
        presentationTrackName: String,
        demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
        demuxDecodeWrapperDiagnosticGenerator: (() -> String)? = null,
    ): DemuxDecodeWrapper {
        // The manager returns a future or null. The diagnostic generator is only invoked when the
        // future is missing, and its text is appended to both the log and the exception.
        val demuxDecodeWrapperCallable = demuxDecodeWrapperManager[trackType, presentationTrackName]
        if (demuxDecodeWrapperCallable == null) {
            val postfix = demuxDecodeWrapperDiagnosticGenerator?.invoke()?.let { " $it" } ?: ""
            BLog.e(
                TAG,
                "getDemuxDecodeWrapper: Null future for presentationTrack=%s%s",
                presentationTrackName,
                postfix,
            )
            throw MediaResizeException("Null future for presentationTrack=$presentationTrackName$postfix")
        }
        // Blocks until the wrapper is prepared. A failure during preparation surfaces here as
        // ExecutionException.
        return demuxDecodeWrapperCallable.get()
  }

    fun interface MediaTrackDisabledCallback {
        fun onMediaTrackDisabled(trackName: String)
    }

    fun interface MediaTrackEnabledCallback {
        fun onMediaTrackEnabled(trackName: String)
    }

    fun interface MediaTrackLoadedCallback {
        fun onMediaTrackLoaded(trackName: String)
    }

    fun interface MediaTrackReleasedCallback {
        fun onMediaTrackReleased(trackName: String)
    }

    fun interface MediaEffectEnabledCallback {
        fun onMediaEffectEnabled(effectId: String, effect: TimelineVideoEffect)
    }

    fun interface MediaEffectDisabledCallback {
        fun onMediaEffectDisabled(effectId: String, effect: TimelineVideoEffect)
    }

    fun interface MediaEffectLoadedCallback {
        fun onMediaEffectLoaded(effectId: String, effect: TimelineVideoEffect)
    }

    fun interface MediaEffectReleasedCallback {
        fun onMediaEffectReleased(effectId: String, effect: TimelineVideoEffect)
    }

    fun interface MediaEffectUpdatedCallback {
        fun onMediaEffectUpdated(curPtsUs: Long)
    }

    /**
     * Snapshots the effect's time range and media effect at construction. zIndex is the effect's
     * position among its track's effects, as assigned in getMediaEffectResourceLoader.
     */
    class TimelineVideoEffect(
        val trackName: String,
        effect: TimelineEffect,
        val zIndex: Int
    ) {
        val timeRange: TimeRange = effect.timeRange
        val mediaEffect: MediaEffect = effect.mediaEffect
    }

    @JvmStatic
    fun scheduleReleaseDemuxDecodeWrapper(
        demuxDecodeWrapperFuture: Future<DemuxDecodeWrapper>,
        preloadExecutorService: ExecutorService,
        releaseCallables: MutableList<Future<Void>>
) {
        // The release runs on the preload executor and first waits for the wrapper's own future,
        // so a wrapper still being prepared is released only once it is ready.
        val releaseCallable = preloadExecutorService.submit(Callable<Void> {
            val demuxDecodeWrapper = demuxDecodeWrapperFuture.get()
            try {
                BLog.d(TAG, "scheduleReleaseDemuxDecodeWrapper: demuxDecodeWrapper.release")
                demuxDecodeWrapper.release()
            } catch (x: Throwable) {
                BLog.e(TAG, "scheduleReleaseDemuxDecodeWrapper: Throwable=%s", x)
                // Wrapping the failure makes get() on the returned future throw
                // ExecutionException. releaseAllDemuxDecoderWrappers catches and logs it.
                throw MediaResizeException("async release failed", x)
        }
        // Callable<Void> must return a value, and null is the only Void value.
        null
      })
        // The caller owns this list, which releaseAllDemuxDecoderWrappers later waits on and
        // clears.
        releaseCallables.add(releaseCallable)
  }

    /**
     * Releases every wrapper the manager holds for the track type and clears the manager. It then
     * waits on all queued asynchronous releases before exceptionContext.throwIfNeeded runs. An
     * error from one wrapper is logged and does not stop the others.
     */
    fun releaseAllDemuxDecoderWrappers(
        trackType: TrackType,
        demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
        releaseCallables: MutableList<Future<Void>>
) {
        val exceptionContext = ExceptionContext()
        for (trackName in demuxDecodeWrapperManager.getTrackNames(trackType)) {
            // Tracks without a future are skipped, and so are cancelled futures, since get() on
            // them would throw.
            val demuxDecodeWrapperCallable =
                demuxDecodeWrapperManager.get(trackType, trackName) ?: continue
            // Skip if canceled
            if (demuxDecodeWrapperCallable.isCancelled) {
                continue
        }
            try {
                // Blocks until the wrapper is ready. A failed preparation is caught below, logged,
                // and the loop continues.
                val demuxDecodeWrapper = demuxDecodeWrapperCallable.get()
                exceptionContext.asReleasable(demuxDecodeWrapper).release()
            } catch (x: Throwable) {
                BLog.e(
                    TAG,
                    "releaseAllDemuxDecoderWrappersRealtime: Exception=%s",
                    x,
            )
          }
      }
        // Clearing happens only after every wrapper has been handled, so a later
        // getDemuxDecodeWrapper for this type finds no future and throws.
        demuxDecodeWrapperManager.clear(trackType)

    // Wait for the releases queued by scheduleReleaseDemuxDecodeWrapper.
        for (future in releaseCallables) {
            try {
                future.get()
            } catch (x: Throwable) {
                BLog.e(
                    TAG,
                    "releaseAllDemuxDecoderWrappersRealtime: releaseCallable Exception=%s",
                    x,
              )
          }
      }
        // Emptied so that a later call does not wait on futures that have already finished.
        releaseCallables.clear()
        // Runs last, after the manager and the release list are both cleaned up.
        exceptionContext.throwIfNeeded()
  }

    @JvmStatic
    fun getTrackTargetStartTimeUs(trackName: String, timeRangeCache: TrackTimeRangeCache): Long {
        // The track must be in the cache, or this throws IllegalStateException.
        val timeRange = checkNotNull(timeRangeCache[trackName])
        val startTimeUs = timeRange.getStartTime(TimeUnit.MICROSECONDS)
        // A negative start, such as -1, is clamped to 0.
        return if (startTimeUs < 0L) 0L else startTimeUs
    }
}
