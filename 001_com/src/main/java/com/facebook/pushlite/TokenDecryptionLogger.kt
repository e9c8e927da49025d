/*
 * Reports push token decryption outcomes as analytics events. Each method acquires an event of the
 * same name from the PushPigeonDriver. Only when that event is sampled does it attach the push id,
 * the source, a status string and, for failures, the key id and error text, then log and release
 * it. Unsampled events are neither filled nor explicitly released here.
 */
package com.facebook.pushlite

/** Provides methods of logging failures and successes for token decryption */
class TokenDecryptionLogger(private val driver: PushPigeonDriver) {

    /**
     * Throws IllegalStateException when pnid or source is null, but only for a sampled event;
     * unsampled calls return without checking.
     */
    fun reportDecryptionSuccess(source: String?, pnid: String?) {
        val event = driver.acquireEvent(EVENT_MLITE_NOTIF_ENCRYPTION)
        if (event.isSampled) {
            event.addExtra(ENCRYPTION_PUSH_ID, pnid ?: error("Required value was null."))
            event.addExtra(
                ENCRYPTION_PUSH_SOURCE,
                source ?: error("Required value was null."))
            event.addExtra(ENCRYPTION_STATUS, ENCRYPTION_SUCCESS)
            event.logAndRelease()
        }
    }

    /**
     * Here a null error throws, where the other failure reports record an empty string;
     * TokenDecryptor passes a literal message for this case.
     */
    fun reportDecryptionKeyNotFound(
        source: String?,
        pnid: String?,
        error: String?,
        keyid: Long
    ) {
        val event = driver.acquireEvent(EVENT_MLITE_NOTIF_ENCRYPTION)
        if (event.isSampled) {
            event.addExtra(ENCRYPTION_PUSH_ID, pnid ?: error("Required value was null."))
            event.addExtra(
                ENCRYPTION_PUSH_SOURCE,
                source ?: error("Required value was null."))
            event.addExtra(ENCRYPTION_STATUS, ENCRYPTION_KEY_NOT_FOUND)
            event.addExtra(ENCRYPTION_ERROR, error ?: error("Required value was null."))
            event.addExtra(ENCRYPTION_TARGET_KEY_ID, keyid)
            event.logAndRelease()
        }
    }

    /**
     * Used when reading or parsing the stored key entry fails; a null error is recorded as an
     * empty string.
     */
    fun reportDecryptionKeyFetchFailure(
        source: String?,
        pnid: String?,
        error: String?,
        keyid: Long
    ) {
        val event = driver.acquireEvent(EVENT_MLITE_NOTIF_ENCRYPTION)
        if (event.isSampled) {
            event.addExtra(ENCRYPTION_PUSH_ID, pnid ?: error("Required value was null."))
            event.addExtra(
                ENCRYPTION_PUSH_SOURCE,
                source ?: error("Required value was null."))
            event.addExtra(ENCRYPTION_STATUS, ENCRYPTION_KEY_FETCH_FAILURE)
            event.addExtra(ENCRYPTION_TARGET_KEY_ID, keyid)
            event.addExtra(ENCRYPTION_ERROR, error ?: "")
            event.logAndRelease()
        }
    }

    /**
     * Covers Base64, cipher and empty-output failures; keyid is the key id the caller requested,
     * which can differ from the stored entry's.
     */
    fun reportDecryptionFailure(
        source: String?,
        pnid: String?,
        error: String?,
        keyid: Long
    ) {
        val event = driver.acquireEvent(EVENT_MLITE_NOTIF_ENCRYPTION)
        if (event.isSampled) {
            event.addExtra(ENCRYPTION_PUSH_ID, pnid ?: error("Required value was null."))
            event.addExtra(
                ENCRYPTION_PUSH_SOURCE,
                source ?: error("Required value was null."))
            event.addExtra(ENCRYPTION_STATUS, ENCRYPTION_DECRYPTION_FAILURE)
            event.addExtra(ENCRYPTION_ERROR, error ?: "")
            event.addExtra(ENCRYPTION_TARGET_KEY_ID, keyid)
            event.logAndRelease()
        }
    }

    /**
     * Event name, status values and extra keys used by the reports; all four outcomes share one
     * event name and are told apart by the status field.
     */
    companion object {
        private const val EVENT_MLITE_NOTIF_ENCRYPTION = "mlite_notif_encryption"
        private const val ENCRYPTION_SUCCESS = "success"
        private const val ENCRYPTION_KEY_NOT_FOUND = "key_not_found"
        private const val ENCRYPTION_KEY_FETCH_FAILURE = "key_fetch_failure"
        private const val ENCRYPTION_DECRYPTION_FAILURE = "decryption_failure"
        private const val ENCRYPTION_TARGET_KEY_ID = "target_key_id"
        private const val ENCRYPTION_ERROR = "error"
        private const val ENCRYPTION_STATUS = "status"
        private const val ENCRYPTION_PUSH_SOURCE = "push_provider"
        private const val ENCRYPTION_PUSH_ID = "push_id"
    }
}
