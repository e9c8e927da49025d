package com.facebook.analytics2.streaming

import android.content.Context
import com.facebook.analytics2.identity.BatchSession
import com.facebook.crudolib.params.ParamsCollectionMap

/** Streams events over a request stream instead of the batch upload. */
interface StreamingLogger {
  /**
   * Sends the event on the stream. Exactly one of the runnables runs: success after the server
   * acknowledged the event, fallback when it could not be streamed and must go the batch way.
   */
  fun streamEvent(
      context: Context,
      eventName: String,
      params: ParamsCollectionMap,
      batchSession: BatchSession,
      traceId: String,
      latency: Long?,
      fallbackRunnable: Runnable?,
      successRunnable: Runnable?
  )

  /** Whether the server has asked that the event no longer be streamed. */
  fun isEventKillswitched(event: String): Boolean

  fun disconnect(batchSession: BatchSession)

  /** Opens the stream for the session's identity if it is not open yet. */
  fun initStream(context: Context, batchSession: BatchSession)
}
