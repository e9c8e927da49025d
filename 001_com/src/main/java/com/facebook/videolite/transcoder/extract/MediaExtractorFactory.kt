package com.facebook.videolite.transcoder.extract

/** Makes the transcoder engine's media extractors. */
interface MediaExtractorFactory {
  fun canSupportPassThroughMode(): Boolean
}
