package com.facebook.pushlite.common

/** A failure that a later attempt may not have; it carries how many attempts failed so far. */
class RetryableGetTokenException : GetTokenException {
    var attemptTimes: Int? = null

    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
