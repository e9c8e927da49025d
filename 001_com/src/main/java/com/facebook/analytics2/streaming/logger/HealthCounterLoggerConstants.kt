/*
 * Three metric names under one dotted prefix: one for a successful amendment and two for its
 * failures, split by whether the stream was inactive or the amendment itself failed.
 */
package com.facebook.analytics2.streaming.logger

/** Health-counter keys of the outcome of an amendment. */
object HealthCounterLoggerConstants {
  const val UA_EVENT_STREAMING_AMEND_RESULT_SUCCESS = "event.streaming.amend.result.success"
  const val UA_EVENT_STREAMING_AMEND_RESULT_FAILED_STREAM_INACTIVE =
      "event.streaming.amend.result.failed.stream_inactive"
  const val UA_EVENT_STREAMING_AMEND_RESULT_FAILED_AMENDMENT =
      "event.streaming.amend.result.failed.amendment"
}
