package com.facebook.videolite.transcoder.resizer

/**
 * The tolerances of one seek, in microseconds: how far tracks may be out of line with each other,
 * the band around the target in which a frame counts as rendered, and how far back a seek may land.
 */
class SeekToleranceConfig(
    val trackAlignmentToleranceUs: Long,
    val renderingToleranceBandUs: Long,
    val backwardSeekThresholdUs: Long,
)
