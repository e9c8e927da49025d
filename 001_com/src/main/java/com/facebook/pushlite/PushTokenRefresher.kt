/*
 * Decides, one push token provider at a time, whether to fetch a fresh token and register it with
 * every sender, or to unregister a stored token, and records each outcome in TokenStoreUtil. The
 * providers considered are those the store remembers plus those passed to the constructor.
 * getAllTokenProvidersThatNeedUpdate picks candidates from that set, and
 * refreshTokenProviderIfNecessary acts on one name. Registration passes through registerToken,
 * which fetches the token either directly or through a callback when isAsyncRegister is set, and
 * then through registerTokenWithTokenSenders, which stores the token only when every sender
 * succeeds. Failures are written to the store and counted per provider in an in-memory map, which
 * onTokenRefreshSuccess clears.
 */
package com.facebook.pushlite

import androidx.annotation.WorkerThread
import androidx.collection.SimpleArrayMap
import com.facebook.common.stringformat.StringFormatUtil
import com.facebook.debug.log.BLog
import com.facebook.pushlite.common.GetTokenException
import com.facebook.pushlite.common.PushTokenProvider
import com.facebook.pushlite.common.RetryableGetTokenException
import com.facebook.pushlite.encryption.EncryptionEntry
import com.facebook.quicklog.LightweightQuickPerformanceLogger
import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.QuickPerformanceLoggerProvider
import java.io.IOException

/**
 * Refresh push token if necessary. The process is intended to work as follows:
 *
 * 1. Ask each registered token provider when they last refreshed their
 *    tokens; if it has been longer than the maximum time, then we get a new
 *    token and push it out
 * 2. Registration errors are recorded in the token store
 */
class PushTokenRefresher(
    private val tokenStoreUtil: TokenStoreUtil,
    private val tokenProviders: SimpleArrayMap<String, PushTokenProvider>,
    private val tokenSenders: ArrayList<PushTokenSender>,
    private val isAsyncRegister: Boolean,
    private val tokenEncryptor: TokenEncryptor?,
    private val tokenRefreshListener: TokenRefreshListener?
) {

    companion object {
        private const val TAG = "PushTokenRefresher"
    }

    private val attemptTimesMap: SimpleArrayMap<String, Int> = SimpleArrayMap()

    /**
     * Get all providers that have been registered before or were provided at
     * construction time
     */
    fun getAllTokenProviders(): Set<String> {
        // The constructor's keys are added into the set the store returns; because it is a Set, a
        // name known to both sources appears once.
        val allProviders = tokenStoreUtil.getRegisteredProviders()

        val count = tokenProviders.size()
        for (i in 0 until count) {
            allProviders.add(tokenProviders.keyAt(i))
        }

        return allProviders
    }

    /**
     * Get all providers that we need to update. This includes:
     *
     * 1. Providers that were registered before but are no longer present, so
     *    that their tokens can be unregistered
     * 2. Providers that are past their TTL, enabled and not paused
     */
    fun getAllTokenProvidersThatNeedUpdate(): Set<String> {
        val providersThatNeedUpdate = HashSet<String>()
        val allRegistered = getAllTokenProviders()

        for (provider in allRegistered) {
            // A known provider qualifies through the TTL test only if it is also enabled and not
            // paused. The else branch adds any name missing from tokenProviders whatever its TTL,
            // so a name known only to the store is returned even when fresh, and refreshing it
            // will unregister it.
            if (tokenStoreUtil.isLastRefreshTimePastTimeToLive(provider) &&
                    tokenStoreUtil.isEnabled(provider) && !tokenStoreUtil.isTokenRefreshPaused(provider)) {
                providersThatNeedUpdate.add(provider)
            } else if (tokenProviders.get(provider) == null) {
                providersThatNeedUpdate.add(provider)
            }
        }

        return providersThatNeedUpdate
    }

    /**
     * Unpause token refresh for all known providers
     */
    fun unpauseAllTokenRegistration() {
        for (provider in getAllTokenProviders()) {
            tokenStoreUtil.unpauseTokenRefresh(provider)
        }
    }

    /**
     * Refresh the push token if it is necessary. If the current token is still
     * fresh, don't do anything (don't send token registration request).
     * Otherwise, get a new token and send it to the token senders.
     *
     * @param providerName the name of the token provider to be updated
     * @param emitQpl whether to add points to the performance marker
     */
    @WorkerThread
    fun refreshTokenProviderIfNecessary(providerName: String, emitQpl: Boolean = false): Boolean {
        // With emitQpl false, qpl stays null and every performance point below is skipped; each
        // point also requires the marker to be on.
        val qpl = if (emitQpl) QuickPerformanceLoggerProvider.getQPLInstance() else null

        val provider = tokenProviders.get(providerName)
        try {
            // A name with no provider in the constructor map goes straight to unregistration,
            // without looking at its TTL or enabled flag.
            if (provider == null) {
                // The provider is no longer known, so unregister its stored token
                BLog.w(TAG, "Token provider not found: %s", providerName)
                if (qpl != null && qpl.isMarkerOn(875314331)) {
                    (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                        .asBatch(MarkerBatchMutation { editor ->
                            editor.pointEditor("unregister_token").addPointData("provider_name", providerName)
                        })
                }
                unregisterToken(providerName)
            } else {
                // These three values are read before any action, so the logged point shows exactly
                // the inputs the decision below used.
                val isLastRefreshTimePastTimeToLive = tokenStoreUtil.isLastRefreshTimePastTimeToLive(providerName)
                val isProviderEnabled = tokenStoreUtil.isEnabled(providerName)
                val isProviderAvailable = provider.isAvailable
                if (qpl != null && qpl.isMarkerOn(875314331)) {
                    (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                        .asBatch(MarkerBatchMutation { editor ->
                            editor.pointEditor("check_should_register")
                                .addPointData("provider_name", providerName)
                                .addPointData("past_ttl", isLastRefreshTimePastTimeToLive)
                                .addPointData("is_enabled", isProviderEnabled)
                                .addPointData("is_available", isProviderAvailable)
                        })
                }
                // If the token is still within its TTL or the provider is disabled, nothing is
                // sent and control falls through to return isAsyncRegister.
                if (isLastRefreshTimePastTimeToLive && isProviderEnabled) {
                    // Provider is past its TTL and enabled
                    if (isProviderAvailable) {
                        // Submit registration request.
                        if (qpl != null && qpl.isMarkerOn(875314331)) {
                            (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                                .asBatch(MarkerBatchMutation { editor ->
                                    editor.pointEditor("register_token").addPointData("provider_name", providerName)
                                })
                        }
                        registerToken(provider)
                    } else {
                        // Provider is unavailable, so unregister its token
                        if (qpl != null && qpl.isMarkerOn(875314331)) {
                            (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                                .asBatch(MarkerBatchMutation { editor ->
                                    editor.pointEditor("unregister_token").addPointData("provider_name", providerName)
                                })
                        }
                        BLog.w(TAG, "Token provider not available: %s", provider.name)
                        unregisterToken(providerName)
                    }
                }
            }
        } catch (getTokenException: GetTokenException) {
            if (qpl != null && qpl.isMarkerOn(875314331)) {
                (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                    .asBatch(MarkerBatchMutation { editor ->
                        editor.pointEditor("get_token_error")
                            .addPointData("provider_name", providerName)
                            .addPointData("error_type", "GetTokenException")
                    })
            }
            // A retryable error increments this provider's count and writes the new count onto the
            // exception. A non-retryable one removes the provider's count and leaves attemptTimes
            // null. In both cases the error is recorded in the store before the listener is told.
            val isRetryableError = getTokenException is RetryableGetTokenException
            tokenStoreUtil.recordLastTokenRefreshError(providerName, getTokenException.toString(), isRetryableError)
            val attemptTimes = if (isRetryableError) {
                increaseAttemptTimes(providerName).also {
                    (getTokenException as RetryableGetTokenException).attemptTimes = it
                }
            } else {
                resetAttemptTimes(providerName)
                null
            }
            val errorMessage = StringFormatUtil.formatStrLocaleSafe(
                "Failed to get push token from provider = %s, isRetriable = %s, attempt count = %s, cause = %s",
                providerName,
                isRetryableError,
                attemptTimes,
                getTokenException.message)
            BLog.e(TAG, getTokenException, errorMessage)
            tokenRefreshListener?.onFailure(errorMessage, getTokenException)
            // Only retryable fetch errors return true here; non-retryable ones fall through to
            // return isAsyncRegister like a normal pass.
            if (isRetryableError) return true
        } catch (e: IOException) {
            if (qpl != null && qpl.isMarkerOn(875314331)) {
                (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                    .asBatch(MarkerBatchMutation { editor ->
                        editor.pointEditor("get_token_error")
                            .addPointData("provider_name", providerName)
                            .addPointData("error_type", "IOException")
                            .addPointData("error_message", e.message ?: "[no error message")
                    })
            }

            // Sending failures are always recorded as retryable errors
            val isRetryableError = true
            tokenStoreUtil.recordLastTokenRefreshError(providerName, e.toString(), isRetryableError)
            val attemptTimes = increaseAttemptTimes(providerName)
            val exception = RetryableGetTokenException(e).apply {
                this.attemptTimes = attemptTimes
            }
            val errorMessage = StringFormatUtil.formatStrLocaleSafe(
                "Failed to send push token to servers for provider = %s, attempt count = %s, cause = %s",
                providerName, attemptTimes, e.message)
            tokenRefreshListener?.onFailure(errorMessage, exception)
            BLog.i(TAG, e, errorMessage)
            // Every sender failure returns true, whatever the value of isAsyncRegister.
            return true
        }
        // Also reached after a successful register or unregister, so in synchronous mode success
        // returns false and in async mode it returns true.
        return isAsyncRegister
    }

    @Synchronized
    private fun increaseAttemptTimes(providerName: String): Int {
        // A missing entry counts as 0. Three retryable failures in a row for one provider
        // therefore store 1, then 2, then 3.
        return (attemptTimesMap.get(providerName) ?: 0).plus(1).also {
            attemptTimesMap.put(providerName, it)
        }
    }

    @Synchronized
    private fun resetAttemptTimes(providerName: String) {
        attemptTimesMap.remove(providerName)
    }

    @Synchronized
    private fun resetAttemptTimes() {
        attemptTimesMap.clear()
    }

    /**
     * The listener is notified first, and then the counts for all providers are cleared, not just
     * one.
     */
    fun onTokenRefreshSuccess() {
        tokenRefreshListener?.onSuccess()
        resetAttemptTimes()
    }

    /**
     * Helper to register tokens with token senders
     */
    @Throws(GetTokenException::class, IOException::class)
    private fun registerToken(provider: PushTokenProvider) {
        val providerName = provider.name

        // Increase the registration retry count in TokenStoreUtil, pausing refresh once the limit is reached.
        tokenStoreUtil.increaseRegisterTriedCountAndPauseIfNecessary(providerName, provider.registrationRetryLimit)

        // In async mode this call returns as soon as the fetch is started. Errors that reach the
        // callback are only recorded in the store: they do not touch the attempt counts or notify
        // the listener, and they do not affect the value refreshTokenProviderIfNecessary has
        // already returned.
        if (isAsyncRegister) {
            provider.getTokenAsync(object : PushTokenProvider.GetTokenCallback {
                override fun onTokenFetched(token: String) {
                    try {
                        registerTokenWithTokenSenders(providerName, token)
                    } catch (e: IOException) {
                        tokenStoreUtil.recordLastTokenRefreshError(providerName, e.toString(), true)
                        BLog.i(TAG, "Failed to register %s token with token senders", providerName, e)
                    }
                }

                override fun onError(e: GetTokenException) {
                    val isRetryableException = e is RetryableGetTokenException
                    tokenStoreUtil.recordLastTokenRefreshError(providerName, e.toString(), isRetryableException)
                }
            })
        } else {
            // Reading provider.token may throw GetTokenException, which propagates up to the catch
            // in refreshTokenProviderIfNecessary.
            registerTokenWithTokenSenders(providerName, provider.token)
        }
    }

    @Throws(IOException::class)
    private fun registerTokenWithTokenSenders(providerName: String, token: String) {
        // Register with all token senders
        var anyFailureException: IOException? = null
        for (tokenSender in tokenSenders) {
            try {
                // The entry is looked up once per sender inside the loop. It is null when there is
                // no encryptor or when the provider name is not supported for encryption.
                val encryptionEntry: EncryptionEntry? = if (tokenEncryptor != null && TokenEncryptor.isSupportedProviderName(providerName)) {
                    tokenEncryptor.getValidEncryptionEntry(providerName)
                } else {
                    null
                }
                val qpl = QuickPerformanceLoggerProvider.getQPLInstance()
                if (qpl != null && qpl.isMarkerOn(875314331)) {
                    (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                        .asBatch(MarkerBatchMutation { editor ->
                            editor.point("${tokenSender.pushTokenSenderName}.register_token_start")
                        })
                }
                val success = tokenSender.registerToken(providerName, token, encryptionEntry)
                if (qpl != null && qpl.isMarkerOn(875314331)) {
                    (qpl as LightweightQuickPerformanceLogger).withMarker(875314331)
                        .asBatch(MarkerBatchMutation { editor ->
                            editor.point("${tokenSender.pushTokenSenderName}.register_token_end")
                                .annotate("success", success)
                        })
                }
                // A false result is turned into an IOException, so it goes through the same
                // aggregation as a thrown failure.
                if (!success) {
                    qpl?.markerEnd(875314331, 3.toShort())
                    throw IOException("unspecified error sending new token")
                }
            } catch (e: IOException) {
                // The first failure becomes the exception to throw, and later ones are attached to
                // it as suppressed, so every sender is still tried. For example, if sender A
                // fails, B succeeds and C fails, A's exception is thrown with C's suppressed
                // inside it.
                anyFailureException = anyFailureException?.apply { addSuppressed(e) } ?: e
            }
        }

        // The token is recorded as the last refresh only when all senders succeeded; any failure
        // leaves the store's previous record as it was.
        anyFailureException?.let{ throw it }

        tokenStoreUtil.recordLastTokenRefresh(providerName, token)
        BLog.i(TAG, "Registered token from provider=%s", providerName)
    }

    /** Helper to unregister tokens with token senders  */
    @Throws(IOException::class)
    fun unregisterToken(tokenProvider: String) {
        // Without a valid stored token, this returns early: no sender is contacted and the store
        // entry is not expired.
        val isTokenValid = tokenStoreUtil.hasValidToken(tokenProvider)
        if (!isTokenValid) {
            BLog.w(
                TAG, "unregisterToken called for provider: %s with invalid token: %s",
                tokenProvider, tokenStoreUtil.getToken(tokenProvider))
            return
        }
        val providerToken = tokenStoreUtil.getToken(tokenProvider)

        // Unregister with all token senders.
        var anyFailureException: IOException? = null

        // If the token is null despite the validity check, no sender is called, yet the entry
        // below is still expired.
        if (providerToken != null) {
            for (tokenSender in tokenSenders) {
                try {
                    tokenSender.unregisterToken(tokenProvider, providerToken)
                } catch (e: IOException) {
                    // Failures are combined as in registration: every sender is tried, and the
                    // first exception carries the rest as suppressed.
                    anyFailureException = anyFailureException?.apply { addSuppressed(e) } ?: e
                }
            }
        }

        anyFailureException?.let{ throw it }

        // The stored refresh is expired only when no sender failed; a thrown exception leaves the
        // entry as it was.
        tokenStoreUtil.expireAndRemoveLastTokenRefresh(tokenProvider)
        BLog.i(TAG, "Unregistered token from provider=%s", tokenProvider)
    }
}
