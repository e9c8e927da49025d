/*
 * Stores two Float coordinates as the raw bits of one Long; each operator unpacks x and y, does
 * the math in Float, and repacks the result as a new Point.
 */
package com.facebook.rendercore.utils

import android.annotation.SuppressLint

@JvmInline
@SuppressLint("HexColorValueUsage")
value class Point internal constructor(@PublishedApi internal val packedValue: Long) {

  /**
   * toInt keeps only the low 32 bits of the shifted value, so the sign bits that shr fills in are
   * dropped.
   */
  val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

  val y: Float get() = Float.fromBits((packedValue and 0x00000000FFFFFFFFL).toInt())

  operator fun minus(other: Point): Point = Point(x = x - other.x, y = y - other.y)

  operator fun plus(other: Point): Point = Point(x = x + other.x, y = y + other.y)

  operator fun times(operand: Float): Point = Point(x = x * operand, y = y * operand)

  operator fun div(operand: Float): Point = Point(x = x / operand, y = y / operand)

  companion object {
    val Zero: Point = Point(0f, 0f)
  }
}

// x is stored in the high 32 bits, y in the low 32 bits
@SuppressLint("HexColorValueUsage")
fun Point(x: Float, y: Float): Point {
  val xBits = x.toBits().toLong()
  // The mask stops sign extension: -1f has bits 0xBF800000, which toLong widens to
  // 0xFFFFFFFFBF800000, and that would overwrite x's bits in the or.
  val yBits = y.toBits().toLong() and 0x00000000FFFFFFFFL
  return Point((xBits shl 32) or yBits)
}
