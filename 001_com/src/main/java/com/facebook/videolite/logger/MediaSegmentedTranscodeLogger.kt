/*
 * Logs events for each segment of a segmented transcode through the shared EventLogger. Start,
 * success and debug events carry the logging context plus the segment's type and id, and the
 * result's size and duration once a result exists. Cancel and failure events carry only the
 * context and the resize status, plus the error for a failure.
 */
package com.facebook.videolite.logger

import com.facebook.fbuploader.EventLogger
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.VideoResizeResult
import org.json.JSONObject

/** Logs each segment of a segmented transcode, with the strategy's debug data when given. */
class MediaSegmentedTranscodeLogger(
    private val loggingContext: Map<String, String>,
    private val eventLogger: EventLogger
) {
  fun logStart(segmentType: String, segmentId: Int, debugData: JSONObject?) {
    log("media_segment_transcode_start", segmentType, segmentId, null, debugData)
  }

  fun logFinish(segmentType: String, segmentId: Int, result: VideoResizeResult, debugData: JSONObject?) {
    log("media_segment_transcode_success", segmentType, segmentId, result, debugData)
  }

  fun logDebugEvent(segmentType: String, segmentId: Int, result: VideoResizeResult, debugData: JSONObject?) {
    log("media_segment_transcode_debug", segmentType, segmentId, result, debugData)
  }

  fun logCancel(mediaResizeStatus: MediaResizeStatus) {
    eventLogger.logEvent(
        "media_segment_transcode_cancel", loggingContext + ("status" to mediaResizeStatus.toString()))
  }

  /**
   * The exception is recorded through toString, so the error field holds the class name and
   * message but no stack.
   */
  fun logFail(e: MediaResizeException, mediaResizeStatus: MediaResizeStatus) {
    eventLogger.logEvent(
        "media_segment_transcode_failure",
        loggingContext + ("status" to mediaResizeStatus.toString()) + ("error" to e.toString()))
  }

  private fun log(
      eventName: String,
      segmentType: String,
      segmentId: Int,
      result: VideoResizeResult?,
      debugData: JSONObject?
  ) {
    // The context is copied so that per-event fields never leak into loggingContext, which later
    // events reuse.
    val parameters = HashMap(loggingContext)
    parameters["segment_type"] = segmentType
    parameters["segment_id"] = segmentId.toString()
    result?.let {
      // This is the output file's length in bytes; File.length gives 0 when the file does not
      // exist.
      parameters["output_size"] = it.outputFile.length().toString()
      parameters["duration_us"] = it.videoTime.toString()
    }
    // The debug JSON is stored as one serialized string under debug_data.
    debugData?.let { parameters["debug_data"] = it.toString() }
    eventLogger.logEvent(eventName, parameters)
  }
}
