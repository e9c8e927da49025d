/*
 * Holds one metric reading as a current value and an optional maximum, both longs and fixed at
 * construction. The long getters return them as stored, and the double getters widen them. A
 * private -1 marker, set by the two-argument constructor, means no maximum. Equality needs the
 * same concrete class, the same metric and both values equal.
 */
package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** A single collected value for an {@link MemoryTimelineMetric}. Uses long value. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class IntegralMemoryTimelineDataPoint extends MemoryTimelineDataPoint {

  /**
   * A real maximum of -1 cannot be told apart from this marker.
   */
  private static final long NO_MAX_VALUE_LONG = -1;

  private final long mMaxValue;
  private final long mCurrentValue;

  public IntegralMemoryTimelineDataPoint(
      MemoryTimelineMetric metric, long maxValue, long currentValue) {
    super(metric);
    mMaxValue = maxValue;
    mCurrentValue = currentValue;
  }

  public IntegralMemoryTimelineDataPoint(MemoryTimelineMetric metric, long currentValue) {
    this(metric, NO_MAX_VALUE_LONG, currentValue);
  }

  /** See {@link MemoryTimelineDataPoint#getMaxValue()}. */
  @Override
  public long getMaxValue() {
    return mMaxValue;
  }

  /** See {@link MemoryTimelineDataPoint#getCurrentValue()}. */
  @Override
  public long getCurrentValue() {
    return mCurrentValue;
  }

  /** See {@link MemoryTimelineDataPoint#hasMaxValue()}. */
  @Override
  public boolean hasMaxValue() {
    return mMaxValue != NO_MAX_VALUE_LONG;
  }

  /** See {@link MemoryTimelineDataPoint#getCurrentValueAsDouble()}. */
  @Override
  public double getCurrentValueAsDouble() {
    // Widening to double is exact only up to 2^53 in magnitude, and larger values are rounded.
    return mCurrentValue;
  }

  /** See {@link MemoryTimelineDataPoint#getMaxValueAsDouble()}. */
  @Override
  public double getMaxValueAsDouble() {
    return mMaxValue;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    IntegralMemoryTimelineDataPoint that = (IntegralMemoryTimelineDataPoint) o;
    return mMaxValue == that.mMaxValue
        && mCurrentValue == that.mCurrentValue
        && getMetric().equals(that.getMetric());
  }

  @Override
  public int hashCode() {
    // The sum is done in long and then cast to int, keeping the low 32 bits; e.g. metric hash 7,
    // max 2 and current 5 give 7 + 62 + 5 = 74.
    return (int) (getMetric().hashCode() + mMaxValue * 31L + mCurrentValue);
  }

  @Override
  public void appendCurrentValueTo(StringBuilder sb) {
    sb.append(mCurrentValue);
  }

  @Override
  public void appendMaxValueTo(StringBuilder sb) {
    sb.append(mMaxValue);
  }

  @Override
  public String toString() {
    return getMetric().getCurrentKey() + " " + String.valueOf(mCurrentValue);
  }
}
