/*
 * Robolectric tests for the debouncing helpers, timed by the main looper's clock through idleFor.
 * Debouncer and SameValueDebouncer post to one main-looper handler and report to one listener,
 * which appends values to delivered. The tests check that delivery happens 300 ms after the latest
 * value and that only SameValueDebouncer accepts a repeat of its last delivered value. They also
 * check that EagerDebouncer and the debounced click listener act on the first call and drop one
 * that follows within their window.
 */
package com.dalnera.common.util

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncerTest {
  private val handler = Handler(Looper.getMainLooper())
  private val delivered = ArrayList<Int>()
  private val listener =
      object : Debouncer.DebounceListener<Int> {
        override fun onDebouncedValue(value: Int) {
          delivered.add(value)
        }
      }

  private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  @Test
  fun deliversOnlyTheLastValueOfABurstAfterTheDelay() {
    val debouncer = Debouncer(handler, listener)
    debouncer.onNewValue(1)
    idleFor(100)
    debouncer.onNewValue(2)
    idleFor(299)
    assertEquals(emptyList<Int>(), delivered)
    // The second value arrived at 100 ms, so its 300 ms delay ends here at 400 ms. Only 2 is
    // delivered because it replaced 1.
    idleFor(1)
    assertEquals(listOf(2), delivered)
  }

  @Test
  fun sameValueDebouncerDeliversARepeatThatDebouncerDrops() {
    val debouncer = Debouncer(handler, listener)
    val sameValueDebouncer = SameValueDebouncer(handler, listener)
    debouncer.onNewValue(5)
    sameValueDebouncer.onNewValue(7)
    idleFor(300)
    // Debouncer returns false for a value equal to the one it last delivered and does not deliver
    // it again. The final list shows only one 5.
    assertEquals(false, debouncer.onNewValue(5))
    assertEquals(true, sameValueDebouncer.onNewValue(7))
    idleFor(300)
    assertEquals(listOf(5, 7, 7), delivered)
  }

  @Test
  fun eagerDebounceRunsOnceForTwoCallsWithinTheThreshold() {
    var runs = 0
    EagerDebouncer.debounce("k") { runs++ }
    Thread.sleep(100)
    EagerDebouncer.debounce("k") { runs++ }
    // The first call ran right away without any looper idling. The second call came 100 ms later
    // in wall-clock time and was dropped.
    assertEquals(1, runs)
  }

  @Test
  fun debouncedClickListenerFiresOnceForTapsAt0And400Ms() {
    val view = View(RuntimeEnvironment.getApplication())
    var clicks = 0
    view.setDebouncedOnClickListener { clicks++ }
    view.performClick()
    idleFor(400)
    view.performClick()
    // Advancing the looper 400 ms between taps still falls inside the listener's window, so the
    // second tap is ignored.
    assertEquals(1, clicks)
  }
}
