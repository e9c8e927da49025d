package com.facebook.videolite.transcoder.base

/** A transcode that fails the same way whenever it is tried again. */
class NonRetryableMediaResizeException(message: String) : MediaResizeException(message)
