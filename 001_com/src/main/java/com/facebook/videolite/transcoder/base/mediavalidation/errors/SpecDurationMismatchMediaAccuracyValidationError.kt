/*
 * Reports a SPEC_DURATION_ACCURACY error; the constructor takes the upload duration first and the
 * preview second, both in ms.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class SpecDurationMismatchMediaAccuracyValidationError(uploadDurationMs: Long, previewDurationMs: Long) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.SPEC_DURATION_ACCURACY,
        "Upload spec duration ${uploadDurationMs}ms, preview ${previewDurationMs}ms")
