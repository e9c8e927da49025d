package com.facebook.pushlite

import android.util.Base64
import com.facebook.common.time.Clock
import com.facebook.pushlite.encryption.EncryptionEntry
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * Keeps an AES key per provider for the server to encrypt pushes with: the newest stored key is
 * used while younger than the TTL, then a new one with the next key id takes its place, and only
 * the newest [encryptionKeyNumber] keys stay stored so pushes encrypted with a recent key can still
 * be decrypted.
 */
class TokenEncryptor(
    private val tokenStoreUtil: TokenStoreUtil,
    private val clock: Clock,
    encryptionStatus: Int,
    private val encryptionKeyNumber: Int,
    private val encryptionTTLDays: Int,
) {

    @Synchronized
    @Throws(JSONException::class)
    fun getValidEncryptionEntry(providerName: String): EncryptionEntry {
        val keyIds = tokenStoreUtil.getEncryptionKeyIds(providerName)
        val newestKeyId = keyIds.maxOrNull()
        if (newestKeyId != null) {
            val newest =
                EncryptionEntry.deserialize(tokenStoreUtil.getEncryptionEntry(providerName, newestKeyId))
            if (clock.now() - newest.creationTimeMs < TimeUnit.DAYS.toMillis(encryptionTTLDays.toLong())) {
                return newest
            }
        }
        val key = ByteArray(KEY_SIZE_BYTES)
        SecureRandom().nextBytes(key)
        val entry =
            EncryptionEntry(
                Base64.encodeToString(key, Base64.NO_WRAP),
                (newestKeyId ?: 0L) + 1,
                ALGORITHM,
                clock.now())
        tokenStoreUtil.storeEncryptionEntry(providerName, entry.keyID, entry.serialize())
        for (oldKeyId in (keyIds + entry.keyID).sortedDescending().drop(encryptionKeyNumber)) {
            tokenStoreUtil.removeEncryptionEntry(providerName, oldKeyId)
        }
        return entry
    }

    companion object {
        private const val KEY_SIZE_BYTES = 32
        /** The cipher that [TokenDecryptor] opens pushes with. */
        private const val ALGORITHM = "AES/GCM/NoPadding"

        /** Only the FCM and FBNS servers encrypt what they push. */
        @JvmStatic
        fun isSupportedProviderName(providerName: String): Boolean =
            providerName == "FCM" || providerName == "FBNS"
    }
}
