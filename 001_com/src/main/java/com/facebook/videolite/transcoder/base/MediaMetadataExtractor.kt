/*
 * Reads a media file's metadata from its Uri, or throws IOException.
 */
package com.facebook.videolite.transcoder.base

import android.net.Uri
import java.io.IOException

fun interface MediaMetadataExtractor {
  @Throws(IOException::class)
  fun extractMediaMetadata(uri: Uri): MediaMetadata
}
