package com.facebook.exoplayer.bandwidthestimator.estimate

import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration

/**
 * A bandwidth and time-to-first-byte estimate, each with the weight of the samples behind it and
 * their standard deviation. The no-argument form is the estimate of no samples: -1 for unknown.
 */
class VideoBandwidthEstimate(
    val ttfbMs: Long = -1L,
    val ttfbWeight: Long = 0L,
    val ttfbStdDevMs: Long = 0L,
    val bandwidthBps: Long = -1L,
    val bandwidthWeight: Long = 0L,
    val bandwidthStdDevBps: Long = 0L,
    val numSamples: Int = 0,
    var abrConfig: AbrContextAwareConfiguration? = null,
)
