package com.facebook.pushlite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkQueueRunJobLogicTest {

  @Test
  public void stoppingAQueuedJobCancelsOnlyThatJobsWork() {
    List<Boolean> canceled = new ArrayList<>();
    List<Boolean> finished = new ArrayList<>();
    WorkQueueRunJobLogic logic =
        new WorkQueueRunJobLogic(
            Looper.getMainLooper(),
            () -> status -> {
              canceled.add(status.isCanceled());
              return false;
            });

    logic.onStartJob(1, null, finished::add);
    logic.onStartJob(2, null, finished::add);
    logic.onStopJob(2);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Arrays.asList(false, true), canceled);
    assertEquals(Arrays.asList(false, false), finished);
  }
}
