/*
 * Supplies a one-entry debug map holding the termination reason text.
 */
package com.facebook.analytics2.streaming.logger

internal class OnTerminationReasonMap4(
    private val reason: String,
) : Function0<Map<String, String>> {
  override fun invoke(): Map<String, String> {
    return mapOf("reason" to reason)
  }
}
