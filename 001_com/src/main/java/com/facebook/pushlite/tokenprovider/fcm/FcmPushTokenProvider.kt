/*
 * Supplies Firebase Cloud Messaging tokens through PushTokenProvider. It reads the token
 * synchronously from FirebaseInstanceId and counts as available only when Google Play services are
 * present. The async fetch reuses the same getter and hands the token or the failure to the
 * callback.
 */
package com.facebook.pushlite.tokenprovider.fcm

import android.content.Context
import com.facebook.pushlite.common.GetTokenException
import com.facebook.pushlite.common.PushTokenProvider
import com.facebook.pushlite.common.RetryableGetTokenException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import kotlin.jvm.JvmField

class FcmPushTokenProvider(private val context: Context) : PushTokenProvider {
    /**
     * Set to the largest Int, so the limit is as high as the type allows.
     */
    override val registrationRetryLimit: Int = Integer.MAX_VALUE

    @get:Throws(GetTokenException::class)
    override val token: String
        get() {
            // A null token becomes a retryable failure, while an IllegalStateException from
            // Firebase becomes a plain GetTokenException.
            try {
                return FirebaseInstanceId.getInstance().token
                    ?: throw RetryableGetTokenException("Token from FCM is null")
            } catch (e: IllegalStateException) {
                throw GetTokenException("Unable to get token from FCM", e)
            }

        }

    override val name: String
        get() = NAME

    override val isAvailable: Boolean
        get() {
            // Check if we have a valid GPS availability
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val connectionStatusCode =
                googleApiAvailability.isGooglePlayServicesAvailable(context)
            // Any status other than SUCCESS counts as unavailable, including ones the user could
            // resolve.
            return connectionStatusCode == ConnectionResult.SUCCESS
        }

    override fun getTokenAsync(getTokenCallback: PushTokenProvider.GetTokenCallback) {
        try {
            // Runs on the caller's thread, so the callback fires before this method returns.
            getTokenCallback.onTokenFetched(token)
        } catch (e: GetTokenException) {
            getTokenCallback.onError(e)
        }

    }

    override fun forgetToken() {
        // Nothing to do
    }

    companion object {
        @JvmField
        val NAME: String = "FCM"
    }
}
