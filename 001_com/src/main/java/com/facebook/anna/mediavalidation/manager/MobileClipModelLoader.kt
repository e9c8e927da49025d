package com.facebook.anna.mediavalidation.manager

import android.content.Context
import com.facebook.anna.mediavalidation.model.ModelSpec
import java.io.File
import okhttp3.OkHttpClient

/**
 * Provides the on-disk MobileCLIP-S1 model file through [CdnModelDownloader], reporting download failures as
 * [MobileClipDownloadException].
 */
object MobileClipModelLoader {
    /**
     * Thrown when the on-device MobileCLIP model cannot be loaded.
     */
    class MobileClipDownloadException(message: String, cause: Throwable? = null) :
        CdnModelDownloader.DownloadException(message, cause)

    /**
     * Downloads (if needed) and returns the on-disk model file.
     *
     * @throws MobileClipDownloadException on any download failure.
     */
    public suspend fun ensureModelReady(
        context: Context,
    ): File = runWrappingDownloadException {
        CdnModelDownloader.ensureReady(
            context,
            ModelSpec.MOBILECLIP_S1,
        )
    }

    /**
     * Test entry point that uses the given client, download URL and expected size instead of the spec's defaults.
     *
     * @param context The context used by the downloader.
     * @param client The [OkHttpClient] used for the download.
     * @param downloadUrl The URL to download the model from.
     * @param expectedSizeBytes The expected size of the download; defaults to the spec size.
     */
    internal suspend fun ensureModelReadyForTesting(
        context: Context,
        client: OkHttpClient,
        downloadUrl: String,
        expectedSizeBytes: Long = ModelSpec.MOBILECLIP_S1.sizeBytes,
    ): File = runWrappingDownloadException {
        CdnModelDownloader.ensureReadyForTesting(
            context,
            ModelSpec.MOBILECLIP_S1,
            client,
            downloadUrl,
            expectedSizeBytes,
        )
    }

    /**
     * Declared inline so the block can call suspend functions such as ensureReady from inside the
     * calling suspend function.
     */
    private inline fun <T> runWrappingDownloadException(block: () -> T): T {
        // Catch order matters: MobileClipDownloadException is a subclass of DownloadException, so
        // it must be matched first or it would be wrapped inside itself.
        return try {
            // Exceptions that are not DownloadException, cancellation included, are not caught and
            // propagate unchanged.
            block()
        } catch (e: MobileClipDownloadException) {
            // Already normalised — propagate unchanged.
            throw e
        } catch (e: CdnModelDownloader.DownloadException) {
            // Rewrap other download failures as MobileClipDownloadException.
            throw MobileClipDownloadException(
                e.message ?: "MobileCLIP download failed",
                e,
            )
        }
    }
}
