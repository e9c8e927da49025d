package com.facebook.exoplayer.formatevaluator.configuration

/**
 * How the ABR estimates bandwidth in its current context: which estimation branch runs and the
 * largest EMA weights (alphas) that a new sample may get, rising or falling.
 */
class AbrContextAwareConfiguration(
    private val useLowPassEMAForBWEstimation: Boolean = false,
    private val useLowPassWithWeightedEMAForBWEstimation: Boolean = false,
    private val useLowPassEMAAsymmetryForBWEstimation: Boolean = false,
    private val xPlatBweParity: Boolean = false,
    val maxAlphaLowPassEMABwUp: Double = 0.2,
    val maxAlphaLowPassEMABwDown: Double = 0.2,
    val maxAlphaLowPassEMATtfbUp: Double = 0.2,
    val maxAlphaLowPassEMATtfbDown: Double = 0.2,
    /** Alpha of the bandwidth spread; 0 keeps the damped mean alpha. */
    val maxAlphaLowPassEMABwVol: Double = 0.0,
    val maxAlphaLowPassEMATtfbVol: Double = 0.0,
) {
  fun shouldUseLowPassEMAForBWEstimation(): Boolean = useLowPassEMAForBWEstimation

  fun shouldUseLowPassWithWeightedEMAForBWEstimation(): Boolean =
      useLowPassWithWeightedEMAForBWEstimation

  fun shouldUseLowPassEMAAsymmetryForBWEstimation(): Boolean = useLowPassEMAAsymmetryForBWEstimation

  fun enableXPlatBweParity(): Boolean = xPlatBweParity
}
