/*
 * Wraps a SegmentedTranscodeListener so every callback is posted to the executor with its
 * arguments captured, and the calling thread returns at once. Which thread runs the callbacks, and
 * in what order, depends entirely on the executor.
 */
package com.facebook.videolite.uploader

import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.VideoResizeResult
import java.io.File
import java.util.concurrent.Executor

/**
 * Hands each call to the listener on the executor, so the transcoder's thread never waits for the
 * upload's work. A single-thread executor keeps the calls in order.
 */
class SegmentedTranscodeAsyncListenerImpl(
    private val listener: SegmentedTranscodeListener,
    private val executor: Executor
) : SegmentedTranscodeListener {
  /**
   * The posted task runs later; any exception it throws stays on the executor's thread, not the
   * caller's.
   */
  override fun onStart() {
    executor.execute { listener.onStart() }
  }

  override fun onSegmentStart(
      outputFile: File,
      segmentType: SegmentType,
      segmentId: Int,
      estimatedOutputFileSize: Long
  ) {
    executor.execute { listener.onSegmentStart(outputFile, segmentType, segmentId, estimatedOutputFileSize) }
  }

  override fun onSegmentProgress(segmentType: SegmentType, progress: Float) {
    executor.execute { listener.onSegmentProgress(segmentType, progress) }
  }

  override fun onSegmentSuccess(segmentType: SegmentType, segmentId: Int, result: VideoResizeResult) {
    executor.execute { listener.onSegmentSuccess(segmentType, segmentId, result) }
  }

  /**
   * On a single-thread executor, this queues behind every earlier segment call, so the listener
   * hears success last.
   */
  override fun onSuccess() {
    executor.execute { listener.onSuccess() }
  }

  /**
   * Cancel and exception are posted like any other call and keep their place in the queue.
   */
  override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {
    executor.execute { listener.onCancelled(mediaResizeStatus) }
  }

  override fun onException(e: MediaResizeException, mediaResizeStatus: MediaResizeStatus) {
    executor.execute { listener.onException(e, mediaResizeStatus) }
  }
}
