/*
 * Plain JUnit test of a VisibleThresholdTimer with threshold 0.5. The timer starts at the first
 * update at or above 0.5 and keeps that start through later changes: it starts at 200, so the
 * elapsed time at 400 is 200.
 */
package com.dalnera.common.viewpoint.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class VisibleThresholdTimerTest {

  @Test
  public void firstPassingUpdateFixesStart() {
    VisibleThresholdTimer timer = VisibleThresholdTimer.create(0.5f);
    timer.update("k", 0.4f, 100);
    assertFalse(timer.isTimerActive("k"));
    timer.update("k", 0.5f, 200);
    timer.update("k", 0.9f, 300);
    // Dropping to 0.1 at 350 does not end the run, because the elapsed time at 400 is still
    // measured from 200.
    timer.update("k", 0.1f, 350);
    assertEquals(200, timer.getElapsedTime("k", 400));
  }
}
