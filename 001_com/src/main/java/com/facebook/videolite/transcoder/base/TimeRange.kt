package com.facebook.videolite.transcoder.base

import java.util.concurrent.TimeUnit

/**
 * A start and end time, kept in microseconds. -1 marks an unknown time and reads as -1 in every
 * unit.
 */
class TimeRange(startTime: Long, endTime: Long, timeUnit: TimeUnit) {
  private val startTimeUs: Long = toUs(startTime, timeUnit)
  private val endTimeUs: Long = toUs(endTime, timeUnit)

  fun getStartTime(timeUnit: TimeUnit): Long = fromUs(startTimeUs, timeUnit)

  fun getEndTime(timeUnit: TimeUnit): Long = fromUs(endTimeUs, timeUnit)

  fun getDifference(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeUs - startTimeUs, TimeUnit.MICROSECONDS)

  /**
   * Whether the two ranges share a time; an end of -1 never ends. With excludeLastTimeStamp a
   * range ends just before its end time, so ranges that only touch don't overlap.
   */
  fun overlaps(other: TimeRange, excludeLastTimeStamp: Boolean): Boolean {
    val end = if (endTimeUs == -1L) Long.MAX_VALUE else endTimeUs
    val otherEnd = if (other.endTimeUs == -1L) Long.MAX_VALUE else other.endTimeUs
    return if (excludeLastTimeStamp) {
      startTimeUs < otherEnd && other.startTimeUs < end
    } else {
      startTimeUs <= otherEnd && other.startTimeUs <= end
    }
  }

  override fun equals(other: Any?): Boolean =
      other is TimeRange && startTimeUs == other.startTimeUs && endTimeUs == other.endTimeUs

  override fun hashCode(): Int = 31 * startTimeUs.hashCode() + endTimeUs.hashCode()

  override fun toString(): String = "TimeRange(${startTimeUs}us, ${endTimeUs}us)"

  private companion object {
    fun toUs(time: Long, timeUnit: TimeUnit): Long =
        if (time == -1L) -1L else TimeUnit.MICROSECONDS.convert(time, timeUnit)

    fun fromUs(timeUs: Long, timeUnit: TimeUnit): Long =
        if (timeUs == -1L) -1L else timeUnit.convert(timeUs, TimeUnit.MICROSECONDS)
  }
}
