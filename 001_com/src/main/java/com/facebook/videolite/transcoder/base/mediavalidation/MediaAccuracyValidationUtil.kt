package com.facebook.videolite.transcoder.base.mediavalidation

import android.net.Uri
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object MediaAccuracyValidationUtil {

  /**
   * The video written by the results: the sum of their lengths, or with the segmenting muxer fix
   * the span from the first start to the last end, so overlapping segments count once.
   */
  @JvmStatic
  fun calculateActualDurationMsFromVideoResizeResult(
      videoResizeResults: List<VideoResizeResult>,
      segmentingMuxerVideoDurationFixEnabled: Boolean
  ): Long {
    val videoResults = videoResizeResults.filter { hasVideo(it, TrackType.VIDEO) }
    if (videoResults.isEmpty()) {
      return 0
    }
    val durationUs =
        if (segmentingMuxerVideoDurationFixEnabled) {
          videoResults.maxOf { it.startTimeUs + it.videoTime } - videoResults.minOf { it.startTimeUs }
        } else {
          videoResults.sumOf { it.videoTime }
        }
    return TimeUnit.MICROSECONDS.toMillis(durationUs)
  }

  @JvmStatic
  @Throws(IOException::class)
  fun calculateActualDurationMsFromRawUpload(
      previewMediaComposition: MediaComposition,
      mediaMetadataExtractor: MediaMetadataExtractor,
      uploadFile: File
  ): Long = mediaMetadataExtractor.extractMediaMetadata(Uri.fromFile(uploadFile)).durationMs

  /**
   * The source range the results of the type cover, as segment 0 of track 0: one source file is
   * transcoded into consecutive results.
   */
  @JvmStatic
  fun calculateActualTrimFromVideoResizeResult(
      videoResizeResults: List<VideoResizeResult>,
      trackType: TrackType
  ): Map<Int, Map<Int, TimeRange>> {
    val results = videoResizeResults.filter { hasVideo(it, trackType) }
    if (results.isEmpty()) {
      return emptyMap()
    }
    val trim =
        TimeRange(
            results.minOf { it.startTimeUs },
            results.maxOf { it.startTimeUs + it.videoTime },
            TimeUnit.MICROSECONDS)
    return mapOf(0 to mapOf(0 to trim))
  }

  @JvmStatic
  @Throws(IOException::class)
  fun fileHasAudioTrack(mediaMetadataExtractor: MediaMetadataExtractor, file: File): Boolean =
      MediaCompositionUtil.hasAudioTrack(mediaMetadataExtractor.extractMediaMetadata(Uri.fromFile(file)))

  /** The distinct source files of every track, any of which may carry audio. */
  @JvmStatic
  fun getSourceAudioFilesFromMediaComposition(mediaComposition: MediaComposition): List<File> =
      TrackType.values()
          .flatMap { type ->
            mediaComposition.getAllTracks(type)?.values?.flatMap { track ->
              track.segments.mapNotNull { it.sourceFile }
            } ?: emptyList()
          }
          .distinct()

  private fun hasVideo(result: VideoResizeResult, trackType: TrackType): Boolean =
      result.mTrackType == trackType ||
          (trackType == TrackType.VIDEO && result.mTrackType == TrackType.MIXED)
}
