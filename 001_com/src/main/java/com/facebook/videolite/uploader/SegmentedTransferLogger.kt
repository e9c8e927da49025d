/*
 * Logs one "segment_transfer_success" event per segment, adding its type, id, size and elapsed
 * time to the logging context.
 */
package com.facebook.videolite.uploader

import com.facebook.fbuploader.EventLogger

/** Logs each transferred segment. */
class SegmentedTransferLogger(
    private val loggingContext: Map<String, String>,
    private val eventLogger: EventLogger
) {
  fun logSegmentTransferred(segment: Segment, elapsedTimeMs: Long) {
    // Works on a copy, so the shared context map is never changed; a context key of the same name
    // is overwritten in the copy only.
    val parameters = HashMap(loggingContext)
    parameters["segment_type"] = segment.segmentType.name
    parameters["segment_id"] = segment.segmentId.toString()
    parameters["segment_size"] = segment.fileSize.toString()
    parameters["elapsed_time"] = elapsedTimeMs.toString()
    eventLogger.logEvent("segment_transfer_success", parameters)
  }
}
