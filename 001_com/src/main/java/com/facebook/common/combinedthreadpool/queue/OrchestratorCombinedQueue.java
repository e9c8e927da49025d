/*
 * A CombinedQueue whose take and poll results are wrapped in OrchestratorCombinedTask. An
 * orchestrator thread that dequeues a task therefore only forwards it to the executor for the
 * task's priority and does not run it. The queue's executor must be an
 * OrchestratorCombinedThreadPoolExecutor, or the cast in submitToPriorityExecutor throws
 * ClassCastException.
 */
package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class OrchestratorCombinedQueue extends CombinedQueue {
  public OrchestratorCombinedQueue(RootInfo rootInfo, CombinedThreadPoolBuilder builder) {
    super(rootInfo, builder);
  }

  public void submitToPriorityExecutor(CombinedTask t) {
    OrchestratorCombinedThreadPoolExecutor executor =
        (OrchestratorCombinedThreadPoolExecutor) mCombinedThreadPoolExecutor;
    executor.submitToPriorityExecutor(t);
  }

  // needs to wrap up the runnable
  @Override
  public Runnable take() throws InterruptedException {
    return wrap(super.take());
  }

  // needs to wrap up the runnable
  @Override
  public @Nullable Runnable poll() {
    Runnable ret = super.poll();
    // An empty or timed-out poll returns null unwrapped, so callers still see the usual "nothing
    // available" result.
    if (ret == null) {
      return null;
    }
    return wrap(ret);
  }

  // needs to wrap up the runnable
  @Override
  @Nullable
  public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
    Runnable ret = super.poll(timeout, unit);
    if (ret == null) {
      return null;
    }
    return wrap(ret);
  }

  private Runnable wrap(Runnable runnable) {
    CombinedTask task = (CombinedTask) runnable;
    return new OrchestratorCombinedTask(this, task);
  }

  @Override
  protected boolean useWaitingThread() {
    return true;
  }
}
