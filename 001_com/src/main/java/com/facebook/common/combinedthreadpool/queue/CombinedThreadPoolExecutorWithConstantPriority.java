/*
 * A ThreadPoolExecutor for one priority level that forwards its beforeExecute and afterExecute
 * hooks to a parent combined executor, so tasks running here go through the parent's per-task
 * hooks. Idle threads above the core count expire after the builder's keep-alive, given in
 * seconds.
 */
package com.facebook.common.combinedthreadpool.queue;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.infer.annotation.ThreadSafe;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
@ThreadSafe
class CombinedThreadPoolExecutorWithConstantPriority extends ThreadPoolExecutor {
  private CombinedThreadPoolExecutor mParentPool;

  public CombinedThreadPoolExecutorWithConstantPriority(
      CombinedThreadPoolBuilder builder,
      BlockingQueue<Runnable> queue,
      ThreadFactory factory,
      CombinedThreadPoolExecutor parentPool) {
    // With Integer.MAX_VALUE as the maximum size, a hand-off queue such as a SynchronousQueue
    // makes each task that finds no idle thread start a new one rather than be rejected.
    super(
        builder.orchestratorThreadCount(),
        Integer.MAX_VALUE,
        builder.threadKeepAliveS(),
        TimeUnit.SECONDS,
        queue,
        factory);
    mParentPool = parentPool;
  }

  @Override
  @ThreadSafe(enableChecks = false)
  protected void beforeExecute(Thread t, Runnable r) {
    mParentPool.beforeExecute(t, r);
  }

  @Override
  protected void afterExecute(Runnable r, @Nullable Throwable t) {
    mParentPool.afterExecute(r, t);
  }
}
