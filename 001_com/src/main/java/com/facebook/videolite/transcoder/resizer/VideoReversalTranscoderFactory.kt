package com.facebook.videolite.transcoder.resizer

/** Makes the transcoder engine's transcoders for reversed playback. */
interface VideoReversalTranscoderFactory
