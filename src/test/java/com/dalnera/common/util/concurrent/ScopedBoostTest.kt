/*
 * Robolectric test that scopedBoost raises the calling thread's priority while its block runs and
 * returns the block's result. It also checks that the earlier priority is restored afterwards and
 * that the priority is left alone when the requested value is less urgent.
 */
package com.dalnera.common.util.concurrent

import android.app.Application
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopedBoostTest {
  private fun priority() = Process.getThreadPriority(Process.myTid())

  @Test
  fun boostsForTheBlockAndRestoresButNeverLowers() {
    Process.setThreadPriority(0)
    // On Android, a lower number means a higher priority. So -4 is a boost from 0, while 10 would
    // lower it, and scopedBoost leaves it at 0.
    assertEquals(-4, scopedBoost(-4) { priority() })
    assertEquals(0, priority())
    assertEquals(0, scopedBoost(10) { priority() })
  }
}
