package com.facebook.common.combinedthreadpool.queue;

/** The queue's view of one executor: its name and the concurrency limits its tasks count against. */
public interface ExecutorInfo {
  String name();

  /** Whether one more task of this executor may run now. Called under the queue's lock. */
  boolean canStartTask();

  /** Counts a task of this executor as running. Called under the queue's lock. */
  void taskStarted();

  /** Counts a running task of this executor as finished. Called under the queue's lock. */
  void taskFinished();
}
