package com.facebook.common.combinedthreadpool.api;

/** Told about the tasks of the executors it is given to. */
public interface CombinedExecutorNotify {
  /** A task was handed to the executor. */
  void onTaskQueued(CombinedExecutorService executor, Runnable task);

  /** A task of the executor finished running, normally or with an exception. */
  void onTaskFinished(CombinedExecutorService executor, Runnable task);
}
