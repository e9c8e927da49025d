package com.facebook.videolite.transcoder.base

/** A transcode failed; optionalError is its cause. */
open class MediaResizeException
@JvmOverloads
constructor(message: String? = null, optionalError: Throwable? = null) :
    Exception(message ?: optionalError?.toString(), optionalError)
