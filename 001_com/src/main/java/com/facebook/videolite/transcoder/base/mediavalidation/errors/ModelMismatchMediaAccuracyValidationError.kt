/*
 * Reports a MODEL_MISMATCH error with the caller's own message and keeps the property name, track
 * type and indices as fields; effectIndex is -1 unless a caller passes one.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

import com.facebook.videolite.transcoder.base.TrackType

class ModelMismatchMediaAccuracyValidationError(
    val propertyName: String,
    errorMessage: String,
    val trackType: TrackType,
    val trackIndex: Int,
    val effectIndex: Int = -1
) : MediaAccuracyValidationError(MediaAccuracyErrorType.MODEL_MISMATCH, errorMessage)
