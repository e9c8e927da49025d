package com.facebook.pushlite.common

/** A source of push tokens, such as FCM, that the token manager registers with the senders. */
interface PushTokenProvider {
    /** Unique name, the key of this provider's stored state. */
    val name: String

    /** The current token; throws when it can't be had now. */
    @get:Throws(GetTokenException::class)
    val token: String

    /** Whether the provider can deliver pushes on this device. */
    val isAvailable: Boolean

    /** Registration attempts after which refreshing pauses until the next explicit refresh. */
    val registrationRetryLimit: Int

    fun getTokenAsync(getTokenCallback: GetTokenCallback)

    /** Drops any token the provider keeps locally. */
    fun forgetToken()

    interface GetTokenCallback {
        fun onTokenFetched(token: String)

        fun onError(e: GetTokenException)
    }
}
