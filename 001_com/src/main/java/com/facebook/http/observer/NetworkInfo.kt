package com.facebook.http.observer

/** The network as a request saw it: estimated time to first byte and bandwidth, app state. */
class NetworkInfo(
    private val estimatedTTFBMs: Long,
    private val estimatedBandwidthBps: Long,
    private val appBackgrounded: Boolean,
) {
  /** -1 when there is no estimate. */
  fun getEstimatedTTFBMs(): Long = estimatedTTFBMs

  /** -1 when there is no estimate. */
  fun getEstimatedBandwidthBps(): Long = estimatedBandwidthBps

  fun isAppBackgrounded(): Boolean = appBackgrounded
}
