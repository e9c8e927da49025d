/*
 * Logs the start, success, failure and cancellation of a whole transcode. All of these events
 * share one mutable context, seeded from the parent context and the target size. setParameter and
 * setTargetSize can add to or overwrite that context between events.
 */
package com.facebook.videolite.logger

import com.facebook.fbuploader.EventLogger
import com.facebook.videolite.transcoder.base.MediaTranscodeParams

/**
 * Logs a whole transcode. Its context, the caller's fields and the transcode target, is shared
 * with the upload's other loggers; parameters set later join it.
 */
class MediaTranscodeLogger(
    parentLoggingContext: Map<String, String>,
    transcodeParams: MediaTranscodeParams?,
    private val eventLogger: EventLogger
) {
  /**
   * The parent map is copied, so the parent's map never sees setParameter changes.
   */
  private val context: MutableMap<String, String> = HashMap(parentLoggingContext)
  private var startTime: Long = 0

  init {
    transcodeParams?.let {
      context["target_width"] = it.targetWidth.toString()
      context["target_height"] = it.targetHeight.toString()
    }
  }

  /**
   * This returns the live map, not a copy, so holders see any parameters set later.
   */
  val contextParams: Map<String, String>
    get() = context

  fun setParameter(key: String, value: String) {
    context[key] = value
  }

  fun setTargetSize(width: Int, height: Int) {
    context["target_width"] = width.toString()
    context["target_height"] = height.toString()
  }

  fun logStart() {
    // logFinish and logCancel measure elapsed time from this value. If logStart has not run,
    // elapsed_time is now() minus 0.
    startTime = eventLogger.now()
    // The context is passed as a snapshot copy, so later setParameter calls do not change this
    // event.
    eventLogger.logEvent("media_transcode_start", HashMap(context))
  }

  fun logFinish() {
    log("media_transcode_success", "elapsed_time" to (eventLogger.now() - startTime).toString())
  }

  fun logFail(e: Exception) {
    log("media_transcode_failure", "error" to e.toString())
  }

  fun logCancel() {
    log("media_transcode_cancel", "elapsed_time" to (eventLogger.now() - startTime).toString())
  }

  private fun log(eventName: String, extra: Pair<String, String>) {
    // The plus operator builds a new map, so the extra field never stays in the context.
    eventLogger.logEvent(eventName, context + extra)
  }
}
