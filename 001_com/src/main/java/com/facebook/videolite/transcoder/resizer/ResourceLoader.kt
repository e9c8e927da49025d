package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.base.TimeRange
import java.util.concurrent.TimeUnit

/**
 * Follows the playhead over timed resources (tracks, effects): a resource is loaded from
 * preloadAheadTimeMs before its start until its end, and enabled while the playhead is inside its
 * range. Each change is reported once; an end of -1 means the resource never ends.
 */
abstract class ResourceLoader(
    private val trackTimeRanges: Map<String, TimeRange>,
    private val preloadAheadTimeMs: Long,
    @Suppress("UNUSED_PARAMETER") videoTranscodeExperiment: VideoTranscodeExperiment,
) {
  private val loaded = LinkedHashSet<String>()
  private val enabled = LinkedHashSet<String>()

  abstract fun onResourceDisabled(key: String)

  abstract fun onResourceEnabled(key: String)

  abstract fun onResourceLoaded(key: String)

  abstract fun onResourceReleased(key: String)

  open fun onResourcesUpdated(curPtsUs: Long) {}

  @Synchronized
  fun updateCurPtsUs(curPtsUs: Long) {
    for ((key, timeRange) in trackTimeRanges) {
      val startUs = timeRange.getStartTime(TimeUnit.MICROSECONDS).coerceAtLeast(0L)
      val endUs = timeRange.getEndTime(TimeUnit.MICROSECONDS).takeIf { it != -1L } ?: Long.MAX_VALUE
      val shouldLoad = curPtsUs >= startUs - TimeUnit.MILLISECONDS.toMicros(preloadAheadTimeMs) && curPtsUs < endUs
      val shouldEnable = curPtsUs >= startUs && curPtsUs < endUs
      if (shouldLoad && loaded.add(key)) onResourceLoaded(key)
      if (shouldEnable && enabled.add(key)) onResourceEnabled(key)
      if (!shouldEnable && enabled.remove(key)) onResourceDisabled(key)
      if (!shouldLoad && loaded.remove(key)) onResourceReleased(key)
    }
    onResourcesUpdated(curPtsUs)
  }

  /** Disables and releases every resource still held. */
  @Synchronized
  fun release() {
    enabled.forEach { onResourceDisabled(it) }
    enabled.clear()
    loaded.forEach { onResourceReleased(it) }
    loaded.clear()
  }
}
