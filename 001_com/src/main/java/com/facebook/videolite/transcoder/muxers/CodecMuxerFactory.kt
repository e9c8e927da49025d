package com.facebook.videolite.transcoder.muxers

/** Makes the transcoder engine's muxers. */
interface CodecMuxerFactory {
  fun canSupportPassThroughMode(): Boolean

  fun canSupportStreamingMode(): Boolean
}
