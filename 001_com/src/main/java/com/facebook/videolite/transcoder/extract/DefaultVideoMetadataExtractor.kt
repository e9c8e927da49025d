/*
 * Reads width, height, duration, audio presence and color standard from a uri with
 * MediaMetadataRetriever, and turns any runtime failure into an IOException. With the cache flag
 * on, results go into one map that all instances share, so later calls for the same uri reuse the
 * stored result instead of opening the file again.
 */
package com.facebook.videolite.transcoder.extract

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** Reads a file's metadata with MediaMetadataRetriever; with the singleton cache, once per uri. */
class DefaultVideoMetadataExtractor(
    private val context: Context,
    private val enableSingletonMetadataCache: Boolean = false
) : MediaMetadataExtractor {

  @Throws(IOException::class)
  override fun extractMediaMetadata(uri: Uri): MediaMetadata {
    // Without the cache, every call reads the file again.
    if (!enableSingletonMetadataCache) {
      return extract(uri)
    }
    // A failed extract throws before the store, so failures are never cached and the next call
    // tries again.
    return cache[uri] ?: extract(uri).also { cache[uri] = it }
  }

  private fun extract(uri: Uri): MediaMetadata {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(context, uri)
      fun read(key: Int): String? = retriever.extractMetadata(key)
      // A missing or unparsable number falls back to 0, so 0 means unknown; audio counts only when
      // the retriever returns exactly "yes".
      return MediaMetadata(
          widthPx = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
          heightPx = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0,
          durationMs = read(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0,
          hasAudioTrack = read(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes",
          colorSpace = read(MediaMetadataRetriever.METADATA_KEY_COLOR_STANDARD)?.toIntOrNull() ?: 0)
    } catch (e: RuntimeException) {
      // Only RuntimeException is wrapped, and the uri goes into the message.
      throw IOException("Cannot read metadata of $uri", e)
    } finally {
      // Runs on both success and failure, so the retriever is released either way.
      retriever.release()
    }
  }

  private companion object {
    /**
     * Shared by every instance and keyed by Uri; nothing here ever removes entries.
     */
    val cache = ConcurrentHashMap<Uri, MediaMetadata>()
  }
}
