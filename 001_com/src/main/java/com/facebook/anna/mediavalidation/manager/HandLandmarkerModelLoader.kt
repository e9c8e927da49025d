package com.facebook.anna.mediavalidation.manager

import android.content.Context
import com.facebook.anna.mediavalidation.model.ModelSpec
import java.io.File
import okhttp3.OkHttpClient

/**
 * Downloads the HandLandmarker model on demand. Thin wrapper over [CdnModelDownloader]; exposes
 * [HandLandmarkerDownloadException] for callers that want to catch this feature's typed download
 * error rather than the base [CdnModelDownloader.DownloadException].
 */
object HandLandmarkerModelLoader {
  /**
   * Returns the model file; any download failure reaches callers as
   * HandLandmarkerDownloadException.
   */
  suspend fun ensureModelReady(context: Context): File =
      runWrappingDownloadException {
        CdnModelDownloader.ensureReady(context, ModelSpec.HAND_LANDMARKER)
      }

  /** Test-only: overrides the HTTP client, the download URL and the expected size. */
  internal suspend fun ensureModelReadyForTesting(
      context: Context,
      client: OkHttpClient,
      downloadUrl: String,
      expectedSizeBytes: Long = ModelSpec.HAND_LANDMARKER.sizeBytes,
  ): File =
      runWrappingDownloadException {
        CdnModelDownloader.ensureReadyForTesting(
            context = context,
            spec = ModelSpec.HAND_LANDMARKER,
            client = client,
            downloadUrl = downloadUrl,
            expectedSizeBytes = expectedSizeBytes,
        )
      }

  /**
   * Re-wraps the generic [CdnModelDownloader.DownloadException] as [HandLandmarkerDownloadException].
   */
  private inline fun <T> runWrappingDownloadException(block: () -> T): T =
      try {
        block()
      } catch (e: HandLandmarkerDownloadException) {
        // The typed subclass is rethrown as is, ahead of the broader catch, so it is never wrapped
        // a second time.
        throw e
      } catch (e: CdnModelDownloader.DownloadException) {
        // A null message falls back to fixed text, so the wrapper always carries a message.
        throw HandLandmarkerDownloadException(
            e.message ?: "HandLandmarker model download failed",
            e,
        )
      }

  /**
   * Extends the base type, so callers catching DownloadException still catch this.
   */
  class HandLandmarkerDownloadException : CdnModelDownloader.DownloadException {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)
  }
}
