package com.facebook.analytics2.streaming.logger

/**
 * Debug log details of the reason a stream was terminated.
 */
internal class OnTerminationReasonMap3(
    private val reason: String,
) : Function0<Map<String, String>> {
  /**
   * Used for code 40 (Rejected); the reason text is logged unchanged.
   */
  override fun invoke(): Map<String, String> {
    return mapOf("reason" to reason)
  }
}
