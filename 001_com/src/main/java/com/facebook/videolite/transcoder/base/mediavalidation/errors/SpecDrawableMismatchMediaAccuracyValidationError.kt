/*
 * Reports a SPEC_DRAWABLE_ACCURACY error with the preview and upload values as given strings,
 * placed by track and segment index.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecDrawableMismatchMediaAccuracyValidationError(
    previewValue: String,
    uploadValue: String,
    trackIndex: Int,
    segmentIndex: Int
) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_DRAWABLE_ACCURACY,
        "Preview $previewValue, upload $uploadValue at track $trackIndex segment $segmentIndex")
