/*
 * Supplies the same three debug entries as StreamEventMap, but its constructor takes the logger
 * before the batch session, and currentIdentity comes first in the map.
 */
package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

internal class StreamEventRetryMap4(
    private val logger: SessionBasedStreamingLogger,
    private val batchSession: BatchSession,
    private val traceId: String,
) : Function0<Map<String, String>> {
    override fun invoke(): Map<String, String> {
        // mapOf keeps insertion order, so iteration here yields currentIdentity before
        // incomingIdentity.
        return mapOf(
            "currentIdentity" to logger.identityHash,
            "incomingIdentity" to batchSession.pigeonIdentityHash(),
            "traceId" to traceId,
        )
    }
}
