package com.facebook.videolite.transcoder.resizer

/** The transcoder engine's video transcoder, which the demux-decode wrappers feed. */
interface VideoTranscoder
