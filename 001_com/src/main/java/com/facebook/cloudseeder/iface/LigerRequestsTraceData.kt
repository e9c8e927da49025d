/*
 * Collects per-request timing and size records for connection-level tracing in a process-wide
 * bounded buffer, along with a count of requests that came without flow statistics. The record,
 * read and count methods share the object's lock. The enable flag is volatile and read without the
 * lock.
 */
package com.facebook.cloudseeder.iface

import java.util.ArrayDeque

/**
 * The request/response entries that a connection-level trace collects, the newest
 * [MAX_REQUESTS] kept, and how many requests came without flow statistics.
 */
object LigerRequestsTraceData {
  /**
   * The buffer's capacity: once it holds this many records, each new one pushes out the oldest.
   */
  private const val MAX_REQUESTS = 100

  /** One request and its response, with the timings of each stage. */
  class RequestResponseInfo(
      val endToEndTimeStartMs: Long,
      val requestStartMs: Long,
      val connectionAcquireStartMs: Long,
      val requestSendDoneMs: Long,
      val responseReceiveStartMs: Long,
      val endToEndTimeEndMs: Long,
      val throttlingId: Long,
      val exceptionString: String?,
      val cachePolicyInfoAid: Int,
      val endUrl: String,
      val friendlyName: String?,
      val range: String?,
      val requestHeaderSize: Int,
      val requestBodySize: Int,
      val responseHeaderSize: Int,
      val responseBodySize: Int,
      val newSession: Boolean,
      val retry: Boolean,
      val serverRTX: Long,
      val upstreamLatencyMs: Long,
      val httpHeaders: Map<String?, String?>?,
      val firstBodyByteFlushTimeTicks: Long,
      val lastBodyByteFlushTimeTicks: Long,
      val estimatedTtfb: Long,
      val estimatedBandwidth: Long,
      val connectionType: String?,
      val serverConnectionId: String?,
      val clientConnectionId: String?,
      val isPushed: Boolean,
      val streamId: Long,
      val httpStatusCode: Int,
      val responseHeaders: Map<String?, String?>?,
  )

  private val requests = ArrayDeque<RequestResponseInfo>()
  private var missingFlowStatsCnt = 0
  /**
   * Volatile so that a change made on one thread is seen by threads checking the flag without
   * taking the lock.
   */
  @Volatile private var connectionLevelTracingEnabled = false

  @JvmStatic fun isConnectionLevelTracingEnabled(): Boolean = connectionLevelTracingEnabled

  @JvmStatic
  fun setConnectionLevelTracingEnabled(enabled: Boolean) {
    connectionLevelTracingEnabled = enabled
  }

  @JvmStatic
  @Synchronized
  fun recordRequestInfo(info: RequestResponseInfo) {
    // With 100 records held, the 101st first drops record 1, so the size stays at 100.
    if (requests.size == MAX_REQUESTS) {
      requests.removeFirst()
    }
    requests.addLast(info)
  }

  /**
   * Returns a new list, so callers can walk it while other threads keep recording.
   */
  @JvmStatic @Synchronized fun getRecordedRequests(): List<RequestResponseInfo> = requests.toList()

  @JvmStatic
  @Synchronized
  fun increaseMissingFlowStatsCnt() {
    // Guarded by the same lock as the buffer, so concurrent increments are not lost.
    missingFlowStatsCnt++
  }

  @JvmStatic @Synchronized fun getMissingFlowStatsCnt(): Int = missingFlowStatsCnt

  /** The request's properties as header entries, without those that have no value. */
  @JvmStatic
  fun reMapAndFilterProperties(properties: Map<String, String>): Map<String?, String?> =
      properties.filterValues { it.isNotEmpty() }
}
