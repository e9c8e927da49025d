/*
 * Supplies a debug map comparing the logger's current identity hash with an incoming identity's
 * hash, plus both stream flags as "true" or "false" text.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.PigeonIdentity

/**
 * Debug log details of the identity hashes and stream status flags.
 */
internal class InitStreamIdentityMap1(
    private val logger: SessionBasedStreamingLogger,
    private val pigeonIdentity: PigeonIdentity,
) : Function0<Map<String, String>> {
  override fun invoke(): Map<String, String> {
    // The flags are read at invoke time, not when the object is built.
    return mapOf(
        "currentIdentity" to logger.identityHash,
        "incomingIdentity" to pigeonIdentity.hashString(),
        "isStreamActive" to logger.isStreamActive.toString(),
        "isStreamInitializing" to logger.isStreamInitializing.toString())
  }
}
