/*
 * Reports a SPEC_TRIM_ACCURACY error for one segment; the preview trim may be null, and the
 * message then shows null.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

import com.facebook.videolite.transcoder.base.TimeRange

class SpecTrimMismatchMediaAccuracyValidationError(
    uploadTrim: TimeRange,
    previewTrim: TimeRange?,
    trackIndex: Int,
    segmentIndex: Int
) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_TRIM_ACCURACY,
        "Upload spec trim $uploadTrim, preview $previewTrim at track $trackIndex segment $segmentIndex")
