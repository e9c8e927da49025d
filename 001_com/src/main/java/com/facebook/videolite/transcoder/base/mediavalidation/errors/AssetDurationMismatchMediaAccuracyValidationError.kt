/*
 * Reports an ASSET_DURATION_ACCURACY error and keeps the actual and expected durations in ms both
 * as fields and in the message.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

class AssetDurationMismatchMediaAccuracyValidationError(val actualDurationMs: Long, val expectedDurationMs: Long) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.ASSET_DURATION_ACCURACY,
        "Asset duration ${actualDurationMs}ms, expected ${expectedDurationMs}ms")
