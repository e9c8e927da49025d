package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.Nullable;

import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.statcollection.RunnableType;

/** A task in a CombinedQueue: the caller's work with its executor, priority, order and due time. */
public interface CombinedTask extends Runnable {
  ExecutorInfo executorInfo();

  @Nullable
  CombinedCollectedStats combinedCollectedStats();

  void setCombinedCollectedStats(CombinedCollectedStats stats);

  /** What the caller handed to the executor (a Runnable or a Callable). */
  Object runnable();

  /** The System.nanoTime() at which the task becomes due. */
  long getScheduledTime();

  Priority priority();

  /** Order of submission across the pool; equal priorities run in this order. */
  long sequence();

  String runnableName();

  RunnableType runnableType();

  String executorName();

  /** The System.nanoTime() at which the task was handed to its executor. */
  long scheduledTime();

  /** Called on the running thread just before the task runs. */
  void contextPrepare();

  /** Called on the running thread just after the task ran. */
  void contextCleanup();
}
