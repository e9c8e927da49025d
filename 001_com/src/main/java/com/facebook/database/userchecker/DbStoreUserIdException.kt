package com.facebook.database.userchecker

/** A database is tagged with another user than the logged-in one, or its tag can't be written. */
class DbStoreUserIdException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
