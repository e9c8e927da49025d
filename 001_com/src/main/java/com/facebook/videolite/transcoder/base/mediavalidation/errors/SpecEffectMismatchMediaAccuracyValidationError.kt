/*
 * Reports an effect mismatch whose error type the caller chooses, naming the effect, both values,
 * the track index and the effect id.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecEffectMismatchMediaAccuracyValidationError(
    effectName: String,
    previewValue: String,
    uploadValue: String,
    trackIndex: Int,
    effectId: String,
    errorType: MediaAccuracyErrorType
) :
    MediaAccuracyValidationError(
        errorType, "$effectName preview $previewValue, upload $uploadValue at track $trackIndex ($effectId)")
