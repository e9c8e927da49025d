package com.facebook.videolite.transcoder.base.composition

import com.facebook.videolite.transcoder.base.TimeRange
import java.util.concurrent.TimeUnit

data class TimelineEffect(val mediaEffect: MediaEffect) {
  /** The effect's time range; an effect without one lasts the whole timeline. */
  val timeRange: TimeRange
    get() = mediaEffect.timeRange ?: TimeRange(-1L, -1L, TimeUnit.MICROSECONDS)
}
