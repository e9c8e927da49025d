/*
 * Reports a SPEC_TRANSFORMS_ACCURACY error in the same message shape as an effect mismatch, with
 * the mismatch id in parentheses.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecTransformsMismatchMediaAccuracyValidationError(
    previewValue: String,
    uploadValue: String,
    trackIndex: Int,
    mismatchId: String,
    effectName: String
) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_TRANSFORMS_ACCURACY,
        "$effectName preview $previewValue, upload $uploadValue at track $trackIndex ($mismatchId)")
