/*
 * Resolves a VideoStateLatch and an AnalyticsLatch from the application-scope injector, then
 * checks that the video latch follows playback state set through a generated hook. The injected
 * latch is expected to be one shared instance. That is why the hook built separately changes what
 * needsToWait reports on the instance looked up first.
 */
package com.facebook.video.player.globallistener.latch

import android.app.Application
import com.facebook.analytics2.logger.interfaces.ProcessorPriority
import com.facebook.inject.ApplicationScope
import com.facebook.scroll.analytics.analyticslatch.AnalyticsLatch
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoStateLatchTest {
  @Test
  fun analyticsLatchGetsTheVideoLatchThatThePlayingHookTurnsOn() {
    AppContext.set(RuntimeEnvironment.getApplication())
    val videoLatch =
        ApplicationScope.getEager<VideoStateLatch>(
            `UL$id`._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_BINDING_ID)
    // Two eager lookups of the same binding return the same object, so the latch is a singleton in
    // this scope.
    assertSame(
        videoLatch,
        ApplicationScope.getEager<VideoStateLatch>(
            `UL$id`._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_BINDING_ID))
    assertFalse(videoLatch.needsToWait())

    val analyticsLatch =
        ApplicationScope.getEager<AnalyticsLatch>(
            `UL$id`._UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_BINDING_ID)
    analyticsLatch.setAnalyticsWaitOnScroll(false, true, false, true, -1, -1, -1, -1, true, arrayOf())
    // no video plays: the configured wait on video returns at once
    analyticsLatch.maybeWait(ProcessorPriority.HIGH)

    // The hook is built through its generated factory method rather than looked up. Turning
    // playing on makes needsToWait true, and turning it off clears it, on the latch fetched above.
    val hook =
        GeneratedVideoPlayingLatchModule
            ._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatchHook_ULSEP_FACTORY_METHOD(
                0, null, null)
    hook.onPlayingStateChanged(true)
    assertTrue(videoLatch.needsToWait())
    hook.onPlayingStateChanged(false)
    assertFalse(videoLatch.needsToWait())
  }
}
