package com.facebook.videolite.transcoder.base

/** No codec on the device can take the track's format. */
class CodecNotSupportedException(message: String) : Exception(message)
