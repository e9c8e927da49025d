/*
 * Holds a task's start time in nanoseconds and whether it started during startup. Both values are
 * fixed at construction.
 */
package com.facebook.common.combinedthreadpool.queue;

/** What a CombinedStatsCollector noted when a task started. */
public class CombinedCollectedStats {
  private final long mStartTimeNs;
  private final boolean mDuringStartup;

  public CombinedCollectedStats(long startTimeNs, boolean duringStartup) {
    mStartTimeNs = startTimeNs;
    mDuringStartup = duringStartup;
  }

  public long startTimeNs() {
    return mStartTimeNs;
  }

  public boolean duringStartup() {
    return mDuringStartup;
  }
}
