package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.PigeonIdentity

/**
 * Debug log details of the current and incoming identity hashes.
 */
internal class InitStreamIdentityMap2(
    private val logger: SessionBasedStreamingLogger,
    private val pigeonIdentity: PigeonIdentity,
) : Function0<Map<String, String>> {
  /**
   * Same keys as InitStreamIdentityMap4; both hashes are computed on each call.
   */
  override fun invoke(): Map<String, String> {
    return mapOf(
        "currentIdentity" to logger.identityHash, "incomingIdentity" to pigeonIdentity.hashString())
  }
}
