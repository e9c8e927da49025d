package com.facebook.pushlite

import androidx.annotation.CheckResult

import com.facebook.pushlite.encryption.EncryptionEntry

import java.io.IOException

/** Encapsulates sending of the push token to an underlying service for push notification service. */
interface PushTokenSender {
    /**
     * This names the sender itself, separate from the token provider name passed to each call.
     */
    val pushTokenSenderName: String

    /**
     * Register's the [tokenProviderName]'s [token] token to the underlying push service.
     *
     * @returns True if the token was successfully registered.
     */
    @CheckResult
    @Throws(IOException::class)
    fun registerToken(tokenProviderName: String, token: String, encryptionEntry: EncryptionEntry?): Boolean

    /**
     * Unregisters the [tokenProviderName]'s [token] token to the underlying push service.
     *
     * @returns True if the token was successfully unregistered.
     */
    @CheckResult
    @Throws(IOException::class)
    fun unregisterToken(tokenProviderName: String, token: String): Boolean
}
