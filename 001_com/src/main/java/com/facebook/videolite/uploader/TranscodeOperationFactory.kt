/*
 * Plans the transcode operations of one upload. It is given the recovery data of earlier segments
 * and results, the upload and segmentation modes, and the segment durations, and it reports back
 * through the segmented listener. Two queries tell callers whether pass-through and streaming
 * modes are supported.
 */
package com.facebook.videolite.uploader

import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeOperation
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import java.io.File

/** Plans the transcode operations of one upload, resuming after what was recovered. */
interface TranscodeOperationFactory {
  /**
   * Recovered segments may contain nulls; durations are in microseconds.
   */
  @Throws(MediaResizeException::class)
  fun createTranscodeOperations(
      inputFile: File,
      mediaMetadata: MediaMetadata?,
      mediaUploadParams: MediaUploadParams,
      transcodeParams: MediaTranscodeParams?,
      segmentedTranscodeListener: SegmentedTranscodeListener,
      transcoderSegmentsRecoveryData: List<TranscoderSegment?>,
      videoResizeResultsRecoveryData: List<VideoResizeResult>,
      uploadMode: UploadMode,
      mediaComposition: MediaComposition?,
      isStreamingMode: Boolean,
      isVideoSegmentationMode: Boolean,
      targetSegmentDurationUs: Long,
      minSegmentDurationUs: Long,
      shouldUpdateAspectRatioToConform916: Boolean
  ): List<MediaResizeOperation>

  /**
   * Whether the factory can pass the input through.
   */
  fun canSupportPassThroughMode(): Boolean

  /**
   * Whether the factory supports streaming mode, matching the isStreamingMode argument above.
   */
  fun canSupportStreamingMode(): Boolean
}
