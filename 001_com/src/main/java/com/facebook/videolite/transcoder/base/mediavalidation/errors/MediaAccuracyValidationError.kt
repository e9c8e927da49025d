package com.facebook.videolite.transcoder.base.mediavalidation.errors

/** One difference between what the preview showed and what is uploaded. */
open class MediaAccuracyValidationError(val errorType: MediaAccuracyErrorType, val message: String) {
  override fun toString(): String = "$errorType: $message"
}
