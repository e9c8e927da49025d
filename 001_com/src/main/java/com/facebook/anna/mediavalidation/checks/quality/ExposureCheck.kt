package com.facebook.anna.mediavalidation.checks.quality

import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame
import com.facebook.debug.log.BLog

/**
 * Detects over-exposed and under-exposed frames.
 *
 * Algorithm: compute the mean luma of the grayscale frame together with the ratios of dark
 * (below [darkThreshold]) and bright (above [brightThreshold]) pixels. The frame is considered
 * mis-exposed if the mean is below [minMeanBrightness] (under-exposed) or above
 * [maxMeanBrightness] (over-exposed), or if either pixel ratio exceeds its limit. Mean
 * thresholds are normalized [0, 1]. Requires no model.
 */
class ExposureCheck(
    /** Pixels with luma below this (0..255) count as dark. */
    private val darkThreshold: Int = DEFAULT_DARK_THRESHOLD,
    /** Pixels with luma above this (0..255) count as bright. */
    private val brightThreshold: Int = DEFAULT_BRIGHT_THRESHOLD,
    /** Maximum acceptable ratio of dark pixels. */
    private val darkPixelRatioLimit: Float = DEFAULT_DARK_PIXEL_RATIO_LIMIT,
    /** Maximum acceptable ratio of bright pixels. */
    private val brightPixelRatioLimit: Float = DEFAULT_BRIGHT_PIXEL_RATIO_LIMIT,
    /**
     * Minimum acceptable mean brightness. Frames darker than this (in [0, 1]) are flagged.
     * Default 0.10.
     */
    private val minMeanBrightness: Float = DEFAULT_MIN_MEAN_BRIGHTNESS,
    /**
     * Maximum acceptable mean brightness. Frames brighter than this (in [0, 1]) are flagged.
     * Default 0.90.
     */
    private val maxMeanBrightness: Float = DEFAULT_MAX_MEAN_BRIGHTNESS,
) : FrameCheck {

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.TECHNICAL_QUALITY
  override val requiredModels: Set<ModelSpec> = emptySet()

  override suspend fun initialize() {
    // No model loading required.
  }

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    val gray = frame.grayscale
    val size = gray.size
    // An empty grayscale buffer passes with score 0 and no metadata. Without this return, the
    // divisions below would produce NaN.
    if (size == 0) return listOf(FrameCheckResult(checkId, frame.source.timestampMs, true, 0f))

    // The sum is a Long because 255 per pixel would overflow an Int above about 8.4 million
    // pixels.
    var meanSum = 0L
    var darkCount = 0
    var brightCount = 0
    for (i in 0 until size) {
      val luma = gray[i].toInt() and 0xFF
      meanSum += luma
      // Both comparisons are strict, so a luma equal to either threshold counts as neither dark
      // nor bright.
      if (luma < darkThreshold) darkCount++
      if (luma > brightThreshold) brightCount++
    }
    // The mean is scaled to [0, 1]. For example, a sum of 1,275,000 over 10,000 pixels is 127.5,
    // which gives 0.5.
    val meanBrightness = meanSum.toFloat() / size / 255f
    val darkRatio = darkCount.toFloat() / size
    val brightRatio = brightCount.toFloat() / size

    // All four bounds are inclusive, so a frame sitting exactly on a limit passes, but with score
    // 0.
    val passed =
        meanBrightness <= maxMeanBrightness &&
            minMeanBrightness <= meanBrightness &&
            darkRatio <= darkPixelRatioLimit &&
            brightRatio <= brightPixelRatioLimit

    // This logs once for every frame checked.
    BLog.i(TAG, "[EXPOSURE] mean=$meanBrightness dark=$darkRatio bright=$brightRatio passed=$passed")

    return listOf(
        FrameCheckResult(
            checkId = checkId,
            timestampMs = frame.source.timestampMs,
            passed = passed,
            // Score: distance to the nearest limit, 0.0 = at the boundary
            confidence = if (passed) {
              // The score is the smallest margin, mixing mean margins and ratio margins on the
              // same scale. For example, mean 0.5, dark 0.3 and bright 0.1 with the defaults give
              // margins 0.4, 0.4, 0.2 and 0.4, so the score is 0.2.
              listOf(
                  meanBrightness - minMeanBrightness,
                  maxMeanBrightness - meanBrightness,
                  darkPixelRatioLimit - darkRatio,
                  brightPixelRatioLimit - brightRatio,
              ).min().coerceIn(0f, 1f)
            } else 0f,
            metadata = mapOf(
                "mean_brightness" to meanBrightness,
                "dark_pixel_ratio" to darkRatio,
                "bright_pixel_ratio" to brightRatio,
            ),
        )
    )
  }

  override fun release() {
    // Nothing to release.
  }

  companion object {
    const val CHECK_ID = "exposure_detection"

    private const val TAG = "ExposureCheck"

    private const val DEFAULT_DARK_THRESHOLD = 38

    private const val DEFAULT_BRIGHT_THRESHOLD = 217

    private const val DEFAULT_DARK_PIXEL_RATIO_LIMIT = 0.5f

    private const val DEFAULT_BRIGHT_PIXEL_RATIO_LIMIT = 0.5f

    /** Mid-tone floor. Frames with mean brightness below this are flagged as under-exposed. */
    private const val DEFAULT_MIN_MEAN_BRIGHTNESS = 0.10f

    /** Mid-tone ceiling. Frames with mean brightness above this are flagged as over-exposed. */
    private const val DEFAULT_MAX_MEAN_BRIGHTNESS = 0.90f
  }
}
