/*
 * Stores a context, model spec, HTTP client, download URL and expected size, then on invoke passes
 * them in that order to CdnModelDownloader.ensureLocked and returns the File it produces.
 */
package com.facebook.anna.mediavalidation.manager

import android.content.Context
import com.facebook.anna.mediavalidation.model.ModelSpec
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Coroutine body run by [CdnModelDownloader.ensureReadyForTesting]: forwards the captured arguments to
 * [CdnModelDownloader.ensureLocked].
 */
private class EnsureReadyForTestingLambda(
    private val context: Context,
    private val spec: ModelSpec,
    private val client: OkHttpClient,
    private val downloadUrl: String,
    private val expectedSizeBytes: Long,
) {
    /**
     * The scope parameter is never read, and the annotation silences the compiler warning about
     * it.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(scope: CoroutineScope): File {
        // Nothing here catches exceptions, so any failure from ensureLocked reaches the caller
        // unchanged.
        return CdnModelDownloader.ensureLocked(
            context,
            spec,
            client,
            downloadUrl,
            expectedSizeBytes,
        )
    }
}
