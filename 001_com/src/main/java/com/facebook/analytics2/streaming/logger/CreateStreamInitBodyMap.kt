/*
 * Supplies, when invoked, a debug map for a stream's initial message: its JSON as text, the
 * incoming identity's hash and the logger's current hash.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.PigeonIdentity
import org.json.JSONObject

/**
 * Debug log details for the initial message data of a stream.
 */
internal class CreateStreamInitBodyMap(
    private val initialMessageData: JSONObject,
    private val pigeonIdentity: PigeonIdentity,
    private val logger: SessionBasedStreamingLogger,
) : Function0<Map<String, String>> {
  override fun invoke(): Map<String, String> {
    // Each value is computed afresh on every call, so later calls reflect the logger's state at
    // that moment.
    return mapOf(
        "initialMessageData" to initialMessageData.toString(),
        "incomingIdentity" to pigeonIdentity.hashString(),
        "currentIdentity" to logger.identityHash)
  }
}
