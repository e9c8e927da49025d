package com.facebook.anna.mediavalidation.checks.text

import com.facebook.debug.log.BLog
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions
import com.google.mlkit.nl.languageid.LanguageIdentifier

/**
 * Wrapper around ML Kit's Language Identification client that holds a single shared
 * `LanguageIdentifier` instance.
 *
 * Lifecycle policy: [warm] is idempotent and creates the instance once. [invalidate] closes the
 * held instance and clears the reference.
 */
object LanguageIdentifierWrapper {
  private const val TAG = "LanguageIdentifierWrapper"

  private val lock = Any()

  @Volatile private var identifier: LanguageIdentifier? = null

  internal var identifierFactory: () -> LanguageIdentifier? = { create() }

  /** Idempotent. Safe from any thread. */
  fun warm() {
    // Lock-free fast path on the volatile field. The re-check under the lock stops two racing
    // callers from each creating a client.
    if (identifier != null) return
    // If the factory returns null, the field stays null and the next warm() tries again.
    synchronized(lock) { if (identifier == null) identifier = identifierFactory() }
  }

  fun get(): LanguageIdentifier? = identifier

  /**
   * Closes the held ML Kit client, logging any failure from `close()`, and clears the held
   * reference.
   */
  fun invalidate() {
    synchronized(lock) {
      // With nothing held, invalidate() is a no-op and close() is not called.
      val current = identifier ?: return
      runCatching { current.close() }.onFailure { BLog.w(TAG, "LanguageIdentifier close threw", it) }
      // The field is cleared even when close() threw, so a later warm() builds a fresh client.
      identifier = null
    }
  }

  internal fun resetForTesting() {
    invalidate()
    identifierFactory = { create() }
  }

  internal fun overrideForTesting(fake: LanguageIdentifier?) {
    synchronized(lock) { identifier = fake }
  }

  private fun create(): LanguageIdentifier? {
    return try {
      LanguageIdentification.getClient(LanguageIdentificationOptions.Builder().build())
    } catch (t: Throwable) {
      BLog.e(TAG, "LanguageIdentifier init failed", t)
      null
    }
  }
}
