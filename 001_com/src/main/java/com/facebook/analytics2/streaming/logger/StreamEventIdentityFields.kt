/*
 * Supplies the minimal debug field map for a stream event: incoming and current identity hashes
 * plus the trace id, with each hash read when invoked.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

class StreamEventIdentityFields(
    private val batchSession: BatchSession,
    private val logger: SessionBasedStreamingLogger,
    private val traceId: String) : () -> Map<String, String> {
  override fun invoke(): Map<String, String> = mapOf(
      "incomingIdentity" to batchSession.pigeonIdentityHash(),
      "currentIdentity" to logger.identityHash,
      "traceId" to traceId)
}
