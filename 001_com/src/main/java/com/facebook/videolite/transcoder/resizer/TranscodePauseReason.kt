package com.facebook.videolite.transcoder.resizer

/** Why transcoding is paused or resumed. */
enum class TranscodePauseReason {
  UNKNOWN,
}
