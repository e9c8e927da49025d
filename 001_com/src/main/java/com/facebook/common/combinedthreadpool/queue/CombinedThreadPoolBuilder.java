package com.facebook.common.combinedthreadpool.queue;

import android.os.Process;

import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.statcollection.CombinedStatsCollector;

import javax.annotation.Nullable;

/** Settings of a CombinedThreadPool; build() makes the pool. */
public class CombinedThreadPoolBuilder {
  private int mMaxConcurrentTaskCount = 64;
  private int mTaskFullWarningCount = 500;
  private @Nullable CombinedStatsCollector mCombinedStatsCollector;

  public static CombinedThreadPoolBuilder defaults() {
    return new CombinedThreadPoolBuilder();
  }

  /** Threads that hand queued tasks to the priority pools; also each priority pool's core size. */
  public int orchestratorThreadCount() {
    return 1;
  }

  public int orchestratorThreadPriority() {
    return Process.THREAD_PRIORITY_FOREGROUND;
  }

  /** How long a priority pool's spare threads wait for work before they end. */
  public long threadKeepAliveS() {
    return 60;
  }

  public boolean prestartAllCoreThreads() {
    return false;
  }

  /** How many tasks of all executors may run at once. */
  public int maxConcurrentTaskCount() {
    return mMaxConcurrentTaskCount;
  }

  public CombinedThreadPoolBuilder maxConcurrentTaskCount(int maxConcurrentTaskCount) {
    mMaxConcurrentTaskCount = maxConcurrentTaskCount;
    return this;
  }

  /** An executor with this many queued tasks logs a warning. */
  public int taskFullWarningCount() {
    return mTaskFullWarningCount;
  }

  public CombinedThreadPoolBuilder taskFullWarningCount(int taskFullWarningCount) {
    mTaskFullWarningCount = taskFullWarningCount;
    return this;
  }

  @Nullable
  public CombinedStatsCollector combinedStatsCollector() {
    return mCombinedStatsCollector;
  }

  public CombinedThreadPoolBuilder combinedStatsCollector(
      @Nullable CombinedStatsCollector combinedStatsCollector) {
    mCombinedStatsCollector = combinedStatsCollector;
    return this;
  }

  public CombinedThreadPool build() {
    return new OrchestratorCombinedThreadPoolImpl(this);
  }
}
