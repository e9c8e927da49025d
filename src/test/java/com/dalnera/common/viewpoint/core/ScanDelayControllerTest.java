/*
 * Robolectric test of ScanDelayController's backoff. While the idle supplier returns true and
 * update keeps receiving the same nodes, the delay grows from the 100 ms base in steps of 100 up
 * to a cap. An update made while not idle drops the delay back to the base.
 */
package com.dalnera.common.viewpoint.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.meta.analytics.dsp.uinode.DspViewableNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanDelayControllerTest {

  @Test
  public void identicalResultsBackOffAndNonIdleUpdateResets() {
    boolean[] idle = {true};
    ScanDelayController controller = new ScanDelayController(100, 4, () -> idle[0]);
    List<DspViewableNode> nodes =
        Arrays.asList(ViewpointViewNode.forView(new View(RuntimeEnvironment.getApplication())));
    List<Integer> delays = new ArrayList<>();
    for (int i = 0; i < 6; i++) {
      controller.update(nodes);
      delays.add(controller.getDelay());
    }
    // The first two updates stay at 100. After that, each identical result adds 100 until the
    // delay reaches 400, the base of 100 times 4, where it holds.
    assertEquals(Arrays.asList(100, 100, 200, 300, 400, 400), delays);

    idle[0] = false;
    controller.update(nodes);
    assertEquals(100, controller.getDelay());
    idle[0] = true;
    controller.update(nodes);
    controller.update(nodes);
    // Two idle updates after the reset still leave 100, so the backoff starts over instead of
    // resuming at 400.
    assertEquals(100, controller.getDelay());
  }
}
