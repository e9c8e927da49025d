package com.facebook.pushlite

/**
 * Whether tokens are registered with an encryption key ([encryptionStatus] 0 is off), how many keys
 * are kept, and how many days a key is used.
 */
class EncryptionConfig(
    val encryptionStatus: Int,
    val encryptionKeyNumber: Int,
    val encryptionTTLDays: Int,
)
