package com.facebook.common.combinedthreadpool.queue;

import javax.annotation.Nullable;

/**
 * One concurrency limit in a pool's tree of limits: the pool's root, or an executor, which may
 * wrap another executor. A task counts against its executor's limit and against every limit
 * above it. The counts are guarded by the CombinedQueue's lock.
 */
public abstract class CombinedQueueInfo {
  private final @Nullable CombinedQueueInfo mParent;
  private final int mMaxConcurrency;
  private int mRunningCount;

  CombinedQueueInfo(@Nullable CombinedQueueInfo parent, int maxConcurrency) {
    mParent = parent;
    mMaxConcurrency = maxConcurrency;
  }

  @Nullable
  CombinedQueueInfo parent() {
    return mParent;
  }

  boolean hasCapacity() {
    return mRunningCount < mMaxConcurrency;
  }

  int runningCount() {
    return mRunningCount;
  }

  void addRunning(int delta) {
    mRunningCount += delta;
  }
}
