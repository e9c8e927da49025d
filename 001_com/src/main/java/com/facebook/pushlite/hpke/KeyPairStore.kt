package com.facebook.pushlite.hpke

import java.io.IOException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * Keys are addressed by string alias. KeyStoreBackedKeyPair passes registration times in
 * milliseconds, as decimal strings, as aliases. It also expects the values from
 * getAllKeyRegistrationTimes to name keys by that same string.
 */
interface KeyPairStore {
  /**
   * Fetches the keypair associated with the given keyAlias
   */
  @Throws(
      KeyStoreException::class,
      KeyNotFoundException::class,
      IOException::class,
      NoSuchAlgorithmException::class,
      InvalidKeySpecException::class)
  fun getKeyPair(keyAlias: String): KeyPair

  /**
   * Stores the given keypair, indexed by the given keyAlias
   */
  @Throws(KeyStoreException::class)
  fun createKeyPair(keyAlias: String, keyPair: KeyPair)

  /**
   * Deletes the keypair associated with the given keyAlias
   */
  @Throws(KeyStoreException::class)
  fun deleteKeyPair(keyAlias: String)

  /**
   * Returns a list of all key registration times. The timestamps are expected to be equivalent to
   * the return value of #System.currentTimeMillis and thus suitable for comparison and sorting
   * relative to that value.
   */
  @Throws(KeyStoreException::class)
  fun getAllKeyRegistrationTimes(): List<Long>
}
