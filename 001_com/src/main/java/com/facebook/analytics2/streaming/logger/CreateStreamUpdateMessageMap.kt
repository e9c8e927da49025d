package com.facebook.analytics2.streaming.logger

import org.json.JSONObject

/**
 * Debug log details for the update message data of a stream.
 */
internal class CreateStreamUpdateMessageMap(
    private val updateMessageData: JSONObject,
    private val logger: SessionBasedStreamingLogger,
) : Function0<Map<String, String>> {
  /**
   * Only the JSONObject reference is held, so toString shows its contents at call time, including
   * later edits.
   */
  override fun invoke(): Map<String, String> {
    return mapOf(
        "updateMessageData" to updateMessageData.toString(),
        "currentIdentity" to logger.identityHash)
  }
}
