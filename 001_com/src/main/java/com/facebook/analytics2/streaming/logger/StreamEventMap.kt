/*
 * Supplies a debug map with a batch session's identity hash, the logger's current identity hash
 * and a trace id; the hashes are read at invoke time.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

internal class StreamEventMap(
    private val batchSession: BatchSession,
    private val logger: SessionBasedStreamingLogger,
    private val traceId: String
) : Function0<Map<String, String>> {
  override fun invoke(): Map<String, String> {
    return mapOf(
        "incomingIdentity" to batchSession.pigeonIdentityHash(),
        "currentIdentity" to logger.identityHash,
        "traceId" to traceId)
  }
}
