/*
 * Checks MemoryTimelineDataPoint.worseValue. For a HIGHER_IS_WORSE metric the larger point is
 * returned, and for a LOWER_IS_WORSE metric the smaller one. Integral and float points of one
 * metric compare by value, and points of two different metrics are refused with
 * IllegalArgumentException.
 */
package com.facebook.memorytimeline;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.facebook.memorytimeline.MemoryTimelineMetric.Direction;
import com.facebook.memorytimeline.MemoryTimelineMetric.Units;

import org.junit.Test;

public class MemoryTimelineDataPointTest {
  /**
   * HIGHER_IS_WORSE: the bigger value is the worse one.
   */
  private final MemoryTimelineMetric mJavaHeap =
      new MemoryTimelineMetric("java_heap", Units.BYTES, Direction.HIGHER_IS_WORSE);
  /**
   * LOWER_IS_WORSE: the smaller value is the worse one.
   */
  private final MemoryTimelineMetric mAvailable =
      new MemoryTimelineMetric("available", Units.BYTES, Direction.LOWER_IS_WORSE);

  @Test
  public void worseValueFollowsTheMetricsDirection() {
    MemoryTimelineDataPoint heap3 = new IntegralMemoryTimelineDataPoint(mJavaHeap, 3);
    MemoryTimelineDataPoint heap5 = new FloatMemoryTimelineDataPoint(mJavaHeap, 5.5);
    // 5.5 is greater than 3, so the float point wins; assertSame shows the argument object itself
    // comes back.
    assertSame(heap5, MemoryTimelineDataPoint.worseValue(heap3, heap5));

    MemoryTimelineDataPoint available3 = new IntegralMemoryTimelineDataPoint(mAvailable, 3);
    MemoryTimelineDataPoint available5 = new IntegralMemoryTimelineDataPoint(mAvailable, 5);
    // The larger point is passed first, so the result follows the metric's direction, not the
    // argument order.
    assertSame(available3, MemoryTimelineDataPoint.worseValue(available5, available3));
  }

  @Test
  public void pointsOfDifferentMetricsAreNotCompared() {
    // The values are equal, so the metric mismatch alone causes the throw.
    assertThrows(
        IllegalArgumentException.class,
        () ->
            MemoryTimelineDataPoint.worseValue(
                new IntegralMemoryTimelineDataPoint(mJavaHeap, 3),
                new IntegralMemoryTimelineDataPoint(mAvailable, 3)));
  }
}
