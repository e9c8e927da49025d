package com.facebook.anna.mediavalidation.pipeline

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * 64-bit DCT perceptual hash: the bitmap is scaled to 32×32 luma, and each of the top-left 8×8
 * DCT coefficients sets its bit when it lies above their median.
 */
object PHashUtil {
  private const val SIZE = 32
  private const val HASH_SIZE = 8

  /** cos((2x + 1)uπ / 2N) with the orthonormal scale of row u, for u < 8 and x < 32. */
  private val basis =
      Array(HASH_SIZE) { u ->
        val scale = sqrt((if (u == 0) 1.0 else 2.0) / SIZE)
        DoubleArray(SIZE) { x -> scale * cos((2 * x + 1) * u * PI / (2 * SIZE)) }
      }

  fun compute(bitmap: Bitmap): Long {
    val small = Bitmap.createScaledBitmap(bitmap, SIZE, SIZE, true)
    val pixels = IntArray(SIZE * SIZE)
    small.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE)
    if (small !== bitmap) small.recycle()
    val luma = DoubleArray(pixels.size) { GrayscaleUtil.luminance(pixels[it]) }

    val coefficients = DoubleArray(HASH_SIZE * HASH_SIZE)
    for (u in 0 until HASH_SIZE) {
      for (v in 0 until HASH_SIZE) {
        var sum = 0.0
        for (y in 0 until SIZE) {
          for (x in 0 until SIZE) {
            sum += basis[u][y] * basis[v][x] * luma[y * SIZE + x]
          }
        }
        coefficients[u * HASH_SIZE + v] = sum
      }
    }
    val sorted = coefficients.sorted()
    val median = (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2
    var hash = 0L
    for (i in coefficients.indices) {
      if (coefficients[i] > median) hash = hash or (1L shl i)
    }
    return hash
  }
}
