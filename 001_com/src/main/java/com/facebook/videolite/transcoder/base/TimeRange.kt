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
