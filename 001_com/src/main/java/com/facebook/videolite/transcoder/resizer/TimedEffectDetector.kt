/*
 * Collects the time ranges of timeline effects that ask for a custom frame rate, sorts them by
 * start time, and answers whether a frame's range overlaps any of them. The search uses a cursor
 * that only moves forward, so frames must be queried in nondecreasing time order.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import java.util.concurrent.TimeUnit

class TimedEffectDetector (mediaComposition: MediaComposition, trackType: TrackType, @JvmField var videoTranscodeExperiment: VideoTranscodeExperiment) {
  /**
   * A list of TimeRange, each corresponds to a media effect which @see MediaEffect.shouldOverrideWithCustomFrameRate() == true
   * The list is sorted by time range's start time
   */
  private val preciseMediaEffectTimeRangeList: MutableList<TimeRange> = ArrayList()

  /**
   * Index of the first range not yet passed. It is never reset and is shared by all queries.
   */
  private var currentSearchIndex = 0

  init {
    val timelineEffects =
      mediaComposition.getTimelineEffects(trackType)
    // A null effect list leaves the detector empty, so every query returns false.
    timelineEffects?.forEach { timelineEffect ->
      if (timelineEffect.mediaEffect.shouldOverrideWithCustomFrameRate()) {
        preciseMediaEffectTimeRangeList.add(timelineEffect.timeRange)
      }
    }
    preciseMediaEffectTimeRangeList.sortWith { o1, o2 ->
      o1.getStartTime(TimeUnit.MICROSECONDS)
      .compareTo(o2.getStartTime(TimeUnit.MICROSECONDS))
    }
  }

  fun hasPreciseMediaEffect(): Boolean {
    return preciseMediaEffectTimeRangeList.isNotEmpty()
  }

  /**
   * This function checks whether the given frame's time range overlaps with any of the time range of timeline effect
   */
  fun hasPreciseMediaEffectAtTimeRange(frameTimeRange: TimeRange): Boolean {
    var i = currentSearchIndex
    while (i < preciseMediaEffectTimeRangeList.size) {
      if (frameTimeRange.overlaps(
          preciseMediaEffectTimeRangeList[i], videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange)) {
        return true
      }
      // With the experiment flag, a range ending at or after the frame's end stops the scan.
      // Without it, only a range starting after the frame's end stops it.
      val hasPassedFrameTimeRange = if (videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange) {
        preciseMediaEffectTimeRangeList[i].getEndTime(TimeUnit.NANOSECONDS) >= frameTimeRange.getEndTime(TimeUnit.NANOSECONDS)
      } else {
        preciseMediaEffectTimeRangeList[i].getStartTime(TimeUnit.NANOSECONDS) > frameTimeRange.getEndTime(TimeUnit.NANOSECONDS)
      }

      if (hasPassedFrameTimeRange) {
        break
      } else {
        // Ranges that neither overlap nor pass the frame are skipped for all later queries. With
        // ranges 0–10 and 20–30, frame 12–15 and the flag off, the first range moves the cursor to
        // 1. The second starts after 15, so the scan stops and returns false.
        currentSearchIndex++
      }
      i++
    }

    return false
  }
}
