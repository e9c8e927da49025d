/*
 * Builds the same four-key field map as AmendmentExceptionFieldsFirst: both identity hashes, the
 * exception text and the trace id, with the logger's hash read on each invoke.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

class AmendmentExceptionFieldsSecond(
    private val batchSession: BatchSession,
    private val logger: SessionBasedStreamingLogger,
    private val ex: Throwable,
    private val traceId: String) : () -> Map<String, String> {
  override fun invoke(): Map<String, String> = mapOf(
      "incomingIdentity" to batchSession.pigeonIdentityHash(),
      "currentIdentity" to logger.identityHash,
      "exception" to ex.toString(),
      "traceId" to traceId)
}
