/*
 * Callbacks for a transcode done segment by segment, with start, progress, success, fail and
 * cancel for each segment, the same outcomes for the whole transcode, and the upload's progress.
 */
package com.facebook.videolite.uploader

import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition

/** Hears the steps of an upload's transcoding and transfer; each step is optional. */
interface VideoUploadLifecycleListener {
  fun onTranscodeStart(mediaMetadata: MediaMetadata?, transcodeParams: MediaTranscodeParams?) {}

  fun onSegmentTranscodeStart() {}

  fun onSegmentTranscodeProgress(progress: Float) {}

  fun onSegmentTranscodeSuccess(videoResizeResult: VideoResizeResult) {}

  fun onSegmentTranscodeFail(exception: MediaResizeException) {}

  fun onSegmentTranscodeCancel() {}

  /**
   * Hands over the results of every segment together with the upload parameters and the optional
   * composition.
   */
  fun onTranscodeSuccess(
      transcodeResults: List<VideoResizeResult>,
      mediaUploadParams: MediaUploadParams,
      mediaComposition: MediaComposition?,
      isTranscodeComplete: Boolean
  ) {}

  fun onTranscodeFail(exception: MediaResizeException) {}

  fun onTranscodeCancel() {}

  /**
   * Upload progress comes to the same listener as transcoding, so one object can follow both
   * phases.
   */
  fun onUploadProgress(progress: Float) {}
}
