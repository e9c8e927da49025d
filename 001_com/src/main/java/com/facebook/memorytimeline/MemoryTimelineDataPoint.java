package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Comparator;

import javax.annotation.Nullable;

/** Base class for metric-specific implementations. Stores measured values. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public abstract class MemoryTimelineDataPoint {

  /**
   * The metric is fixed at construction. worseValue and NATURAL_ORDER both rely on it to group
   * points.
   */
  protected MemoryTimelineDataPoint(MemoryTimelineMetric metric) {
    mMetric = metric;
  }

  /** This method will return corresponding {@link MemoryTimelineMetric} instance. */
  public MemoryTimelineMetric getMetric() {
    return mMetric;
  }

  /** Returns the current value. */
  public abstract long getCurrentValue();

  /** Returns the max value, or -1 if no value retained. */
  public abstract long getMaxValue();

  /** Returns true if current data stores max value. */
  public abstract boolean hasMaxValue();

  /** Returns the current value as a double. */
  public abstract double getCurrentValueAsDouble();

  /** Returns the max value as a double. */
  public abstract double getMaxValueAsDouble();

  /**
   * Subclasses must implement equals and hashCode together; both include the metric.
   */
  @Override
  public abstract boolean equals(@Nullable Object o);

  /**
   * Returns the worse of two data points of the same metric, according to the metric's direction.
   */
  public static MemoryTimelineDataPoint worseValue(
      MemoryTimelineDataPoint data1, MemoryTimelineDataPoint data2) {
    // Points of different metrics have no shared direction, so they are rejected rather than
    // compared.
    if (!data1.getMetric().equals(data2.getMetric())) {
      throw new IllegalArgumentException(
          "Cannot compare datapoints from different metrics: "
              + data1.getMetric().getName()
              + " vs. "
              + data2.getMetric().getName());
    }
    MemoryTimelineMetric metric = data1.getMetric();
    // Ties return data1 in both branches. For lower-is-worse, 5 vs 3 returns 3. Comparing as
    // double lets float and integral points of one metric mix. Under Double.compare NaN ranks
    // above every number.
    if (metric.getDirection() == MemoryTimelineMetric.Direction.HIGHER_IS_WORSE) {
      return Double.compare(data1.getCurrentValueAsDouble(), data2.getCurrentValueAsDouble()) < 0
          ? data2
          : data1;
    } else {
      return Double.compare(data1.getCurrentValueAsDouble(), data2.getCurrentValueAsDouble()) > 0
          ? data2
          : data1;
    }
  }

  private final MemoryTimelineMetric mMetric;

  /**
   * Sort key is units, then metric, then current value. The != tests compare references, and when
   * they differ the compareTo result is returned even if zero.
   */
  public static final Comparator<MemoryTimelineDataPoint> NATURAL_ORDER =
      (MemoryTimelineDataPoint object1, MemoryTimelineDataPoint object2) -> {
        if (object1.getMetric().getUnits() != object2.getMetric().getUnits()) {
          return object1.getMetric().getUnits().compareTo(object2.getMetric().getUnits());
        }
        if (object1.getMetric() != object2.getMetric()) {
          return object1.getMetric().compareTo(object2.getMetric());
        }
        return Double.compare(
            object1.getCurrentValueAsDouble(), object2.getCurrentValueAsDouble());
      };

  @Override
  public abstract int hashCode();

  public abstract void appendCurrentValueTo(StringBuilder sb);

  public abstract void appendMaxValueTo(StringBuilder sb);

  @Override
  public abstract String toString();
}
