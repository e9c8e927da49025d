package com.facebook.common.combinedthreadpool.statcollection;

/** Receives the stats of each task that a CombinedStatsCollector saw finish. */
public interface CombinedThreadPoolLogger {
  void logTask(
      String executorName,
      String runnableName,
      RunnableType runnableType,
      long waitMs,
      long runMs,
      boolean duringStartup);
}
