package com.facebook.common.combinedthreadpool.statcollection;

import com.facebook.common.combinedthreadpool.queue.CombinedCollectedStats;
import com.facebook.common.combinedthreadpool.queue.CombinedTask;
import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Measures how long each task of a CombinedThreadPool waited and ran, and hands the numbers to its
 * logger. Without a logger nothing is reported.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class CombinedStatsCollector {
  private final StartupState mStartupState;
  private volatile @Nullable CombinedThreadPoolLogger mLogger;

  public CombinedStatsCollector(StartupState startupState) {
    mStartupState = startupState;
  }

  public void setLogger(@Nullable CombinedThreadPoolLogger logger) {
    mLogger = logger;
  }

  public @Nullable CombinedThreadPoolLogger getLogger() {
    return mLogger;
  }

  /** Called on the task's thread just before it runs. */
  public CombinedCollectedStats taskStarted(CombinedTask task) {
    return new CombinedCollectedStats(System.nanoTime(), mStartupState.isInStartup());
  }

  /** Called on the task's thread just after it ran. */
  public void taskFinished(CombinedTask task) {
    CombinedCollectedStats stats = task.combinedCollectedStats();
    CombinedThreadPoolLogger logger = mLogger;
    if (stats == null || logger == null) {
      return;
    }
    long startNs = stats.startTimeNs();
    logger.logTask(
        task.executorName(),
        task.runnableName(),
        task.runnableType(),
        TimeUnit.NANOSECONDS.toMillis(startNs - Math.max(task.scheduledTime(), task.getScheduledTime())),
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs),
        stats.duringStartup());
  }
}
