package com.facebook.videolite.transcoder.resizer

import android.os.Handler
import com.facebook.videolite.base.clock.ClockImpl
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.base.InvalidCompositionElement
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.ProgressRateLimiter
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.VolumeEffect
import com.facebook.videolite.transcoder.base.debug.VVPDebugRequest
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidationPersistence
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Public methods mostly post PlayerMessage commands to the handler, and the process/do methods
 * then run on the handler thread. Listener setters also assign their fields through the handler,
 * so those fields are only written on that thread.
 */
class FBMediaCompositionPlayer(private val playerParams: PlayerParams) :
        MediaCompositionPlayerInterface,
        Handler.Callback {
    private var vvpDebugInfoListener: VVPDebugInfoListener? = null
    private var playbackListenerIntervalMs: Long = 0L

    /**
     * Volatile because it is read from both public methods and the handler thread.
     */
    @Volatile private lateinit var state: PlayerState
    private lateinit var mediaPlayerLogger: MediaPlayerLogger

    companion object {
        private fun getCurrentTimeMs(): Long = System.currentTimeMillis()
    }

    private var mediaMetadata: MediaMetadata? = null
    private var timeRange: TimeRange? = null

    private lateinit var invalidMetadataList: List<InvalidCompositionElement>

    private lateinit var videoResizerParams: VideoResizerParams

    private var multipleOutputCoordinatorRealtime: MultipleOutputCoordinatorRealtime? = null

    @Volatile private var multipleTrackCoordinatorRealtime: MultipleTrackCoordinatorRealtime? = null

    private var playbackPositionListener: PlaybackPositionListener? = null
    private var playbackStateListener: PlaybackStateListener? = null
    private var playbackExceptionListener: PlaybackExceptionListener? = null

    private var numberOfVideoSegments: Int = 0
    private var numberOfAudioSegments: Int = 0
    private var numberOfMixedSegments: Int = 0

    private var progressRateLimiter: ProgressRateLimiter<Long>? = null

    private val composerSessionId: String = playerParams.videoResizerParams.composerSessionId

    /**
     * A concurrent queue because consumeNextSeekEndedMetrics may poll from a thread other than the
     * one that adds entries.
     */
    private val pendingSeekEndedMetrics: ConcurrentLinkedQueue<SeekEndedMetrics> = ConcurrentLinkedQueue()

    private var audioVolume: Float = 1.0F

    private lateinit var handler: SafeTrackingHandler
    private var mediaAccuracySpecWriter: ExecutorService? = null

    private lateinit var mediaCompositionUpdateTimeMs: RollingIntAverage
    private lateinit var updateAllEffectsTimeMs: RollingIntAverage
    private lateinit var updateAudioEffectsTimeMs: RollingIntAverage

    /**
     * Removes all keyframes of the given media effect from the current composition
     * @param effectId the effectId of the media effect to remove keyframes from
     */
    private fun doRemoveAllKeyFrames(effectId: String) {
        logHelper("doRemoveAllKeyFrames")
        val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
        mediaComposition.removeAllKeyFrames(effectId)
        maybeRenderFrame()
        updateAndPropagateDebugInfo(mediaComposition)
    }

    /**
     * Sets the keyframes of the given media effect
     * @param keyFrames the keyframe map
     */
    override fun setKeyFrames(effectId: String, keyFrames: Map<Long, MediaEffect.MediaEffectKeyFrame>) {
        logHelper("setKeyFrame: effectId=$effectId keyFrames=$keyFrames")
        // Only the latest pending keyframes update is kept
        removeMessage(PlayerMessage.SET_KEYFRAMES)

        // The order must match processSetKeyFrames: index 0 is the effect id and index 1 is the
        // keyframe map.
        val args: Array<Any?> = arrayOf(effectId, keyFrames)
        sendMessage(PlayerMessage.SET_KEYFRAMES, args, 0)
    }

    private fun processSetKeyFrames(obj: Any?) {
        logHelper("processSetKeyFrames")
        // Smart-casts obj for the indexed reads below. A payload of any other type throws
        // ClassCastException.
        obj as Array<*>
        val effectId = obj[0] as String
        val keyFrames = obj[1] as Map<Long, MediaEffect.MediaEffectKeyFrame>
        doSetKeyFrames(effectId, keyFrames)
    }

    private fun doSetKeyFrames(effectId: String, keyFrames: Map<Long, MediaEffect.MediaEffectKeyFrame>) {
        logHelper("doSetKeyFrames")
        val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)
        mediaComposition.setKeyFrames(effectId, keyFrames)
        maybeRenderFrame()
        updateAndPropagateDebugInfo(mediaComposition)
    }

    private fun maybeRenderFrame() {
        // Only a paused player re-renders here. The track coordinator must be non-null whenever
        // the output coordinator is, or checkNotNull throws.
        if (state == PlayerState.PAUSED && multipleOutputCoordinatorRealtime != null) {
            val timestampUs = checkNotNull(multipleTrackCoordinatorRealtime).currentPlaybackPositionUs
            multipleOutputCoordinatorRealtime?.renderFrame(timestampUs)
        }
    }

    private fun logUpdateAudioEffects(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("logUpdateAudioEffects: mediaComposition=%s, getCurPlaybackStatusParams=%s",
                    mediaComposition.toString(), getCurPlaybackStatusParams())
        }
        mediaPlayerLogger.logUpdateAudioEffects(mediaComposition, getCurPlaybackStatusParams())
    }

    private fun updateAudioVolume(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("updateAudioVolume: mediaComposition=%s", mediaComposition.toString())
        }
        val audioEffects = mediaComposition.getTimelineEffects(TrackType.AUDIO)
        if (!audioEffects.isNullOrEmpty()) {
            // Several audio effects give 1.0, and a single VolumeEffect gives its amplitude. A
            // single effect of another type leaves the previous volume unchanged.
            if (audioEffects.size > 1) {
                audioVolume = 1.0F
            } else {
                val mediaEffect = audioEffects[0].mediaEffect
                if (mediaEffect is VolumeEffect) {
                    audioVolume = mediaEffect.amplitude
                }
            }
        } else {
            // No audio effects at all (null or empty) means silence.
            audioVolume = 0.0F
        }
    }

    private fun updateSegmentNumbers(mediaComposition: MediaComposition) {
        if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
            logHelper("updateSegmentNumbers: mediaComposition=%s", mediaComposition.toString())
        }
        numberOfVideoSegments = getMapSize(mediaComposition.getAllTracks(TrackType.VIDEO))
        numberOfAudioSegments = getMapSize(mediaComposition.getAllTracks(TrackType.AUDIO))
        numberOfMixedSegments = getMapSize(mediaComposition.getAllTracks(TrackType.MIXED))
    }

    /**
     * A null track map counts as zero segments.
     */
    private fun getMapSize(map: Map<*, *>?): Int {
        return map?.size ?: 0
    }

    private fun logUpdateMediaComposition(
            mediaComposition: MediaComposition,
            targetPositionNs: Long,
            timeSpentMs: Int,
            invalidMetadataList: List<InvalidCompositionElement>
    ) {
        // Nanosecond-to-millisecond conversion truncates, so 1_999_999 ns logs as 1 ms and the -1
        // sentinel logs as 0.
        mediaPlayerLogger.logUpdateMediaComposition(
                mediaComposition ,
                TimeUnit.NANOSECONDS.toMillis(targetPositionNs),
                timeSpentMs,
                invalidMetadataList,
                getCurPlaybackStatusParams()
        )
    }

    private fun doUpdateMediaComposition(
            mediaComposition: MediaComposition,
            seekToPositionNs: Long,
            startMs: Long
    ) {
        var seekToPositionNs = seekToPositionNs
        // A -1 position means "keep the current position", read here on the player thread. Without
        // the experiment flag, -1 is passed on to doPrepare unchanged.
        if (videoResizerParams.videoTranscodeExperiment.shouldFetchTimeInPlayerThread && seekToPositionNs == -1L) {
            seekToPositionNs = currentPositionNs
        }
        try {
            // Captured before doPause, because doPause changes state and the old value decides
            // whether playback resumes.
            val oldState = state
            if (!playerParams.shouldDisableMediaCompositionDebugLogs) {
                logHelper("doUpdateMediaComposition: mediaComposition=%s, oldState=%s",
                        mediaComposition.toString(), oldState)
            }
            doPause(isUserTriggeredPause = false)
            videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                    .setMediaComposition(mediaComposition)
                    .build()

            // Cleared before doPrepare so the previous composition's range is not reused.
            timeRange = null

            doPrepare(seekToPositionNs)
            if (oldState == PlayerState.PLAYING) {
                playInternal()
            } else {
                setPlaybackState(PlayerState.PAUSED)
            }
        } finally {
            // The finally block means timing and logging still happen when pause or prepare
            // throws, and the exception still propagates. startMs comes from the caller, so
            // startMs=1000 and now=1250 record 250.
            val mediaCompositionUpdateTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
            mediaCompositionUpdateTimeMs.addSample(mediaCompositionUpdateTimeMsForThisUpdate)
            if (vvpDebugInfoListener != null) {
                updateAndPropagateDebugInfo(
                        mediaCompositionUpdateTimeMs = mediaCompositionUpdateTimeMs.average.toString()
                )
            }
            logHelper(
                    "logUpdateMediaComposition: seekToPositionNs=%s, mediaCompositionUpdateTimeMs=%s",
                    seekToPositionNs, mediaCompositionUpdateTimeMsForThisUpdate)
            logUpdateMediaComposition(mediaComposition, seekToPositionNs,
                    mediaCompositionUpdateTimeMsForThisUpdate, invalidMetadataList)
            // Reads the stored params, so if the builder threw, this reflects the previous
            // composition.
            updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
        }
    }

    private fun processUpdateAllEffects(obj: Any?) {
        logHelper("processUpdateMediaEffect")
        val mediaComposition: MediaComposition
        obj as Array<*>
        mediaComposition = obj[0] as MediaComposition
        val startTimeMs = obj[1] as Long
        doUpdateAllEffects(mediaComposition, startTimeMs)
    }

    private fun doUpdateAllEffects(
            newComposition: MediaComposition,
            startMs: Long
    ) {
        logHelper("doUpdateVideoEffects: $newComposition")

        // Params are replaced before any pause, so a later prepare uses the new composition even
        // if no coordinator exists yet.
        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(newComposition)
                .build()

        if (getVideoTranscodeExperiment().pauseBeforeUpdateMediaEffects) {
            val oldState = state
            doPause(isUserTriggeredPause = false)
            if (oldState == PlayerState.PLAYING) {
                // Resumes through a queued PLAY message, which runs after the rest of this update
                // finishes on the handler.
                sendMessage(PlayerMessage.PLAY)
            }
        }

        // Without a coordinator, only the stored composition changes.
        multipleTrackCoordinatorRealtime?.let { multipleTrackCoordinatorRealtime ->
            logHelper("doUpdateVideoEffects mMultipleTrackCoordinatorRealtime.updateVideoEffects")
            multipleTrackCoordinatorRealtime.updateAllEffects(newComposition)
            maybeRenderFrame()
        }

        val updateVideoEffectsTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
        updateAllEffectsTimeMs.addSample(updateVideoEffectsTimeMsForThisUpdate)
        if (getVideoTranscodeExperiment().enableUpdateEffectsLogging) {
            logHelper(
                    "logUpdateMediaComposition (from doUpdateAllEffects): mediaCompositionUpdateTimeMs=%s",
                    updateVideoEffectsTimeMsForThisUpdate)
            logUpdateMediaComposition(
                    newComposition,
                    currentPositionNs,
                    updateVideoEffectsTimeMsForThisUpdate,
                    invalidMetadataList)
        }
        updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }

    private fun processUpdateAudioEffects(obj: Any?) {
        logHelper("processUpdateMediaEffect")
        val mediaComposition: MediaComposition
        obj as Array<*>
        mediaComposition = obj[0] as MediaComposition
        val startTimeMs = obj[1] as Long
        doUpdateAudioEffects(mediaComposition, startTimeMs)
    }

    private fun doUpdateAudioEffects(
            newComposition: MediaComposition,
            startMs: Long
    ) {
        logHelper("doUpdateAudioEffects: $newComposition")
        videoResizerParams = VideoResizerParamsBuilder(videoResizerParams)
                .setMediaComposition(newComposition)
                .build()

        // Audio-only updates neither pause nor render a frame.
        multipleTrackCoordinatorRealtime?.let { multipleTrackCoordinatorRealtime ->
            logHelper("doUpdateAudioEffects mMultipleTrackCoordinatorRealtime.updateAudioEffects")
            multipleTrackCoordinatorRealtime.updateAudioEffects(newComposition)
        }

        val updateAudioEffectsTimeMsForThisUpdate = (System.currentTimeMillis() - startMs).toInt()
        updateAudioEffectsTimeMs.addSample(updateAudioEffectsTimeMsForThisUpdate)
        updateAndPropagateDebugInfo(videoResizerParams.mediaComposition)
    }

    override fun setPlaybackStateListener(listener: PlaybackStateListener) {
        // Assigned on the handler thread, where the listener is read, so no extra synchronization
        // is needed.
        handler.post {
            playbackStateListener = listener
        }
    }

    override fun setPlaybackExceptionListener(listener: PlaybackExceptionListener) {
        handler.post {
            playbackExceptionListener = listener
        }
    }

    override fun setPlaybackPositionListener(
            listener: PlaybackPositionListener,
            intervalMs: Long
    ) {
        // Set immediately on the caller's thread, while the listener and rate limiter are
        // installed later on the handler.
        playbackListenerIntervalMs = intervalMs
        handler.post {
            playbackPositionListener = listener
            // A new limiter is built for each listener, and onProgress reads the listener field
            // when it fires.
            progressRateLimiter = object : ProgressRateLimiter<Long>(intervalMs, ClockImpl()) {
                override fun onProgress(progress: Long) {
                    playbackPositionListener?.onPlaybackPositionChanged(progress)
                }
            }
        }
    }

    override fun setVVPDebugInfoListener(listener: VVPDebugInfoListener) {
        handler.post {
            this.vvpDebugInfoListener = listener
            // Debug setup runs only after the listener is installed.
            handler.initDebugging()
        }
    }

    override fun processDebugRequest(req: VVPDebugRequest) {
        // Drops a pending request for the same req object first, so repeated submissions are not
        // processed twice.
        removeMessage(PlayerMessage.HANDLE_DEBUG_REQUEST, req)
        sendMessage(PlayerMessage.HANDLE_DEBUG_REQUEST, req, 0)
    }

    /**
     * Returns null when no metrics are pending.
     */
    override fun consumeNextSeekEndedMetrics(): SeekEndedMetrics? = pendingSeekEndedMetrics.poll()

    private fun doPutLoggingExtras(loggingExtras: Map<String, String>) {
        mediaPlayerLogger.putLoggingExtras(loggingExtras)
    }

    private fun doDebugRequest(req: VVPDebugRequest) {
        when (req) {
            is VVPDebugRequest.StepForwardOneFrame -> stepForwardOneFrame()
            is VVPDebugRequest.StepBackwardOneFrame -> stepBackwardOneFrame()
        }
    }

    private fun stepBackwardOneFrame() {
        // Throws if the player has no track coordinator yet.
        doSeek(
                SeekInfo(
                        checkNotNull(multipleTrackCoordinatorRealtime).calculatePreviousFramePtsUs(),
                        null,
                        SeekReason.DEBUG_ONE_STEP_SEEK
                ),
                renderKeyFrame = false
        )
    }

    private fun stepForwardOneFrame() {
        doSeek(
                SeekInfo(
                        checkNotNull(multipleTrackCoordinatorRealtime).calculateNextFramePtsUs(),
                        null,
                        SeekReason.DEBUG_ONE_STEP_SEEK
                ),
                renderKeyFrame = false
        )
    }

    private fun saveMediaCompositionAndMediaMetadataToFile() {
        try {
            val timeRangeForMediaAccuracyValidation: TimeRange? =
                    if (getExperimentConfig().mediaAccuracy.enablePlayTimeRangeTrimSpecCorrection) {
                        timeRange
                    } else null

            MediaAccuracyValidationPersistence.saveMediaCompositionAndMediaMetadataToFile(
                    composerSessionId,
                    checkNotNull(videoResizerParams.mediaComposition),
                    checkNotNull(mediaMetadata),
                    playerParams.tempFileProvider,
                    timeRangeForMediaAccuracyValidation
            )
        } catch (e: Throwable) {
            logHelper("Failed to save media composition spec for media accuracy", e)
        }
    }

    private fun initializeMediaAccuracySpec() {
        if (!isMediaAccuracyValidationEnabled()) {
            return
        }

        try {
            val tempFileProvider = playerParams.tempFileProvider
            val mediaAccuracyExperiment = getExperimentConfig().mediaAccuracy

            // Without a temp file provider, spec creation is skipped. The caller's stack trace is
            // logged only when the experiment asks for it.
            if (tempFileProvider == null) {
                if (mediaAccuracyExperiment.enableTempFileProviderCheckBeforeMediaAccuracyValidation) {
                    // Log where this was called from
                    logHelper("TempFileProvider is null with stackTrace =" +
                            Throwable().stackTrace.contentToString())
                }
                return
            }

            // File creation runs on the writer executor, off the player thread. With no executor,
            // nothing happens.
            mediaAccuracySpecWriter?.execute {
                MediaAccuracyValidationPersistence.getNewSpecFile(composerSessionId, tempFileProvider)
            }
        } catch (e: Throwable) {
            logPlayerWarning(e)
        }
    }

    /**
     * A plain prepare starts at position 0.
     */
    override fun prepare() = prepareAndSeek(0)

    override fun prepareAndSeek(seekToPositionNs: Long) {
        logHelper("prepareAndSeek: seekToPositionNs=%s", seekToPositionNs)
        // With no composition set, prepare is silently ignored and no message is sent.
        videoResizerParams.mediaComposition
                ?: return

        sendMessage(PlayerMessage.PREPARE, seekToPositionNs, 0)
    }
}
