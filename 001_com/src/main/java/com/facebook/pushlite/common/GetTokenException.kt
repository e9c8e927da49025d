package com.facebook.pushlite.common

/** A token provider could not give a token. */
open class GetTokenException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
