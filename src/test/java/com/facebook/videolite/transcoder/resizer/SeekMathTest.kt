/*
 * Checks seek tolerances from VVPToleranceManager, the count of overlapping track ranges, and how
 * a media track loader loads, enables, disables and releases tracks as playback time advances. The
 * tolerance check depends on real elapsed time between calls, so a sleep sits between them. The
 * loader test builds a TrackTimeRangeCache from ranges given out of order and records every
 * callback in sequence.
 */
package com.facebook.videolite.transcoder.resizer

import android.os.SystemClock
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeekMathTest {
  @Test
  fun toleranceFollowsScaleAndScrollVelocityAndOverlapsAreCounted() {
    val manager = VVPToleranceManager()
    // With a zero position, alignment tolerance is 0, with a 20 ms rendering band and a 100 ms
    // backward threshold.
    val first = manager.getSeekTolerance(0, 1f)
    assertEquals(0L, first.trackAlignmentToleranceUs)
    assertEquals(20_000L, first.renderingToleranceBandUs)
    assertEquals(100_000L, first.backwardSeekThresholdUs)

    // 350 ms of playhead in 100 ms is 3.5 ms/ms, halfway between the slow (1) and fast (6) velocities
    SystemClock.sleep(100)
    assertEquals(1_000_000L, manager.getSeekTolerance(350, 1f).trackAlignmentToleranceUs)

    // 0–10 s and 10–20 s only touch at one end. 5–15 s overlaps each of them, so at most two
    // tracks overlap at any moment.
    val ranges =
        listOf(TimeRange(0, 10, TimeUnit.SECONDS), TimeRange(10, 20, TimeUnit.SECONDS), TimeRange(5, 15, TimeUnit.SECONDS))
    assertEquals(2, MultipleTrackCoordinatorShared.getMaxOverlappingTracks(ranges))
  }

  @Test
  fun tracksAreLoadedAheadEnabledInTheirRangeAndALastTimestampIsKeptUnlessAnotherTrackStartsThere() {
    // fromList orders ranges by start, so "a" at 0 ms comes before "b" at 1,000 ms.
    val cache =
        TrackTimeRangeCache.fromList(
            listOf(
                "b" to TimeRange(1_000, 2_000, TimeUnit.MILLISECONDS),
                "a" to TimeRange(0, 1_000, TimeUnit.MILLISECONDS)),
            true)
    assertEquals(listOf(0L, 1_000L), cache.ranges.map { it.getStartTime(TimeUnit.MILLISECONDS) })
    val experiment =
        object : VideoTranscodeExperiment() {
          override val enableDemuxerToIncludeLastTimestamp = true
        }
    // "a" ends at 1,000 ms, exactly where "b" starts, so its last timestamp is dropped. No track
    // starts where "b" ends, so "b" keeps it.
    assertFalse(MultipleTrackCoordinatorShared.shouldIncludeLastTimestamp(cache, experiment, "a"))
    assertTrue(MultipleTrackCoordinatorShared.shouldIncludeLastTimestamp(cache, experiment, "b"))

    val events = ArrayList<String>()
    val loader =
        MultipleTrackCoordinatorShared.getMediaTrackLoader(
            cache,
            { events.add("enable $it") },
            { events.add("disable $it") },
            { events.add("load $it") },
            { events.add("release $it") },
            experiment,
            200)
    // Trace: at 500 ms only "a" is loaded and enabled. At 900 ms, 100 ms before its start, "b" is
    // loaded ahead of time. At 1,500 ms "a" is disabled and released before "b" is enabled.
    loader.updateCurPtsUs(500_000)
    loader.updateCurPtsUs(900_000)
    loader.updateCurPtsUs(1_500_000)
    assertEquals(listOf("load a", "enable a", "load b", "disable a", "release a", "enable b"), events)
  }
}
