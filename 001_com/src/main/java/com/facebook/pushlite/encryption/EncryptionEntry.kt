package com.facebook.pushlite.encryption

import org.json.JSONException
import org.json.JSONObject

/**
 * A symmetric key registered with a token, so the server can encrypt what it pushes: the base64
 * key, its id and algorithm, and when it was created (ms since the epoch).
 */
class EncryptionEntry(
    val key: String,
    val keyID: Long,
    val algorithm: String,
    val creationTimeMs: Long,
) {
    val isValid: Boolean
        get() = key.isNotEmpty() && algorithm.isNotEmpty()

    @Throws(JSONException::class)
    fun serialize(): String =
        JSONObject()
            .put(KEY, key)
            .put(KEY_ID, keyID)
            .put(ALGORITHM, algorithm)
            .put(CREATION_TIME, creationTimeMs)
            .toString()

    companion object {
        private const val KEY = "key"
        private const val KEY_ID = "key_id"
        private const val ALGORITHM = "algorithm"
        private const val CREATION_TIME = "creation_time"

        /** Throws JSONException for null or malformed text. */
        @JvmStatic
        @Throws(JSONException::class)
        fun deserialize(serialized: String?): EncryptionEntry {
            val json = JSONObject(serialized ?: throw JSONException("No encryption entry"))
            return EncryptionEntry(
                json.getString(KEY),
                json.getLong(KEY_ID),
                json.getString(ALGORITHM),
                json.optLong(CREATION_TIME))
        }
    }
}
