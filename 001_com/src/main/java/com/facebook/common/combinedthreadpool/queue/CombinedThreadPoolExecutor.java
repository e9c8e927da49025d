package com.facebook.common.combinedthreadpool.queue;

import android.os.Process;

import com.facebook.common.combinedthreadpool.statcollection.CombinedStatsCollector;
import com.facebook.common.combinedthreadpool.statcollection.RunnableType;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * The thread pool behind a CombinedThreadPool: a fixed number of threads that take CombinedTasks
 * from the CombinedQueue. Around each task it sets the thread's priority, prepares the task's
 * context and collects its stats; after the task, the queue stops counting it as running.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class CombinedThreadPoolExecutor extends ThreadPoolExecutor {
  private static final String TAG = "CombinedThreadPoolExecutor";

  private final CombinedQueue mQueue;
  private final @Nullable CombinedStatsCollector mStatsCollector;

  public CombinedThreadPoolExecutor(
      CombinedThreadPoolBuilder builder,
      CombinedQueue queue,
      ThreadFactory factory,
      @Nullable CombinedStatsCollector statsCollector,
      int threadCount) {
    super(threadCount, threadCount, builder.threadKeepAliveS(), TimeUnit.SECONDS, queue, factory);
    mQueue = queue;
    mStatsCollector = statsCollector;
  }

  @Override
  protected void beforeExecute(Thread t, Runnable r) {
    CombinedTask task = (CombinedTask) r;
    Process.setThreadPriority(getDefaultThreadPriority(task));
    task.contextPrepare();
    if (mStatsCollector != null) {
      task.setCombinedCollectedStats(mStatsCollector.taskStarted(task));
    }
  }

  @Override
  protected void afterExecute(Runnable r, @Nullable Throwable t) {
    CombinedTask task = (CombinedTask) r;
    mQueue.setFinishingTask(task);
    task.contextCleanup();
    if (mStatsCollector != null) {
      mStatsCollector.taskFinished(task);
    }
    // A task handed to execute() fails into its future; report it, as a plain executor would.
    if (t == null && task.runnableType() == RunnableType.EXECUTE
        && task instanceof Future
        && ((Future<?>) task).isDone()) {
      try {
        ((Future<?>) task).get();
      } catch (ExecutionException e) {
        t = e.getCause();
      } catch (CancellationException | InterruptedException e) {
        // cancelled before it ran: nothing failed
      }
    }
    if (t != null) {
      BLog.e(TAG, t, "Task %s of %s failed", task.runnableName(), task.executorName());
    }
  }

  /** The Android thread priority that the task runs at. */
  protected int getDefaultThreadPriority(CombinedTask task) {
    return Process.THREAD_PRIORITY_DEFAULT;
  }
}
