/*
 * Picks which sources get a proxy, builds the resizer parameters for one, and keeps track of the
 * resulting file. getEligibilityRejectionReason decides whether a source qualifies.
 * createTranscodingVideoResizerParams sizes the output, names its temp file after
 * generateFileHash, and attaches a ProgressListener. When the job completes, that listener renames
 * .tmp to .mp4, caches the file by the source's canonical path, and informs the job tracker, the
 * session tracker, the manager's listener and the manager. On cancel or failure it unregisters the
 * job, marks it for retry and deletes whatever file the cache held for that source.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

/**
 * Makes proxies: video-only copies of a source whose shorter side is the configured size. A source
 * qualifies when it is not HDR, lasts at most the duration threshold, has its longer side below the
 * maximum, and its shorter side above the minimum or its GOP above the GOP threshold. A proxy is
 * written to a .tmp file named after the source's hash and renamed to .mp4 when done.
 */
internal class ProxyMediaStrategy(
    private val jobTracker: TranscodingJobTracker,
    private val logViewReporter: LogViewReporter?,
    private val sessionTracker: ProxyMediaSessionTracker,
    private val experiment: ExperimentConfiguration,
    private val configuration: ProxyMediaConfiguration,
) : MediaTypeStrategy {

  /** Proxy files by the canonical path of their source. */
  private val cache = ConcurrentHashMap<String, File>()

  /**
   * Proxy media type reported through the MediaTypeStrategy interface.
   */
  override val mediaType: MediaType = MediaType.PROXY_MEDIA
  /**
   * Used both to name proxy temp files and to pick them out in allTranscodedMediaFiles.
   */
  override val fileNamePrefix: String = "proxy"

  /**
   * With a folder, lists every file in it whose name starts with the prefix, including .tmp files
   * of unfinished jobs. It falls back to the cache when there is no folder or listFiles returns
   * null.
   */
  override val allTranscodedMediaFiles: List<File>
    get() =
        configuration.tempFileProvider.folder
            ?.listFiles { file -> file.name.startsWith(fileNamePrefix) }
            ?.toList() ?: cache.values.toList()

  /**
   * The key changes when the file's path, length or modification time changes, so an edited source
   * gets a new hash.
   */
  override fun generateFileHash(file: File): String {
    val key = "${file.canonicalPath}:${file.length()}:${file.lastModified()}"
    // Keeps the first 8 bytes of the SHA-1 digest. "%02x" formats a Byte as two unsigned hex
    // digits, so the result is always 16 characters.
    return MessageDigest.getInstance("SHA-1").digest(key.toByteArray()).take(8).joinToString("") {
      "%02x".format(it)
    }
  }

  /**
   * Only tracks that have a video track of that name are handled.
   */
  override fun shouldHandleTrack(mediaComposition: MediaComposition, trackName: String): Boolean =
      mediaComposition.getTrack(TrackType.VIDEO, trackName) != null

  /**
   * The checks run in order and the first match wins. For example, take a minimum of 720, a
   * maximum of 3840 and a GOP threshold of 2000 ms. A 1280x720 source with a 500 ms GOP fails both
   * parts of the last test, since 720 is not above 720, and gets SIZE_AND_GOP_BELOW_THRESHOLD. The
   * same size with a 3000 ms GOP gets NONE. An unmeasured GOP of -1 never exceeds a non-negative
   * threshold.
   */
  override fun getEligibilityRejectionReason(
      metadata: MediaMetadata,
      file: File,
      trackName: String,
      sourceAnalysis: SourceAnalysis,
  ): EligibilityRejectionReason {
    val thresholds = experiment.proxyMedia
    return when {
      sourceAnalysis.hasHdrSource -> EligibilityRejectionReason.HDR_SOURCE
      metadata.durationMs > thresholds.proxyMediaSourceVideoDurationThresholdMs ->
          EligibilityRejectionReason.DURATION_ABOVE_THRESHOLD
      // The test is >=, so a longer side exactly at the maximum is rejected.
      max(metadata.widthPx, metadata.heightPx) >= thresholds.sourceMaxSizeThresholdPixels ->
          EligibilityRejectionReason.SIZE_ABOVE_THRESHOLD
      min(metadata.widthPx, metadata.heightPx) > thresholds.sourceMinSizeThresholdPixels ||
          sourceAnalysis.gopMs > thresholds.proxyMediaSourceVideoGopThresholdMs ->
          EligibilityRejectionReason.NONE
      else -> EligibilityRejectionReason.SIZE_AND_GOP_BELOW_THRESHOLD
    }
  }

  override fun createTranscodingVideoResizerParams(
      videoResizerParams: VideoResizerParams,
      sourceFileInfo: TranscodingJobInfo,
  ): VideoResizerParams {
    val metadata = sourceFileInfo.metadata
    val shorter = configuration.shorterSidePixels
    // Scales the longer side to keep the aspect ratio, multiplying in Long to avoid Int overflow,
    // and max(1, …) avoids division by zero. For example, 1920x1080 at 360 gives 640, and 1002x720
    // gives 501, which evenOf rounds to 502.
    val longer = evenOf(max(metadata.widthPx, metadata.heightPx).toLong() * shorter / max(1, min(metadata.widthPx, metadata.heightPx)))
    // Square sources count as portrait: width takes the shorter value.
    val portrait = metadata.widthPx <= metadata.heightPx
    val transcodeParams =
        MediaTranscodeParams(
            if (portrait) shorter else longer,
            if (portrait) longer else shorter,
            configuration.bitRate,
            configuration.iFrameIntervalSeconds)
    // The same unchanged source always hashes to the same name, so a rerun writes the same temp
    // path when a folder exists.
    val hash = generateFileHash(sourceFileInfo.file)
    val tempFile =
        configuration.tempFileProvider.folder?.let { File(it, "$fileNamePrefix$hash.tmp") }
            ?: configuration.tempFileProvider.createTempFile("$fileNamePrefix$hash", ".tmp")
    return VideoResizerParams.newBuilder()
        .setInputFile(sourceFileInfo.file)
        .setOutputFilePath(tempFile.path)
        .setMediaTranscodeParams(transcodeParams)
        .setSkipAudioTrack(true)
        .setExperimentConfiguration(videoResizerParams.experimentConfiguration)
        .setProgressListener(ProgressListener(sourceFileInfo, transcodeParams))
        .build()
  }

  /**
   * True only when the cached file exists and is not a .tmp. When the rename in onCompleted
   * failed, the cache holds the .tmp path and this returns false.
   */
  override fun transcodedMediaExists(sourceFile: File): Boolean =
      cache[sourceFile.canonicalPath]?.let { it.exists() && !it.name.endsWith(".tmp") } ?: false

  /**
   * Throws when the source has no entry. Unlike transcodedMediaExists, it doesn't check the file
   * is on disk or finished.
   */
  override fun getTranscodedMediaFile(sourceFile: File): File =
      cache[sourceFile.canonicalPath]
          ?: throw IllegalArgumentException("No proxy for $sourceFile")

  override fun addToCache(sourceFile: File, transcodedFilePath: String) {
    cache[sourceFile.canonicalPath] = File(transcodedFilePath)
  }

  /**
   * Deletes the file, then drops every cache entry pointing to it; File equality compares paths.
   */
  override fun removeWithTranscodedFile(transcodedFile: File) {
    transcodedFile.delete()
    cache.values.removeAll { it == transcodedFile }
  }

  /**
   * Deletes every cached file, .tmp ones included, before emptying the map.
   */
  override fun deleteAllFromCache() {
    cache.values.forEach { it.delete() }
    cache.clear()
  }

  /**
   * Rounds up to an even number by adding 1 and clearing the lowest bit: 501 becomes 502, and 500
   * stays 500.
   */
  private fun evenOf(pixels: Long): Int = (pixels.toInt() + 1) and 1.inv()

  /** Follows one proxy job and keeps the cache, the tracker and the listener up to date. */
  private inner class ProgressListener(
      private val job: TranscodingJobInfo,
      private val target: MediaTranscodeParams,
  ) : VideoOperationProgressListener<Throwable> {
    // Last reported progress, passed on if the job is cancelled.
    private var lastProgress = 0.0

    // Read on each use, so a listener set after the job started still receives later events.
    private val listener
      get() = ProxyMediaManager.proxyMediaTranscodingProgressListener

    override fun onStart() {
      // Logs the source's size and duration with the target size.
      sessionTracker.recordJobStarted(
          job.jobKey,
          JSONObject()
              .put("width", job.metadata.widthPx)
              .put("height", job.metadata.heightPx)
              .put("duration_ms", job.metadata.durationMs),
          JSONObject().put("width", target.targetWidth).put("height", target.targetHeight))
      listener?.onTranscodingStarted(job.jobKey)
    }

    override fun onProgressChanged(progress: Double) {
      lastProgress = progress
      listener?.onTranscodingProgress(job.jobKey, progress)
    }

    // Each result's output is renamed from .tmp to .mp4 in the same folder, and the .tmp path is
    // kept if the rename fails. With several results the last one ends up as proxy. With none,
    // proxy stays null, the size is logged as 0 and onProxyMaterialized is skipped.
    override fun onCompleted(results: List<VideoResizeResult>) {
      var proxy: File? = null
      for (result in results) {
        val finalFile = File(result.outputFile.parentFile, result.outputFile.nameWithoutExtension + ".mp4")
        proxy = if (result.outputFile.renameTo(finalFile)) finalFile else result.outputFile
        addToCache(job.file, proxy.path)
      }
      // Unregistering comes before recordJobCompleted, so the session tracker's hasActiveJobs
      // check no longer counts this job.
      jobTracker.unregisterJob(job.jobKey)
      // A finished job is no longer reported as a retry.
      jobTracker.retryJobIds.remove(job.jobKey)
      sessionTracker.recordJobCompleted(job.jobKey, proxy?.length() ?: 0L, null)
      listener?.onTranscodingCompleted(job.jobKey)
      ProxyMediaManager.getInstanceOrNull()?.let { manager ->
        proxy?.let { manager.onProxyMaterialized(job.file, it) }
        manager.onActiveJobCleanupComplete(job.jobKey)
      }
    }

    override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {
      // ended() runs first, so the job is unregistered before the session tracker checks for
      // active jobs.
      ended()
      sessionTracker.recordJobCancelled(job.jobKey, mediaResizeStatus.toString(), lastProgress)
      // The listener hears a cancellation as a failure.
      listener?.onTranscodingFailed(job.jobKey)
      ProxyMediaManager.getInstanceOrNull()?.onActiveJobCleanupComplete(job.jobKey)
    }

    override fun onException(ex: Throwable, mediaResizeStatus: MediaResizeStatus) {
      ended()
      sessionTracker.recordJobFailed(job.jobKey, ex)
      // Failures also reach the log view reporter, when one is set.
      logViewReporter?.report("proxy_media", "Error transcoding proxy video", ex)
      listener?.onTranscodingFailed(job.jobKey)
      ProxyMediaManager.getInstanceOrNull()?.onActiveJobCleanupComplete(job.jobKey)
    }

    // Per-segment callbacks are not used by proxy jobs.
    override fun onSegmentStart(file: File, estimatedOutputFileSize: Long) {}

    override fun onSegmentSuccess(videoResizeResult: VideoResizeResult) {}

    /** A job that did not finish drops its partial file and is reported as a retry next time. */
    private fun ended() {
      // Unregisters the job, marks its key for retry, and removes and deletes whatever file the
      // cache holds for its source.
      jobTracker.unregisterJob(job.jobKey)
      jobTracker.retryJobIds.add(job.jobKey)
      cache.remove(job.file.canonicalPath)?.delete()
    }
  }
}
