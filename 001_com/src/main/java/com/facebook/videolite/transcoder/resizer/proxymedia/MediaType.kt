package com.facebook.videolite.transcoder.resizer.proxymedia

/** The kinds of media made from a source in the background. */
enum class MediaType {
  /** A lower-resolution copy that editing plays instead of the source. */
  PROXY_MEDIA,
  VIBE_EDITING_MEDIA,
}
