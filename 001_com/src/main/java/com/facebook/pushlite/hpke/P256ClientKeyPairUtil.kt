package com.facebook.pushlite.hpke

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.spec.ECGenParameterSpec

/** Key pairs on the NIST P-256 curve, the KEM of DHKEM(P-256, HKDF-SHA256). */
object P256ClientKeyPairUtil {
  @JvmStatic
  @Throws(NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class)
  fun generateECKeyPair(): KeyPair {
    val generator = KeyPairGenerator.getInstance("EC")
    generator.initialize(ECGenParameterSpec("secp256r1"))
    return generator.generateKeyPair()
  }
}
