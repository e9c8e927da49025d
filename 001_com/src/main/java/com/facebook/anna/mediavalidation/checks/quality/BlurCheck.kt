package com.facebook.anna.mediavalidation.checks.quality

import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame

/**
 * Detects blurry frames using the variance of the Laplacian operator.
 *
 * Algorithm: compute the 3×3 Laplacian kernel convolution on the grayscale frame and take the
 * variance. A sharp image has high variance; a blurry image has low variance.
 *
 * No ML model required — pure math on the pre-computed grayscale ByteArray.
 */
class BlurCheck(
    /** Laplacian variance below this → blurry. Default 100.0. */
    private val laplacianThreshold: Double = DEFAULT_LAPLACIAN_THRESHOLD,
) : FrameCheck {

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.TECHNICAL_QUALITY
  override val requiredModels: Set<ModelSpec> = emptySet()

  override suspend fun initialize() {
    // No model loading required.
  }

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    // The grayscale bytes are read row-major as y * width + x, so they must hold at least width *
    // height pixels at the bitmap's dimensions.
    val variance = laplacianVariance(frame.grayscale, frame.source.bitmap.width, frame.source.bitmap.height)
    val passed = variance >= laplacianThreshold

    // The score is the variance as a fraction of the threshold, clamped to 1. For example, a
    // variance of 50 against 100 gives 0.5, and any passing frame scores 1.0.
    return listOf(
        FrameCheckResult(
            checkId = checkId,
            timestampMs = frame.source.timestampMs,
            passed = passed,
            confidence = (variance / laplacianThreshold).coerceIn(0.0, 1.0).toFloat(),
            metadata = mapOf(
                "laplacian_variance" to variance,
                "threshold" to laplacianThreshold,
            ),
        )
    )
  }

  override fun release() {
    // Nothing to release.
  }

  companion object {
    const val CHECK_ID = "blur_detection"

    /** Default Laplacian variance threshold. */
    const val DEFAULT_LAPLACIAN_THRESHOLD = 100.0

    /**
     * Computes the variance of the 3×3 Laplacian kernel applied to [gray].
     *
     * Kernel:
     * ```
     *  0  1  0
     *  1 -4  1
     *  0  1  0
     * ```
     *
     * We skip the 1-pixel border to avoid index-out-of-bounds at edges.
     */
    internal fun laplacianVariance(gray: ByteArray, width: Int, height: Int): Double {
      // A frame under 3 pixels wide or tall has no interior pixel, so its variance is 0.0 and it
      // fails any positive threshold.
      if (width < 3 || height < 3) return 0.0
      var sum = 0.0
      var sumSq = 0.0
      var count = 0

      for (y in 1 until height - 1) {
        for (x in 1 until width - 1) {
          // center * -4
          val idx = y * width + x
          // `and 0xFF` reads the signed byte as 0..255. Without it, a luma of 200 would count as
          // -56.
          val center = gray[idx].toInt() and 0xFF
          val neighbors = (gray[(y - 1) * width + x].toInt() and 0xFF) +
              (gray[(y + 1) * width + x].toInt() and 0xFF) +
              (gray[y * width + (x - 1)].toInt() and 0xFF) +
              (gray[y * width + (x + 1)].toInt() and 0xFF)
          // Each response lies in -1020..1020, so it fits exactly in a Double.
          val lap = (neighbors - 4 * center).toDouble()
          sum += lap
          sumSq += lap * lap
          count++
        }
      }

      if (count == 0) return 0.0
      val mean = sum / count
      // This is the population variance, E[x²] - E[x]². For example, responses 0 and 10 give 100 /
      // 2 - 5² = 25.
      return (sumSq / count) - (mean * mean)
    }
  }
}
