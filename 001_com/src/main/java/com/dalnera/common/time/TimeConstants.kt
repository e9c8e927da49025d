/*
 * Unit-conversion constants for calendar, second, millisecond, microsecond and nanosecond scales,
 * each built by multiplying smaller units, plus a month-length lookup that takes a zero-based
 * month and applies the Gregorian leap-year rule for February.
 */
package com.dalnera.common.time

import java.util.GregorianCalendar

object TimeConstants {
  /** Common Time Unit Constants */
  public const val MONTHS_PER_YEAR: Long = 12
  public const val DAYS_PER_WEEK: Long = 7
  /**
   * This is a fixed approximation that ignores real month lengths; getNumberOfDaysInMonth gives
   * the exact count.
   */
  public const val DAYS_PER_MONTH: Long = 30
  public const val DAYS_PER_YEAR: Long = 365
  public const val HOURS_PER_DAY: Long = 24
  public const val HOURS_PER_HALF_DAY: Long = 12
  public const val MINUTES_PER_HOUR: Long = 60
  public const val SECONDS_PER_MINUTE: Long = 60
  public const val SECONDS_PER_HOUR: Long = SECONDS_PER_MINUTE * MINUTES_PER_HOUR
  public const val SECONDS_PER_DAY: Long = SECONDS_PER_HOUR * HOURS_PER_DAY
  public const val SECONDS_PER_WEEK: Long = SECONDS_PER_DAY * DAYS_PER_WEEK

  /** Millisecond Equivalent Constants */
  public const val MS_PER_SECOND: Long = 1000
  public const val MS_PER_MINUTE: Long = MS_PER_SECOND * SECONDS_PER_MINUTE
  public const val MS_PER_HOUR: Long = MS_PER_MINUTE * MINUTES_PER_HOUR
  public const val MS_PER_DAY: Long = MS_PER_HOUR * HOURS_PER_DAY
  /**
   * This counts a flat 365-day year with no leap day: 365 × 86,400,000 = 31,536,000,000 ms.
   */
  public const val MS_PER_YEAR: Long = 365L * MS_PER_DAY
  public const val MS_PER_WEEK: Long = MS_PER_DAY * DAYS_PER_WEEK

  /** Microsecond Equivalent Constants  */
  public const val US_PER_MS: Long = 1000
  public const val US_PER_SECOND: Long = US_PER_MS * MS_PER_SECOND
  public const val US_PER_MINUTE: Long = US_PER_SECOND * SECONDS_PER_MINUTE
  public const val US_PER_HOUR: Long = US_PER_MINUTE * MINUTES_PER_HOUR
  public const val US_PER_DAY: Long = US_PER_HOUR * HOURS_PER_DAY

  /** Nanosecond Equivalent Constants */
  public const val NS_PER_MS: Long = 1000000
  public const val NS_PER_SECOND: Long = 1000 * NS_PER_MS

  public fun getNumberOfDaysInMonth(year: Int, monthZeroBased: Int): Int {
    // Months arrive as 0–11, and the shift to 1–12 lets the cases read as calendar months. Inputs
    // outside 0–11 reach the exception, which reports the unshifted value.
    val month = monthZeroBased.plus(1)
    return when (month) {
      1, 3, 5, 7, 8, 10, 12 -> 31
      4, 6, 9, 11 -> 30
      2 -> {
        // For example, year 2024 with monthZeroBased 1 becomes month 2 and returns 29, while 1900
        // returns 28.
        if (GregorianCalendar().isLeapYear(year)) 29 else 28
      }
      else -> throw IllegalArgumentException("Not a valid month: $monthZeroBased")
    }
  }
}
