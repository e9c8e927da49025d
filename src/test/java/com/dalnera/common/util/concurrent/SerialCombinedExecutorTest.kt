/*
 * Plain JUnit tests of SerialCombinedExecutor, built over two executors that only record the
 * runnables they receive, so the tests can see each dispatch and run it by hand. The tests check
 * three things. Priority 3 goes to the normal lane and other priorities to the low lane, with one
 * task in flight at a time. flush dispatches everything queued. A task that throws still frees its
 * slot for the next one.
 */
package com.dalnera.common.util.concurrent

import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialCombinedExecutorTest {
  private val normal = ArrayList<Runnable>()
  private val low = ArrayList<Runnable>()
  private val executor = SerialCombinedExecutor(Executor { normal.add(it) }, Executor { low.add(it) })

  /**
   * The priority argument goes in the second constructor slot, and block lets a test make the task
   * throw.
   */
  private fun task(priority: Int, block: () -> Unit = {}) =
      object : IgRunnable(1, priority, false, false) {
        override fun run() = block()
      }

  @Test
  fun sendsPriorityThreeToNormalAndOthersToLowOneAtATime() {
    executor.execute(task(3))
    executor.execute(task(2))
    assertEquals(1, normal.size)
    assertEquals(0, low.size)
    // Running the first dispatched runnable completes its task, which releases the queued
    // priority-2 task to the low lane.
    normal[0].run()
    assertEquals(1, low.size)
  }

  @Test
  fun flushHandsOutEveryQueuedTask() {
    executor.execute(task(3))
    executor.execute(task(1))
    executor.execute(task(3))
    executor.flush()
    // After flush, the two priority-3 tasks have gone to normal and the priority-1 task to low,
    // although none has run yet.
    assertEquals(2, normal.size)
    assertEquals(1, low.size)
    assertTrue(executor.isEmptyQueue())
  }

  @Test
  fun throwingTaskFreesItsSlot() {
    executor.execute(task(1) { throw IllegalStateException() })
    assertThrows(IllegalStateException::class.java) { low[0].run() }
    executor.execute(task(1))
    assertEquals(2, low.size)
  }

  @Test
  fun aTaskQueuedBehindAThrowingOneIsDispatched() {
    executor.execute(task(1) { throw IllegalStateException() })
    executor.execute(task(1))
    // The second task was dispatched when the first one finished, even though the first one threw.
    assertThrows(IllegalStateException::class.java) { low[0].run() }
    assertEquals(2, low.size)
  }
}
