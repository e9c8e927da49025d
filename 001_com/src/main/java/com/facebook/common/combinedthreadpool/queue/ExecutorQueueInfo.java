package com.facebook.common.combinedthreadpool.queue;

import com.facebook.debug.log.BLog;

/**
 * The limit of one executor. Its tasks also count against the limit it was created under (the
 * root, or the executor it wraps) and so on up to the root.
 */
public class ExecutorQueueInfo extends CombinedQueueInfo implements ExecutorInfo {
  private static final String TAG = "ExecutorQueueInfo";

  private final RootQueueInfo mRootQueueInfo;
  private final String mName;
  private final int mTaskFullWarningCount;
  private int mQueuedCount;

  public ExecutorQueueInfo(
      CombinedQueueInfo parent,
      RootQueueInfo rootQueueInfo,
      int maxConcurrency,
      String name,
      int taskFullWarningCount) {
    super(parent, maxConcurrency);
    mRootQueueInfo = rootQueueInfo;
    mName = name;
    mTaskFullWarningCount = taskFullWarningCount;
  }

  @Override
  public String name() {
    return mName;
  }

  @Override
  public boolean canStartTask() {
    for (CombinedQueueInfo info = this; info != null; info = info.parent()) {
      if (!info.hasCapacity()) {
        return false;
      }
      if (info == mRootQueueInfo) {
        break;
      }
    }
    return true;
  }

  @Override
  public void taskStarted() {
    mQueuedCount--;
    for (CombinedQueueInfo info = this; info != null; info = info.parent()) {
      info.addRunning(1);
    }
  }

  @Override
  public void taskFinished() {
    for (CombinedQueueInfo info = this; info != null; info = info.parent()) {
      info.addRunning(-1);
    }
  }

  /** Counts a queued task, warning once each time the backlog reaches the warning count. */
  void taskQueued() {
    if (++mQueuedCount == mTaskFullWarningCount) {
      BLog.w(TAG, "Executor %s has %d queued tasks", mName, mQueuedCount);
    }
  }

  void taskRemoved() {
    mQueuedCount--;
  }
}
