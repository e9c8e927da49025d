package com.facebook.videolite.transcoder.base.composition

import com.facebook.videolite.transcoder.base.TimeRange

/** Playback speed over a time range; a negative speed plays backwards. */
data class TimelineSpeed(val timeRange: TimeRange?, val speed: Float)
