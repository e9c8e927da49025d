package com.facebook.anna.mediavalidation.manager

import android.content.Context
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.debug.log.BLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a [ModelSpec]'s file once into filesDir/media_validation/v{version}/{fileName} and
 * returns it. The model host (scheme, host and port) is the system property [MODEL_HOST_PROPERTY]
 * when it is set, else the one of the spec's URL. Callers are serialised, so a file is never
 * written by two of them at once.
 */
object CdnModelDownloader {
  private const val TAG = "CdnModelDownloader"
  const val MODEL_HOST_PROPERTY = "anna.media.endpoint"

  private val mutex = Mutex()
  private val client by lazy { OkHttpClient() }

  /** A model file could not be had: an HTTP error, an I/O error or a size mismatch. */
  open class DownloadException(message: String, cause: Throwable? = null) :
      IOException(message, cause)

  suspend fun ensureReady(context: Context, spec: ModelSpec): File = serialised {
    ensureLocked(context, spec, client, downloadUrlFor(spec), spec.sizeBytes)
  }

  internal suspend fun ensureReadyForTesting(
      context: Context,
      spec: ModelSpec,
      client: OkHttpClient,
      downloadUrl: String,
      expectedSizeBytes: Long,
  ): File = serialised { ensureLocked(context, spec, client, downloadUrl, expectedSizeBytes) }

  private suspend fun serialised(block: () -> File): File =
      mutex.withLock { withContext(Dispatchers.IO) { block() } }

  /**
   * Returns the target when it already has [expectedSizeBytes]; else downloads it to a temporary
   * file beside it, checks the size and renames it into place. The caller holds [mutex].
   */
  internal fun ensureLocked(
      context: Context,
      spec: ModelSpec,
      client: OkHttpClient,
      downloadUrl: String,
      expectedSizeBytes: Long,
  ): File {
    val dir = File(context.filesDir, "media_validation/v${spec.version}")
    val target = File(dir, spec.fileName)
    if (target.isFile && target.length() == expectedSizeBytes) return target
    val temp = File(dir, "${spec.fileName}.tmp")
    try {
      if (!dir.isDirectory && !dir.mkdirs()) throw DownloadException("Cannot create $dir")
      client.newCall(Request.Builder().url(downloadUrl).build()).execute().use { response ->
        if (!response.isSuccessful) {
          throw DownloadException("${spec.fileName}: HTTP ${response.code()}")
        }
        response.body()!!.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
      }
      if (temp.length() != expectedSizeBytes) {
        throw DownloadException(
            "${spec.fileName}: ${temp.length()} bytes, expected $expectedSizeBytes")
      }
      if (!temp.renameTo(target)) throw DownloadException("Cannot move ${spec.fileName} into place")
      BLog.i(TAG, "Downloaded ${spec.fileName} ($expectedSizeBytes bytes)")
      return target
    } catch (e: IOException) {
      throw e as? DownloadException ?: DownloadException("${spec.fileName}: download failed", e)
    } finally {
      temp.delete()
    }
  }

  private fun downloadUrlFor(spec: ModelSpec): String {
    val host = HttpUrl.get(System.getProperty(MODEL_HOST_PROPERTY) ?: return spec.downloadUrl)
    return HttpUrl.get(spec.downloadUrl)
        .newBuilder()
        .scheme(host.scheme())
        .host(host.host())
        .port(host.port())
        .build()
        .toString()
  }
}
