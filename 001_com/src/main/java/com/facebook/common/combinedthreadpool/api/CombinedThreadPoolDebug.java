package com.facebook.common.combinedthreadpool.api;

import java.util.concurrent.TimeUnit;

/** Test hooks of a CombinedThreadPool. */
public interface CombinedThreadPoolDebug {
  /** From now on, tasks handed to the pool's executors are dropped without an exception. */
  void silentlyRejectNewTasks();

  /** Rejects new tasks, waits for every queued task to finish, then stops the threads. */
  void shutdownAndWait() throws InterruptedException;

  /** Waits until no task is queued or running; false if the time ran out first. */
  boolean waitForIdle(long timeout, TimeUnit unit) throws InterruptedException;

  int largestPoolSize();
}
