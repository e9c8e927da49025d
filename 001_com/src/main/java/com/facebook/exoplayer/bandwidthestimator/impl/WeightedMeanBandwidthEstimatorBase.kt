package com.facebook.exoplayer.bandwidthestimator.impl

import com.facebook.exoplayer.bandwidthestimator.estimate.VideoBandwidthEstimate
import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration
import com.facebook.video.heroplayer.setting.AbrSetting

/** A bandwidth estimator fed with the timing of each finished network request. */
interface WeightedMeanBandwidthEstimatorBase {
  fun addSample(ttfbMs: Long, ttlbMs: Long, sizeBytes: Long)

  /**
   * The original estimates are those in force when the request was made; each include flag says
   * whether that part of the sample counts.
   */
  fun addSample(
      ttfbMs: Long,
      ttlbMs: Long,
      sizeBytes: Long,
      originalTtfbEstimateMs: Long,
      originalBandwidthEstimateBps: Long,
      includeTtfbSample: Boolean,
      includeBandwidthSample: Boolean,
  )

  fun getBandwidthEstimate(
      abrContextAwareConfiguration: AbrContextAwareConfiguration?
  ): VideoBandwidthEstimate

  /** Drops all samples and takes the estimator settings of abrSetting. */
  fun reset(abrSetting: AbrSetting)
}
