package com.facebook.tigon

/** The timings and stats of a request's stages, by TigonLoggingFields' keys, and its log weight. */
class TigonFlowTimeDataInfo(
    private val flowTimeData: Map<String, String>,
    private val mhrSampleWeight: Int,
) {
  fun flowTimeData(): Map<String, String> = flowTimeData

  /** 0 or less when the request is not sampled for the request log. */
  fun mhrSampleWeight(): Int = mhrSampleWeight
}
