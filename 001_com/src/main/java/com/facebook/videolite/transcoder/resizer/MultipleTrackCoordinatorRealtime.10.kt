package com.facebook.videolite.transcoder.resizer

import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.getDurationUs
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.TrackRenderingDelegate
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaManager
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min

/**
 * Coordinates realtime playback of multiple video and audio tracks, managing the
 * per-track demux/decode wrappers and the effects applied to the active tracks.
 */
class MultipleTrackCoordinatorRealtime(
    metadataExtractor: MediaMetadataExtractor,
    multipleInputPlayerInputPixelSurfaceProxyWrapper: SurfaceInputBase,
    multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime,
    canUseHardwareDecoder: Boolean,
    trackBoundsMetadataSharingEnabled: Boolean,
    onUpdateTracksMetadataCallback: VideoPlayerTrackMetaDataCallback?,
    videoResizerParams: VideoResizerParams,
    clock: Clock,
    proxyMediaManager: ProxyMediaManager?,
    renderingStatistics: RenderingStatistics?
) {
    /**
     * Volatile so that other threads reading these values, such as the diagnostics builder and the
     * progress getter, see the latest write.
     */
    @Volatile
    private var playbackDurationUs: Long = 0
    @Volatile
    private var targetPtsUs: Long = 0
    private var lookAheadUsConst: Long = 0
    private val releaseDemuxDecoderWrapperLookaheadUs: Long
    private var renderedFirstFrame = false
    private var firstFrameTimeNs: Long = 0
    private var firstFramePtsUs: Long = 0
    private var isDisplayPending = false
    private var displayPendingDelayMs: Long = 0
    private var videoResizerParams: VideoResizerParams
    private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime
    private val metadataExtractor: MediaMetadataExtractor
    private val renderingStatistics: RenderingStatistics?
    private val proxyMediaManager: ProxyMediaManager?
    private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager
    private var mediaEffectLoader: ResourceLoader<AdaptiveVideoResource>? = null
    private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null
    private var timeRangeCache: TrackTimeRangeCache? = null
    private val preloadExecutorService: ExecutorService
    private val seekStateManager: SeekStateManager
    /**
     * Futures of scheduled wrapper releases.
     */
    private val releaseCallables = ArrayList<Future<Void?>?>()
    /**
     * Keyed by track name and read only for diagnostics.
     */
    private val lastSeekKeyFramePtsByTrack = ConcurrentHashMap<String, Long>()
    private var frameIntervalDefaultUs: Long = 0
    private var frameIntervalUs: Long = 0

    private fun resetPlayer(ptsUs: Long) {
        logHelper("resetPlayer")
        renderedFirstFrame = false
        // -1 marks that no frame has been rendered since the reset. The first frame's pts starts
        // at the reset position.
        firstFrameTimeNs = -1L
        firstFramePtsUs = ptsUs
        isDisplayPending = false
        displayPendingDelayMs = 0L
        resetDecoupledDecodeState()
        // Reset frameIntervalUs to the user-configured default when the preview player
        // clock is separated from the decoder pts.
        if (getVideoTranscodeExperiment().separatePreviewPlayerClockFromDecoderPts) {
            frameIntervalUs = frameIntervalDefaultUs
        }
    }

    fun resetTimeRangeCache() {
        if (mediaEffectLoader != null) {
            mediaEffectLoader!!.resetTimeRangeQueue()
        }
        audioTranscodePipeline?.resetTimeRangeCache()
    }

    /** Attempts to cancel all background transcoding and proxy generation jobs.  */
    fun cancelBackgroundJobs() {
        logHelper("TRACE_cancel_background_jobs")
        if (proxyMediaManager != null) {
            proxyMediaManager.cancelTranscodingJobs()
        }
    }

    val currentPlaybackProgress: Float
        get() {
            // A zero duration returns 0 instead of dividing by zero, which would give NaN or
            // Infinity.
            if (playbackDurationUs == 0L) {
                return 0f
            }

            // Clamped so a target past the end reads as complete: targetPtsUs 12_000_000 over a
            // 10_000_000 duration gives 1.0 rather than 1.2.
            return min(targetPtsUs.toFloat() / playbackDurationUs, 1f)
        }

    private fun getDurationUs(mediaComposition: MediaComposition): Long {
        val duration = getDurationUs(
            mediaComposition,
            TrackType.VIDEO,
            metadataExtractor)
        // A positive video duration wins. Otherwise, with the audio-only experiment off, the
        // non-positive value is returned as is.
        if (duration > 0) {
            return duration
        }
        // When enableAudioOnlyVVP is disabled, skip audio duration fallback
        // and return the video duration as computed
        if (!getVideoTranscodeExperiment().enableAudioOnlyVVP) {
            return duration
        }

        return getDurationUs(mediaComposition, TrackType.AUDIO, metadataExtractor)
    }

    private fun releaseDemuxDecoderWrappersRealtime(
        targetPtsUs: Long,
        prevSkippedVideoTracks: Set<String>?
    ) {
        // Keeps only the tracks needed from the target up to the lookahead end. Which lookahead is
        // used depends on the experiment flag.
        val videoTracks =
            getPresentationTracks(
                targetPtsUs,
                targetPtsUs + (if (getVideoTranscodeExperiment().enableReducedLookahead) lookAheadUsConst else releaseDemuxDecoderWrapperLookaheadUs)
            )
        // Tracks skipped last time are taken out of the keep list, so their wrappers are released
        // even if they fall inside the lookahead window.
        if (prevSkippedVideoTracks != null && getVideoTranscodeExperiment().enableProactiveReleasing) {
            videoTracks.removeAll(prevSkippedVideoTracks)
        }
        // Iterates a copy of the manager's track names, because the loop removes entries from the
        // manager.
        releaseDemuxDecodeWrapperFromTrackNames(
            HashSet(demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)),
            videoTracks
        )
    }

    fun getDemuxDecodeWrapperRealtime(
        presentationTrackName: String
    ): DemuxDecodeWrapper {
        return MultipleTrackCoordinatorShared.getDemuxDecodeWrapper(
            TrackType.VIDEO,
            presentationTrackName,
            demuxDecodeWrapperManager,
            if (getVideoTranscodeExperiment().enableNullFuturePresentationTrackDiagnostics) {
                {
                    buildNullFutureDiagnostics(
                        presentationTrackName
                    )
                }
            }
            else null
        )
    }

    private fun buildNullFutureDiagnostics(presentationTrackName: String): String {
        try {
            val allTrackNames = demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)
            val fastSeekDirection : DemuxDecodeWrapperDiagnostics.FastSeekDirection = if (seekStateManager.shouldFastSeekBackwards()
            ) DemuxDecodeWrapperDiagnostics.FastSeekDirection.BACKWARD
            else if (seekStateManager.shouldFastSeekForward()) DemuxDecodeWrapperDiagnostics.FastSeekDirection.FORWARD
            else DemuxDecodeWrapperDiagnostics.FastSeekDirection.NONE
            // The volatile target is read once, so the alive-track states and the presentation
            // track list use the same pts.
            val targetPtsSnapshot = targetPtsUs
            val aliveTracks: MutableMap<String, DemuxDecodeWrapperDiagnostics.TrackState> =
                LinkedHashMap<String, DemuxDecodeWrapperDiagnostics.TrackState>()
            for (trackName in allTrackNames) {
                // -1 when no seek key frame was recorded for this track.
                val seekPtsUs: Long = lastSeekKeyFramePtsByTrack.get(trackName) ?: -1L
                // -2 marks a wrapper that did not answer in time, -1 an unknown position
                val currentPtsUs = try {
                    val fut = demuxDecodeWrapperManager.get(TrackType.VIDEO, trackName)
                    // Waits at most 50 ms per track, so building diagnostics cannot block on a
                    // wrapper that is still being created. A missing future or wrapper gives -1.
                    val wrapper = fut?.get(50, TimeUnit.MILLISECONDS)
                    if (wrapper != null) wrapper.getCurrentDecodedFramePtsUs() else -1L
                } catch (e: TimeoutException) {
                    -2L
                } catch (e: Throwable) {
                    -1L
                }
                aliveTracks.put(
                    trackName,
                    DemuxDecodeWrapperDiagnostics.TrackState(currentPtsUs, seekPtsUs)
                )
            }
            return DemuxDecodeWrapperDiagnostics(
                presentationTrackName,
                allTrackNames,
                targetPtsSnapshot,
                seekStateManager.isSeekInProgress(),
                fastSeekDirection,
                getPresentationTracks(targetPtsSnapshot),
                aliveTracks
            ).toString()
        } catch (e: Throwable) {
            // Diagnostics never throw. A failure becomes a short marker naming the exception
            // class.
            return "diagnosticsError=" + e.javaClass.getSimpleName()
        }
    }

    private fun initializeAndWarmUpDemuxDecodeWrapper(
        presentationTrackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
    ) {
        // Wrappers cannot be configured without a composition. The track index is resolved from it
        // by name.
        val mediaComposition = videoResizerParams.mediaComposition ?: error("Required value was null.")
        demuxDecodeWrapper.configure(
            mediaComposition.getTrackIndex(TrackType.VIDEO, presentationTrackName),
            presentationTrackName
        )
        // The delegate is attached before start and warm-up, so frames decoded from then on can
        // reach it.
        this.maybeSetupTrackRenderingDelegate(presentationTrackName, demuxDecodeWrapper)
        demuxDecodeWrapper.start()
        this.warmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
    }

    private fun maybeSetupTrackRenderingDelegate(
        trackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper
    ) {
        if (!getVideoTranscodeExperiment().enablePerTrackIgluRendering) {
            return
        }
        // The track start time is read once, when the delegate is attached. Later changes to the
        // time range cache do not shift the offset used in drawFrame.
        val trackStartTimeUs = MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
            trackName,
            timeRangeCache ?: error("Required value was null.")
        )
        demuxDecodeWrapper.setTrackRenderingDelegate(object : TrackRenderingDelegate {
            override fun drawFrame(clipPtsUs: Long) {
                // Nothing is drawn while per-track rendering is inactive, but decoding continues.
                if (!isPerTrackRenderingActive()) {
                    return
                }
                LiteTraceCompat.beginSection("MultipleTrackCoordinator.perTrackDrawFrame")
                // Clip pts are mapped to the composition timeline. For example, clip pts 200_000
                // on a track starting at 3_000_000 draws at 3_200_000.
                val compositionPtsUs = clipPtsUs + trackStartTimeUs
                multipleOutputCoordinatorRealtime.drawFrame(
                    trackName,
                    compositionPtsUs
                )
                LiteTraceCompat.endSection()
            }
        })
    }

    private fun createDemuxDecodeWrapperCallable(
        presentationTrackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
        onlyWarmUp: Boolean
    ): Callable<DemuxDecodeWrapper> {
        logHelper("createDemuxDecodeWrapperCallable")
        return object : Callable<DemuxDecodeWrapper> {
            @Throws(Exception::class)
            override fun call(): DemuxDecodeWrapper {
                if (onlyWarmUp) {
                    warmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
                } else {
                    initializeAndWarmUpDemuxDecodeWrapper(presentationTrackName, demuxDecodeWrapper)
                }

                return demuxDecodeWrapper
            }
        }
    }

    private fun warmUpDemuxDecodeWrapper(trackName: String, demuxDecodeWrapper: DemuxDecodeWrapper, lookAheadFramePtsUs: Long = -1) {
        if (getVideoTranscodeExperiment().enableWarmUpToSeekPts)
        {
            // this is the target pts for the entire composition
            val compositionTargetPtsUs = targetPtsUs

            val trackSeekPtsUs: Long
            if (seekStateManager.isSeekInProgress()) {
                // The target pts is in the composition timeline. To seek to the corresponding
                // position in the track we have to subtract the track start time to get track pts
                trackSeekPtsUs = compositionTargetPtsUs - MultipleTrackCoordinatorShared.getTrackTargetStartTimeUs(
                    trackName,
                    timeRangeCache ?: error("Required value was null.")
                )
            } else {
                // Without a seek this is the caller's lookahead pts. The default of -1 passes
                // through unchanged.
                trackSeekPtsUs = lookAheadFramePtsUs
            }

            // in cases where we want to reseek to something beyond the track, just set it to the track start(pts = 0) so that we can warm up
            val isTrackPtsOverflowing = trackSeekPtsUs > getTrackTargetEndTimeUs(trackName)
            demuxDecodeWrapper.warmup(if (isTrackPtsOverflowing) 0 else trackSeekPtsUs)
        } else {
            demuxDecodeWrapper.warmup(lookAheadFramePtsUs)
        }
    }

    private fun releaseDemuxDecodeWrapperFromTrackNames(
        trackNames: Set<String>,
        presentationTracks: List<String> = emptyList()
    ) {
        for (trackName in trackNames) {
            if (!presentationTracks.contains(trackName)) {
                // Names come from the manager's own track list, so a missing entry here is treated
                // as an error.
                val future = demuxDecodeWrapperManager.remove(TrackType.VIDEO, trackName)
                    ?: error("Required value was null.")
                MultipleTrackCoordinatorShared.scheduleReleaseDemuxDecodeWrapper(
                    future,
                    preloadExecutorService,
                    releaseCallables
                )
            }
        }
    }

    fun getPresentationTracks(): List<String> {
        return getPresentationTracks(targetPtsUs)
    }

    private fun getPresentationTracks(ptsUs: Long): MutableList<String> {
        return PresentationTrackSelector.getPresentationTracks(
            ptsUs,
            timeRangeCache,
            getVideoTranscodeExperiment()
        )
    }

    private fun getPresentationTracks(
        startPtsUs: Long,
        endPtsUs: Long
    ): MutableList<String> {
        return PresentationTrackSelector.getPresentationTracks(
            startPtsUs,
            endPtsUs,
            timeRangeCache,
            playbackDurationUs,
            getVideoTranscodeExperiment()
        )
    }

    /**
     * Adds media tracks to the timeline.
     * @param mediaComposition
     */
    fun addTracks(
            mediaComposition: MediaComposition, eventDispatcher: EventDispatcher?) {
        // Update whether the resolution should be lowered for the effects of the new
        // composition before building the new VideoResizerParams from it.
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        // The builder starts from the current params, so only the composition changes.
        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
            .setMediaComposition(mediaComposition)
            .build()

        preparePlayer(eventDispatcher)
    }

    fun removeTracks(
        mediaComposition: MediaComposition,
        mediaTracksRemoved: List<String>, eventDispatcher: EventDispatcher?
    ) {
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        val videoResizerParams =
            VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(mediaComposition)
                .build()

        this.videoResizerParams = videoResizerParams

        // No presentation tracks are passed, so every video wrapper is scheduled for release, not
        // only the removed tracks.
        releaseDemuxDecodeWrapperFromTrackNames(HashSet(demuxDecodeWrapperManager.getTrackNames(TrackType.VIDEO)))

        multipleOutputCoordinatorRealtime.removeTracks(mediaTracksRemoved)

        preparePlayer(eventDispatcher)
    }

    fun updateAllEffects(mediaComposition: MediaComposition) {
        multipleOutputCoordinatorRealtime.updateShouldLowerResolutionForEffect(mediaComposition)

        videoResizerParams =
            VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(mediaComposition)
                .build()

        prepareMediaEffectLoader()

        updateAudioEffects(mediaComposition)
    }

    fun updateAudioEffects(mediaComposition: MediaComposition) {
        audioTranscodePipeline?.updateAudioEffects(mediaComposition)
    }

    fun updateFps(userInputCustomFPS: Int) {
        // Interval is 10^6 / fps microseconds. For example, 30 fps gives 33_333. An fps of 0
        // yields Infinity, which toLong turns into Long.MAX_VALUE.
        val FPS_SCALING_FACTOR = Math.pow(10.0, 6.0)
        // Frame interval in microseconds for the requested frame rate
        frameIntervalDefaultUs =
            (FPS_SCALING_FACTOR / userInputCustomFPS.toDouble()).toLong()
        // The new default interval reaches the wrappers and the stuck thresholds immediately.
        // frameIntervalUs itself only takes it on the next resetPlayer when the clock separation
        // experiment is on.
        demuxDecodeWrapperManager.updateFrameIntervalUs(
            TrackType.VIDEO,
            frameIntervalDefaultUs
        )
        if (renderingStatistics != null) {
            renderingStatistics.setStuckThresholds(frameIntervalDefaultUs)
        }
        seekStateManager.recordCustomFps(userInputCustomFPS)
    }

    fun extractActiveElementsMetadata(
        mediaComposition: MediaComposition?,
        mediaMetadata: MediaMetadata?
    ): List<RenderingStatistics.TrackMetadata> {
        // Without a composition there is nothing to match against, so no metadata is reported.
        if (mediaComposition == null) {
            return emptyList()
        }
        val activeElementsMetadata =
            getActiveVideoTracksMetadata(
                mediaComposition,
                mediaMetadata,
                getActiveVideoTracksToActiveEffectsMap()
            )
        for ((trackId, effects) in getActiveAudioTracksToEffectsMap()) {
            val audioTrackComposition = mediaComposition.getTrack(TrackType.AUDIO, trackId)
            // Audio tracks that are active but absent from this composition are skipped.
            if (audioTrackComposition != null) {
                val effectNames =
                    ArrayList<String>(effects.values.size)
                for (effect in effects.values) {
                    // A missing effect name becomes an empty string, so each effect still
                    // contributes one entry.
                    effectNames.add(effect.mediaEffect.name ?: "")
                }
                val speed: List<Float> = getTrackSpeedsMetadata(audioTrackComposition)
                activeElementsMetadata.add(
                    RenderingStatistics.TrackMetadata(
                        trackId,
                        "AUDIO",
                        effectNames,
                        speed,
                        false,
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
        }
        return activeElementsMetadata
    }

    init {
        this.metadataExtractor = metadataExtractor
        this.multipleOutputCoordinatorRealtime = multipleOutputCoordinatorRealtime
        this.videoResizerParams = videoResizerParams
        this.proxyMediaManager = proxyMediaManager
        this.renderingStatistics = renderingStatistics
        // Background release jobs run on this pool. A cached pool grows with the number of jobs
        // submitted at once.
        this.preloadExecutorService = Executors.newCachedThreadPool()
        this.demuxDecodeWrapperManager = DemuxDecodeWrapperManager()
        seekStateManager = SeekStateManager(clock)
    }

}
