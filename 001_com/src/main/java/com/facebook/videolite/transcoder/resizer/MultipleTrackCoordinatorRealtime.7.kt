package com.facebook.videolite.transcoder.resizer

import android.annotation.SuppressLint
import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.audio.AudioSink
import com.facebook.videolite.transcoder.audio.AudioTranscodePipelineInterface
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.mediaaccuracy.snapshot.MediaAccuracySnapshotCoordinator
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.util.FrameConfigurationUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class MultipleTrackCoordinatorRealtime(
    private val multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime,
    private var videoResizerParams: VideoResizerParams,
    private val mediaPlayerLogger: MediaPlayerLogger?,
    private val renderingStatistics: RenderingStatistics?,
    private val outputSurface: FBMediaCompositionSurface?,
    private val seekStateManager: SeekStateManager,
    private val demuxDecodeWrapperManager: DemuxDecodeWrapperManager,
) {
    private var eventDispatcher: EventDispatcher? = null

    private var audioTranscodePipeline: AudioTranscodePipelineInterface? = null

    @Volatile
    private var targetPtsUs: Long = 0

    @Volatile
    private var snapshotCoordinator: MediaAccuracySnapshotCoordinator? = null

    // Frame timing.
    private var displayStartTimeNs: Long = 0
    private var firstFramePtsUs: Long = 0
    private var firstFrameTimeNs: Long = 0
    private var frameIntervalDefaultUs: Long = FrameConfigurationUtil.FRAME_INTERVAL_US
    private var frameIntervalUs: Long = FrameConfigurationUtil.FRAME_INTERVAL_US
    private var totalFrameTimeDiffNs: Long = 0
    private var totalFrameTimeDiffCount: Int = 0

    private var renderingStartTime: Long = 0

    // Frame render latency inside the player.
    @Volatile
    private var internalFrameRenderLatencyNs: Long = 0

    // Tracks that were presenting at the last refresh of the demux decode wrappers.
    private var previousTrackNames: Set<String> = emptySet()

    // metadata for logging drop frame by slide window
    private var isDisplayPending = false
    private var displayPendingDelayMs: Long = 0

    // Decode statistics.
    private val totalDecodedFrames = AtomicInteger()
    private val maxDecodingTimeNs = AtomicLong()

    // Identifies which demux-decode exit path completed last.
    private var lastDemuxDecodeExitPath: String? = null

    // Timing of the last video frame: its media composition time, the demux-decode blocked
    // time and the render time.
    private var lastFrameDecodeMediaCompositionMs: Long = 0L
    private var lastFrameDemuxDecodeBlockedTimeNs: Long = 0L
    private var lastFrameRenderTimeMs: Long = 0L

    private var renderedFirstFrame = false
    private var hasFrameBeenDisplayed = false

    private var renderClock: RenderClock? = null

    private fun decodeFrameAndAdvance(
        trackName: String,
        demuxDecodeWrapper: DemuxDecodeWrapper,
        startPtsUs: Long,
        minTargetFramePtsUs: AtomicLong?,
        currentPtsUs: Long,
        nextMinTargetFramePtsUs: AtomicLong?,
        isFirstFrame: Boolean,
    ) {
        LiteTraceCompat.beginSection("MultipleTrackCoordinator.decodeFrameAndAdvance@${currentPtsUs / 1000}ms")
        try {
            val startTimeNanos = System.nanoTime()
            // The wrapper works in track-local time, so startPtsUs is subtracted from the
            // composition PTS. Decoding is marked non-seeking only while no seek is in progress.
            demuxDecodeWrapper.decodeFrameAndAdvance(
                currentPtsUs - startPtsUs,
                !seekStateManager.isSeekInProgress(),
                isFirstFrame
            )
            val decodingTime = System.nanoTime() - startTimeNanos
            // Keeps the smallest decoded composition PTS across all tracks decoded this pass.
            // startPtsUs converts the track PTS back to composition time.
            nextMinTargetFramePtsUs?.apply {
                set(min(get(), demuxDecodeWrapper.currentDecodedFramePtsUs + startPtsUs))
            }
            // Only tracks without all-independent frames move the target. Depending on the
            // experiment, it takes the larger current decoded PTS or the smaller next decoded PTS.
            if (!demuxDecodeWrapper.hasAllIndependentFrames() && minTargetFramePtsUs != null) {
                if (getVideoTranscodeExperiment().enableUseCurrentDecodedBufferPts) {
                    minTargetFramePtsUs.set(max(minTargetFramePtsUs.get(), demuxDecodeWrapper.currentDecodedFramePtsUs + startPtsUs))
                } else {
                    minTargetFramePtsUs.set(min(minTargetFramePtsUs.get(), demuxDecodeWrapper.nextDecodedFramePtsUs + startPtsUs))
                }
            }
            updateDecoderStatistics(trackName, decodingTime)
        } finally {
            LiteTraceCompat.endSection()
        }
    }

    /**
     * Per-track decode time goes to the rendering statistics. The maximum and count are kept
     * across all tracks.
     */
    private fun updateDecoderStatistics(trackName: String, decodingTime: Long) {
        renderingStatistics?.recordTrackDecodeTime(trackName, decodingTime)
        maxDecodingTimeNs.set(maxOf(maxDecodingTimeNs.get(), decodingTime))
        totalDecodedFrames.incrementAndGet()
    }

    private fun requestDisplayFrame(
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ): Boolean {
        if (shouldSkipTrackAlignmentOrRender()) {
            return false
        }
        return requestDisplayFrameWithNoFrameDelay(shouldForceRender, playbackStartTime, isStartPtsChanged, presentationTracks, currentPtsUs)
    }

    @SuppressLint("VolatileSuggestAtomic")
    private fun requestDisplayFrameWithNoFrameDelay(
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ): Boolean {
        val currentTimeNanos = when {
            getVideoTranscodeExperiment().enableRenderClockForAVSync -> getRenderClockNs()
            else -> System.nanoTime()
        }
        // A non-positive clock value means the render clock has no time yet. During a seek the
        // frame is rendered anyway so seeking is not blocked.
        if (currentTimeNanos <= 0L && !seekStateManager.isSeekInProgress() &&
            getVideoTranscodeExperiment().enableRenderClockHandlingInAudioTranscoder) {
            // The render clock isn't ready yet.
            return false
        }

        // Reset on every call, so an interval set by adjustingFrameIntervalUs holds only until the
        // next display request.
        frameIntervalUs = frameIntervalDefaultUs
        // The first frame is shown at once with no window check. Its time becomes the anchor for
        // every later frame's due time.
        if (!renderedFirstFrame) {
            setFirstFrameTimeNs()
            LiteTraceCompat.beginSection("MultipleTrackCoordinator.displayFrame@${targetPtsUs/1000}ms")
            multipleOutputCoordinatorRealtime.displayFrame(targetPtsUs, TimeUnit.NANOSECONDS.toMicros(firstFrameTimeNs))
            onFrameRendered(true, shouldForceRender, playbackStartTime, isStartPtsChanged, presentationTracks, currentPtsUs)
            LiteTraceCompat.endSection()
            renderedFirstFrame = true
            hasFrameBeenDisplayed = true
        } else {
            // Wall-clock time this frame is due, anchored to the first rendered frame. The PTS
            // offset is in microseconds, so it is multiplied by 1000 to get nanoseconds. For
            // example, a target 33_333 us past firstFramePtsUs is due 33_333_000 ns after
            // firstFrameTimeNs.
            var frameTimeNs = firstFrameTimeNs + (targetPtsUs - firstFramePtsUs) * 1000
            val outTime = frameTimeNs - currentTimeNanos

            // If we can't render yet because the wall clock is too far away from the target
            // frame time, wait a bit longer.
            if (outTime > getDisplayWindowThresholdNs()) {
                displayPendingDelayMs = TimeUnit.NANOSECONDS.toMillis(outTime - getDisplayWindowThresholdNs())
                return false
            } else if (outTime < -getDisplayWindowThresholdNs()){
                if (!getVideoTranscodeExperiment().disableAdjustingFrameInterval ||
                    getVideoTranscodeExperiment().separatePreviewPlayerClockFromDecoderPts) {
                    adjustingFrameIntervalUs(outTime)
                }
                onFrameDelayed()
            } else {
                totalFrameTimeDiffNs += outTime
                totalFrameTimeDiffCount++
            }
            LiteTraceCompat.beginSection("MultipleTrackCoordinator.displayFrame@${targetPtsUs/1000}ms")
            multipleOutputCoordinatorRealtime.displayFrame(targetPtsUs, TimeUnit.NANOSECONDS.toMicros(frameTimeNs))
            onFrameRendered(false, shouldForceRender, playbackStartTime, false, presentationTracks, currentPtsUs)
            LiteTraceCompat.endSection()
        }

        return true
    }

    private fun setFirstFrameTimeNs() {
        firstFrameTimeNs = if (getVideoTranscodeExperiment().separatePreviewPlayerClockFromDecoderPts)
            getRenderClockNs() else System.nanoTime()
    }

    fun getStuckFrameLoggingInfo(renderPtsUs: Long, customFps: Int): MediaPlayerLogger.StuckFrameLoggingInfo {
        val isSurfaceValid = if (getVideoTranscodeExperiment().enableSurfaceValidLogging) {
            outputSurface?.isSurfaceValid()
        } else null

        // Zero means no display start is pending, reported as -1 ms.
        val timeSinceDisplayStartMs = if (displayStartTimeNs > 0) {
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - displayStartTimeNs)
        } else -1L

        // The sink stats are read only when the audio pipeline's render clock is an AudioSink.
        // Otherwise every audio field is null.
        val audioTimestampStats = if (getVideoTranscodeExperiment().enableAudioSinkStuckLogging) {
            (audioTranscodePipeline?.renderClock as? AudioSink)?.getTimestampStatisticsForStuck()
        } else null
        // Sampled on the same gate as the sink stats; null when no audio pipeline is attached.
        val audioDecodePtsUs = if (getVideoTranscodeExperiment().enableAudioSinkStuckLogging) {
            audioTranscodePipeline?.getCurrentDecodePtsUs()
        } else null
        val videoTimingData = demuxDecodeWrapperManager.getLastFrameTimingData(TrackType.VIDEO)
        // We log stuck frame info in onFrameRendered.
        return MediaPlayerLogger.StuckFrameLoggingInfo(
            renderPtsUs = renderPtsUs,
            playerFps = customFps,
            timeSinceDisplayStartMs = timeSinceDisplayStartMs,
            lastFrameDecodeMediaCompositionMs = lastFrameDecodeMediaCompositionMs,
            lastFrameDemuxDecodeBlockedTimeMs = TimeUnit.NANOSECONDS.toMillis(lastFrameDemuxDecodeBlockedTimeNs),
            lastFrameRenderTimeMs = lastFrameRenderTimeMs,
            audioAvDiffMs = audioTimestampStats?.let {
                // TimeUnit conversion truncates toward zero, so sub-millisecond differences report
                // as 0.
                TimeUnit.NANOSECONDS.toMillis(it.mostRecentCurrentPositionNs - it.mostRecentTargetPositionNsTimeStampBased)
            },
            audioClockDiffMs = audioTimestampStats?.let { TimeUnit.NANOSECONDS.toMillis(it.clockDiffNsMax) },
            audioOutputBufferRemainingFrames = audioTimestampStats?.outputBufferRemainingFrames,
            audioUnderrunCount = audioTimestampStats?.audioTrackUnderrunCount,
            audioTrackPlayState = audioTimestampStats?.audioTrackPlayState,
            audioTimestampIsValid = audioTimestampStats?.timestampIsValid,
            audioTimestampPollFailCount = audioTimestampStats?.timestampPollFailCount,
            audioDecodePtsUs = audioDecodePtsUs,
            lastFrameReadSampleDataTimeMs = videoTimingData.lastFrameReadSampleDataTimeMs,
            lastFrameAdvanceTimeMs = videoTimingData.lastFrameAdvanceTimeMs,
            isSurfaceValid = isSurfaceValid,
            isDisplayPending = isDisplayPending,
            lastDemuxDecodeExitPath = lastDemuxDecodeExitPath,
            displayPendingDelayMs = displayPendingDelayMs,
            internalFrameRenderLatencyMs = TimeUnit.NANOSECONDS.toMillis(internalFrameRenderLatencyNs)
        )
    }

    private fun onFrameRendered(
        isFirstFrame: Boolean,
        shouldForceRender: Boolean,
        playbackStartTime: Long,
        isStartPtsChanged: Boolean,
        presentationTracks: List<String>,
        currentPtsUs: Long
    ) {
        snapshotCoordinator?.takeIf {
            getExperimentConfig().mediaAccuracy.snapshotDuringPlayback
        }?.checkAndCaptureIfNeeded(currentPtsUs)

        val currentSystemTime = System.currentTimeMillis()

        // Forced renders skip statistics and first-frame logging, and leave the rendering and
        // display start times untouched.
        if (!shouldForceRender) {
            val stuckFrameLoggingInfo =
                getStuckFrameLoggingInfo(currentPtsUs, (10.0.pow(6.0) / frameIntervalDefaultUs.toDouble()).toInt())
            renderingStatistics?.frameRendered(
                currentSystemTime,
                presentationTracks,
                stuckFrameLoggingInfo,
                // Metadata of the active elements in the current media composition, computed lazily
                { extractActiveElementsMetadata(videoResizerParams.mediaComposition, null) },
                hasActiveProxyTranscoding(),
                isAnyActiveTrackUsingProxy(),
            )
            // Cleared after each counted render. A zero displayStartTimeNs makes
            // getStuckFrameLoggingInfo report -1.
            renderingStartTime = 0
            displayStartTimeNs = 0
            if (isFirstFrame) {
                val firstFrameRenderTime = renderingStatistics?.firstFrameRenderedAfterPlay(currentSystemTime)
                mediaPlayerLogger?.logFirstFrameRendered(
                    currentSystemTime - playbackStartTime,
                    firstFrameRenderTime,
                    isStartPtsChanged
                )
            }
        }
    }

    private fun onFrameDelayed() {
        eventDispatcher?.dispatchEvent(PlayerEvent.DELAY_FRAME, null, 0)
    }

    /**
     * Late by more than 200 ms makes the interval equal the lateness, so -300 ms gives 300_000 us.
     * Smaller lateness adds 10_000 us. Early frames shrink the interval, never below
     * MIN_FRAME_INTERVAL_US.
     */
    private fun adjustingFrameIntervalUs(outTime: Long) {
        val timeChanged = TimeUnit.MILLISECONDS.toMicros(10)
        if (outTime < 0) {
            if (isVideoFrameTooLate(outTime)) {
                frameIntervalUs = TimeUnit.NANOSECONDS.toMicros(-outTime)
            } else {
                frameIntervalUs += timeChanged
            }
        } else {
            if (isVideoFrameTooEarly(outTime)) {
                frameIntervalUs = MIN_FRAME_INTERVAL_US
            } else {
                frameIntervalUs = max(frameIntervalUs - timeChanged, MIN_FRAME_INTERVAL_US)
            }
        }
    }

    private fun isVideoFrameTooLate(outTime: Long): Boolean {
        return outTime < TimeUnit.MILLISECONDS.toNanos(-200)
    }

    private fun isVideoFrameTooEarly(outTime: Long): Boolean {
        return outTime > TimeUnit.MILLISECONDS.toNanos(200)
    }

    private fun refreshDemuxDecodeWrappers() {
        LiteTraceCompat.beginSection("MultipleTrackCoordinator.refreshDemuxDecodeWrappers")
        try {
            val presentationTracks = getPresentationTracks()
            // With preloading, tracks appearing within the next second are included, unless the
            // seek check is enabled and a seek is running.
            val tracksToEndAfterCurrent = if (getVideoTranscodeExperiment().enableTrackPreloadDuringClipSwitch &&
                (!getVideoTranscodeExperiment().enableTrackPreloadSeekCheck || !seekStateManager.isSeekInProgress())) {
                getPresentationTracks(targetPtsUs, targetPtsUs + 1_000_000)
            } else {
                getPresentationTracks(targetPtsUs)
            }

            // Keeps only tracks that were not presenting at the last refresh. These are the tracks
            // handed to resetTrack.
            tracksToEndAfterCurrent.removeAll(previousTrackNames)
            // Tracks presenting last time but not now; these are released.
            val prevTracks = HashSet(previousTrackNames).apply { removeAll(presentationTracks) }

            // Capture track boundary crossings if seek in progress
            if ((prevTracks.isNotEmpty() || tracksToEndAfterCurrent.isNotEmpty()) && seekStateManager.isSeekInProgress()) {
                seekStateManager.seekSessionAccumulator.recordBoundaryCrossing()
            }

            // Outgoing tracks are released before preloading at the target PTS.
            releaseDemuxDecoderWrappersRealtime(targetPtsUs, prevTracks)
            preloadDemuxDecoderWrappers(targetPtsUs, false)

            resetTrack(tracksToEndAfterCurrent)
            // Updated last so every diff above compares against the previous refresh.
            previousTrackNames = presentationTracks.toHashSet()
        } finally {
            LiteTraceCompat.endSection()
        }
    }

    fun seekPlayer(
        playbackPositionUs: Long,
        reason: SeekReason
    ) {
        seekPlayer(playbackPositionUs, -1, false, false, reason)
    }

    companion object {
        // Half of the default frame interval.
        private val MIN_FRAME_INTERVAL_US = FrameConfigurationUtil.FRAME_INTERVAL_US / 2
    }
}
