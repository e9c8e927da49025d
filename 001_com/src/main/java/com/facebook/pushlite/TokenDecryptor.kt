/*
 * Turns an encrypted push token into plain text. It looks up the stored key entry for the source
 * and key id, Base64-decodes the ciphertext and key, and runs AES-GCM with the IV read from the
 * front of the ciphertext. Each failed step sends a failure report to TokenDecryptionLogger and
 * returns null, while a full decryption sends a success report. On success the entry used is saved
 * as the source's last successful one, which later lookups fall back to when the requested key id
 * has no entry.
 */
package com.facebook.pushlite

import android.util.Base64

import com.facebook.debug.log.BLog
import com.facebook.pushlite.encryption.EncryptionEntry

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONException

class TokenDecryptor constructor(
        private val tokenStoreUtil: TokenStoreUtil,
        private val tokenDecryptionLogger: TokenDecryptionLogger
) {
    // return plain token
    fun decrypt(
            source: String,
            cipherText: String?,
            keyID: Long,
            pnid: String?
    ): String? {
        val nativeEncryptionEntry: EncryptionEntry
        val nativeKey: String
        try {
            nativeEncryptionEntry = getEncryptionEntry(source, keyID)
            // The lookup may have fallen back to the last successful entry, whose key id can
            // differ; a mismatch is reported as key not found instead of trying the older key.
            // Example: requesting key 7 when only entry 5 is stored yields null.
            if (nativeEncryptionEntry.keyID != keyID) {
                tokenDecryptionLogger.reportDecryptionKeyNotFound(
                        source, pnid, "can not find target key", keyID)
                return null
            }
            nativeKey = nativeEncryptionEntry.key
        } catch (e: JSONException) {
            // JSONException comes from deserializing the stored entry and is reported as a key
            // fetch failure.
            tokenDecryptionLogger.reportDecryptionKeyFetchFailure(
                    source, pnid, e.message, keyID)
            return null
        }
        val decodedCryptByteArray =
                try {
                    Base64.decode(cipherText, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    tokenDecryptionLogger.reportDecryptionFailure(
                            source, pnid, e.message, keyID)
                    return null
                }
        val decodeKeyByteArray = Base64.decode(nativeKey, Base64.DEFAULT)
        // Filled by the private decrypt from the first 12 bytes of the decoded ciphertext.
        val initVector = ByteArray(INITIAL_VECTOR_LENGTH_BYTE)
        val plainBytes: ByteArray?
        try {
            plainBytes = decrypt(decodedCryptByteArray, decodeKeyByteArray, initVector)
        } catch (e: NoSuchAlgorithmException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: NoSuchPaddingException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: InvalidKeyException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: InvalidAlgorithmParameterException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: BadPaddingException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: IllegalBlockSizeException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } catch (e: BufferUnderflowException) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, e.message, keyID)
            return null
        } finally {
            // Zeroes the decoded key bytes and IV in every outcome, including when an exception
            // escapes, so they do not stay in these arrays after the call.
            Arrays.fill(decodeKeyByteArray, 0.toByte())
            Arrays.fill(initVector, 0.toByte())
        }
        // A ciphertext holding only the IV and tag decrypts to zero bytes, which is reported as a
        // failure here.
        if (plainBytes == null || plainBytes.size == 0) {
            tokenDecryptionLogger.reportDecryptionFailure(
                    source, pnid, "empty plain text bytes", keyID)
            return null
        }
        val plainToken =
                try {
                    // Decodes with the platform default charset.
                    String(plainBytes)
                } catch (e: UnsupportedOperationException) {
                    tokenDecryptionLogger.reportDecryptionFailure(
                            source, pnid, e.message, keyID)
                    return null
                }
        // Saving the entry is best-effort: a serialization failure is only logged, and the token
        // is still returned and reported as a success.
        try {
            tokenStoreUtil.recordLastSuccessEncryptionEntry(
                    source, nativeEncryptionEntry.serialize())
        } catch (e: JSONException) {
            BLog.e(TAG, e, "fail to save last_success_encryption_entry to storage")
        }
        tokenDecryptionLogger.reportDecryptionSuccess(source, pnid)
        return plainToken
    }

    /** Get target EncryptionEntry or the last success EncryptionEntry */
    @Throws(JSONException::class)
    fun getEncryptionEntry(source: String, keyID: Long): EncryptionEntry {
        // Prefers the entry stored under this exact key id and otherwise falls back to the
        // source's last successful entry; decrypt checks the id afterwards.
        val encryptionEntryString =
                tokenStoreUtil.getEncryptionEntry(source, keyID)
                        ?: tokenStoreUtil.getLastSuccessEncryptionEntry(source)
        return EncryptionEntry.deserialize(encryptionEntryString)
    }

    @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            InvalidAlgorithmParameterException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class
    )
    private fun decrypt(
            cryptByteArray: ByteArray,
            decodeKeyByteArray: ByteArray,
            initVector: ByteArray
    ): ByteArray {
        // The decoded key's length selects AES-128, 192 or 256; other lengths fail at cipher.init
        // with InvalidKeyException.
        val secretKeySpec = SecretKeySpec(decodeKeyByteArray, AES)
        val byteBuffer = ByteBuffer.wrap(cryptByteArray)
        // Reads the 12 byte IV. An input shorter than that throws BufferUnderflowException, which
        // the caller reports as a decryption failure.
        byteBuffer[initVector]
        // Everything after the IV, the encrypted token plus its trailing 16-byte tag, goes to the
        // cipher as one block.
        val encryptedBytes = ByteArray(byteBuffer.remaining())
        byteBuffer[encryptedBytes]
        val cipher: Cipher = Cipher.getInstance(AES_GCM_NOPADDING)
        // The tag length is in bits, so 128 means a 16-byte tag; a tag mismatch raises
        // AEADBadTagException, a BadPaddingException that the caller reports.
        val gcmParameterSpec = GCMParameterSpec(AUTH_TAG_LENGTH, initVector)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec)
        // GCM verifies the tag before returning plaintext, so altered input or a wrong key
        // produces an exception rather than wrong bytes.
        return cipher.doFinal(encryptedBytes)
    }

    companion object {
        private val TAG: String = TokenDecryptor::class.java.simpleName
        private const val AES = "AES"
        private const val AES_GCM_NOPADDING = "AES/GCM/NoPadding"
        /**
         * The ciphertext must begin with an IV of exactly this many bytes, since this many are
         * read before the encrypted bytes.
         */
        private const val INITIAL_VECTOR_LENGTH_BYTE = 12
        private const val AUTH_TAG_LENGTH = 128
    }
}
