package com.facebook.analytics2.streaming.logger

/**
 * Debug log details of the current identity hash on disconnect.
 */
internal class DisconnectMap(
    private val logger: SessionBasedStreamingLogger,
) : Function0<Map<String, String>> {
  /**
   * Read at call time, so this is the identity current when logging.
   */
  override fun invoke(): Map<String, String> {
    return mapOf("currentIdentity" to logger.identityHash)
  }
}
