/*
 * Supplies debug fields describing stream state; the active and initializing flags are read from
 * the logger on each invoke, so they show its state when the map is built, not at construction.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

class StreamStatusFields(
    private val logger: SessionBasedStreamingLogger,
    private val batchSession: BatchSession,
    private val traceId: String) : () -> Map<String, String> {
  override fun invoke(): Map<String, String> = mapOf(
      "isStreamActive" to logger.isStreamActive.toString(),
      "isStreamInitializing" to logger.isStreamInitializing.toString(),
      "incomingIdentity" to batchSession.pigeonIdentityHash(),
      "currentIdentity" to logger.identityHash,
      "traceId" to traceId)
}
