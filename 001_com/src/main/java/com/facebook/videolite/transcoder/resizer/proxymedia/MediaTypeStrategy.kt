package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import java.io.File

/**
 * How one [MediaType] is made from sources: which tracks and sources qualify, the transcode that
 * makes it, and the cache of files made, by source file.
 */
interface MediaTypeStrategy {
  val mediaType: MediaType
  /** Starts the names of the files made, and the job keys. */
  val fileNamePrefix: String
  val allTranscodedMediaFiles: List<File>

  fun generateFileHash(file: File): String

  fun shouldHandleTrack(mediaComposition: MediaComposition, trackName: String): Boolean

  fun getEligibilityRejectionReason(
      metadata: MediaMetadata,
      file: File,
      trackName: String,
      sourceAnalysis: SourceAnalysis,
  ): EligibilityRejectionReason

  fun isEligibleForTranscoding(
      metadata: MediaMetadata,
      file: File,
      trackName: String,
      sourceAnalysis: SourceAnalysis,
  ): Boolean =
      getEligibilityRejectionReason(metadata, file, trackName, sourceAnalysis) ==
          EligibilityRejectionReason.NONE

  /** The params of the transcode that makes the media of sourceFileInfo's file. */
  fun createTranscodingVideoResizerParams(
      videoResizerParams: VideoResizerParams,
      sourceFileInfo: TranscodingJobInfo,
  ): VideoResizerParams

  fun transcodedMediaExists(sourceFile: File): Boolean

  fun getTranscodedMediaFile(sourceFile: File): File

  fun addToCache(sourceFile: File, transcodedFilePath: String)

  fun removeWithTranscodedFile(transcodedFile: File)

  fun deleteAllFromCache()
}
