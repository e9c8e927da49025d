package com.facebook.pushlite.hpke

import androidx.annotation.VisibleForTesting
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.spec.SecretKeySpec

/**
 * HPKE context. See HPKE RFC for more details. Only single Base mode with default nonce is
 * supported.
 */
class HPKEContext
/**
 * Throws UnsupportedOperationException for any mode but base (0x00), and IllegalStateException if
 * info or sharedSecret is null.
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
constructor(
    mode: Byte,
    sharedSecret: ByteArray?,
    info: ByteArray?,
    hpkeEncryptionClientData: HPKEEncryptionClientData
) {
    @get:VisibleForTesting val keyScheduleContext: ByteArray
    @get:VisibleForTesting val secret: ByteArray
    @get:VisibleForTesting val key: ByteArray
    @get:VisibleForTesting val baseNonce: ByteArray
    @get:VisibleForTesting val seq: ByteArray

    init {
      if (mode.toInt() != 0x00) {
        throw UnsupportedOperationException("Only mode_base is supported")
      }
      // Base mode has no pre-shared key, so both psk and its id are empty.
      val pskId = ByteArray(0)
      val psk = ByteArray(0)

      val kemId = hpkeEncryptionClientData.KEM.value
      val kdfId = hpkeEncryptionClientData.KDF.value
      val aeadId = hpkeEncryptionClientData.AEAD.value

      val nk = hpkeEncryptionClientData.AEAD.nk // key length
      val nn = hpkeEncryptionClientData.AEAD.nn // nonce length
      val nh = hpkeEncryptionClientData.KDF.nh // hash function output size

      val hpkeSuite = HPKEUtils.hpkeSuiteId(kemId, kdfId, aeadId)
      val pskIdHash = HPKEUtils.labeledExtract(ByteArray(nh), PSK_ID_HASH, pskId, hpkeSuite)
      val infoHash =
          HPKEUtils.labeledExtract(ByteArray(nh), INFO_HASH, checkNotNull(info), hpkeSuite)

      // Concat modeByte|pskIdHash|infoHash
      val keyScheduleContextByteStream = ByteArrayOutputStream()
      // Order matters: mode byte, pskIdHash, then infoHash; key and baseNonce are both expanded
      // from these exact bytes.
      keyScheduleContextByteStream.write(mode.toInt())
      keyScheduleContextByteStream.write(pskIdHash)
      keyScheduleContextByteStream.write(infoHash)
      keyScheduleContext = keyScheduleContextByteStream.toByteArray()

      // secret = labeledExtract(sharedSecret, b"secret", psk, suite_id)
      secret = HPKEUtils.labeledExtract(checkNotNull(sharedSecret), SECRET, psk, hpkeSuite)

      // secret is the HMAC key for both expansions below.
      val secretKey = SecretKeySpec(secret, "HmacSHA256")
      // key = labeledExpand(secret, b"key", key_schedule_context, Nk, suite_id)
      key = HPKEUtils.labeledExpand(secretKey, KEY, keyScheduleContext, nk, hpkeSuite)
      // baseNonce = labeledExpand(secret, b"base_nonce", key_schedule_context, Nn, suite_id)
      baseNonce =
          HPKEUtils.labeledExpand(secretKey, BASE_NONCE, keyScheduleContext, nn, hpkeSuite)

      // A byte array of same length as base nonce, all zeroes.
      seq = ByteArray(baseNonce.size)
    }

    /**
     * computeNonce XORs the baseNonce with seq and returns the value.
     *
     * @return nonce value
     */
    fun computeNonce(): ByteArray {
      // Works on a copy so baseNonce stays fixed; while seq is all zero the result equals
      // baseNonce.
      val out = ByteArray(baseNonce.size)
      System.arraycopy(baseNonce, 0, out, 0, baseNonce.size)

      val len = baseNonce.size
      for (i in 0 until len) {
        out[i] = (out[i].toInt() xor seq[i].toInt()).toByte()
      }
      return out
    }

    /**
     * incrementSeq increases the integer value of seq byte array.
     *
     * @return true if successful, false otherwise.
     */
    fun incrementSeq(): Boolean {
      // seq is a big-endian counter: a 0xFF byte (-1 signed) rolls to 0 and carries left, e.g.
      // [0x00, 0xFF] becomes [0x01, 0x00].
      var notOverflow = false
      var index = seq.size - 1
      while (index >= 0 && !notOverflow) {
        val c = seq[index].toInt()
        if (c == -1) {
          seq[index] = 0
        } else {
          val incrementedValue = (c + 1).toByte()
          seq[index] = incrementedValue
          notOverflow = true
        }
        index--
      }
      // False means every byte was 0xFF; seq is then all zero again, so computeNonce would repeat
      // the first nonce.
      return notOverflow
    }

    companion object {
      // Labels for key derivation
      private val PSK_ID_HASH = "psk_id_hash".toByteArray()
      private val INFO_HASH = "info_hash".toByteArray()
      private val SECRET = "secret".toByteArray()
      private val KEY = "key".toByteArray()
      private val BASE_NONCE = "base_nonce".toByteArray()
    }
  }
