package com.facebook.videolite.transcoder.resizer.proxymedia

import android.app.ActivityManager
import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.StatFs
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.facebook.debug.log.BLog
import com.facebook.fbuploader.EventLogger
import com.facebook.videocodec.effects.literenderers.AndroidGifLoaderFactory
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.Token
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.ProxyMediaExperiment
import com.facebook.videolite.experiment.ProxyTranscodePrioritization
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.transcoder.MediaFormatUtil
import com.facebook.videolite.transcoder.TranscodeUtil
import com.facebook.videolite.transcoder.TranscodeUtilsParams
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.DefaultVideoMetadataExtractor
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.FBVideoResizeOperation
import com.facebook.videolite.transcoder.resizer.TranscodePauseController
import com.facebook.videolite.transcoder.resizer.TranscodePauseReason
import com.facebook.videolite.transcoder.resizer.TranscodingProgressListener
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Public API for proxy media transcoding operations.
 *
 * Uses [TranscodingJobTracker] for per-job cancellation and status tracking.
 *
 * Job key format: `"{fileNamePrefix}:{sourceHash}"`
 */
class ProxyMediaManager
private constructor(
    private val metadataExtractor: MediaMetadataExtractor,
    private val codecMuxerFactory: CodecMuxerFactory,
    private val mediaDemuxerFactory: MediaDemuxerFactory,
    private val mediaExtractorFactory: MediaExtractorFactory,
    private val videoTranscoderFactory: VideoTranscoderFactory,
    private val audioProcessorFactory: AudioProcessorFactory,
    private val tempFileProvider: TempFileProvider,
    private val executorServiceFactory: ExecutorServiceFactory,
    private val imageLoaderFactory: ImageLoaderFactory?,
    private val animatedImageLoaderFactory: AnimatedImageLoaderFactory?,
    private val multiImageLoaderFactory: MultiImageLoaderFactory?,
    private val logViewReporter: LogViewReporter?,
    private val experiment: ProxyMediaExperiment,
    private val mediaProxyLogger: MediaProxyLogger,
    private val strategies: List<MediaTypeStrategy>,
    private val jobTracker: TranscodingJobTracker,
) {
    private val transcoderExecutor = createTranscoderExecutor()
    // Only read in transcodeInternal, which holds the instance lock, so LazyThreadSafetyMode.NONE
    // is enough.
    private val transcoder by
        lazy(LazyThreadSafetyMode.NONE) {
            Transcoder(
                transcoderExecutor,
                logViewReporter,
                experiment.shouldUseFutureBasedCancellation)
        }

    /** Dedicated single-threaded executor for job collection. */
    private val collectionExecutor by
        lazy(LazyThreadSafetyMode.NONE) { createCollectionExecutor() }

    /** Guards [latestCollectionFuture]. */
    private val collectionLock = Any()

    /** Notifications queued while no progress listener is registered. */
    private val pendingNotifications = HashMap<String, PendingNotification>()

    /** Per-job eligibility cache keyed by job key. */
    private val eligibilityCache = ConcurrentHashMap<String, EligibilityCacheEntry>()

    /** Start times (elapsed realtime) of dispatched jobs, keyed by job key. */
    private val jobStartTimes = ConcurrentHashMap<String, Long>()

    /** Future of the most recently submitted collection task; used by [waitForActiveJobs]. */
    @Volatile private var latestCollectionFuture: Future<*>? = null
    @Volatile
    var lastVideoResizerParams: VideoResizerParams? = null
        private set
    @Volatile private var projectId: String? = null

    // PUBLICATION may build more than one tracker under contention. Only one is kept.
    private val sessionTracker by
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            ProxyMediaSessionTracker(mediaProxyLogger, jobTracker)
        }

    /**
     * Set by [cancelTranscodingJobs] when an active job exists; counted down once
     * cleanup completes. [awaitPendingRelease] blocks on it.
     */
    @Volatile private var encoderReleaseLatch: CountDownLatch? = null

    /** Optional callback for background transcode progress updates. */
    @Volatile var backgroundProgressCallback: ((uri: String, progress: Double) -> Unit)? = null

    /**
     * Flag indicating the background transcode service is actively running.
     * Turning it off clears the pending notifications.
     */
    @Volatile var backgroundTranscodeActive: Boolean = false
        set(value) {
            field = value
            if (!value) {
                // Turning background mode off drops queued notifications under the same lock that
                // drains them.
                synchronized(this) { pendingNotifications.clear() }
            }
        }

    /**
     * Registry of cached proxy files keyed by track name.
     *
     * Populated as a side effect of [collectEligibleTranscodingJobs] and via the
     * fast-path registration in [onProxyMaterialized]. Keyed by track name so each
     * video track resolves to its own proxy entry.
     */
    @Volatile private var trackProxyRegistry: Map<String, File> = emptyMap()

    /**
     * Updates the session identifiers used for analytics correlation.
     * Passes the updated ids to [MediaProxyLogger] for event metadata.
     */
    fun updateSession(
        composerSessionId: String,
        playerSessionId: String,
        projectId: String?,
    ) {
        mediaProxyLogger.updateSession(composerSessionId, playerSessionId)
        this.projectId = projectId
    }

    /** Updates the transcode mode label included in [MediaProxyLogger] events. */
    fun updateTranscodeMode(mode: String) {
        mediaProxyLogger.updateTranscodeMode(mode)
    }

    /**
     * Checks if there are any active transcoding jobs.
     *
     * @return true if there are active jobs, false otherwise
     */
    @Synchronized
    fun hasActiveTranscodingJobs(): Boolean = jobTracker.hasActiveJobs()

    /**
     * Cancels all transcoding jobs. When encoder cleanup is enabled, the queued work is
     * dropped and a release latch is set up for [awaitPendingRelease] if a job was active.
     */
    @Synchronized
    fun cancelTranscodingJobs(reason: String = TRANSCODING_CANCEL_REASON_USER_EXPORT_VIDEO) {
        val hasActive = jobTracker.hasActiveJobs()
        BLog.d(
            TAG,
            "TRACE_cancel " +
                "reason=$reason " +
                "hasActiveJob=$hasActive " +
                "cleanup=${experiment.enableProxyEncoderCleanup}")
        // Without cleanup, queued jobs stay in the executor queue and no release latch is set.
        if (experiment.enableProxyEncoderCleanup) {
            // Drain the queue so queued jobs don't start after cancel.
            // The @Synchronized method prevents new jobs from being enqueued
            // between the drain and cancelAllJobs.
            (transcoderExecutor as? ThreadPoolExecutor)?.queue?.clear()
            // A latch still pending from an earlier cancel is kept so its waiters are released;
            // otherwise a fresh one is set. It is null when nothing was running, so
            // awaitPendingRelease returns at once.
            val pendingLatch = encoderReleaseLatch?.takeIf { it.count > 0 }
            encoderReleaseLatch = pendingLatch ?: if (hasActive) CountDownLatch(1) else null
            jobTracker.cancelAllJobs(reason)
            // No job left to report cleanup, so release waiters right away
            if (!jobTracker.hasActiveJobs()) {
                // The count drops to zero here only when cancelAllJobs left no job active.
                // Otherwise onActiveJobCleanupComplete releases it.
                encoderReleaseLatch?.countDown()
            }
        } else {
            jobTracker.cancelAllJobs(reason)
        }
    }

    /**
     * Awaits encoder release from a cancelled job's cleanup.
     * [cancelTranscodingJobs] sets encoderReleaseLatch if an active job exists;
     * [onActiveJobCleanupComplete] counts it down.
     */
    fun awaitPendingRelease() {
        val latch =
            encoderReleaseLatch
                ?: return // No active jobs to wait for
        if (latch.count == 0L) {
            // Cleanup already completed
            return
        }

        val startNanos = System.nanoTime()
        BLog.d(TAG, "TRACE_await_encoder_release")
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag and falls through, so the latch is cleared even though
            // cleanup may not have finished.
            Thread.currentThread().interrupt()
        }
        BLog.d(
            TAG,
            "TRACE_await_encoder_release_done " +
                "waitMs=${(System.nanoTime() - startNanos) / 1_000_000}")
        // Clear so subsequent waits return immediately
        if (encoderReleaseLatch === latch) {
            // The identity check above keeps a latch installed by a later cancel from being
            // dropped by this waiter.
            encoderReleaseLatch = null
        }
    }

    /** Called when a job's cleanup completes; releases [awaitPendingRelease] waiters. */
    internal fun onActiveJobCleanupComplete(jobId: String) {
        // Any job's cleanup counts this down, not only the cancelled job's. Once the count is
        // zero, further calls have no effect.
        encoderReleaseLatch?.countDown()
        // The start time is removed, so each job's duration is logged at most once. For example,
        // 2500 ms logs as 2.5s (2500ms).
        val startMs = jobStartTimes.remove(jobId)
        if (startMs != null) {
            val elapsedMs = SystemClock.elapsedRealtime() - startMs
            BLog.d(TAG, "TRACE_encoder_released jobId=$jobId — took ${String.format("%.1f", elapsedMs.toDouble() / 1000)}s (${elapsedMs}ms)")
        } else {
            BLog.d(TAG, "TRACE_encoder_released jobId=$jobId")
        }
    }

    /** Cancels the transcoding jobs of every strategy for a source file. */
    @Synchronized
    fun cancelTranscodingForFile(sourceFile: File) {
        for (strategy in strategies) {
            // One key per strategy, since each strategy may run its own job for the file.
            val jobKey = createJobKey(sourceFile, strategy)
            jobTracker.cancelJob(jobKey, TRANSCODING_CANCEL_REASON_USER_DELETE_TRACK)
        }
    }

    /**
     * Pauses all active proxy transcoding jobs.
     * No-op if the pause/resume experiment flag is off, or already paused.
     */
    fun pauseAllJobs(reason: TranscodePauseReason = TranscodePauseReason.UNKNOWN) {
        if (!experiment.enableProxyTranscodePauseResume) return
        if (jobTracker.isGlobalPauseActive()) return // already paused
        // Pause and resume share one counter, so paired log lines can be matched by sequence
        // number.
        BLog.d(TAG, "[${pauseResumeSequence.incrementAndGet()}] TRACE_pause reason=$reason")
        jobTracker.pauseAllJobs(reason)
    }

    /**
     * Resumes all paused proxy transcoding jobs.
     * No-op if not paused.
     */
    fun resumeAllJobs(reason: TranscodePauseReason = TranscodePauseReason.UNKNOWN) {
        // Resume checks only the pause state, not the pause/resume flag.
        if (!jobTracker.isGlobalPauseActive()) return // not paused
        BLog.d(TAG, "[${pauseResumeSequence.incrementAndGet()}] TRACE_resume reason=$reason")
        jobTracker.resumeAllJobs(reason)
    }

    /** Marks all active jobs as user-cancelled and cancels them. */
    @Synchronized
    fun onTranscodingJobsCancelledByUser(reason: String) {
        // Mark active jobs as user-cancelled so collectEligibleTranscodingJobs skips them.
        jobTracker.userCancelledJobIds.addAll(jobTracker.activeJobIds)
        // Re-enters the monitor this method already holds.
        cancelTranscodingJobs(reason)
    }

    /** Clears the eligibility result cache. */
    @Synchronized
    fun clearEligibilityCache() {
        BLog.d(
            TAG,
            "FLOW_clear_cache " +
                "action=clear_eligibility_cache " +
                "entries=${eligibilityCache.size}")
        eligibilityCache.clear()
    }

    /** @return the current eligibility cache entry count (for testing). */
    @VisibleForTesting internal fun eligibilityCacheSize(): Int = eligibilityCache.size

    /** Returns the registered proxy file for a track, or null if none is registered. */
    fun getProxyForTrack(trackName: String): File? = trackProxyRegistry[trackName]

    /** Pure read of the registry, without any cache-file I/O. */
    fun hasProxyForTrack(trackName: String): Boolean = trackProxyRegistry.containsKey(trackName)

    /**
     * Fast-path registration: registers [proxyFile] for all video tracks of the last
     * composition whose source file matches [sourceFile].
     *
     * No-op when [experiment.enableProxyRegistryHotPath] is false.
     */
    fun onProxyMaterialized(sourceFile: File, proxyFile: File) {
        if (!experiment.enableProxyRegistryHotPath) return
        // Uses the most recent params recorded by transcodeProxyVideos. With none, or with no
        // composition, nothing is registered.
        val captured = lastVideoResizerParams ?: return
        val composition = captured.mediaComposition ?: return
        val videoTracks = composition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
        val sourcePath =
            try {
                // Canonical paths let different spellings of the same file match. Failing to
                // canonicalize the source aborts; failing on a track only excludes that track.
                sourceFile.canonicalPath
            } catch (e: IOException) {
                BLog.e(TAG, "Failed to canonicalize sourceFile in onProxyMaterialized: ${e.message}", e)
                return
            }
        val matchingTracks =
            videoTracks.filter { trackName ->
                val trackSource =
                    MediaCompositionUtil.getSourceVideoFile(composition, trackName)
                        ?: return@filter false
                val trackPath =
                    try {
                        trackSource.canonicalPath
                    } catch (_: IOException) {
                        return@filter false
                    }
                trackPath == sourcePath
            }
        if (matchingTracks.isNotEmpty()) {
            // Copy-then-swap of the volatile map, so lock-free readers see either the old map or
            // the new one, never a partial update.
            synchronized(trackProxyRegistryWriteLock) {
                val updated = trackProxyRegistry.toMutableMap()
                for (trackName in matchingTracks) updated[trackName] = proxyFile
                trackProxyRegistry = updated
            }
        }
    }

    // Dedicated lock for trackProxyRegistry writes in onProxyMaterialized, so they
    // don't wait on the instance lock.
    private val trackProxyRegistryWriteLock = Any()

    /**
     * Clears the strategies' file caches and the track registry.
     */
    @Synchronized
    fun emptyFileCaches() {
        strategies.forEach { strategy -> strategy.deleteAllFromCache() }
        synchronized(trackProxyRegistryWriteLock) { trackProxyRegistry = emptyMap() }
    }

    /**
     * Clears the user-cancelled and retry job sets so those jobs are no longer
     * skipped by [collectEligibleTranscodingJobs].
     */
    @Synchronized
    fun clearTrackedJobIds() {
        jobTracker.userCancelledJobIds.clear()
        jobTracker.retryJobIds.clear()
    }

    /**
     * Checks if a transcoded media file exists for the given track's source file.
     *
     * @param mediaType If specified, only check this specific media type. Otherwise checks all types.
     */
    fun transcodedMediaExists(
        mediaComposition: MediaComposition,
        trackName: String,
        mediaType: MediaType? = null,
    ): Boolean {
        // Hot path answers from the registry alone, without checking that the source or the proxy
        // file exists.
        if (mediaType == MediaType.PROXY_MEDIA && experiment.enableProxyRegistryHotPath) {
            return hasProxyForTrack(trackName)
        }
        val sourceFile =
            MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName)
        // A missing source reports false even if a transcoded output is still on disk.
        if (sourceFile == null || !sourceFile.exists()) return false
        val strategies =
            if (mediaType != null) {
                this.strategies.filter { it.mediaType == mediaType }
            } else this.strategies
        return strategies.any { strategy ->
            strategy.shouldHandleTrack(mediaComposition, trackName) && strategy.transcodedMediaExists(sourceFile)
        }
    }

    /**
     * Gets the transcoded media file for a source file.
     *
     * @param sourceFile The original source file.
     * @param mediaType Which media type's transcoded file to retrieve.
     * @throws IllegalArgumentException if no strategy handles the type or the transcoded file doesn't exist.
     */
    fun getTranscodedMediaFile(sourceFile: File, mediaType: MediaType): File {
        // The first strategy with a matching media type wins.
        val strategy =
            strategies.filter { it.mediaType == mediaType }.getOrNull(0)
                ?: throw IllegalArgumentException("Strategy not found for MediaType: $mediaType")

        if (!strategy.transcodedMediaExists(sourceFile)) {
            throw IllegalArgumentException(
                "No transcoded media file exists for sourceFile: $sourceFile " +
                    "(mediaType: $mediaType)")
        }

        return strategy.getTranscodedMediaFile(sourceFile)
    }

    /**
     * Iterates the composition's video tracks and collects a job for each eligible
     * track and strategy.
     */
    private fun collectEligibleTranscodingJobs(
        mediaComposition: MediaComposition,
        experimentConfiguration: ExperimentConfiguration,
    ): List<TranscodingJobInfo> {
        val eligibleFiles = mutableListOf<TranscodingJobInfo>()
        val videoTracks =
            mediaComposition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
        // Per-track registry entries, built locally and published in one write after the loop.
        val pendingRegistry: MutableMap<String, File>? =
            if (experiment.enableProxyRegistryHotPath) mutableMapOf() else null
        for (trackName in videoTracks) {
            val sourceFile =
                MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName)
            if (sourceFile == null || !sourceFile.exists()) {
                BLog.d(
                    TAG, "FLOW_collect_jobs action=skip reason=source_missing track=$trackName")
                continue
            }
            for (strategy in strategies) {
                if (!strategy.shouldHandleTrack(mediaComposition, trackName)) continue
                val jobKey = createJobKey(sourceFile, strategy)
                // Skip user-cancelled jobs.
                if (jobKey in jobTracker.userCancelledJobIds) {
                    BLog.d(TAG, "FLOW_collect_jobs action=skip reason=user_cancelled jobKey=$jobKey")
                    continue
                }

                // The cache check comes before the in-progress check. A cached output therefore
                // fires onTranscodingCompleted on every collection pass, not just once.
                if (strategy.transcodedMediaExists(sourceFile)) {
                    // Record cache hits into the per-track registry too.
                    if (pendingRegistry != null && strategy.mediaType == MediaType.PROXY_MEDIA) {
                        pendingRegistry[trackName] =
                            strategy.getTranscodedMediaFile(sourceFile)
                    }
                    proxyMediaTranscodingProgressListener?.onTranscodingCompleted(jobKey)
                    BLog.d(
                        TAG,
                        "FLOW_collect_jobs action=skip reason=already_transcoded jobKey=$jobKey")
                    continue
                }
                if (jobTracker.isJobInProgress(jobKey)) {
                    BLog.d(TAG, "FLOW_collect_jobs action=skip reason=in_progress jobKey=$jobKey")
                    continue
                }
                // Metadata extraction is needed here for eligibility checks.
                val metadata =
                    try {
                        // Runs only after the cheap checks above. An IOException skips just this
                        // track and strategy pair; other exceptions reach the caller.
                        metadataExtractor.extractMediaMetadata(Uri.fromFile(sourceFile))
                    } catch (e: IOException) {
                        BLog.e(
                            TAG,
                            "FLOW_collect_jobs action=skip reason=metadata_extraction_failed " +
                                "jobKey=$jobKey: ${e.message}",
                            e)
                        continue
                    }
                val info =
                    TranscodingJobInfo(
                        file = sourceFile,
                        trackName = trackName,
                        strategy = strategy,
                        metadata = metadata,
                    )
                val eligibility = getOrComputeEligibility(info, experimentConfiguration)
                if (eligibility.isEligible) {
                    // Populate sourceAnalysis now so prioritization has GOP data.
                    eligibleFiles += info.copy(sourceAnalysis = eligibility.sourceAnalysis)
                }
            }
        }
        // Replaces the shared registry with the entries collected in this pass.
        if (pendingRegistry != null) {
            // Replaces the whole registry. Tracks not found as cached in this pass lose their
            // entries, including entries added by onProxyMaterialized.
            trackProxyRegistry = pendingRegistry
        }
        return eligibleFiles
    }

    /**
     * Evaluates whether [sourceFileInfo] should be transcoded via its strategy and caches
     * the result when the source analysis succeeded.
     */
    private fun getOrComputeEligibility(
        sourceFileInfo: TranscodingJobInfo,
        experimentConfiguration: ExperimentConfiguration,
    ): EligibilityCacheEntry {
        val jobKey = sourceFileInfo.jobKey
        // Lock-free read of the ConcurrentHashMap. A hit never takes the lock below.
        eligibilityCache[jobKey]?.let { cached ->
            BLog.d(
                TAG,
                "FLOW_eligibility " +
                    "action=cache_hit " +
                    "jobKey=$jobKey " +
                    "eligible=${cached.isEligible} " +
                    "width=${sourceFileInfo.metadata.widthPx} " +
                    "height=${sourceFileInfo.metadata.heightPx} " +
                    "durationMs=${sourceFileInfo.metadata.durationMs} " +
                    "gopMs=${cached.sourceAnalysis.gopMs}")
            return cached
        }
        // Double-checked: the analysis runs under the lock so each file is analyzed once,
        // though callers for different files serialize here too.
        synchronized(eligibilityCache) {
            eligibilityCache[jobKey]?.let { cached ->
                BLog.d(
                    TAG,
                    "FLOW_eligibility " +
                        "action=cache_hit_locked " +
                        "jobKey=$jobKey " +
                        "eligible=${cached.isEligible}")
                return cached
            }

            val sourceAnalysis =
                analyzeSource(
                    sourceFile = sourceFileInfo.file,
                    trackName = sourceFileInfo.trackName,
                    experimentConfiguration = experimentConfiguration,
                    metadata = sourceFileInfo.metadata,
                )
            BLog.d(
                TAG,
                "FLOW_eligibility " +
                    "action=fresh_check " +
                    "jobKey=$jobKey " +
                    "file=${sourceFileInfo.file.name} " +
                    "track=${sourceFileInfo.trackName} " +
                    "width=${sourceFileInfo.metadata.widthPx} " +
                    "height=${sourceFileInfo.metadata.heightPx} " +
                    "durationMs=${sourceFileInfo.metadata.durationMs} " +
                    "gopMs=${sourceAnalysis.gopMs} " +
                    "minThreshold=${experiment.sourceMinSizeThresholdPixels} " +
                    "maxThreshold=${experiment.sourceMaxSizeThresholdPixels} " +
                    "durationThreshold=${experiment.proxyMediaSourceVideoDurationThresholdMs} " +
                    "gopThreshold=${experiment.proxyMediaSourceVideoGopThresholdMs}")
            val eligible =
                sourceFileInfo.strategy
                    .isEligibleForTranscoding(
                        metadata = sourceFileInfo.metadata,
                        file = sourceFileInfo.file,
                        trackName = sourceFileInfo.trackName,
                        sourceAnalysis = sourceAnalysis,
                    )
            BLog.d(TAG, "FLOW_eligibility action=fresh_result jobKey=$jobKey eligible=$eligible")

            val result =
                EligibilityCacheEntry(
                    isEligible = eligible,
                    sourceAnalysis = sourceAnalysis,
                )
            // Only successful analyses are cached, so a failed demux is retried on the next
            // collection. An ineligible result from a successful analysis stays cached until
            // clearEligibilityCache runs.
            if (sourceAnalysis.analyzeSucceeded) {
                eligibilityCache[jobKey] = result
            } else {
                BLog.d(
                    TAG,
                    "FLOW_eligibility " +
                        "action=skip_cache_on_analyze_failure " +
                        "jobKey=$jobKey")
            }
            return result
        }
    }

    /**
     * Analyzes the source video for GoP and codec shape.
     * Reads mime type, frame rate, and GoP via a temporary demuxer.
     * Also detects Dolby Vision presence and merges it into [SourceAnalysis.hasHdrSource].
     */
    private fun analyzeSource(
        sourceFile: File,
        trackName: String,
        experimentConfiguration: ExperimentConfiguration,
        metadata: MediaMetadata,
    ): SourceAnalysis {
        // HDR comes from metadata before any demuxing, so it is still reported when the GoP check
        // is off or analysis fails.
        val hasHdrSource = MediaFormatUtil.isHDR(metadata)

        // GoP check disabled: only the metadata-based HDR flag is reported.
        if (!experiment.isProxyMediaGopCheckEnabled()) {
            return SourceAnalysis(
                hasHdrSource = hasHdrSource,
            )
        }

        val demuxer =
            mediaDemuxerFactory.create(
                metadataExtractor, mediaExtractorFactory, experimentConfiguration, false, trackName, false)
        try {
            demuxer.setDataSource(sourceFile)
            // Analysis uses the first video track, index 0, of the named track's source.
            demuxer.selectTrack(TrackType.VIDEO, 0, trackName)
            val mime = demuxer.getSampleMediaFormat()?.getString(MediaFormat.KEY_MIME)
            // Falls back to 30 when there is no format or no frame-rate key. A float rate
            // truncates, so 29.97 becomes 29.
            val frameRate =
                demuxer.getSampleMediaFormat()?.let { format ->
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        // Some demuxers return Float, others Integer
                        try {
                            format.getFloat(MediaFormat.KEY_FRAME_RATE).toInt()
                        } catch (_: ClassCastException) {
                            format.getInteger(MediaFormat.KEY_FRAME_RATE)
                        }
                    } else 30
                } ?: 30
            val gopMs = demuxer.getGopMs(true)
            // A failure here must not fail the whole analysis.
            val hasDolbyVision =
                try {
                    demuxer.getContainerVideoTrackMimeTypes().any { mime ->
                        mime == "video/dolby-vision"
                    }
                } catch (e: Exception) {
                    BLog.e(TAG, "Failed to detect Dolby Vision: ${e.message}", e)
                    false
                }
            // Dolby Vision sources are treated as HDR.
            return SourceAnalysis(
                gopMs = gopMs,
                videoMime = mime,
                hasHdrSource = hasHdrSource || hasDolbyVision,
                frameRate = frameRate,
            )
        } catch (e: Exception) {
            // Any failure marks analyzeSucceeded false, which keeps the result out of the
            // eligibility cache.
            BLog.e(TAG, "Failed to analyze source: ${e.message}", e)
            return SourceAnalysis(
                hasHdrSource = hasHdrSource,
                analyzeSucceeded = false,
            )
        } finally {
            // The demuxer is released on success and on failure alike.
            demuxer.release()
        }
    }

    /**
     * Creates VideoResizerParams via the file's strategy, starts the transcode and
     * registers the job.
     */
    @Synchronized
    private fun transcodeInternal(
        context: Context,
        sourceFileInfo: TranscodingJobInfo,
        videoResizerParams: VideoResizerParams,
        strategy: MediaTypeStrategy,
    ): Token? {
        try {
            val transcodingVideoResizerParams =
                strategy.createTranscodingVideoResizerParams(
                    videoResizerParams,
                    sourceFileInfo,
                )
            // A null output path throws IllegalStateException. The catch below turns that into
            // onTranscodingFailed and a null token.
            val outputFile = checkNotNull(transcodingVideoResizerParams.outputFilePath)

            // The output is recorded in the strategy cache before the transcode starts. The catch
            // below does not undo this.
            strategy.addToCache(sourceFileInfo.file, outputFile)

            // Created and registered with the tracker on both paths, but only the Transcoder path
            // hands it to the operation.
            val pauseController = TranscodePauseController()

            val token =
                if (transcodingVideoResizerParams.experimentConfiguration.proxyMedia
                        .enableTranscoderRetryForProxyMedia) {
                    // TranscodeUtil path; the pause controller is not passed here.
                    TranscodeUtil.transcode(
                        TranscodeUtilsParams.Builder()
                            .setVideoResizerParams(transcodingVideoResizerParams)
                            .setContext(context)
                            .setTempFileProvider(tempFileProvider)
                            .setScheduler(transcoderExecutor)
                            .setCodecMuxerFactory(codecMuxerFactory)
                            .setMediaDemuxerFactory(mediaDemuxerFactory)
                            .setMediaExtractorFactory(mediaExtractorFactory)
                            .setAnimatedImageLoaderFactory(AndroidGifLoaderFactory())
                            .setMediaMetadataExtractor(
                                DefaultVideoMetadataExtractor(
                                    context,
                                    transcodingVideoResizerParams
                                        .experimentConfiguration
                                        .videoTranscode
                                        .enableSingletonMetadataCache))
                            .setExecutorServiceFactory(executorServiceFactory)
                            .build())
                } else {
                    // Transcoder path on the shared proxy executor.
                    transcoder.enqueueOperation(
                        createFBVideoResizeOperation(
                            context,
                            transcodingVideoResizerParams,
                            sourceFileInfo.metadata,
                            pauseController))
                }
            // The job counts as active only after a token exists. The start time feeds the
            // duration logged on cleanup.
            jobTracker.registerJob(sourceFileInfo.jobKey, token, pauseController, sourceFileInfo.file)
            jobStartTimes[sourceFileInfo.jobKey] = SystemClock.elapsedRealtime()
            BLog.d(TAG, "TRACE_job_started jobId=${sourceFileInfo.jobKey}")
            return token
        } catch (throwable: Throwable) {
            BLog.e(TAG, "Throwable", throwable)
            proxyMediaTranscodingProgressListener?.onTranscodingFailed(sourceFileInfo.jobKey)
        }

        return null
    }

    /** Creates an FBVideoResizeOperation for direct Transcoder-based transcoding. */
    private fun createFBVideoResizeOperation(
        context: Context,
        videoResizerParams: VideoResizerParams,
        mediaMetadata: MediaMetadata,
        pauseController: TranscodePauseController? = null,
    ): FBVideoResizeOperation {
        // The application context keeps the queued operation from holding the caller's context,
        // such as an Activity.
        return FBVideoResizeOperation(
            appContext = context.applicationContext,
            mediaMetadataExtractor = metadataExtractor,
            codecMuxerFactory = codecMuxerFactory,
            mediaDemuxerFactory = mediaDemuxerFactory,
            mediaExtractorFactory = mediaExtractorFactory,
            videoTranscoderFactory = videoTranscoderFactory,
            audioProcessorFactory = audioProcessorFactory,
            audioProcessorListener = null,
            tempFileProvider = tempFileProvider,
            videoResizerParams = videoResizerParams,
            executorServiceFactory = executorServiceFactory,
            mediaMetadata = mediaMetadata,
            imageLoaderFactory = imageLoaderFactory,
            animatedImageLoaderFactory = animatedImageLoaderFactory,
            multiImageLoaderFactory = multiImageLoaderFactory,
            encodingProgressListener = null,
            pauseController = pauseController,
        )
    }

    /** Notifies the listener of newly discovered transcoding jobs. */
    @Synchronized
    private fun notifyNewTranscodingJobs(eligibleJobIds: Set<String>) {
        BLog.d(TAG, "TRACE_notify eligibleJobIds=${eligibleJobIds.size}")
        // For example, eligible {a, b, c} with retry set {b} gives retried {b} and new {a, c}.
        val retriedFiles = eligibleJobIds.intersect(jobTracker.retryJobIds)
        val newFiles = eligibleJobIds - jobTracker.retryJobIds
        val activeFiles = jobTracker.activeJobIds
        if (proxyMediaTranscodingProgressListener == null) {
            // No listener yet: keep the notification until one is registered.
            pendingNotifications[eligibleJobIds.hashCode().toString()] =
                PendingNotification(newFiles, retriedFiles, activeFiles)
        } else {
            proxyMediaTranscodingProgressListener?.onNewTranscodingJobs(
                newFiles, retriedFiles, activeFiles)
        }
    }

    /** Drains all pending notifications to the specified listener. */
    @Synchronized
    private fun drainPendingNotifications(listener: TranscodingProgressListener) {
        for (pending in pendingNotifications.values) {
            if (backgroundTranscodeActive) {
                // Background service is running: replay with the current active set,
                // and only when there are active jobs.
                val currentFg = jobTracker.activeJobIds
                // Replays only when some job is active right now. The intersect clause can only be
                // true when currentFg is non-empty, so the active-set check alone decides.
                if (pending.newJobIds.intersect(currentFg).isNotEmpty() || currentFg.isNotEmpty()) {
                    listener.onNewTranscodingJobs(
                        pending.newJobIds, pending.retriedJobIds, currentFg)
                }
            } else {
                listener.onNewTranscodingJobs(
                    pending.newJobIds, pending.retriedJobIds, pending.activeJobIds)
            }
        }
        // Every pending entry is cleared, including those skipped above while the background
        // service was active.
        pendingNotifications.clear()
    }

    private fun createTranscoderExecutor(): ExecutorService =
        if (experiment.shouldOverrideProxyMediaTranscoderThreadPriority) {
            executorServiceFactory.createExecutorService(
                ExecutorType.TRANSCODER_PROXY_QUEUE,
                1,
                experiment.proxyMediaTranscoderThreadPriority,
            )
        } else {
            executorServiceFactory.createExecutorService(ExecutorType.TRANSCODER_PROXY_QUEUE, 1)
        }

    private fun createCollectionExecutor(): ExecutorService =
        executorServiceFactory.createExecutorService(ExecutorType.PROXY_COLLECTION_QUEUE, 1)

    /**
     * Pre-check method to determine if any eligible transcoding jobs exist.
     * Use this to determine if a loading dialog should be shown before calling transcodeProxyVideos.
     */
    fun hasEligibleTranscodingJobs(
        mediaComposition: MediaComposition,
        videoResizerParams: VideoResizerParams,
    ): Boolean {
        // Runs a full collection, so it refreshes the registry, fills the eligibility cache and
        // fires completion callbacks for cached outputs.
        val eligible =
            collectEligibleTranscodingJobs(mediaComposition, videoResizerParams.experimentConfiguration)
        return eligible.isNotEmpty()
    }

    /**
     * Returns the count of eligible transcoding jobs using the same criteria as queueing.
     * The count reflects eligibility at call time.
     */
    fun countEligibleTranscodingJobs(
        mediaComposition: MediaComposition,
        videoResizerParams: VideoResizerParams,
    ): Int =
        collectEligibleTranscodingJobs(
                mediaComposition, videoResizerParams.experimentConfiguration)
            .size

    /**
     * Returns counts of tracks per outcome: total tracks, missing sources, already cached
     * outputs and each eligibility rejection reason.
     */
    @Throws(IOException::class)
    fun getEligibilityBreakdown(
        mediaComposition: MediaComposition,
        videoResizerParams: VideoResizerParams,
    ): Map<String, Int> {
        // Unlike collection, this skips the user-cancelled and in-progress checks and the
        // eligibility cache, so every uncached pair is analyzed again.
        val experimentConfiguration = videoResizerParams.experimentConfiguration
        val result = mutableMapOf<String, Int>()
        val videoTracks =
            mediaComposition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
        // total_tracks counts tracks, but the other keys count track and strategy pairs, so the
        // other counts can add up to more than the total.
        result["total_tracks"] = videoTracks.size
        for (trackName in videoTracks) {
            val sourceFile =
                MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName)
            if (sourceFile == null || !sourceFile.exists()) {
                result["source_missing"] = (result["source_missing"] ?: 0) + 1
                continue
            }
            for (strategy in strategies) {
                if (!strategy.shouldHandleTrack(mediaComposition, trackName)) continue
                if (strategy.transcodedMediaExists(sourceFile)) {
                    result["already_cached"] = (result["already_cached"] ?: 0) + 1
                    continue
                }
                // An IOException here is not caught and ends the whole breakdown.
                val metadata = metadataExtractor.extractMediaMetadata(Uri.fromFile(sourceFile))
                val sourceAnalysis =
                    analyzeSource(sourceFile, trackName, experimentConfiguration, metadata)
                val reason =
                    strategy
                        .getEligibilityRejectionReason(
                            metadata, sourceFile, trackName, sourceAnalysis)
                        .name
                        .lowercase()
                result[reason] = (result[reason] ?: 0) + 1
            }
        }
        return result
    }

    /**
     * Transcodes any videos that are eligible for resize and caches them.
     *
     * Blocks until the jobs finish only when both dialog blocking and proxy transcode
     * blocking are enabled.
     */
    fun transcodeProxyVideos(
        context: Context,
        videoResizerParams: VideoResizerParams,
        mediaCompositionOverride: MediaComposition? = null,
    ) {
        // Recorded before the skip checks, so onProxyMaterialized uses the latest composition even
        // when this call transcodes nothing.
        lastVideoResizerParams = videoResizerParams
        BLog.d(
            TAG,
            "TRACE_transcode_entry " +
                "isDialogBlocking=${experiment.isDialogBlocking()} " +
                "isProxyTranscodeBlocking=${experiment.isProxyTranscodeBlocking()}")
        // Skip if background-only mode is set and background transcoding is not active
        if (experiment.backgroundOnlyWithoutForegroundTranscoding && !backgroundTranscodeActive) {
            BLog.d(TAG, "TRACE_transcode_skip reason=background_only_mode")
            return
        }

        if (experiment.shouldSkipProxyTranscodeForCancelledProject) {
            // Skip projects whose proxy transcodes the user cancelled before
            val shouldSkip = shouldSkipProxyTranscodeForPreviouslyCancelledProject()
            if (shouldSkip) return
        }

        // Only jobs started by this call are returned, not jobs already running.
        val futures = enqueueTranscodingJobs(context, videoResizerParams, mediaCompositionOverride)
        // When blocking is enabled, wait for all jobs to complete.
        if (experiment.isDialogBlocking() && experiment.isProxyTranscodeBlocking()) {
            waitForAllJobs(futures)
        }
    }

    /**
     * Runs [transcodeProxyVideos] asynchronously on the dedicated collection executor.
     * Callers can use [waitForActiveJobs] to wait for the work to finish.
     */
    fun scheduleJobCollection(
        context: Context,
        videoResizerParams: VideoResizerParams,
        mediaComposition: MediaComposition? = null,
    ) {
        val capturedParams = videoResizerParams
        // The composition is resolved at scheduling time. If both are null, the task fails when it
        // runs and the failure surfaces from waitForActiveJobs.
        val capturedComposition = mediaComposition ?: videoResizerParams.mediaComposition
        // The lock keeps the future's assignment ordered with the read in waitForActiveJobs.
        synchronized(collectionLock) {
            latestCollectionFuture =
                collectionExecutor.submit(
                    Runnable { transcodeProxyVideos(context, capturedParams, capturedComposition) })
        }
    }

    /** Waits for submitted collection work and all enqueued jobs to complete. */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun waitForActiveJobs() {
        // Only the latest future is awaited. An ExecutionException from that task is rethrown
        // here.
        synchronized(collectionLock) { latestCollectionFuture }
            ?.get() // Serial executor: returns after all prior collection tasks
        // Active tokens are read after collection has finished, so jobs that collection just
        // dispatched are included.
        waitForAllJobs(jobTracker.activeTokens)
    }

    /**
     * Collects, sorts, and enqueues eligible transcoding jobs. Returns the tokens for each
     * enqueued job so callers can optionally block on completion.
     */
    private fun enqueueTranscodingJobs(
        context: Context,
        videoResizerParams: VideoResizerParams,
        mediaCompositionOverride: MediaComposition?,
    ): List<Token> {
        // Same monitor as transcodeInternal, notifyNewTranscodingJobs and cancelTranscodingJobs,
        // so a cancel cannot interleave with collection and dispatch.
        synchronized(this) {
            val mediaComposition =
                mediaCompositionOverride
                    ?: videoResizerParams.mediaComposition
                    ?: throw IllegalStateException("Required value was null.")
            val eligibleFiles =
                collectEligibleTranscodingJobs(
                        mediaComposition, videoResizerParams.experimentConfiguration)
                    .distinctBy { it.jobKey }
            val cachedCount = countCachedProxies(mediaComposition)
            sessionTracker.startSession(
                eligibleFiles.size, cachedCount, experiment, availableStorageBytes())
            BLog.d(
                TAG,
                "TRACE_enqueue eligible=${eligibleFiles.size} cached=$cachedCount")
            if (eligibleFiles.isEmpty()) {
                BLog.d(TAG, "FLOW_transcode action=no_eligible_files")
                // Nothing to notify about, so drop stale pending notifications
                if (backgroundTranscodeActive) {
                    // Re-enters the monitor already held by this thread.
                    synchronized(this) { pendingNotifications.clear() }
                }
                return emptyList()
            }
            // Both sorts are stable, so media type is the primary order and the resolution order
            // holds within each type. For example, 4K vibe, 1080p proxy, 4K proxy becomes 4K
            // proxy, 1080p proxy, 4K vibe.
            val sorted =
                eligibleFiles
                    .let { prioritizeTranscodingJobsByResolution(it) }
                    .let { prioritizeTranscodingJobsByProxyType(it) }
            // Listeners learn the full job set before any job is dispatched.
            notifyNewTranscodingJobs(sorted.map { it.jobKey }.toSet())
            val tokens = mutableListOf<Token>()
            val total = sorted.size
            sorted.forEachIndexed { idx, file ->
                BLog.d(
                    TAG,
                    "TRACE_job_dispatch [${idx + 1}/$total] " +
                        "jobId=${file.jobKey} " +
                        "file=${file.file.name} " +
                        "duration=${file.metadata.durationMs}ms " +
                        "res=${file.metadata.widthPx}x${file.metadata.heightPx} " +
                        "type=${file.strategy.mediaType}")
                val token =
                    transcodeInternal(context, file, videoResizerParams, file.strategy)
                // A null token means transcodeInternal failed and already reported
                // onTranscodingFailed. Such jobs are not waited on.
                if (token != null) tokens.add(token)
            }
            return tokens
        }
    }

    /**
     * Blocks until all tokens have completed (or failed), stopping early on interruption.
     */
    private fun waitForAllJobs(tokens: List<Token>) {
        BLog.d(TAG, "TRACE_blocking_wait_start tokens=${tokens.size}")
        for (token in tokens) {
            try {
                // Waits one token at a time. A failed job is logged and waiting continues; an
                // interrupt stops waiting and restores the flag.
                token.waitUntilResult()
            } catch (e: InterruptedException) {
                BLog.e(TAG, "Interrupted while waiting for transcoding job", e)
                Thread.currentThread().interrupt()
                break
            } catch (e: Exception) {
                BLog.e(TAG, "Error waiting for transcoding job", e)
            }
        }
        BLog.d(TAG, "TRACE_blocking_wait_end")
    }

    /** Returns true when the user has previously cancelled proxy transcodes for the current project. */
    fun shouldSkipProxyTranscodeForPreviouslyCancelledProject(): Boolean {
        // A single read of the volatile, so the check and the log use the same id.
        val capturedProjectId = projectId
        val shouldSkip = capturedProjectId != null && isProjectCancelledByUser(capturedProjectId)
        if (shouldSkip) {
            BLog.d(
                TAG,
                "FLOW_transcode action=skip reason=project_cancelled_by_user projectId=$capturedProjectId")
        }
        return shouldSkip
    }

    private fun prioritizeTranscodingJobsByResolution(
        files: List<TranscodingJobInfo>
    ): List<TranscodingJobInfo> =
        when (experiment.proxyTranscodePrioritization) {
            // Keeps collection order, which follows the composition's video track map.
            ProxyTranscodePrioritization.NONE -> files
            ProxyTranscodePrioritization.RESOLUTION_DESC_DURATION_ASC -> {
                BLog.d(TAG, "FLOW_prioritize action=sort strategy=res_desc_dur_asc")
                files.sortedWith(
                    compareByDescending<TranscodingJobInfo> {
                            // Pixel count decides first, so 1920x1080 (2,073,600) comes before
                            // 1280x720 (921,600). Equal sizes are ordered by shorter duration
                            // first.
                            it.metadata.widthPx * it.metadata.heightPx
                        }
                        .thenBy { it.metadata.durationMs })
            }
            ProxyTranscodePrioritization.RESOLUTION_DESC_DURATION_DESC -> {
                BLog.d(TAG, "FLOW_prioritize action=sort strategy=res_desc_dur_desc")
                files.sortedWith(
                    compareByDescending<TranscodingJobInfo> {
                            it.metadata.widthPx * it.metadata.heightPx
                        }
                        .thenByDescending { it.metadata.durationMs })
            }
        }

    // Types missing from MEDIA_TYPE_PRIORITY get Int.MAX_VALUE and sort last.
    private fun prioritizeTranscodingJobsByProxyType(files: List<TranscodingJobInfo>) =
        files.sortedBy { getMediaTypePriority(it.strategy.mediaType) }

    /**
     * Counts cached transcoded outputs across all video tracks and strategies.
     * Walks strategies directly to avoid metadata extraction.
     */
    private fun countCachedProxies(mediaComposition: MediaComposition): Int {
        var count = 0
        val videoTracks =
            mediaComposition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
        for (trackName in videoTracks) {
            val sourceFile =
                MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName) ?: continue
            for (strategy in strategies) {
                // Counts track and strategy pairs with a cached output. Tracks whose source is
                // missing are not counted.
                if (sourceFile.exists() && strategy.transcodedMediaExists(sourceFile)) {
                    count++
                }
            }
        }
        return count
    }

    companion object {
        private const val TAG = "ProxyMediaManager"

        private const val TRANSCODING_CANCEL_REASON_USER_TURN_OFF_PROXY_MEDIA_IN_SETTINGS =
            "proxy_media_user_turn_off_proxy_media_in_settings"
        private const val TRANSCODING_CANCEL_REASON_USER_DELETE_TRACK =
            "proxy_media_user_delete_track"
        private const val TRANSCODING_CANCEL_REASON_USER_EXPORT_VIDEO =
            "proxy_media_user_export_video"

        /**
         * Depends only on the strategy and the file hash, so the same file under one strategy gets
         * the same key on every track.
         */
        internal fun createJobKey(file: File, strategy: MediaTypeStrategy): String =
            "${strategy.fileNamePrefix}:${strategy.generateFileHash(file)}"

        /** Returns the priority for a media type. Lower number = higher priority. */
        @JvmStatic
        @VisibleForTesting
        fun getMediaTypePriority(mediaType: MediaType): Int =
            MEDIA_TYPE_PRIORITY[mediaType] ?: Int.MAX_VALUE

        /** Resets the singleton and disk cache state so the next getInstance() rebuilds from scratch. */
        @JvmStatic
        @VisibleForTesting
        fun resetForTesting() {
            // The in-memory cancelled project ids and the progress listener are left as they are.
            proxyMediaManager = null
            diskCancelledProjectsCache = null
        }

        /** Priority for media types. Lower number = higher priority. */
        private val MEDIA_TYPE_PRIORITY =
            mapOf(
                MediaType.PROXY_MEDIA to 0,
                MediaType.VIBE_EDITING_MEDIA to 1,
            )

        // Monotonic counter for correlating pauseAllJobs/resumeAllJobs log lines.
        private val pauseResumeSequence = AtomicInteger(0)

        @Volatile internal var proxyMediaManager: ProxyMediaManager? = null

        @Volatile
        internal var proxyMediaTranscodingProgressListener: TranscodingProgressListener? = null

        /**
         * Process-wide, and outlives the manager instance.
         */
        private val cancelledProjectIds: MutableSet<String> =
            Collections.newSetFromMap(ConcurrentHashMap())

        @Volatile private var diskCancelledProjectsCache: CancelledProjectsCache? = null
        private val diskCacheInitLock = Any()

        /**
         * Returns null until an instance exists or while persistence is off. The two stores are
         * separate, so an id added to memory is not seen once disk is in use.
         */
        private fun diskCacheIfEnabled(): CancelledProjectsCache? {
            val instance = proxyMediaManager ?: return null
            if (!instance.experiment.shouldPersistCancelledProjectsToDisk) return null
            val logsDir = instance.tempFileProvider.folder ?: return null
            // Double-checked, so only one CancelledProjectsCache is ever built for the folder.
            diskCancelledProjectsCache?.let {
                return it
            }
            synchronized(diskCacheInitLock) {
                diskCancelledProjectsCache?.let {
                    return it
                }
                return CancelledProjectsCache(logsDir).also { diskCancelledProjectsCache = it }
            }
        }

        /**
         * Adds a project id to the cancelled projects cache.
         * Uses disk persistence when enabled, otherwise in-memory.
         */
        @JvmStatic
        fun addCancelledProjectId(projectId: String) {
            val disk = diskCacheIfEnabled()
            if (disk != null) {
                disk.add(projectId)
            } else {
                cancelledProjectIds.add(projectId)
            }
        }

        /**
         * Returns the available bytes on the temp-file partition, or -1 if
         * [ProxyMediaManager] is not yet initialized or the size can't be read.
         */
        @JvmStatic
        fun availableStorageBytes(): Long {
            val instance = proxyMediaManager ?: return -1L
            val logsDir = instance.tempFileProvider.folder ?: return -1L
            return try {
                // Free bytes are available blocks times block size; for example, 1,000,000 blocks
                // of 4096 give 4,096,000,000. Any failure reports -1.
                val stat = StatFs(logsDir.canonicalPath)
                stat.availableBlocksLong * stat.blockSizeLong
            } catch (_: Exception) {
                -1L
            }
        }

        /** Checks if a project has been cancelled by the user. */
        @JvmStatic
        fun isProjectCancelledByUser(projectId: String?): Boolean {
            if (projectId == null) return false
            // With the disk cache on, the in-memory set is not consulted.
            return diskCacheIfEnabled()?.contains(projectId) ?: (projectId in cancelledProjectIds)
        }

        /** Removes a project id from the cancelled projects cache. */
        @JvmStatic
        fun removeCancelledProjectId(projectId: String) {
            val disk = diskCacheIfEnabled()
            if (disk != null) {
                disk.remove(projectId)
            } else {
                cancelledProjectIds.remove(projectId)
            }
        }

        /**
         * Returns true when proxy transcoding should be skipped because the system
         * reports low memory or available memory is below [minMemoryMb].
         * Gate is off when [minMemoryMb] <= 0.
         */
        @JvmStatic
        fun shouldSkipProxyMediaDueToLowMemory(context: Context, minMemoryMb: Int): Boolean {
            if (minMemoryMb <= 0) return false
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (activityManager == null) return false
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // Integer division to MiB, so 536,870,912 bytes gives 512.
            val availableMb = memInfo.availMem / (1024 * 1024)
            // The system's low-memory flag skips work even when availableMb is above the
            // threshold.
            val belowThreshold = memInfo.lowMemory || availableMb < minMemoryMb
            if (!belowThreshold) return false
            BLog.d(
                TAG,
                "FLOW_memory_check action=skip reason=low_memory " +
                    "availableMb=$availableMb thresholdMb=$minMemoryMb " +
                    "systemLowMemory=${memInfo.lowMemory}")
            return true
        }

        /**
         * Registers a listener for transcoding progress updates and delivers any
         * pending notifications to it.
         */
        @JvmStatic
        fun setProxyMediaTranscodingProgressListener(listener: TranscodingProgressListener) {
            // Assigned before draining, so a notification arriving during the drain goes straight
            // to the listener instead of being queued.
            proxyMediaTranscodingProgressListener = listener
            proxyMediaManager?.drainPendingNotifications(listener)
        }

        /** Clears the registered progress listener. */
        @JvmStatic
        fun clearProxyMediaTranscodingProgressListener() {
            proxyMediaTranscodingProgressListener = null
        }

        /**
         * Cancels all active jobs, clears the eligibility cache and deletes all cached
         * transcoded files. Safe to call when [getInstance] was never called.
         */
        @JvmStatic
        fun cancelAllJobsAndDeleteAllFiles(
            cancelJobReason: String = TRANSCODING_CANCEL_REASON_USER_TURN_OFF_PROXY_MEDIA_IN_SETTINGS,
        ) {
            // Each call reads the singleton again and takes the instance lock on its own.
            proxyMediaManager?.cancelTranscodingJobs(cancelJobReason)
            proxyMediaManager?.clearEligibilityCache()
            proxyMediaManager?.emptyFileCaches()
        }

        @JvmStatic
        fun onTranscodingJobsCancelledByUserStatic(reason: String) {
            proxyMediaManager?.onTranscodingJobsCancelledByUser(reason)
        }

        @JvmStatic
        fun cancelTranscodingForFileStatic(sourceFile: File) {
            proxyMediaManager?.cancelTranscodingForFile(sourceFile)
        }

        @JvmStatic
        fun clearTrackedJobIdsStatic() {
            proxyMediaManager?.clearTrackedJobIds()
        }

        /**
         * Deletes transcoded outputs that don't belong to any of [trackedFiles],
         * for every strategy.
         */
        fun onInputMediaLifecycleEnd(trackedFiles: Set<File>) {
            val instance = proxyMediaManager ?: return
            val strategies = instance.strategies
            for (strategy in strategies) {
                onInputMediaLifecycleEndPerStrategy(trackedFiles, strategy)
            }
        }

        private fun onInputMediaLifecycleEndPerStrategy(
            trackedFiles: Set<File>,
            strategy: MediaTypeStrategy
        ) {
            // Transcoded files that belong to the tracked source files.
            val allTranscodedFiles = strategy.allTranscodedMediaFiles
            // Outputs that still belong to a tracked source file.
            val currentState =
                trackedFiles
                    .mapNotNull { file ->
                        if (strategy.transcodedMediaExists(file)) strategy.getTranscodedMediaFile(file)
                        else null
                    }
                    .toSet()

            // Active jobs, so outputs still being written (.tmp) are kept
            val instance = proxyMediaManager
            // A snapshot taken once, so jobs that start afterwards are not protected.
            val activeJobsSnapshot = instance?.jobTracker?.activeJobIds ?: emptySet()

            // Files not referenced by the tracked sources, except in-progress outputs
            val filesToDelete =
                allTranscodedFiles
                    .filterNot { it in currentState }
                    .filterNot { file ->
                        // If it's a .tmp file for an active job, keep it
                        val relativeName =
                            file.nameWithoutExtension.removePrefix(strategy.fileNamePrefix)
                        val potentialJobKey = "${strategy.fileNamePrefix}:$relativeName"
                        file.name.endsWith(".tmp") && activeJobsSnapshot.contains(potentialJobKey)
                    }

            // Delete them physically and from memory metadata
            filesToDelete.forEach { file -> strategy.removeWithTranscodedFile(file) }
        }

        /**
         * Returns the transcoded video file.
         *
         * @throws IllegalStateException if the manager is not initialized.
         * @throws IllegalArgumentException if no transcoded file exists.
         */
        fun getProxyVideoFile(sourceFile: File, mediaType: MediaType = MediaType.PROXY_MEDIA): File =
            checkNotNull(proxyMediaManager).getTranscodedMediaFile(sourceFile, mediaType)

        @JvmStatic fun getInstanceOrNull(): ProxyMediaManager? = proxyMediaManager

        /** Creates or returns the singleton [ProxyMediaManager] instance. */
        @JvmStatic
        fun getInstance(
            metadataExtractor: MediaMetadataExtractor,
            codecMuxerFactory: CodecMuxerFactory,
            mediaDemuxerFactory: MediaDemuxerFactory,
            mediaExtractorFactory: MediaExtractorFactory,
            videoTranscoderFactory: VideoTranscoderFactory,
            audioProcessorFactory: AudioProcessorFactory,
            tempFileProvider: TempFileProvider,
            executorServiceFactory: ExecutorServiceFactory,
            imageLoaderFactory: ImageLoaderFactory?,
            animatedImageLoaderFactory: AnimatedImageLoaderFactory?,
            multiImageLoaderFactory: MultiImageLoaderFactory?,
            logViewReporter: LogViewReporter?,
            experiment: ExperimentConfiguration,
            eventLogger: EventLogger?,
            composerSessionId: String,
            playerSessionId: String,
            projectId: String?,
        ): ProxyMediaManager {
            // Double-checked singleton. After the first call, every dependency argument is ignored
            // and only the session ids are applied.
            if (proxyMediaManager == null) {
                synchronized(ProxyMediaManager::class.java) {
                    if (proxyMediaManager == null) {
                        val jobTracker = TranscodingJobTracker()
                        val proxyLogger =
                            MediaProxyLogger(eventLogger, composerSessionId, playerSessionId)
                        // Reading proxyMediaStrategy for the list below forces all three lazy
                        // values, so they are built during getInstance.
                        val defaultProxyMediaConfigFactory by lazy {
                            DefaultProxyMediaConfigurationFactory(
                                experiment.videoTranscode, experiment.proxyMedia, tempFileProvider)
                        }
                        val defaultProxyMediaConfiguration by lazy {
                            ProxyMediaConfiguration.defaultConfig(defaultProxyMediaConfigFactory)
                        }
                        // This tracker goes to the strategy. The manager builds its own
                        // sessionTracker lazily from the same logger and job tracker.
                        val sessionTracker = ProxyMediaSessionTracker(proxyLogger, jobTracker)
                        val proxyMediaStrategy: MediaTypeStrategy by lazy {
                            ProxyMediaStrategy(
                                jobTracker,
                                logViewReporter,
                                sessionTracker,
                                experiment,
                                defaultProxyMediaConfiguration)
                        }
                        val strategies = listOf(proxyMediaStrategy)
                        proxyMediaManager =
                            ProxyMediaManager(
                                metadataExtractor,
                                codecMuxerFactory,
                                mediaDemuxerFactory,
                                mediaExtractorFactory,
                                videoTranscoderFactory,
                                audioProcessorFactory,
                                tempFileProvider,
                                executorServiceFactory,
                                imageLoaderFactory,
                                animatedImageLoaderFactory,
                                multiImageLoaderFactory,
                                logViewReporter,
                                experiment.proxyMedia,
                                proxyLogger,
                                strategies,
                                jobTracker,
                            )
                        // New instances get their session ids the same way as reused ones.
                        checkNotNull(proxyMediaManager)
                            .updateSession(composerSessionId, playerSessionId, projectId)
                        BLog.d(TAG, "TRACE_instance_created")
                    }
                }
            } else {
                // Reuse still overwrites the session ids. A null projectId clears the earlier
                // project.
                BLog.d(TAG, "TRACE_instance_reused")
                checkNotNull(proxyMediaManager)
                    .updateSession(composerSessionId, playerSessionId, projectId)
            }

            return checkNotNull(proxyMediaManager)
        }
    }
}
