/*
 * Derives keys by HKDF over HMAC-SHA256. hkdfExtract condenses input keying material into a
 * 32-byte pseudorandom key. hkdfExpand stretches such a key, given as a SecretKey, into up to 8160
 * bytes of output. The two steps share no state, so a caller extracts first and wraps the result
 * as the key for expansion.
 */
package com.facebook.pushlite.hpke

import java.io.ByteArrayOutputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** HKDF (RFC 5869) over HMAC-SHA256. */
object SHA256HKDF {
  private const val HMAC_SHA256 = "HmacSHA256"
  private const val HASH_LEN = 32

  /** PRK = HMAC-Hash(salt, IKM); an empty salt stands for HashLen zero bytes. */
  @JvmStatic
  @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun hkdfExtract(salt: ByteArray, ikm: ByteArray): ByteArray {
    val mac = Mac.getInstance(HMAC_SHA256)
    // SecretKeySpec rejects an empty key array, so an empty salt cannot be passed on as it is.
    mac.init(SecretKeySpec(if (salt.isEmpty()) ByteArray(HASH_LEN) else salt, HMAC_SHA256))
    return mac.doFinal(ikm)
  }

  @JvmStatic
  @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun hkdfExtract(ikm: ByteArray): ByteArray = hkdfExtract(ByteArray(0), ikm)

  /** OKM = T(1) | T(2) | ..., cut to [length]; T(i) = HMAC-Hash(PRK, T(i-1) | info | i). */
  @JvmStatic
  @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
  fun hkdfExpand(prk: SecretKey, info: ByteArray, length: Int): ByteArray {
    // 255 blocks of 32 bytes is the limit, which also keeps counter within 1..255 so its one-byte
    // form never wraps.
    require(length <= 255 * HASH_LEN) { "HKDF output too long: $length" }
    val mac = Mac.getInstance(HMAC_SHA256)
    mac.init(prk)
    val out = ByteArrayOutputStream(length)
    var previous = ByteArray(0)
    var counter = 1
    while (out.size() < length) {
      mac.update(previous)
      mac.update(info)
      mac.update(counter.toByte())
      previous = mac.doFinal()
      // Only the bytes still needed are written: for length 40, T(1) gives all 32 and T(2) gives
      // its first 8.
      out.write(previous, 0, minOf(previous.size, length - out.size()))
      counter++
    }
    return out.toByteArray()
  }
}
