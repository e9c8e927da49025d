/*
 * Tests two trackers that write annotations onto a shared Journey. NavigationTracker classifies
 * each navigation point from its from and to screens, and ActiveDwellTracker adds up dwell time
 * spent in the foreground only.
 */
package com.facebook.userjourneylogger.trackers;

import static org.junit.Assert.assertEquals;

import com.facebook.userjourneylogger.Journey;

import java.util.Map;

import org.junit.Test;

public class JourneyTrackersTest {
  private final Journey mJourney = new Journey();

  @Test
  public void returningToAnEarlierScreenIsBackForwardToItsDepth() {
    NavigationTracker tracker = new NavigationTracker();
    // Trace: A→B then B→C brings the depth to 2 at p2. C→A returns to a screen already on the
    // path, so p3 is back_forward at A's depth of 0 and not soft. A→A stays on the same screen, so
    // p4 is a soft reload.
    tracker.onNavigationPoint(mJourney, "p1", "A", "B");
    tracker.onNavigationPoint(mJourney, "p2", "B", "C");
    tracker.onNavigationPoint(mJourney, "p3", "C", "A");
    tracker.onNavigationPoint(mJourney, "p4", "A", "A");

    assertEquals("navigate", mJourney.getPointAnnotations().get("p2").get("navigation_type"));
    assertEquals(2L, mJourney.getPointAnnotations().get("p2").get("navigation_funnel_depth"));
    Map<String, Object> back = mJourney.getPointAnnotations().get("p3");
    assertEquals("back_forward", back.get("navigation_type"));
    assertEquals(0L, back.get("navigation_funnel_depth"));
    assertEquals(false, back.get("is_soft_navigation"));
    Map<String, Object> reload = mJourney.getPointAnnotations().get("p4");
    assertEquals("reload", reload.get("navigation_type"));
    assertEquals(true, reload.get("is_soft_navigation"));
  }

  @Test
  public void dwellCountsForegroundTimeOnly() {
    ActiveDwellTracker tracker = new ActiveDwellTracker();
    // Trace: the foreground runs from 0 to 1000 ms, and the repeated background call at 3000 ms
    // does not restart the gap. The foreground then runs again from 5000 to 5500 ms, so 1000 + 500
    // ms gives 1.5 seconds.
    tracker.onDwellStart(mJourney, 0);
    tracker.onAppBackground(mJourney, 1000);
    tracker.onAppBackground(mJourney, 3000);
    tracker.onAppForeground(mJourney, 5000);
    tracker.onDwellEnd(mJourney, 5500);

    assertEquals(1.5, mJourney.getAnnotations().get("active_dwell_time_seconds"));
  }
}
