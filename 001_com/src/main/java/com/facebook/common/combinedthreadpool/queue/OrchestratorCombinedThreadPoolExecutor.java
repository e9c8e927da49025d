/*
 * The orchestrator pool. Its threads drain the combined queue, and each wrapped task they dequeue
 * is handed to the ThreadPoolExecutor for that task's priority. Per-task hooks and
 * clearFinishingTask are skipped for the wrapper and run when the inner task finishes on a
 * priority pool, because that pool forwards its hooks here. Shutdown and termination cover this
 * pool and every pool in the shared priority map.
 */
package com.facebook.common.combinedthreadpool.queue;

import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.statcollection.CombinedStatsCollector;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.infer.annotation.ThreadSafe;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
@ThreadSafe
class OrchestratorCombinedThreadPoolExecutor extends CombinedThreadPoolExecutor {

  private final CombinedQueue mCombinedQueue;
  /**
   * This is the caller's map, not a copy; the pool implementation fills it after this constructor
   * returns.
   */
  private final Map<Priority, ThreadPoolExecutor> mExecutorsByPriority;

  public OrchestratorCombinedThreadPoolExecutor(
      CombinedThreadPoolBuilder builder,
      CombinedQueue queue,
      ThreadFactory factory,
      @Nullable CombinedStatsCollector statsCollector,
      Map<Priority, ThreadPoolExecutor> poolByPriority) {
    super(
        builder,
        queue,
        factory,
        statsCollector,
        builder.orchestratorThreadCount() <= 0 ? 1 : builder.orchestratorThreadCount());
    this.mCombinedQueue = queue;
    this.mExecutorsByPriority = poolByPriority;
  }

  @Override
  @ThreadSafe(enableChecks = false)
  protected void beforeExecute(Thread t, Runnable r) {
    if (r instanceof OrchestratorCombinedTask) {
      return;
    }
    super.beforeExecute(t, r);
  }

  @Override
  protected void afterExecute(Runnable r, @Nullable Throwable t) {
    if (r instanceof OrchestratorCombinedTask) {
      return;
    }
    try {
      super.afterExecute(r, t);
    } finally {
      // This runs in finally so the queue is told the task finished even if the parent's
      // afterExecute throws.
      mCombinedQueue.clearFinishingTask();
    }
  }

  @Override
  protected int getDefaultThreadPriority(CombinedTask task) {
    return task.priority().androidThreadPriority();
  }

  public void submitToPriorityExecutor(CombinedTask runnable) {
    // A priority with no executor in the map fails with a NullPointerException that names the
    // priority; the task is never silently dropped.
    Preconditions.checkNotNull(
            mExecutorsByPriority.get(runnable.priority()),
            "No executor found for priority %s",
            runnable.priority().name())
        .execute(runnable);
  }

  @Override
  public List<Runnable> shutdownNow() {
    List<Runnable> ret = new ArrayList<>(super.shutdownNow());
    for (ThreadPoolExecutor executor : mExecutorsByPriority.values()) {
      ret.addAll(executor.shutdownNow());
    }
    return ret;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    // One deadline covers all pools. With a 10 s timeout, if this pool takes 4 s, the priority
    // pools share the remaining 6 s. Once the deadline has passed, the result is false even if a
    // pool has already finished.
    final long limit = System.nanoTime() + unit.toNanos(timeout);
    if (!super.awaitTermination(timeout, unit)) {
      return false;
    }

    for (ThreadPoolExecutor executor : mExecutorsByPriority.values()) {
      long remain = limit - System.nanoTime();
      if (remain > 0 && executor.awaitTermination(remain, TimeUnit.NANOSECONDS)) {
        continue;
      }
      return false;
    }
    return true;
  }
}
