/*
 * Reports an ASSET_TRIM_ACCURACY error for one segment. The message names the actual and expected
 * trims by their TimeRange string form, with the track and segment indices.
 */
package com.facebook.videolite.transcoder.base.mediavalidation.errors

import com.facebook.videolite.transcoder.base.TimeRange

class AssetTrimMismatchMediaAccuracyValidationError(
    actualTrim: TimeRange,
    expectedTrim: TimeRange,
    trackIndex: Int,
    segmentIndex: Int
) :
    MediaAccuracyValidationError(
        MediaAccuracyErrorType.ASSET_TRIM_ACCURACY,
        "Asset trim $actualTrim, expected $expectedTrim at track $trackIndex segment $segmentIndex")
