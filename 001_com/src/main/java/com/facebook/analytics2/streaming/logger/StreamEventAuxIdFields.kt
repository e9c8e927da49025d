/*
 * Supplies debug fields for a streamed event tagged with an aux id; a null auxId becomes the text
 * "null" through Kotlin's nullable toString, beside both identity hashes and trace id.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

class StreamEventAuxIdFields(
    private val auxId: String?,
    private val batchSession: BatchSession,
    private val logger: SessionBasedStreamingLogger,
    private val traceId: String) : () -> Map<String, String> {
  override fun invoke(): Map<String, String> = mapOf(
      "auxId" to auxId.toString(),
      "incomingIdentity" to batchSession.pigeonIdentityHash(),
      "currentIdentity" to logger.identityHash,
      "traceId" to traceId)
}
