package com.facebook.videolite.transcoder.resizer.demuxdecode

/** Scores the decode timing jitter of the engine's demux-decode wrappers. */
interface JitterScoreTracker
