/*
 * Robolectric tests of three scroll-related gates. The first gets the application-scoped
 * interaction latch and checks that switching it on calls onInteractionStart on each registered
 * callback in registration order, and that needsToWait follows the on/off state. The second checks
 * that a ScrollAwareHandler holds messages while scrolling is on and passes them to its delegate
 * in send order once scrolling goes off. The third checks that the analytics latch returns
 * promptly even while an interaction is on.
 */
package com.facebook.scroll.latch

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.facebook.analytics2.logger.interfaces.ProcessorPriority
import com.facebook.inject.ApplicationScope
import com.meta.common.appcontext.AppContext
import com.facebook.scroll.analytics.analyticslatch.AnalyticsLatch
import com.facebook.ultralight.`UL$id`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LatchesTest {
  @Before fun setAppContext() = AppContext.set(RuntimeEnvironment.getApplication())

  @Test
  fun setStateOnTellsEveryCallbackThatAnInteractionStarts() {
    val latch =
        ApplicationScope.getEager<InteractionStateLatch>(
            `UL$id`._UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_BINDING_ID)
    val calls = ArrayList<String>()
    repeat(2) { i ->
      latch.addCallback(
          object : InteractionStateLatch.Callback {
            override fun onInteractionStart() {
              calls.add("start$i")
            }

            override fun onInteractionEnd() {
              calls.add("end$i")
            }
          })
    }
    latch.setStateOn()
    // Only the start callbacks fire here, in the order the two callbacks were added.
    assertEquals(listOf("start0", "start1"), calls)
    assertTrue(latch.needsToWait())
    latch.setStateOff()
    assertFalse(latch.needsToWait())
    // With the state off, a wait with a zero timeout is still expected to report success.
    assertTrue(latch.waitUntilStateIsOnUninterruptable(0))
  }

  @Test
  fun scrollAwareHandlerHoldsMessagesWhileScrollingAndDeliversThemInOrder() {
    val delivered = ArrayList<Int>()
    val delegate =
        object : Handler(Looper.getMainLooper()) {
          override fun handleMessage(msg: Message) {
            delivered.add(msg.what)
          }
        }
    val handler = ScrollAwareHandler(delegate, null, false)
    handler.setScrolling(true)
    handler.sendEmptyMessage(1)
    handler.sendEmptyMessage(2)
    // Draining the main looper shows that the messages are held by the handler, not merely waiting
    // in the queue.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(emptyList<Int>(), delivered)
    handler.setScrolling(false)
    // Messages 1 and 2 must arrive in the order they were sent.
    assertEquals(listOf(1, 2), delivered)
    ScrollAwareHandler.unregisterHandler(handler)
  }

  @Test
  fun analyticsLatchReturnsAtOnceWhenWaitingIsNotConfigured() {
    val latch =
        ApplicationScope.getEager<AnalyticsLatch>(
            `UL$id`._UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_BINDING_ID)
    // The shared interaction latch is switched on first, so the quick return shows that maybeWait
    // does not block on it here.
    ApplicationScope.getEager<InteractionStateLatch>(
            `UL$id`._UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_BINDING_ID)
        .setStateOn()
    val start = System.nanoTime()
    latch.maybeWait(ProcessorPriority.HIGH)
    // A bound of one second (1_000_000_000 ns) separates an immediate return from a blocking wait.
    assertTrue(System.nanoTime() - start < 1_000_000_000L)
  }
}
