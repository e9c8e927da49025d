/*
 * Implements the byte-level key-derivation helpers of HPKE: integers become fixed-width big-endian
 * bytes through I2OSP, ids are joined with ASCII prefixes into suite ids, and those suite ids
 * label every extract and expand call routed to SHA256HKDF. extractAndExpand chains the two
 * stages, turning a Diffie-Hellman output and KEM context into a shared secret of nSecret bytes.
 */
package com.facebook.pushlite.hpke

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.InvalidParameterException
import java.security.NoSuchAlgorithmException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic
import kotlin.math.pow

/** Some HPKE Utility functions */
object HPKEUtils {
  /**
   * Kotlin's toByteArray defaults to UTF-8, so each label is its plain ASCII bytes.
   */
  private val KEM_PREFIX = "KEM".toByteArray()
  private val HPKE_PREFIX = "HPKE".toByteArray()
  private val HPKE_V1_PREFIX = "HPKE-v1".toByteArray()
  private val EAE_PRK = "eae_prk".toByteArray()
  private val SHARED_SECRET = "shared_secret".toByteArray()

  @JvmStatic
  @Throws(InvalidParameterException::class)
  fun I2OSP(x: Int, xlen: Int): ByteArray {
    if (x < 0) {
      throw InvalidParameterException("x must be non-negative in I2OSP")
    }
    // Rejects x needing more than xlen bytes: x=300 with xlen=1 fails since 300 >= 256, while
    // xlen=2 passes.
    if (x >= 256.0.pow(xlen.toDouble())) {
      throw InvalidParameterException("xlen bytes is not enough to represent x")
    }
    val buffer = ByteArray(xlen)
    // Process from the rightmost byte.
    var input = x
    // Fills big-endian: x=258 with xlen=2 writes buffer[1]=0x02, shifts input to 1, then writes
    // buffer[0]=0x01.
    for (j in (xlen - 1) downTo 0) {
      buffer[j] = (input and 0xff).toByte()
      input = input shr 8
    }
    return buffer
  }
  @JvmStatic
  @Throws(IOException::class)
  fun concat(vararg values: ByteArray): ByteArray {
    val length = values.sumOf { it.size }
    val concatenatedValues = ByteArrayOutputStream(length)
    for (value in values) {
      concatenatedValues.write(value)
    }
    return concatenatedValues.toByteArray()
  }

  @JvmStatic
  @Throws(IOException::class, InvalidParameterException::class)
  fun kemSuiteId(kemId: Int): ByteArray {
    // Yields 5 bytes: the three prefix bytes, then the 2-byte KEM id.
    return concat(KEM_PREFIX, I2OSP(kemId, 2))
  }

  @JvmStatic
  @Throws(IOException::class, InvalidParameterException::class)
  fun hpkeSuiteId(kemId: Int, kdfId: Int, aeadId: Int): ByteArray {
    return concat(HPKE_PREFIX, I2OSP(kemId, 2), I2OSP(kdfId, 2), I2OSP(aeadId, 2))
  }

  @JvmStatic
  @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun labeledExtract(salt: ByteArray, label: ByteArray, ikm: ByteArray, suiteId: ByteArray): ByteArray {
      return SHA256HKDF.hkdfExtract(salt,concat(HPKE_V1_PREFIX, suiteId, label, ikm))
  }

  @JvmStatic
  @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun labeledExtract(label: ByteArray, ikm: ByteArray, suiteId: ByteArray): ByteArray {
    return SHA256HKDF.hkdfExtract(concat(HPKE_V1_PREFIX, suiteId, label, ikm))
  }

  @JvmStatic
  @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun labeledExpand(prk: SecretKey, label: ByteArray, info: ByteArray, outLenBytes: Int, suiteId: ByteArray): ByteArray {
      // The 2-byte length prefix limits outLenBytes to below 65536; larger values make I2OSP
      // throw.
      return SHA256HKDF.hkdfExpand(prk, concat(I2OSP(outLenBytes, 2), HPKE_V1_PREFIX, suiteId, label, info), outLenBytes)
  }

  @JvmStatic
  @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun extractAndExpand(dh: ByteArray?, kemContext: ByteArray?, suiteId: ByteArray?, nSecret: Int): ByteArray {
    // Any null argument ends in NullPointerException, since each is forced non-null before use.
    val eaePrk = labeledExtract(EAE_PRK, dh!!, suiteId!!)
    // Wraps the extracted bytes as an HmacSHA256 key, the form labeledExpand takes for prk.
    val prk = SecretKeySpec(eaePrk, "HmacSHA256")
    return labeledExpand(prk, SHARED_SECRET, kemContext!!, nSecret, suiteId)
  }
}
