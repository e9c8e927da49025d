package com.facebook.analytics2.streaming.logger

import com.facebook.analytics2.identity.BatchSession

/**
 * Debug log details of the BatchSession and the current identity hash.
 */
internal class InitStreamBatchSessionMap(
    private val batchSession: BatchSession,
    private val thisRun: SessionBasedStreamingLogger
) : Function0<Map<String, String>> {
    /**
     * batchSession.toString decides what is logged; the identity hash is read at call time.
     */
    override fun invoke(): Map<String, String> {
        return mapOf(
            "batchSession" to batchSession.toString(),
            "currentIdentity" to thisRun.identityHash)
    }
}
