/*
 * Callbacks of a transcode that writes numbered segments per type. It reports a start, then
 * per-segment start, progress and success keyed by type and id, and ends with success,
 * cancellation or an exception.
 */
package com.facebook.videolite.uploader

import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.VideoResizeResult
import java.io.File

/** Hears a transcode that writes its output as numbered segments of a type. */
interface SegmentedTranscodeListener {
  fun onStart()

  /**
   * Gives the segment's output file and an estimated size before the segment is done.
   */
  fun onSegmentStart(outputFile: File, segmentType: SegmentType, segmentId: Int, estimatedOutputFileSize: Long)

  fun onSegmentProgress(segmentType: SegmentType, progress: Float)

  fun onSegmentSuccess(segmentType: SegmentType, segmentId: Int, result: VideoResizeResult)

  fun onSuccess()

  fun onCancelled(mediaResizeStatus: MediaResizeStatus)

  fun onException(e: MediaResizeException, mediaResizeStatus: MediaResizeStatus)
}
