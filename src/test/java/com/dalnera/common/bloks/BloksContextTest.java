package com.dalnera.common.bloks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BloksContextTest {

  @Test
  public void extendKeyPathAppendsNewUniqueClientId() {
    List<Integer> path = KeyPathGenerator.extendKeyPath(Arrays.asList(3, 7));
    List<Integer> other = KeyPathGenerator.extendKeyPath(Arrays.asList(3, 7));
    assertEquals(Arrays.asList(3, 7), path.subList(0, 2));
    assertEquals(3, path.size());
    assertNotEquals(path.get(2), other.get(2));
  }

  @Test
  public void parseAppIdsSplitsOnCommasAndGivesNullForEmpty() {
    assertArrayEquals(
        new String[] {"a", " b"}, BloksExperiments.SignalGatingFunction.parseAppIds("a, b,,"));
    assertNull(BloksExperiments.SignalGatingFunction.parseAppIds(""));
  }
}
