package com.facebook.common.combinedthreadpool.queue;

/** The top of a pool's concurrency limits. */
public interface RootInfo {
  /** Tasks of the whole pool that are running now. Read under the queue's lock. */
  int runningTaskCount();
}
