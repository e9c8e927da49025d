package com.facebook.videolite.transcoder.resizer.proxymedia

/** Why a source gets no transcode; NONE when it is eligible. */
enum class EligibilityRejectionReason {
  NONE,
  HDR_SOURCE,
  DURATION_ABOVE_THRESHOLD,
  SIZE_ABOVE_THRESHOLD,
  SIZE_AND_GOP_BELOW_THRESHOLD,
}
