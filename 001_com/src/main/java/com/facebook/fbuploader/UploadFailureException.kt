package com.facebook.fbuploader

/**
 * A failed upload request. The response code is -1 when no response arrived.
 */
class UploadFailureException
@JvmOverloads
constructor(
    message: String,
    val responseCode: Int = -1,
    val isRetryable: Boolean = false,
    cause: Throwable? = null
) : Exception(message, cause)
