/*
 * Wraps each submitted, executed or scheduled task as a CombinedFutureTask, lists it as unfinished
 * and offers it to the pool's shared queue. Periodic tasks come back through requeue, and every
 * task ends in taskDone, which drops it from the unfinished list and wakes any waiters. Shutdown
 * only sets a flag, so queued tasks still run, while shutdownNow also pulls this executor's tasks
 * back out of the queue. The optional notifier is told of each queued and finished task.
 */
package com.facebook.common.combinedthreadpool.queue;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorNotify;
import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.statcollection.RunnableType;
import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * An executor of a CombinedThreadPool. Its tasks wait in the pool's shared queue and run on the
 * pool's threads, at most maxConcurrency of them at once. Shutting it down affects only its own
 * tasks.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class CombinedExecutor extends AbstractExecutorService implements CombinedExecutorService {
  private final CombinedThreadPoolExecutor mCombinedThreadPoolExecutor;
  private final CombinedQueue mCombinedQueue;
  private final ExecutorQueueInfo mExecutorQueueInfo;
  private final Priority mPriority;
  private final @Nullable CombinedExecutorNotify mCombinedExecutorNotify;
  /** Guarded by this: tasks taken and not yet done, and whether new ones are refused. */
  private final List<CombinedFutureTask<?>> mUnfinished = new ArrayList<>();
  private boolean mShutdown;

  CombinedExecutor(
      CombinedThreadPool combinedThreadPool,
      CombinedThreadPoolExecutor combinedThreadPoolExecutor,
      CombinedQueue combinedQueue,
      ExecutorQueueInfo executorQueueInfo,
      Priority priority,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    mCombinedThreadPoolExecutor = combinedThreadPoolExecutor;
    mCombinedQueue = combinedQueue;
    mExecutorQueueInfo = executorQueueInfo;
    mPriority = priority;
    mCombinedExecutorNotify = combinedExecutorNotify;
  }

  public ExecutorInfo executorInfo() {
    return mExecutorQueueInfo;
  }

  public Priority priority() {
    return mPriority;
  }

  @Nullable
  public CombinedExecutorNotify combinedExecutorNotify() {
    return mCombinedExecutorNotify;
  }

  @Override
  public void execute(Runnable command) {
    // Tasks made by newTaskFor arrive here already wrapped, and they are queued as they are so
    // that the caller's future is the one that runs.
    if (command instanceof CombinedFutureTask) {
      enqueue((CombinedFutureTask<?>) command);
      return;
    }
    // A plain runnable becomes a one-shot task with no delay and no period.
    enqueue(new CombinedFutureTask<Void>(this, command, null, RunnableType.EXECUTE, 0, 0));
  }

  @Override
  protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, @Nullable T value) {
    return new CombinedFutureTask<T>(this, runnable, value, RunnableType.SUBMIT, 0, 0);
  }

  @Override
  protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return new CombinedFutureTask<T>(this, callable, RunnableType.SUBMIT, 0);
  }

  @Override
  public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return enqueue(
        new CombinedFutureTask<Void>(
            this, command, null, RunnableType.SCHEDULE, unit.toNanos(delay), 0));
  }

  @Override
  public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    return enqueue(
        new CombinedFutureTask<V>(this, callable, RunnableType.SCHEDULE, unit.toNanos(delay)));
  }

  @Override
  public ScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    return schedulePeriodic(command, initialDelay, period, unit, true);
  }

  @Override
  public ScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return schedulePeriodic(command, initialDelay, delay, unit, false);
  }

  private ScheduledFuture<?> schedulePeriodic(
      Runnable command, long initialDelay, long period, TimeUnit unit, boolean fixedRate) {
    // A zero or negative period is refused.
    if (period <= 0) {
      throw new IllegalArgumentException();
    }
    // Fixed rate is passed as a positive period and fixed delay as a negative one. For example, a
    // 5-second fixed delay becomes -5000000000, so one value carries both the mode and the length.
    long periodNs = fixedRate ? unit.toNanos(period) : -unit.toNanos(period);
    return enqueue(
        new CombinedFutureTask<Void>(
            this, command, null, RunnableType.SCHEDULE, unit.toNanos(initialDelay), periodNs));
  }

  /** submit() and invokeAll() come through here with the tasks of newTaskFor. */
  private <T extends CombinedFutureTask<?>> T enqueue(T task) {
    // The shutdown check and the add share the lock, so shutdownNow's snapshot sees every task
    // that was accepted.
    synchronized (this) {
      if (mShutdown || mCombinedThreadPoolExecutor.isShutdown()) {
        throw new RejectedExecutionException("Executor " + mExecutorQueueInfo.name() + " is shut down");
      }
      mUnfinished.add(task);
    }
    // Called outside the lock, so a notifier that calls back into this executor cannot block on
    // it.
    if (mCombinedExecutorNotify != null) {
      mCombinedExecutorNotify.onTaskQueued(this, task);
    }
    mCombinedThreadPoolExecutor.prestartAllCoreThreads();
    // Offered only after being listed in mUnfinished, so the task is listed before any thread can
    // take it.
    mCombinedQueue.offer(task);
    return task;
  }

  /** A periodic task that ran goes back to the queue, unless this executor was shut down. */
  void requeue(CombinedFutureTask<?> task) {
    synchronized (this) {
      if (mShutdown) {
        // Cancelled without interrupt; the task is not offered again, and it has already finished
        // its run.
        task.cancel(false);
        return;
      }
    }
    mCombinedQueue.offer(task);
  }

  void taskDone(CombinedFutureTask<?> task) {
    // A cancelled task may still be waiting in the queue, so it is taken out before it is handed
    // to a thread.
    if (task.isCancelled()) {
      mCombinedQueue.remove(task);
    }
    synchronized (this) {
      mUnfinished.remove(task);
      // Wakes awaitTermination, which then checks isTerminated again.
      notifyAll();
    }
    if (mCombinedExecutorNotify != null) {
      mCombinedExecutorNotify.onTaskFinished(this, task);
    }
  }

  @Override
  public synchronized void shutdown() {
    // Queued tasks are left in the queue and still run. Only new enqueues are refused, and
    // periodic tasks are cancelled at their next requeue.
    mShutdown = true;
    notifyAll();
  }

  /** Removes this executor's queued tasks, cancels them and returns them; running ones go on. */
  @Override
  public List<Runnable> shutdownNow() {
    List<CombinedFutureTask<?>> unfinished;
    synchronized (this) {
      mShutdown = true;
      // Copied under the lock; the queue is worked on outside it.
      unfinished = new ArrayList<>(mUnfinished);
    }
    List<Runnable> removed = new ArrayList<>();
    for (CombinedFutureTask<?> task : unfinished) {
      // A task a thread has already taken is no longer in the queue, so it is neither returned nor
      // cancelled and keeps running.
      if (mCombinedQueue.remove(task)) {
        removed.add(task);
        task.cancel(false);
      }
    }
    return removed;
  }

  @Override
  public synchronized boolean isShutdown() {
    return mShutdown;
  }

  @Override
  public synchronized boolean isTerminated() {
    // With two tasks still queued after shutdown, this stays false until both have passed through
    // taskDone.
    return mShutdown && mUnfinished.isEmpty();
  }

  @Override
  public synchronized boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    // The deadline is fixed once, and each wake-up recomputes what is left. For example, a
    // one-second wait woken after 300 ms with tasks left waits about 700 ms more.
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    while (!isTerminated()) {
      long remaining = deadline - System.nanoTime();
      if (remaining <= 0) {
        return false;
      }
      // Waits on this object's monitor, which the synchronized method holds; the wait releases it
      // so taskDone can run.
      TimeUnit.NANOSECONDS.timedWait(this, remaining);
    }
    return true;
  }
}
