package com.facebook.common.combinedthreadpool.queue;

/** The pool's limit on how many tasks run at once, whatever their executors. */
public class RootQueueInfo extends CombinedQueueInfo implements RootInfo {
  public RootQueueInfo(int maxConcurrentTaskCount) {
    super(null, maxConcurrentTaskCount);
  }

  @Override
  public int runningTaskCount() {
    return runningCount();
  }
}
