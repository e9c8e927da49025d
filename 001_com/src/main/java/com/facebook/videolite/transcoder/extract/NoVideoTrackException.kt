package com.facebook.videolite.transcoder.extract

/** The media has no video track where one is needed. */
class NoVideoTrackException : Exception("No video track")
