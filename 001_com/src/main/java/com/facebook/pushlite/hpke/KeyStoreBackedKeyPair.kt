package com.facebook.pushlite.hpke

import com.facebook.common.time.Clock
import com.facebook.common.time.SystemClock
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.TimeUnit

const val MAX_KEYPAIRS_IN_KEYSTORE = 5
/**
 * 30 days is 2,592,000,000 ms.
 */
val TOKEN_TTL_BEFORE_ROTATION_MS = TimeUnit.DAYS.toMillis(30)

/**
 * Class representing a KeyPair backed by some KeyPair storage mechanism.
 */
class KeyStoreBackedKeyPair
@Throws(
    KeyStoreException::class,
    KeyNotFoundException::class,
    IOException::class,
    InvalidAlgorithmParameterException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class)
/**
 * With no alias, the newest key is reused while it is younger than the TTL, otherwise a new key is
 * created. With an alias, the key is only fetched.
 */
constructor(ks: KeyPairStore, keyAlias: String? = null, clock: Clock? = null) {
  val keyAlias: String
  val keyPair: KeyPair
  val clock: Clock = clock ?: SystemClock.get()

  init {
    if (keyAlias == null) {
      val existingRegistrationTimes = ks.getAllKeyRegistrationTimes()
      if (existingRegistrationTimes.isEmpty()) {
        // KeyStore is empty, create a new key
        this.keyAlias = this.clock.now().toString()
        this.keyPair = createAndWriteKeypair(ks, this.keyAlias)
      } else {
        // KeyStore already has existing key(s)
        val maxRegistrationTime = existingRegistrationTimes.max()!!
        // A key registered exactly TOKEN_TTL_BEFORE_ROTATION_MS ago counts as expired and is
        // rotated.
        if (maxRegistrationTime + TOKEN_TTL_BEFORE_ROTATION_MS > this.clock.now()) {
          // Most recent key has not expired, re-fetch and use that
          this.keyPair = ks.getKeyPair(maxRegistrationTime.toString())
          // The alias is the registration time, so the newest time also names the key to load.
          this.keyAlias = maxRegistrationTime.toString()
        } else {
          // We should rotate the key
          this.keyAlias = this.clock.now().toString()
          this.keyPair = createAndWriteKeypair(ks, this.keyAlias)
          // Pruning runs only after a rotation adds a key. A first key or a reused key never
          // deletes anything.
          deleteOldestKeysIfNecessary(ks)
        }
      }
    } else {
      // KeyAlias was specified, fetch and use that
      this.keyPair = ks.getKeyPair(keyAlias)
      this.keyAlias = keyAlias
    }
  }
  /**
   * Generates a new keypair, writes it to storage, and returns it
   */
  @Throws(
      InvalidAlgorithmParameterException::class,
      KeyStoreException::class,
      NoSuchAlgorithmException::class)
  private fun createAndWriteKeypair(ks: KeyPairStore, keyAlias: String): KeyPair {
    val keyPair = P256ClientKeyPairUtil.generateECKeyPair()
    // The key is stored before it is returned, so a store failure leaves the constructor without a
    // key.
    ks.createKeyPair(keyAlias, keyPair)
    return keyPair
  }

  /**
   * Iterates over the included keyStore and deletes extra keys so that we only store a set number
   * of keys
   */
  @Throws(KeyStoreException::class)
  private fun deleteOldestKeysIfNecessary(ks: KeyPairStore) {
    // getAllKeyRegistrationTimes is not guaranteed to be sorted
    val allKeyRegistrationTimes = ks.getAllKeyRegistrationTimes().toMutableList()
    // Deletes the smallest times until at most five remain. remove drops one occurrence, so a
    // duplicated time is deleted once per pass.
    while (allKeyRegistrationTimes.size > MAX_KEYPAIRS_IN_KEYSTORE) {
      val oldestKey = allKeyRegistrationTimes.min()!!
      ks.deleteKeyPair(oldestKey.toString())
      allKeyRegistrationTimes.remove(oldestKey)
    }
  }
}
