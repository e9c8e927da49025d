package com.facebook.videolite.transcoder.resizer

import android.os.SystemClock
import com.facebook.videolite.transcoder.base.TimeRange
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeekMathTest {
  @Test
  fun toleranceFollowsScaleAndScrollVelocityAndOverlapsAreCounted() {
    val manager = VVPToleranceManager()
    val first = manager.getSeekTolerance(0, 1f)
    assertEquals(0L, first.trackAlignmentToleranceUs)
    assertEquals(20_000L, first.renderingToleranceBandUs)
    assertEquals(100_000L, first.backwardSeekThresholdUs)

    // 350 ms of playhead in 100 ms is 3.5 ms/ms, halfway between the slow (1) and fast (6) velocities
    SystemClock.sleep(100)
    assertEquals(1_000_000L, manager.getSeekTolerance(350, 1f).trackAlignmentToleranceUs)

    val ranges =
        listOf(TimeRange(0, 10, TimeUnit.SECONDS), TimeRange(10, 20, TimeUnit.SECONDS), TimeRange(5, 15, TimeUnit.SECONDS))
    assertEquals(2, MultipleTrackCoordinatorShared.getMaxOverlappingTracks(ranges))
  }
}
