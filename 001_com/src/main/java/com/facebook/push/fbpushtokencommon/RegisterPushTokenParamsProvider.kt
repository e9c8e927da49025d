/*
 * Gathers the registration values into an ordered map, then writes the non-null ones into a
 * serializer in the order they were listed.
 */
package com.facebook.push.fbpushtokencommon

import com.facebook.push.fbpushtokencommon.serializers.fbcrudonet.PushTokenFbCrudoNetPayloadSerializer

/** Builds the protocol params that a token registration sends along with the token. */
open class RegisterPushTokenParamsProvider {

  /**
   * The key id goes in only with a key. When encryptionKey is null, that entry becomes null and is
   * dropped, so an id of 7 with no key is never sent.
   */
  open fun createParams(
      token: String,
      deviceId: String,
      serviceEndpoint: String,
      packageVersionCode: Int,
      encryptionKey: String?,
      encryptionKeyId: Long,
      encryptionAlgorithm: String?,
      appVersion: String?,
  ): RegisterPushTokenParams =
      RegisterPushTokenParams(
          linkedMapOf(
              "token" to token,
              "device_id" to deviceId,
              "url" to serviceEndpoint,
              "app_version_code" to packageVersionCode,
              "app_version" to appVersion,
              "encryption_key" to encryptionKey,
              "encryption_key_id" to encryptionKey?.let { encryptionKeyId },
              "encryption_algorithm" to encryptionAlgorithm,
          ))

  /** The params in order; null values are not sent. */
  class RegisterPushTokenParams(private val params: Map<String, Any?>) {
    fun toProtocolParams(serializer: PushTokenFbCrudoNetPayloadSerializer) {
      for ((key, value) in params) {
        // Skipping nulls lets optional values, such as appVersion or the encryption fields, be
        // left out instead of sent as null.
        if (value != null) {
          serializer.add(key, value)
        }
      }
    }
  }
}
