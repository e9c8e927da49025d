package com.facebook.videolite.transcoder.resizer

import android.content.Context
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.transcoder.TranscodeUtil
import com.facebook.videolite.transcoder.audio.AudioPipelineStatistics
import com.facebook.videolite.transcoder.audio.AudioSink
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.debug.ProxyVideoInfo
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.proxymedia.MediaType
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import com.facebook.videolite.util.FrameConfigurationUtil
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class MultipleTrackCoordinatorRealtime(
    private val context: Context,
    private val executorServiceFactory: ExecutorServiceFactory,
    private var videoResizerParams: VideoResizerParams,
    private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime,
    private val metadataExtractor: MediaMetadataExtractor,
    private val proxyMediaManager: ProxyMediaManager?,
    private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
    private val _activeVideoTracksToActiveEffectsMap: Map<String, Map<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>,
    private val debugProxyVideoTracks: MutableList<ProxyVideoInfo>,
) {
    private var renderClock: RenderClock? = null
    private var timeRangeCache: TrackTimeRangeCache? = null
    /**
     * Volatile so that a coordinator set on one thread is visible to readers on other threads
     * without locking.
     */
    @Volatile
    private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null
    private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

    private var totalFrameRedrawCount: Long = 0

    companion object {
        val MIN_FRAME_INTERVAL_US = FrameConfigurationUtil.FRAME_INTERVAL_US / 2

        private fun createVideoExecutorService(
            executorType: ExecutorType,
            executorServiceFactory: ExecutorServiceFactory,
            videoResizerParams: VideoResizerParams,
            timeRangeCache: TrackTimeRangeCache?,
        ): ExecutorService? {
            val videoTracksCount =
                MediaCompositionUtil.getNumTracks(
                    videoResizerParams.mediaComposition,
                    TrackType.VIDEO,
                )
            // No video tracks means no video executor is created, so callers must handle a null
            // service.
            if (videoTracksCount <= 0) {
                return null
            }
            val experimentConfig = videoResizerParams.experimentConfiguration
            // With the experiment on and a range cache available, the pool is sized by the peak
            // number of overlapping tracks, not the total count. For example, 5 tracks with at
            // most 2 overlapping give 2 threads.
            val videoThreads =
                if (timeRangeCache != null && experimentConfig.videoTranscode.useConcurrentVideoTrackCount) {
                    val concurrentCount =
                        MultipleTrackCoordinatorShared.getMaxOverlappingTracks(timeRangeCache.ranges)
                    // Floored at 1 so that a cache with no overlapping ranges still gets one
                    // worker thread.
                    kotlin.math.max(1, concurrentCount)
                } else {
                    videoTracksCount
                }
            return executorServiceFactory.createExecutorService(
                executorType,
                videoThreads,
            )
        }
    }

    private fun getActiveVideoTracksMetadata(
        mediaComposition: MediaComposition,
        mediaMetadata: MediaMetadata?,
        activeVideoTracksToActiveEffectsMap: Map<String, Map<String, MultipleTrackCoordinatorShared.TimelineVideoEffect>>,
    ): List<RenderingStatistics.TrackMetadata> {
        val activeVideoTracksMetadata = mutableListOf<RenderingStatistics.TrackMetadata>()
        for ((trackName, trackEffectsMap) in activeVideoTracksToActiveEffectsMap) {
            // Active tracks that are absent from the composition are skipped rather than reported.
            val videoTrack = mediaComposition.getTrack(TrackType.VIDEO, trackName) ?: continue
            val metadata =
                mediaMetadata
                    ?.typeToMediaMetadataMap
                    ?.get(TrackType.VIDEO)
                    ?.get(trackName)
                    ?.firstOrNull()
            // The future is read only when it is already done, so building statistics never
            // blocks. A track whose demux/decode setup is still pending reports that it is not
            // using proxy media.
            val fd =
                demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let {
                    if (it.isDone) it.get() else null
                }
            val isUsingProxyMedia =
                fd?.isUsingProxyMedia ?: false
            // The GOP value is read only on the correct runtime. Otherwise it is reported as an
            // empty string.
            val gopMs =
                if (demuxDecodeWrapperManager.isOnCorrectRuntime()) {
                    demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)?.let {
                        if (it.isDone) it.get().gopMs.toString() else null
                    } ?: ""
                } else {
                    ""
                }
            activeVideoTracksMetadata.add(
                RenderingStatistics.TrackMetadata(
                    id = trackName,
                    type = "VIDEO",
                    appliedEffects = trackEffectsMap.values.map { it.mediaEffect.name ?: "" },
                    speeds = videoTrack.getTrackSpeedsMetadata(),
                    usingProxyMedia = isUsingProxyMedia,
                    resolution = metadata?.let { "${it.widthPx}x${it.heightPx}" } ?: "",
                    fps = metadata?.fps?.let { "$it" } ?: "",
                    codecColor = metadata?.let { "${it.codecType}-${it.colorTransfer}" } ?: "",
                    gopMs = gopMs,
                ),
            )
        }
        return activeVideoTracksMetadata
    }

    // Falls back to speeds derived from the PTS mutators when no timeline speeds are set
    fun MediaTrackComposition.getTrackSpeedsMetadata(): List<Float> =
        if (timelineSpeedList.isNotEmpty()) {
            timelineSpeedList.map { it.speed }
        } else {
            // Speed is the target duration divided by the source duration. For example, a
            // 2,000,000 us target over a 1,000,000 us source gives 2.0.
            timelinePtsMutatorList.map {
                it.targetTimeRange.getDifference(TimeUnit.MICROSECONDS).toFloat() /
                    it.sourceTimeRange
                        .getDifference(TimeUnit.MICROSECONDS)
                        .toFloat()
            }
        }

    /**
     * Without a render clock, this falls back to the monotonic System.nanoTime.
     */
    private fun getRenderClockNs(): Long =
        if (renderClock == null) {
            (System.nanoTime())
        } else {
            if (getVideoTranscodeExperiment().enableRenderClockTimestamp)
                checkNotNull(renderClock).currentPositionNsTimeStampBased
            else checkNotNull(renderClock).currentPositionNs
        }

    fun getAudioPipelineStatistics(): AudioPipelineStatistics? =
        audioTranscodePipeline?.audioPipelineStatistics

    /**
     * Throws if the track is missing, has no segments, or its first segment has no source file.
     * Only the first segment's file is used to locate the proxy.
     */
    @Throws(IOException::class)
    private fun updateTrack(mediaComposition: MediaComposition, trackName: String) {
        val videoTrack = checkNotNull(mediaComposition.getTrack(TrackType.VIDEO, trackName))
        val file =
            videoTrack.segments[0].sourceFile
                .let { ProxyMediaManager.getProxyVideoFile(checkNotNull(it)) }
        // A null metadata result fails here instead of pushing a track without dimensions to the
        // output coordinator.
        val metadata =
            checkNotNull(
                TranscodeUtil.extractVideoMetadata(
                    context,
                    metadataExtractor,
                    file,
                    null,
                ),
            )
        multipleOutputCoordinatorRealtime.updateTrack(
            trackName = trackName,
            metadata = metadata,
        )
        // Recording the swap is what lets isAnyActiveTrackUsingProxy and hasUnusedProxyVideo see
        // this track.
        debugProxyVideoTracks.add(ProxyVideoInfo(trackName, file.name, metadata.fileSizeBytes))
    }

    /**
     * Returns false when no proxy manager is configured.
     */
    fun hasActiveProxyTranscoding(): Boolean =
        proxyMediaManager?.hasActiveTranscodingJobs() == true

    fun isAnyActiveTrackUsingProxy(): Boolean {
        if (debugProxyVideoTracks.isEmpty()) return false
        return _activeVideoTracksToActiveEffectsMap.keys.any { trackName ->
            debugProxyVideoTracks.any { it.trackName == trackName }
        }
    }

    /**
     * A track counts as unused when a proxy file exists for it but updateTrack never switched
     * playback to it.
     */
    fun hasUnusedProxyVideo(): Boolean {
        val mediaComposition = videoResizerParams.mediaComposition ?: return false
        val videoTracks = mediaComposition.getTrackNameIndexMap(TrackType.VIDEO) ?: return false
        return videoTracks.any { (trackName, _) ->
            val hasProxy =
                proxyMediaManager?.transcodedMediaExists(
                    mediaComposition,
                    trackName,
                    MediaType.PROXY_MEDIA,
                ) == true
            val wasUsedInPlayback = debugProxyVideoTracks.any { it.trackName == trackName }
            hasProxy && !wasUsedInPlayback
        }
    }

    class MultipleTrackCoordinatorRealtimeStatistics(
        val totalFrameRedrawCount: Long,
        val avgVideoDemuxTimeMs: Int,
        val avgDecodingTimeMs: Int,
        val avgDecodingTimeMediaCompositionMs: Int,
        val maxDecodingTimeMs: Int,
        val avgRenderingTimeMs: Int,
        val avgDisplayingTimeMs: Int,
        val avgAVSyncDeltaMs: Int,
        val seekMetrics: MultipleTrackCoordinatorSeekStatistics,
        val maxOverlappingVideoCount: Int,
        val timeStampStats: AudioSink.TimestampStats,
    )

    /**
     * The same coordinator is forwarded so that both coordinators report to one snapshot target.
     */
    fun setSnapshotCoordinator(coordinator: MediaAccuracySnapshotCoordinator) {
        this.snapshotCoordinator = coordinator
        multipleOutputCoordinatorRealtime.setSnapshotCoordinator(coordinator)
    }

    private enum class DecodePerformanceTier {
        UNKNOWN,
        LOW,
        MID,
        HIGH,
    }

    /**
     * A non-positive configured value means "not set". For example, 0 yields the default
     * threshold.
     */
    private fun getConfiguredSeekHardInterruptThresholdMs(
        configuredThresholdMs: Int,
        defaultThresholdMs: Int,
    ): Int = if (configuredThresholdMs > 0) configuredThresholdMs else defaultThresholdMs
}
