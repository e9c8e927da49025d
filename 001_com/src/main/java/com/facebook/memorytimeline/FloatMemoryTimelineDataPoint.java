/*
 * Holds one metric reading as a current value and an optional maximum, both doubles and fixed at
 * construction. The long getters truncate these values, while the double getters and the appenders
 * pass them through unchanged. A maximum of -1 marks "no maximum": the two-argument constructor
 * stores it and hasMaxValue checks for it. Equality and hashing combine the metric with both
 * values.
 */
package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** A single collected value for an {@link MemoryTimelineMetric}. Uses double value. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class FloatMemoryTimelineDataPoint extends MemoryTimelineDataPoint {

  /**
   * A caller-supplied maximum of exactly -1.0 cannot be told apart from this marker, so
   * hasMaxValue reports false for it.
   */
  public static final double NO_MAX_VALUE_DOUBLE = -1;

  private final double mMaxValue;
  private final double mCurrentValue;

  public FloatMemoryTimelineDataPoint(
      MemoryTimelineMetric metric, double maxValue, double currentValue) {
    super(metric);
    mMaxValue = maxValue;
    mCurrentValue = currentValue;
  }

  public FloatMemoryTimelineDataPoint(MemoryTimelineMetric metric, double currentValue) {
    this(metric, NO_MAX_VALUE_DOUBLE, currentValue);
  }

  /** See {@link MemoryTimelineDataPoint#getMaxValue()}. */
  @Override
  public long getMaxValue() {
    // The cast drops the fraction toward zero, e.g. 2.9 becomes 2 and -2.9 becomes -2, while the
    // -1.0 marker stays -1 as the base contract expects.
    return (long) mMaxValue;
  }

  /** See {@link MemoryTimelineDataPoint#getCurrentValue()}. */
  @Override
  public long getCurrentValue() {
    return (long) mCurrentValue;
  }

  /** See {@link MemoryTimelineDataPoint#hasMaxValue()}. */
  @Override
  public boolean hasMaxValue() {
    return Double.compare(mMaxValue, NO_MAX_VALUE_DOUBLE) != 0;
  }

  /** See {@link MemoryTimelineDataPoint#getCurrentValueAsDouble()}. */
  @Override
  public double getCurrentValueAsDouble() {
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

    FloatMemoryTimelineDataPoint that = (FloatMemoryTimelineDataPoint) o;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // doubleToLongBits values that hashCode uses.
    boolean equals =
        Double.compare(mMaxValue, that.mMaxValue) == 0
            && Double.compare(mCurrentValue, that.mCurrentValue) == 0
            && getMetric().equals(that.getMetric());
    return equals;
  }

  @Override
  public int hashCode() {
    long temp;
    temp = Double.doubleToLongBits(mCurrentValue);
    // Only the low 32 bits of the current value's bit pattern survive this cast, while the max's
    // bits are scaled in long arithmetic before the final truncation.
    final int tempAsInt = (int) temp;
    temp = Double.doubleToLongBits(mMaxValue);
    return (int) (getMetric().hashCode() + temp * 31L + tempAsInt);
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
