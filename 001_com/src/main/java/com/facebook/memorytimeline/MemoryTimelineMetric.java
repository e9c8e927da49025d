package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** A memory metric the timeline collects: its name, its units and which way is worse. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class MemoryTimelineMetric implements Comparable<MemoryTimelineMetric> {

  /** Which values of a metric are worse. */
  public enum Direction {
    HIGHER_IS_WORSE,
    LOWER_IS_WORSE
  }

  public enum Units {
    BYTES
  }

  private final String mName;
  private final Units mUnits;
  private final Direction mDirection;

  public MemoryTimelineMetric(String name, Units units, Direction direction) {
    mName = name;
    mUnits = units;
    mDirection = direction;
  }

  public String getName() {
    return mName;
  }

  /** The key under which the metric's current value is reported. */
  public String getCurrentKey() {
    return mName;
  }

  public Units getUnits() {
    return mUnits;
  }

  public Direction getDirection() {
    return mDirection;
  }

  @Override
  public int compareTo(MemoryTimelineMetric other) {
    return mName.compareTo(other.mName);
  }
}
