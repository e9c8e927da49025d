/*
 * Converts a bitmap to one luminance byte per pixel in row-major order, reading every pixel with
 * getPixels and weighting its red, green and blue through luminance.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.graphics.Bitmap
import android.graphics.Color

object GrayscaleUtil {

  /** Calculate luminance using standard BT.601 coefficients. */
  fun luminance(pixel: Int): Double {
    val r = Color.red(pixel).toDouble()
    val g = Color.green(pixel).toDouble()
    val b = Color.blue(pixel).toDouble()
    return 0.299 * r + 0.587 * g + 0.114 * b
  }

  /** Extract luminance-only grayscale from a bitmap using BT.601 coefficients. */
  fun extractGrayscale(bitmap: Bitmap): ByteArray {
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val gray = ByteArray(pixels.size)
    for (i in pixels.indices) {
      // The weights sum to 1, so values stay within 0 to 255; toInt truncates, and toByte stores
      // values above 127 as negatives, e.g. 200 becomes -56.
      gray[i] = luminance(pixels[i]).toInt().coerceIn(0, 255).toByte()
    }
    return gray
  }
}
