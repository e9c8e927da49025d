/*
 * Robolectric tests for AsyncLayoutInflater. Inflating the platform list item layout must deliver
 * a TextView with id text1 to the callback on the main looper. A request marked to bypass the
 * queue must still be delivered after the regular queue has drained. Delivery is asynchronous, so
 * each test polls until the expected callback count arrives or five seconds pass, sleeping 10 ms
 * and idling the main looper on each round.
 */
package com.dalnera.common.util

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncLayoutInflaterTest {
  @Test
  fun deliversTheInflatedViewOnTheMainThread() {
    var delivered: View? = null
    var onMainThread = false
    AsyncLayoutInflater(RuntimeEnvironment.getApplication())
        .inflate(android.R.layout.simple_list_item_1, null) { view, _, _ ->
          delivered = view
          // The thread is recorded inside the callback because the thread that runs the callback
          // is what the test checks.
          onMainThread = Looper.myLooper() == Looper.getMainLooper()
        }
    val deadline = System.currentTimeMillis() + 5000
    while (delivered == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(10)
      // Idling the main looper runs any delivery callbacks that have been posted to it by this
      // point.
      shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue(delivered is TextView)
    assertTrue(onMainThread)
    assertEquals(android.R.id.text1, delivered?.id)
  }

  @Test
  fun aBypassRequestRunsWhileTheRegularQueueIsEmpty() {
    val inflater = AsyncLayoutInflater(RuntimeEnvironment.getApplication())
    val delivered = ArrayList<View>()
    inflater.inflate(android.R.layout.simple_list_item_1, null) { view, _, _ ->
      delivered.add(view)
    }
    // Waiting for the first delivery ensures the regular queue is empty before the bypass request
    // is made.
    awaitDeliveries(delivered, 1)
    // The flag is a shared static, so the finally block resets it to keep the setting from
    // reaching other tests.
    AsyncLayoutInflater.bypassQueueEnabled = true
    try {
      inflater.inflate(android.R.layout.simple_list_item_1, null, shouldBypassQueue = true) {
          view,
          _,
          _ ->
        delivered.add(view)
      }
      awaitDeliveries(delivered, 2)
    } finally {
      AsyncLayoutInflater.bypassQueueEnabled = false
    }
    // If the bypass request were never delivered, awaitDeliveries would give up after five seconds
    // and this count would stay at 1.
    assertEquals(2, delivered.size)
  }

  /**
   * Polls until the list holds count views or five seconds pass. On timeout it returns without
   * error, so the caller's assertion reports the failure.
   */
  private fun awaitDeliveries(delivered: List<View>, count: Int) {
    val deadline = System.currentTimeMillis() + 5000
    while (delivered.size < count && System.currentTimeMillis() < deadline) {
      Thread.sleep(10)
      shadowOf(Looper.getMainLooper()).idle()
    }
  }
}
