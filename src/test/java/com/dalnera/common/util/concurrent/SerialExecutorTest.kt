/*
 * Robolectric tests for SerialExecutor and SerialExecutorV2. One test uses a real executor to
 * check that tasks run in submit order and never overlap. The other tests use an inline executor
 * that runs each task on the caller's thread, plus a thread clock that adds 5 ms on every reading.
 * This lets them check compute-time reports and exception handling synchronously, with fixed
 * numbers.
 */
package com.dalnera.common.util.concurrent

import android.app.Application
import com.dalnera.common.util.clock.IgSystemClock
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SerialExecutorTest {
  private fun runnable(block: () -> Unit) =
      object : IgRunnable(1, 2, false, false) {
        override fun run() = block()
      }

  /** A thread clock that moves 5 ms on each reading. */
  private val advancingClock =
      object : IgSystemClock() {
        // A per-instance counter that starts at 0; every read of the clock advances it.
        private var threadTime = 0L

        override fun currentThreadTimeMillis(): Long {
          threadTime += 5
          return threadTime
        }
      }

  /**
   * Runs each task on the calling thread, so any exception from a task reaches the caller of
   * execute.
   */
  private val inline =
      object : EnhancedExecutor {
        override fun execute(command: IgRunnable) = command.run()

        override fun execute(task: IgFutureTask<*>) = task.run()
      }

  @Test
  fun runsThreeRunnablesInSubmitOrderNeverTwoAtOnce() {
    val executor = SerialExecutor.Builder(IgSystemClock.getInstance(), IgExecutor.getInstance()).build()
    val order = Collections.synchronizedList(ArrayList<Int>())
    val running = AtomicInteger()
    val maxRunning = AtomicInteger()
    val done = CountDownLatch(3)
    for (i in 1..3) {
      executor.execute(
          runnable {
            // Tracks the highest number of tasks running at once; any value above 1 would mean two
            // tasks overlapped.
            maxRunning.accumulateAndGet(running.incrementAndGet(), ::maxOf)
            // The sleep makes each task run longer, so any overlap would show up in maxRunning.
            Thread.sleep(20)
            order.add(i)
            running.decrementAndGet()
            done.countDown()
          })
    }
    assertTrue(done.await(5, TimeUnit.SECONDS))
    assertEquals(listOf(1, 2, 3), order)
    assertEquals(1, maxRunning.get())
  }

  @Test
  fun v2SoftReportsComputeTimeOverItsLimitAndNeverWithoutOne() {
    // With a limit of 0 ms, any measured time exceeds it. Consecutive clock readings differ by 5
    // ms, which gives the reported elapsedTimeMs of 5, logged with the executor's name.
    SerialExecutorV2.Builder(advancingClock, inline).setName("name").restrictComputeTime(0).build()
        .execute(runnable {})
    // A limit of -1 turns the check off, so this executor logs no report.
    SerialExecutorV2.Builder(advancingClock, inline).setName("free").restrictComputeTime(-1).build()
        .execute(runnable {})
    val reports = ShadowLog.getLogsForTag(SerialExecutorV2.COMPUTE_TIME_ERROR_CATEGORY).map { it.msg }
    // The log under the error category tag holds only the named executor's single report.
    assertEquals(listOf("name; elapsedTimeMs: 5"), reports)
  }

  @Test
  fun aThrowingRunnableDoesNotStallTheNextOne() {
    val executors =
        listOf(
            SerialExecutor.Builder(advancingClock, inline).build(),
            SerialExecutorV2.Builder(advancingClock, inline).build())
    for (executor in executors) {
      // With the inline executor, the task's exception comes straight out of execute.
      assertThrows(IllegalStateException::class.java) {
        executor.execute(runnable { throw IllegalStateException() })
      }
      var ran = false
      executor.execute(runnable { ran = true })
      // ran is set synchronously, so true here shows the executor did not get stuck after the
      // throw.
      assertTrue(ran)
    }
  }
}
