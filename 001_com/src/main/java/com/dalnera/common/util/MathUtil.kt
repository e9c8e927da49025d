/*
 * Holds numeric helpers for clamping, range mapping, interpolation, min/max of several ints,
 * distances, angles, wrapping modulo and centers of point sets. All are independent pure functions
 * except the centroid case, which hands off to a convex polygon utility.
 */
package com.dalnera.common.util

import android.graphics.PointF
import com.facebook.common.math.polygon.ConvexPolygonUtils
import com.facebook.common.math.polygon.DPoint
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import kotlin.math.sqrt

object MathUtil {
  @JvmStatic
  fun clamp(value: Double, start: Double, end: Double): Double {
    // The bounds may come in either order, for example clamp(-3, 10, 0) gives 0 and clamp(5, 10,
    // 0) gives 5.
    val min = Math.min(start, end)
    return Math.min(Math.max(start, end), Math.max(min, value))
  }

  @JvmStatic
  fun clamp(value: Float, start: Float, end: Float): Float {
    val min = Math.min(start, end)
    return Math.min(Math.max(start, end), Math.max(min, value))
  }

  @JvmStatic
  fun clamp(value: Int, start: Int, end: Int): Int {
    val min = Math.min(start, end)
    return Math.min(Math.max(start, end), Math.max(min, value))
  }

  @JvmStatic
  @JvmOverloads
  fun mapValueFromRangeToRange(
      value: Float,
      fromLow: Float,
      fromHigh: Float,
      toLow: Float,
      toHigh: Float,
      shouldClamp: Boolean = false
  ): Float {
    // Example: 5 mapped from 0..10 to 100..200 gives 0.5 * 100 + 100 = 150; with clamping, 15
    // would give 200 instead of 250.
    val fromRange = fromHigh - fromLow
    // An empty source range maps everything to toLow
    val mapped =
        (if (fromRange != 0f) (value - fromLow) / fromRange else 0f) * (toHigh - toLow) + toLow
    return if (shouldClamp) clamp(mapped, toLow, toHigh) else mapped
  }

  @JvmStatic
  fun min(first: Int, second: Int, third: Int, vararg more: Int): Int {
    val min = Math.min(Math.min(first, second), third)
    // With no extra values, minOrNull is null and the minimum of the three fixed arguments is
    // returned.
    return more.minOrNull()?.let { Math.min(min, it) } ?: min
  }

  @JvmStatic
  fun max(first: Int, second: Int, third: Int, vararg more: Int): Int {
    val max = Math.max(Math.max(first, second), third)
    return more.maxOrNull()?.let { Math.max(max, it) } ?: max
  }

  fun getCenterForNormalizedPoints(points: List<PointF>): PointF {
    // An empty list returns this default point (0.5, 0.5).
    val centroid = PointF(.5f, .5f)
    if (points.size == 1) {
      centroid.set(points[0])
    } else if (points.size == 2) {
      centroid.set(
          (points[0].x + points[1].x) / 2, (points[0].y + points[1].y) / 2)
    } else if (points.size > 2) {
      // For three or more points, the result comes from the convex polygon utility's centroid,
      // which uses double precision.
      val dPoints = Array(points.size) {
        DPoint(
            points[it].x.toDouble(),
            points[it].y.toDouble())
      }
      val c = ConvexPolygonUtils.getCentroid(dPoints)
      centroid.set(c[0].toFloat(), c[1].toFloat())
    }
    return centroid
  }

  @JvmStatic
  fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = x2 - x1
    val dy = y2 - y1
    return sqrt(dx * dx + dy * dy)
  }

  fun linearInterpolation(a: Int, b: Int, amount: Float): Int {
    // Only the difference is rounded; for example a=0, b=5 and amount 0.5 gives 0 + round(2.5) =
    // 3. Amounts outside 0..1 extrapolate.
    return a + ((b - a) * amount).roundToInt()
  }

  fun linearInterpolation(a: Double, b: Double, amount: Float): Double {
    return a + (b - a) * amount
  }

  fun linearInterpolation(a: Float, b: Float, amount: Float): Float {
    return a + (b - a) * amount
  }

  /**
   * As a member extension, it can be called only inside MathUtil or within a scope that has
   * MathUtil as a receiver.
   */
  fun Float.toDegrees(): Float = (this * 180 / Math.PI).toFloat()

  // Calculated in this way to ensure negative values loop correctly
  // e.g. mod(-1/16, 1) = 15/16 rather than -1/16
  @JvmStatic
  fun mod(amount: Float, modNumber: Float): Float = (amount % modNumber + modNumber) % modNumber

}
