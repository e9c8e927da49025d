package com.facebook.pushlite

import com.facebook.pushlite.common.GetTokenException

/** Told when a refresh run registered every token, or when one provider failed. */
interface TokenRefreshListener {
    fun onSuccess()

    fun onFailure(errorMessage: String, exception: GetTokenException)
}
