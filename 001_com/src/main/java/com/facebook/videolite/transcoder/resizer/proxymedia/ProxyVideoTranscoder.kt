/*
 * Finds the video tracks of a media composition that need a smaller proxy copy and schedules a
 * transcode for each one. transcodeProxyVideos first calls init() so ProxyMediaCache is set up
 * with the temp folder. It then collects each track's source file, hash and metadata and filters
 * them through the cancellation, cache, in-progress and eligibility checks. Survivors are
 * deduplicated by hash, ordered by the experiment's prioritization and handed either to
 * TranscodeUtil or to an FBVideoResizeOperation on the Transcoder. Results come back through an
 * inner listener that updates the job tracker, the retry set, the session tracker, ProxyMediaCache
 * and the external progress listener.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Size
import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.basic.GradientTransformFilterParameters
import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.basic.ValueMapFilterUtil
import com.facebook.debug.log.BLog
import com.facebook.videocodec.effects.literenderers.AndroidGifLoaderFactory
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.ProxyMediaExperiment
import com.facebook.videolite.experiment.ProxyTranscodePrioritization
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.logger.MediaPlayerLogger
import com.facebook.videolite.transcoder.MediaFormatUtil
import com.facebook.videolite.transcoder.TranscodeUtil
import com.facebook.videolite.transcoder.TranscodeUtilsParams
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.VideoResizeConfig
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.VideoTranscodeParamsUtil
import com.facebook.videolite.transcoder.base.composition.IgluMediaEffect
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.base.composition.TimelineEffect
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.DefaultVideoMetadataExtractor
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.FBVideoResizeOperation
import com.facebook.videolite.transcoder.resizer.TranscodingProgressListener
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoResizerParamsBuilder
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The progress listener is supplied as a function that is called again at every notification, so
 * each event goes to whatever listener it returns at that moment, and a null return drops the
 * event. userCancelledJobIds is only read here and is keyed by file hash.
 */
class ProxyVideoTranscoder(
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
    private val jobTracker: TranscodingJobTracker,
    private val userCancelledJobIds: Set<String>,
    private val proxyMediaTranscodingProgressListener: () -> TranscodingProgressListener?,
    private val mediaPlayerLogger: MediaPlayerLogger
) {
  companion object {
    private const val TAG = "ProxyVideoTranscoder"
  }

  /**
   * Built while the instance is constructed, from experiment flags, so its thread priority is
   * fixed for the life of this object. Both scheduling paths in transcodeInternal run on it.
   */
  private val transcoderExecutor: ExecutorService = createTranscoderExecutor()
  private val transcoder: Transcoder by lazy(LazyThreadSafetyMode.NONE) {
    Transcoder(
        transcoderExecutor,
        logViewReporter = logViewReporter,
        shouldUseFutureBasedCancellation = experiment.shouldUseFutureBasedCancellation)
  }

  // Job ids that failed or were cancelled, so that a later attempt
  // is reported to the listener as a retry
  private val retryJobIds: MutableSet<String> =
      Collections.newSetFromMap(ConcurrentHashMap())

  // Cache eligibility decisions by fileHash to avoid repeated GOP calculations
  private val sourceFileEligibilityCache: MutableMap<String, Boolean> = mutableMapOf()

  /**
   * PUBLICATION mode is used because the listener callbacks that use this tracker are not
   * synchronized and may race to create it; only one created instance is kept.
   */
  private val sessionTracker: ProxyMediaSessionTracker by lazy(LazyThreadSafetyMode.PUBLICATION) {
    ProxyMediaSessionTracker(mediaPlayerLogger, jobTracker)
  }

  /**
   * Runs at the start of every transcodeProxyVideos call. checkNotNull throws
   * IllegalStateException if the temp provider has no folder, before any work is done.
   */
  private fun init() {
    ProxyMediaCache.init(checkNotNull(tempFileProvider.folder))
  }

  /**
   * After this, every eligible job is reported to the listener as new rather than as a retry.
   */
  @Synchronized
  fun clearRetryJobIds() {
    retryJobIds.clear()
  }

  /**
   * Eligibility results include negative ones, so a file rejected once stays rejected until this
   * is called, even if the experiment thresholds change.
   */
  @Synchronized
  fun clearEligibilityCache() {
    BLog.d(TAG, "Clearing eligibility cache: ${sourceFileEligibilityCache.size} entries")
    sourceFileEligibilityCache.clear()
  }

  /**
   * Based on the media composition and source file(s), proxy videos will be created (if necessary)
   */
  @Synchronized
  fun transcodeProxyVideos(context: Context, videoResizerParams: VideoResizerParams) {
    // This must run before any ProxyMediaCache lookup below, including the ones in
    // countCachedProxies and getEligibleFilesToTranscode.
    init()
    val mediaComposition = checkNotNull(videoResizerParams.mediaComposition)

    // Runs the full shouldTranscodeProxyVideo check per track. transcodeInternal checks each file
    // again just before scheduling, and by then the eligibility part is served from
    // sourceFileEligibilityCache.
    val eligibleFiles = getEligibleFilesToTranscode(videoResizerParams, mediaComposition)
    
    // Remove duplicates by fileHash to avoid processing the same file multiple times
    // (this can happen when multiple tracks share the same source file)
    val uniqueEligibleFiles = eligibleFiles.distinctBy { it.fileHash }

    // distinctBy keeps the first track seen for each hash, so that track's name and metadata are
    // the ones used.
    val uniqueJobs = uniqueEligibleFiles.size
    // Counted per video track, not per unique file. For example, two tracks that share one source
    // with an existing proxy add 2.
    val cachedProxies = countCachedProxies(mediaComposition)
    
    // The session is started even when nothing is eligible, so an empty run is still recorded
    // before the early return.
    sessionTracker.startSession(uniqueJobs, cachedProxies, experiment)
    
    if (uniqueJobs == 0) {
      BLog.d(TAG, "No source files are eligible for transcoding")
      return
    }

    val prioritizedJobs = prioritizeFiles(uniqueEligibleFiles)
    val eligibleFileHashes = prioritizedJobs.map { it.fileHash }.toSet()
    // Every job id is announced before any scheduling, so a job that transcodeInternal later skips
    // has still been reported as new or retried.
    notifyNewTranscodingJobs(eligibleFileHashes)

    prioritizedJobs.forEach { transcodeInternal(context, it, videoResizerParams, mediaComposition) }
  }
  
  /**
   * Unlike getEligibleFilesToTranscode, this does not apply isVideoTrack. It counts every entry in
   * the VIDEO track map whose source exists on disk and already has a cached proxy.
   */
  private fun countCachedProxies(mediaComposition: MediaComposition): Int {
    val videoTrackNames = mediaComposition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
    var cachedCount = 0
    for (trackName in videoTrackNames) {
      val sourceFile = MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName)
      if (sourceFile != null && sourceFile.exists() && ProxyMediaCache.proxyVideoExists(sourceFile)) {
        cachedCount++
      }
    }
    return cachedCount
  }

  /**
   * Carries the hash and metadata computed once in getEligibleFilesToTranscode, so later steps do
   * not hash the file or extract metadata again.
   */
  private class TranscodingSourceFileInfo(
      val file: File,
      val fileHash: String,
      val trackName: String,
      val metadata: MediaMetadata
  )
  
  /**
   * The pixel count is computed as Long so large frames cannot overflow Int. For example,
   * 1920x1080 (2,073,600) sorts before 1280x720 (921,600), and equal pixel counts fall back to
   * duration. sortedWith is stable, so fully tied files keep their input order.
   */
  private fun prioritizeFiles(files: List<TranscodingSourceFileInfo>): List<TranscodingSourceFileInfo> {
    return when (experiment.proxyTranscodePrioritization) {
      ProxyTranscodePrioritization.NONE -> files
      ProxyTranscodePrioritization.RESOLUTION_DESC_DURATION_ASC -> {
        BLog.d(TAG, "Prioritizing files by resolution (descending), then duration (ascending)")
        files.sortedWith(compareByDescending<TranscodingSourceFileInfo> { 
          it.metadata.widthPx.toLong() * it.metadata.heightPx 
        }.thenBy { it.metadata.durationMs })
      }
      ProxyTranscodePrioritization.RESOLUTION_DESC_DURATION_DESC -> {
        BLog.d(TAG, "Prioritizing files by resolution (descending), then duration (descending)")
        files.sortedWith(compareByDescending<TranscodingSourceFileInfo> { 
          it.metadata.widthPx.toLong() * it.metadata.heightPx 
        }.thenByDescending { it.metadata.durationMs })
      }
    }
  }

  /**
   * Schedules one proxy transcode. The cache entry and job registration are made here; the later
   * state changes happen in VideoOperationProgressListenerImpl.
   */
  @Synchronized
  private fun transcodeInternal(
      context: Context,
      sourceFileInfo: TranscodingSourceFileInfo,
      videoResizerParams: VideoResizerParams,
      mediaComposition: MediaComposition
  ) {
    // This re-check catches changes since getEligibleFilesToTranscode ran, such as a user
    // cancellation, a proxy now in cache, or a job registered in the meantime.
    if (!shouldTranscodeProxyVideo(
        sourceFileInfo.file,
        sourceFileInfo.fileHash,
        sourceFileInfo.trackName,
        sourceFileInfo.metadata,
        mediaComposition,
        videoResizerParams.experimentConfiguration)) {
      BLog.d(TAG, "transcodeInternal() Not transcoding file: ${sourceFileInfo.file.absolutePath}")
      return
    }

    val proxyVideoResizerParams =
        createProxyVideoResizerParams(videoResizerParams, sourceFileInfo)
    val inputFile = sourceFileInfo.file
    // createProxyVideoResizerParams always sets this path to the temp file, so checkNotNull only
    // guards that contract.
    val outputFile = checkNotNull(proxyVideoResizerParams.outputFilePath)
    // The source is mapped to the temp output before transcoding starts. onCompleted replaces the
    // mapping with the renamed MP4 path, and onException and onCancelled remove it.
    ProxyMediaCache.add(inputFile, outputFile)
    try {
      // The TranscodeUtil path builds its own metadata extractor and uses AndroidGifLoaderFactory
      // instead of the injected loader factories. The other path reuses the injected factories and
      // the metadata already extracted. Both return a token for the job tracker.
      val operationToken =
          if (proxyVideoResizerParams.experimentConfiguration.proxyMedia.enableTranscoderRetryForProxyMedia) {
            TranscodeUtil.transcode(
                TranscodeUtilsParams.Builder()
                    .setVideoResizerParams(proxyVideoResizerParams)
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
                            proxyVideoResizerParams
                                .experimentConfiguration
                                .videoTranscode
                                .enableSingletonMetadataCache))
                    .setExecutorServiceFactory(executorServiceFactory)
                    .build())
          } else {
            val operation =
                createFBVideoResizeOperation(
                    context, proxyVideoResizerParams, sourceFileInfo.metadata)
            transcoder.enqueueOperation(operation)
          }
      // Registration is what makes isJobInProgress return true for this hash, which stops later
      // calls from scheduling the same file again while it runs.
      jobTracker.registerJob(sourceFileInfo.fileHash, operationToken)
    } catch (throwable: Throwable) {
      BLog.e(TAG, "Throwable", throwable)
      proxyMediaTranscodingProgressListener()?.onTranscodingFailed(sourceFileInfo.fileHash)
    }
  }

  private fun createFBVideoResizeOperation(
      context: Context,
      videoResizerParams: VideoResizerParams,
      mediaMetadata: MediaMetadata
  ): FBVideoResizeOperation {
    // Uses the application context, so the operation does not keep a reference to the caller's
    // context.
    return FBVideoResizeOperation(
        context.applicationContext,
        metadataExtractor,
        codecMuxerFactory,
        mediaDemuxerFactory,
        mediaExtractorFactory,
        videoTranscoderFactory,
        audioProcessorFactory,
        null,
        tempFileProvider = tempFileProvider,
        params = videoResizerParams,
        executorServiceFactory = executorServiceFactory,
        sourceMetadata = mediaMetadata,
        imageLoaderFactory = imageLoaderFactory,
        animatedImageLoaderFactory = animatedImageLoaderFactory,
        multiImageLoaderFactory = multiImageLoaderFactory)
  }

  /**
   * The order of checks matters. A user cancellation wins over everything. A cached proxy is
   * reported to the listener as completed without any transcoding. The eligibility check, which
   * may open a demuxer, runs last and only when nothing cheaper has decided.
   */
  @Synchronized
  private fun shouldTranscodeProxyVideo(
      sourceFile: File,
      fileHash: String,
      trackName: String,
      metadata: MediaMetadata,
      mediaComposition: MediaComposition,
      experimentConfig: ExperimentConfiguration
  ): Boolean {
    // Do not process job if it was cancelled by user
    if (userCancelledJobIds.contains(fileHash)) {
      BLog.d(TAG, "Ignoring transcoding job for jobId: $fileHash")
      return false
    }

    // Check if track is a video track
    if (!MediaCompositionUtil.isVideoTrack(mediaComposition, trackName)) {
      BLog.d(TAG, "Not video a track $trackName")
      return false
    }

    // Check if proxy video exists in cache
    if (ProxyMediaCache.proxyVideoExists(sourceFile)) {
      BLog.d(TAG, "Proxy video exists ${sourceFile.absolutePath}")
      proxyMediaTranscodingProgressListener()?.onTranscodingCompleted(fileHash)
      return false
    }

    // Check if job is already in progress
    if (jobTracker.isJobInProgress(fileHash)) {
      BLog.d(TAG, "Transcoding scheduled ${sourceFile.absolutePath}")
      return false
    }

    // Check if source file is eligible for proxy creation (with caching)
    return isSourceFileEligibleForProxyWithCache(metadata, sourceFile, experimentConfig, trackName, fileHash)
  }

  /**
   * Produces a copy of the caller's params whose composition holds only this source file. It also
   * carries the proxy transcode settings, a per-job progress listener and a temp output path.
   */
  private fun createProxyVideoResizerParams(
      videoResizerParams: VideoResizerParams,
      sourceFileInfo: TranscodingSourceFileInfo
  ): VideoResizerParams {
    val updatedMediaTranscodeParams =
        createProxyMediaTranscodeParams(videoResizerParams, sourceFileInfo.metadata)
    val proxyVideoMediaComposition =
        createProxyMediaComposition(
            experiment.shouldShowProxyDebugBorder,
            sourceFileInfo.file,
            sourceFileInfo.metadata)
    val tempFile = createProxyMediaTempFile(sourceFileInfo.file)

    return VideoResizerParamsBuilder(videoResizerParams)
        .setMediaComposition(proxyVideoMediaComposition)
        .setMediaTranscodeParams(updatedMediaTranscodeParams)
        .setProgressListener(
            VideoOperationProgressListenerImpl(
                sourceFileInfo.file,
                sourceFileInfo.fileHash,
                sourceFileInfo.metadata,
                updatedMediaTranscodeParams))
        .setShouldOverrideFps(experiment.shouldOverrideProxyMediaFrameRate)
        .setOutputFilePath(tempFile.absolutePath)
        .build()
  }

  /**
   * Keyed by file hash rather than path, so identical content at another path reuses the decision.
   */
  private fun isSourceFileEligibleForProxyWithCache(
      metadata: MediaMetadata,
      sourceFile: File,
      experimentConfig: ExperimentConfiguration,
      trackName: String,
      sourceFileHash: String
  ): Boolean {
    // Check cache first to avoid expensive GOP calculations
    val cachedResult = sourceFileEligibilityCache[sourceFileHash]
    if (cachedResult != null) {
      // Both true and false results are returned from the cache, so a file is probed with the GOP
      // check at most once per cache lifetime.
      BLog.d(TAG, "Using cached eligibility result for ${sourceFile.canonicalPath}: $cachedResult")
      return cachedResult
    }
    
    // Cache miss - perform the expensive check
    val result = isSourceFileEligibleForProxy(metadata, sourceFile, experimentConfig, trackName)
    
    // Cache the result for future use
    sourceFileEligibilityCache[sourceFileHash] = result
    
    return result
  }

  /**
   * Checks run in this order: HDR, duration, largest side, smallest side and finally GOP. For
   * example, with a max threshold of 3840 and a min of 720, a 1920x1080 video rotated by 90 gives
   * largest 1920 and smallest 1080. Because 1080 > 720, it is eligible without a GOP check.
   */
  private fun isSourceFileEligibleForProxy(
      metadata: MediaMetadata,
      sourceFile: File,
      experimentConfig: ExperimentConfiguration,
      trackName: String
  ): Boolean {
    if (MediaFormatUtil.isHDR(metadata)) {
      BLog.d(TAG, "Proxy video not created for HDR video")
      return false
    }

    val videoSize = getVideoSize(metadata)
    val largestVideoSizePixel = max(videoSize.width, videoSize.height)
    val smallestVideoSizePixel = min(videoSize.width, videoSize.height)
    val durationMs = metadata.durationMs

    // Strictly greater than the threshold rejects the file, so a duration equal to the threshold
    // still passes.
    if (durationMs > experiment.proxyMediaSourceVideoDurationThresholdMs) {
      BLog.d(
          TAG,
          "Duration (ms) $durationMs >= ${experiment.proxyMediaSourceVideoDurationThresholdMs} (threshold)")
      return false
    }

    // Greater than or equal rejects the file, so a side exactly at the maximum threshold is too
    // large.
    if (largestVideoSizePixel >= experiment.sourceMaxSizeThresholdPixels) {
      BLog.d(
          TAG,
          "Largest video size (pixels) $largestVideoSizePixel >= ${experiment.sourceMaxSizeThresholdPixels} (threshold)")
      return false
    }

    // Only a smallest side strictly above the minimum qualifies directly. Smaller videos fall
    // through to the GOP check.
    if (smallestVideoSizePixel > experiment.sourceMinSizeThresholdPixels) {
      return true // source file meets criteria to create proxy video
    }

    BLog.d(
        TAG,
        "Smallest size (pixels) $smallestVideoSizePixel <= ${experiment.sourceMinSizeThresholdPixels} (threshold)")

    // Smaller videos only get a proxy when their GOP is above the threshold
    val gopMs = calculateGopMs(sourceFile, experimentConfig, trackName)
    if (gopMs > experiment.proxyMediaSourceVideoGopThresholdMs) {
      return true
    }

    BLog.d(
        TAG,
        "GOP (ms) $gopMs >= ${experiment.proxyMediaSourceVideoGopThresholdMs} (threshold)")

    BLog.d(TAG, "Criteria to create proxy video not met for $sourceFile")
    return false
  }
  
  /**
   * Returns the demuxer's average GOP in milliseconds, or -1 when the check is disabled or any
   * step throws. The finally block releases the demuxer on both the return and the exception path.
   */
  private fun calculateGopMs(
      sourceFile: File,
      experimentConfig: ExperimentConfiguration,
      trackName: String
  ): Int {
    if (!experiment.isProxyMediaGopCheckEnabled) {
      return -1
    }

    val mediaDemuxer =
        mediaDemuxerFactory.create(
            metadataExtractor,
            mediaExtractorFactory,
            experimentConfig,
            false, // muteMediaTrackOnDecode
            trackName,
            isStrictSyncFrameModeEnabled = false)
    try {
      mediaDemuxer.setDataSource(sourceFile)
      mediaDemuxer.selectTrack(TrackType.VIDEO, 0, trackName)
      return mediaDemuxer.getGopMs(computeAverage = true)
    } catch (exception: Exception) {
      BLog.e(TAG, "Failed to calculate GOP: ${exception.message}")
    } finally {
      mediaDemuxer.release()
    }
    return -1
  }

  /**
   * Reports width and height as displayed. For angles 90, 270 and also -90 (since -90 rem 180 is
   * -90, not 0), the sides are swapped; for 0 and 180 they stay as stored.
   */
  private fun getVideoSize(metadata: MediaMetadata): Size {
    // take orientation into account
    return if (metadata.rotationAngle.rem(180) == 0) {
      Size(metadata.widthPx, metadata.heightPx)
    } else {
      Size(metadata.heightPx, metadata.widthPx)
    }
  }

  /**
   * Adds a red shape-mask effect on the proxy track, for debugging only. The effect spans from 0
   * to the source duration, so it covers the whole clip.
   */
  private fun applyDebugBorderToTrack(
      trackBuilder: MediaTrackComposition.Builder,
      metadata: MediaMetadata
  ) {
    val borderColor = Color.RED
    val borderScale = 0.02f

    // A border scale of 0.02 gives scale factors of 0.98 on both axes.
    val scaleFactors = floatArrayOf(1.0f - borderScale, 1.0f - borderScale)
    val shapeMaskModel =
        ValueMapFilterUtil.createShapeMaskValueMapFilter(
            null, // No input map
            scaleFactors, // Scale factors to create the border effect
            null, // No corner radii
            0f, // No rotation
            0f, // No centerX
            0f, // No centerY
            false, // No circle shape
            false, // No inversion
            0f, // No aspect ratio used
            borderScale, // Border size
            GradientTransformFilterParameters.toColorFloatArray(borderColor))
    val borderFilter = IgluMediaEffect(shapeMaskModel)
    val timelineEffect =
        TimelineEffect(
            TimeRange(
                0,
                metadata.durationMs,
                TimeUnit.MILLISECONDS),
            borderFilter)
    trackBuilder.addEffect(timelineEffect)
  }

  /**
   * Derives the proxy's encoder settings from the caller's transcode params, which must not be
   * null. The target size comes from experiment.proxySizePixels and the bitrate from the caller's
   * baseline bitrate.
   */
  private fun createProxyMediaTranscodeParams(
      videoResizerParams: VideoResizerParams,
      metadata: MediaMetadata
  ): MediaTranscodeParams {
    val mediaTranscodeParams = checkNotNull(videoResizerParams.mediaTranscodeParams)

    // Use different iFrame intervals based on API level.
    val iFrameInterval =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
              experiment.proxyMediaIframeIntervalApi25Above
            } else {
              experiment.proxyMediaIframeIntervalApi25Below
            })
            .toFloat()

    val videoResizeConfig =
        VideoResizeConfig.createWithShorterDimension(
            experiment.proxySizePixels,
            mediaTranscodeParams.baselineBitRate,
            false,
            iFrameInterval)

    return VideoTranscodeParamsUtil.getUpdatedParamsForTranscoding(
        metadata,
        mediaTranscodeParams,
        videoResizeConfig,
        true,
        null,
        false,
        false,
        true,
        true,
        true)
  }

  /**
   * Builds a composition with one VIDEO track at index 0 holding a single segment for the whole
   * source file. Any effects from the caller's composition are not carried over.
   */
  private fun createProxyMediaComposition(
      shouldShowProxyDebugBorder: Boolean,
      sourceFile: File,
      metadata: MediaMetadata
  ): MediaComposition {
    val inputMediaTrackSegment = MediaTrackSegment.Builder(sourceFile).build()
    val trackCompositionBuilder =
        MediaTrackComposition.Builder(TrackType.VIDEO, 0).addSegment(inputMediaTrackSegment)
    if (shouldShowProxyDebugBorder) {
      applyDebugBorderToTrack(trackCompositionBuilder, metadata)
    }

    return MediaComposition.Builder().addTrackComposition(trackCompositionBuilder.build()).build()
  }

  /**
   * The temp name comes from ProxyMediaCache, so onCompleted can later rename the file with
   * renameTempToMp4File. checkNotNull throws if the provider returns null.
   */
  private fun createProxyMediaTempFile(sourceFile: File): File {
    val tempFileName = ProxyMediaCache.createTempProxyFileName(sourceFile)
    return checkNotNull(
        tempFileProvider.createTempFile(
            tempFileName, "", ""))
  }

  /**
   * Hashes the file and extracts metadata for every existing video source before checking
   * cancellation or cache. The checks it runs can already notify the listener that cached proxies
   * are completed.
   */
  private fun getEligibleFilesToTranscode(
      videoResizerParams: VideoResizerParams,
      mediaComposition: MediaComposition
  ): List<TranscodingSourceFileInfo> {
    val sourceFiles = mutableListOf<TranscodingSourceFileInfo>()
    val videoTrackNames = mediaComposition.getTrackNameIndexMap(TrackType.VIDEO)?.keys ?: emptySet()
    for (trackName in videoTrackNames) {
      if (!MediaCompositionUtil.isVideoTrack(mediaComposition, trackName)) {
        BLog.d(TAG, "Not video a track $trackName")
        continue
      }

      val sourceFileInTrack = MediaCompositionUtil.getSourceVideoFile(mediaComposition, trackName)
      if (sourceFileInTrack == null || !sourceFileInTrack.exists()) {
        BLog.d(TAG, "Source file is null or does not exist")
        continue
      }

      // Cache file hash and metadata to avoid recalculating in transcodeInternal
      val sourceFileHash = ProxyMediaCache.generateFileHash(sourceFileInTrack)
      val uri = Uri.fromFile(sourceFileInTrack)
      val metadata = metadataExtractor.extractMediaMetadata(uri)
      
      if (shouldTranscodeProxyVideo(
          sourceFileInTrack,
          sourceFileHash,
          trackName,
          metadata,
          mediaComposition,
          videoResizerParams.experimentConfiguration)) {
        sourceFiles.add(
            TranscodingSourceFileInfo(
                sourceFileInTrack,
                sourceFileHash,
                trackName,
                metadata))
      }
    }

    return sourceFiles
  }

  /**
   * Splits eligible ids by whether they failed or were cancelled before. For example, eligible {a,
   * b} with retry set {b, c} reports {a} as new and {b} as previous, together with the tracker's
   * active ids.
   */
  private fun notifyNewTranscodingJobs(eligibleJobIds: Set<String>) {
    val newlyTranscodingJobIds = eligibleJobIds.minus(retryJobIds)
    val previouslyTranscodingJobIds = eligibleJobIds.intersect(retryJobIds)
    proxyMediaTranscodingProgressListener()?.onNewTranscodingJobs(
        newlyTranscodingJobIds,
        previouslyTranscodingJobIds,
        jobTracker.getActiveJobIds())
  }

  /**
   * Applies the experiment's thread priority only when the override flag is set; otherwise the
   * factory's default priority is used.
   */
  private fun createTranscoderExecutor(): ExecutorService {
    val executorType = ExecutorType.TRANSCODER_PROXY_QUEUE
    val shouldOverridePriority = experiment.shouldOverrideProxyMediaTranscoderThreadPriority
    return if (shouldOverridePriority) {
      val priority = experiment.proxyMediaTranscoderThreadPriority
      executorServiceFactory.createExecutorService(
          executorType, 1, priority)
    } else {
      executorServiceFactory.createExecutorService(executorType, 1)
    }
  }

  /**
   * An inner class, so each job's callbacks update this transcoder's retry set, job tracker and
   * session tracker. One instance exists per scheduled file, tied to that file's hash as jobId.
   */
  private inner class VideoOperationProgressListenerImpl(
      private val sourceFile: File,
      private val jobId: String,
      private val sourceMetadata: MediaMetadata,
      private val mediaTranscodeParams: MediaTranscodeParams
  ) : VideoOperationProgressListener<Throwable> {

    /**
     * Holds the latest progress value, so onCancelled can record how far the job got.
     */
    private var lastProgress: Double = 0.0

    override fun onProgressChanged(progress: Double) {
      lastProgress = progress
      proxyMediaTranscodingProgressListener()?.onTranscodingProgress(jobId, progress)
    }

    override fun onCompleted(results: List<VideoResizeResult>) {
      // Unregistering first makes isJobInProgress false for this hash. Removing it from the retry
      // set makes a later run of the same file report as new.
      jobTracker.unregisterJob(jobId)
      retryJobIds.remove(jobId)
      
      var outputSizeBytes = 0L
      // Each result's temp file is renamed to an MP4 and remapped in the cache. When there are
      // several results, outputSizeBytes ends up as the size of the last one, and with no results
      // it stays 0.
      if (!results.isNullOrEmpty()) {
        results.forEach { resizeResult ->
          val proxyFileName = ProxyMediaCache.renameTempToMp4File(resizeResult.outputFile.absolutePath)
          ProxyMediaCache.add(sourceFile, proxyFileName.absolutePath)
          outputSizeBytes = proxyFileName.length() // Use last file if multiple
          BLog.d(
              TAG,
              "VideoOperationProgressListener#onCompleted " +
                  "output= ${ProxyMediaCache.getProxyFileName(sourceFile)}")
        }
      }
      
      // Track per-job completion and collect actual output codec
      val actualOutputCodec = results?.firstOrNull()?.targetCodec
      sessionTracker.recordJobCompleted(jobId, outputSizeBytes, actualOutputCodec)
      
      proxyMediaTranscodingProgressListener()?.onTranscodingCompleted(jobId)
    }

    override fun onSegmentStart(file: File, estimatedOutputFileSize: Long) {}

    override fun onSegmentSuccess(videoResizeResult: VideoResizeResult) {}

    override fun onException(e: Throwable, mediaResizeStatus: MediaResizeStatus) {
      // The hash goes into retryJobIds so the next transcodeProxyVideos run reports it as a retry.
      // The cache mapping made in transcodeInternal is dropped for this source.
      jobTracker.unregisterJob(jobId)
      retryJobIds.add(jobId)
      
      sessionTracker.recordJobFailed(jobId, e)
      
      BLog.e(TAG, "VideoOperationProgressListener#onException", e)
      ProxyMediaCache.removeWithSourceFile(sourceFile)
      // logTranscodeError takes an Exception, so an Error or any other non-Exception Throwable is
      // wrapped in a RuntimeException first.
      val reason =
          if (e is Exception) {
            e
          } else {
            RuntimeException(e)
          }
      logViewReporter?.logTranscodeError("Error transcoding proxy video", reason)
      proxyMediaTranscodingProgressListener()?.onTranscodingFailed(jobId)
    }

    override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {
      // Handled like a failure: the job is unregistered, marked for retry and its cache mapping is
      // dropped. The listener receives onTranscodingFailed, not a separate cancellation event.
      jobTracker.unregisterJob(jobId)
      retryJobIds.add(jobId)
      
      sessionTracker.recordJobCancelled(jobId, mediaResizeStatus.toString(), lastProgress)
      
      BLog.d(TAG, "VideoOperationProgressListener#onCancelled")
      ProxyMediaCache.removeWithSourceFile(sourceFile)
      proxyMediaTranscodingProgressListener()?.onTranscodingFailed(jobId)
    }

    override fun onStart() {
      // Record job start details (one-time context for correlation)
      sessionTracker.recordJobStarted(
          jobId = jobId,
          inputWidth = sourceMetadata.widthPx,
          inputHeight = sourceMetadata.heightPx,
          durationMs = sourceMetadata.durationMs,
          inputBitrate = sourceFile.length(),
          inputCodec = sourceMetadata.codecType ?: "unknown",
          isHdr = MediaFormatUtil.isHDR(sourceMetadata),
          targetWidth = mediaTranscodeParams.targetWidth,
          targetHeight = mediaTranscodeParams.targetHeight,
          iframeInterval = mediaTranscodeParams.iFrameInterval
      )
      
      BLog.d(TAG, "VideoOperationProgressListener#onStart source=$sourceFile")
      proxyMediaTranscodingProgressListener()?.onTranscodingStarted(jobId)
    }
  }
}
