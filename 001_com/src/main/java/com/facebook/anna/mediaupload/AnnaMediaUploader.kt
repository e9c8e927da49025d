/*
 * Each upload call assembles a fresh HTTP client, headers, transcode factory, upload params and
 * listener adapter, then starts a segmented upload strategy with them. Three pieces are shared
 * across calls instead: the transcoder, the worker executor and the persistent store file used for
 * resumable uploads. Progress and outcome reach the caller only through UploadCallback. The
 * returned id is the caller's own config.uploadId.
 */
package com.facebook.anna.mediaupload

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.fbuploader.EventLogger
import com.facebook.inject.ScopedOn
import com.facebook.netlite.certificatepinning.okhttp.FbCertificatePinnerFactory
import com.facebook.videolite.experiment.VideoUploadExperiment
import com.facebook.videolite.fb.VideoResizeOperationFactory
import com.facebook.videolite.networking.okhttp.OkHttpRequestExecutor
import com.facebook.videolite.transcoder.MediaAccuracyParams
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.extract.DefaultVideoMetadataExtractor
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import com.facebook.videolite.uploader.AssetType
import com.facebook.videolite.uploader.MediaUploadParams
import com.facebook.videolite.uploader.PersistentStore
import com.facebook.videolite.uploader.SequentialSegmentedMediaUploadStrategy
import com.facebook.videolite.uploader.UploadMode
import com.facebook.videolite.uploader.UploadProtocolFactory
import com.facebook.videolite.uploader.VideoUploadListener
import com.facebook.videolite.uploader.VideoUploaderResult
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Uploads one media file at a time through the videolite upload strategy: the file is transcoded,
 * then sent in start, segment and end requests to the upload endpoint (the anna.upload.endpoint
 * setting) with the user's access token. A resumable upload keeps its state between attempts.
 */
@ScopedOn(Application::class)
class AnnaMediaUploader(private val context: Context, private val eventLogger: EventLogger) {

  /**
   * Mirrors the upload listener's start, progress, success, failure and cancel events one to one.
   * Upload speed updates are not passed on.
   */
  interface UploadCallback {
    fun onStart()

    /** From 0 to 1, over transcoding and transfer. */
    fun onProgress(progress: Float)

    fun onSuccess(videoUploaderResult: VideoUploaderResult)

    fun onFailure(e: Exception)

    fun onCancelled(e: Exception)
  }

  /**
   * Both executors have a single thread and are shared by every upload this instance starts. Work
   * that overlapping uploads queue on either one therefore runs one task at a time.
   */
  private val transcoder = Transcoder(Executors.newSingleThreadExecutor())
  private val workerExecutor = Executors.newSingleThreadExecutor()
  /**
   * One JSON file in app storage holds the saved state for resumable uploads. It is passed to the
   * strategy only when enableResumableUpload is set.
   */
  private val persistentStore = PersistentStore(File(context.filesDir, "anna_media_uploads.json"))

  /** Starts the upload and returns its id; the callback hears how it goes. */
  fun upload(
      filePath: String,
      workUnitId: String,
      fileType: String,
      accessToken: String,
      config: AnnaMediaUploadConfig,
      callback: UploadCallback
  ): String {
    val file = File(filePath)
    val metadataExtractor = DefaultVideoMetadataExtractor(context)
    val metadata =
        if (config.assetType == AssetType.IMAGE) {
          // With inJustDecodeBounds set, decodeFile reads only the image header: it returns no
          // bitmap but fills outWidth and outHeight. On a decoding error both are set to -1, so a
          // broken image reaches the strategy as -1 by -1.
          val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
          BitmapFactory.decodeFile(filePath, bounds)
          MediaMetadata(bounds.outWidth, bounds.outHeight)
        } else {
          metadataExtractor.extractMediaMetadata(Uri.fromFile(file))
        }
    // Built per upload so each one uses its own config timeouts. For example, a
    // writeTimeoutSeconds of 30 gives a 30-second write timeout, and in OkHttp a value of 0 means
    // no timeout.
    val client =
        OkHttpClient.Builder()
            .certificatePinner(FbCertificatePinnerFactory.create())
            .writeTimeout(config.writeTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
    // The token is sent as OAuth, a space and the token, for example OAuth abc123. The work unit
    // id goes out both in these headers and in the strategy's extra params below.
    val headers =
        mapOf(
            OkHttpRequestExecutor.AUTH_HEADER to "OAuth $accessToken",
            "File-Type" to fileType,
            "Work-Unit-Id" to workUnitId)
    // The transcoder engine decides what it can do; this one muxes neither pass-through nor
    // streaming.
    val operationFactory =
        VideoResizeOperationFactory(
            context,
            TempFileProvider { prefix, suffix -> File.createTempFile(prefix, suffix, context.cacheDir) },
            object : CodecMuxerFactory {
              override fun canSupportPassThroughMode() = false

              override fun canSupportStreamingMode() = false
            },
            object : VideoTranscoderFactory {})
    // One operation factory serves both videos and photos, so images go through the same resize
    // engine with the same muxer limits.
    val params =
        MediaUploadParams(
            videoTranscodeOperationFactory = operationFactory,
            photoTranscodeOperationFactory = operationFactory,
            videoMetadataExtractor = metadataExtractor,
            videoUploadExperiment =
                object : VideoUploadExperiment() {
                  // The strategy's network retry limit comes from config.maxRetries instead of the
                  // experiment's default.
                  override fun maxSequentialStrategyNetworkRetryCount() = config.maxRetries
                })
    // Adapts the strategy's listener to UploadCallback, so the strategy never sees the caller's
    // interface directly.
    val listener =
        object : VideoUploadListener<VideoUploaderResult, Exception> {
          override fun onStart() = callback.onStart()

          override fun onProgress(progress: Float) = callback.onProgress(progress)

          override fun onUploadSpeedUpdate(speed: Double) {}

          override fun onSuccess(result: VideoUploaderResult) = callback.onSuccess(result)

          override fun onFailure(error: Exception) = callback.onFailure(error)

          override fun onCancelled(error: Exception) = callback.onCancelled(error)
        }
    // The mode follows enableSegmentedUpload: SEGMENTED_TRANSCODE when it is true,
    // NON_SEGMENTED_TRANSCODE when it is false. The store is given only for resumable uploads, and
    // the upload runs on the shared transcoder and worker executor.
    SequentialSegmentedMediaUploadStrategy(
            filePath,
            metadata,
            params,
            hashMapOf("work_unit_id" to workUnitId),
            eventLogger,
            transcoder,
            listener,
            null,
            if (config.enableSegmentedUpload) UploadMode.SEGMENTED_TRANSCODE
            else UploadMode.NON_SEGMENTED_TRANSCODE,
            false,
            0,
            0,
            UploadProtocolFactory(OkHttpRequestExecutor(client), headers),
            if (config.enableResumableUpload) persistentStore else null,
            workerExecutor,
            config.assetType,
            null,
            config.uploadId,
            MediaAccuracyParams())
        .upload()
    // Returned unchanged from the config, so it is the same id the caller passed in.
    return config.uploadId
  }
}
