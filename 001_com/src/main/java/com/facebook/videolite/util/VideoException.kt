package com.facebook.videolite.util

/** A failure while decoding or playing video. */
class VideoException(message: String) : Exception(message)
