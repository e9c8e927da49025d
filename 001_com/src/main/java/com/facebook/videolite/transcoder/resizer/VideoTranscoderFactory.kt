package com.facebook.videolite.transcoder.resizer

/** Makes the transcoder engine's video transcoders. */
interface VideoTranscoderFactory
