package com.facebook.common.combinedthreadpool.api;

import javax.annotation.Nullable;

/**
 * One pool of threads shared by many executors. Each executor has its own concurrency limit and
 * priority; the pool runs the highest-priority task that is due and whose limits allow it.
 */
public interface CombinedThreadPool {
  CombinedExecutorService createExecutor(int maxConcurrency, Priority priority, String name);

  CombinedExecutorService createExecutor(
      int maxConcurrency,
      Priority priority,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify);

  SerialCombinedExecutorService createSerialExecutor(
      Priority priority, String name, @Nullable CombinedExecutorNotify combinedExecutorNotify);

  /** An executor whose tasks also count against the limit of the executor it wraps. */
  CombinedExecutorService wrapExecutor(
      CombinedExecutorService executorService, int maxConcurrency, String name);

  CombinedExecutorService wrapExecutor(
      CombinedExecutorService executorService,
      int maxConcurrency,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify);

  SerialCombinedExecutorService serialWrapExecutor(
      CombinedExecutorService combinedExecutorService,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify);
}
