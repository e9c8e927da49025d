package com.facebook.videolite.transcoder.base

import java.io.File

/** Reports one transcode operation: its progress, its output segments and how it ends. */
interface VideoOperationProgressListener<T : Throwable> {
  fun onStart()

  fun onProgressChanged(progress: Double)

  fun onCompleted(results: List<VideoResizeResult>)

  fun onCancelled(mediaResizeStatus: MediaResizeStatus)

  fun onException(ex: T, mediaResizeStatus: MediaResizeStatus)

  fun onSegmentStart(file: File, estimatedOutputFileSize: Long)

  fun onSegmentSuccess(videoResizeResult: VideoResizeResult)
}
