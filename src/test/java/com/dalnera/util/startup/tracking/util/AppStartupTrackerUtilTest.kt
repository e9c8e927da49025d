/*
 * Plain JUnit test of the time-since-startup bucket after a cold start recorded at t0.
 */
package com.dalnera.util.startup.tracking.util

import com.dalnera.util.startup.tracking.common.StartupType
import org.junit.Assert.assertEquals
import org.junit.Test

class AppStartupTrackerUtilTest {
  @Test
  fun bucketsCountWholeSecondsSinceTheStart() {
    val t0 = 1_000_000L
    AppStartupTrackerUtil.setStartupInfo(t0, StartupType.COLD)
    // A time 4999 ms after t0 falls in bucket 1 and 30000 ms after t0 in bucket 3, while a time
    // before t0 falls in bucket 0.
    assertEquals(1, AppStartupTrackerUtil.getTimeSinceStartupBucket(t0 + 4999))
    assertEquals(3, AppStartupTrackerUtil.getTimeSinceStartupBucket(t0 + 30000))
    assertEquals(0, AppStartupTrackerUtil.getTimeSinceStartupBucket(t0 - 1))
  }
}
