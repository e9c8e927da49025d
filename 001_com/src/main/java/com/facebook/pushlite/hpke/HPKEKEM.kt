package com.facebook.pushlite.hpke

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * HPKE KEM (Key Encapsulation Method) implementation that implements "open" methods to Decapsulate
 * keys
 */
interface HPKEKEM {
  @Throws(
      IOException::class,
      NoSuchAlgorithmException::class,
      InvalidKeyException::class,
      InvalidAlgorithmParameterException::class,
      InvalidKeySpecException::class)
  /**
   * Only the encapsulated value is passed in, so the implementation must hold the private key;
   * returns the decapsulated shared secret.
   */
  fun decap(enc: ByteArray): ByteArray
}
