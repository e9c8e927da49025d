package com.facebook.analytics2.streaming.logger

/**
 * Debug log details of the instrumentation data.
 */
internal class InitStreamInstrumentationMap(
    private val instrumentationData: String,
) : Function0<Map<String, String>> {
  /**
   * One entry; the instrumentation data is logged as given.
   */
  override fun invoke(): Map<String, String> {
    return mapOf("instrumentationData" to instrumentationData)
  }
}
