/*
 * Returns, as a callable map supplier, the debug fields for an amendment failure: incoming and
 * current identity hashes, the exception's toString, and the trace id, read when invoked.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

class AmendmentExceptionFieldsFirst(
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
