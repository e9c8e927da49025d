/*
 * Supplies, on demand, a debug map holding the headers JSON as text and the logger's identity hash
 * read at invoke time.
 */
package com.facebook.analytics2.streaming.logger

import org.json.JSONObject

/**
 * Debug log details for the stream headers.
 */
internal class CreateStreamHeadersMap(
    private val headers: JSONObject,
    private val logger: SessionBasedStreamingLogger,
) : Function0<Map<String, String>> {
  override fun invoke(): Map<String, String> {
    return mapOf("headers" to headers.toString(), "currentIdentity" to logger.identityHash)
  }
}
