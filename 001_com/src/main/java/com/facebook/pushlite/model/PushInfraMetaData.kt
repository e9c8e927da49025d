package com.facebook.pushlite.model

import android.content.Intent

/**
 * What the push infrastructure says about a push, read from the keys of its data: the id of the
 * token it was sent to, its use case, the request id, and whether the client should log it.
 */
class PushInfraMetaData(
    val tokenFbId: String?,
    val pushUseCaseIdentifier: Long?,
    val pushInfraNotificationRequestIdentifier: String?,
    val logNotificationRequestOnClient: String?,
) {
  companion object {
    const val KEY_TOKEN_FB_ID = "token_fb_id"
    const val KEY_PUSH_USE_CASE_IDENTIFIER = "push_use_case_identifier"
    const val KEY_REQUEST_IDENTIFIER = "push_infra_notification_request_identifier"
    const val KEY_LOG_ON_CLIENT = "log_notification_request_on_client"

    @JvmStatic
    fun fromData(data: Map<String, String>): PushInfraMetaData =
        PushInfraMetaData(
            data[KEY_TOKEN_FB_ID],
            data[KEY_PUSH_USE_CASE_IDENTIFIER]?.toLongOrNull(),
            data[KEY_REQUEST_IDENTIFIER],
            data[KEY_LOG_ON_CLIENT])

    /** Throws NullPointerException for an intent without extras. */
    @JvmStatic
    fun getFromIntent(intent: Intent): PushInfraMetaData {
      val extras = intent.extras!!
      return fromData(
          extras.keySet().mapNotNull { key -> extras.get(key)?.let { key to it.toString() } }.toMap())
    }
  }
}
