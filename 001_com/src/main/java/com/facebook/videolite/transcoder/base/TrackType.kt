package com.facebook.videolite.transcoder.base

enum class TrackType {
  VIDEO,
  AUDIO,
  /** Video and audio in one track. */
  MIXED,
}
