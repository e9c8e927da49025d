package com.facebook.videolite.transcoder.muxers

/** A sample that the muxer can't write. */
class BadSampleDataException(message: String?, cause: Throwable? = null) : Exception(message, cause)
