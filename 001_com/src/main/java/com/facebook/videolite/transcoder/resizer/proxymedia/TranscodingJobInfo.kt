package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.videolite.transcoder.base.MediaMetadata
import java.io.File

/** A source file of a track that a strategy may transcode, known by its job key. */
data class TranscodingJobInfo(
    val file: File,
    val trackName: String,
    val strategy: MediaTypeStrategy,
    val metadata: MediaMetadata,
    val sourceAnalysis: SourceAnalysis? = null,
) {
  val jobKey: String = ProxyMediaManager.createJobKey(file, strategy)
}
