package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.Nullable;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;
import com.facebook.infer.annotation.Nullsafe;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The work queue of a CombinedThreadPoolExecutor, shared by all executors of the pool. A taker
 * gets the task that is due, whose executor limits allow one more running task, with the highest
 * priority, then the earliest submission. Handing a task out counts it as running; it stops
 * counting when its thread clears it as finishing, after it ran.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class CombinedQueue extends AbstractQueue<Runnable> implements BlockingQueue<Runnable> {
  private final RootInfo mRootInfo;
  private final ReentrantLock mLock = new ReentrantLock();
  private final Condition mChanged = mLock.newCondition();
  private final List<CombinedTask> mPending = new ArrayList<>();
  private final ThreadLocal<CombinedTask> mFinishingTask = new ThreadLocal<>();
  private boolean mRejectNewTasks;

  protected @Nullable CombinedThreadPoolExecutor mCombinedThreadPoolExecutor;

  public CombinedQueue(RootInfo rootInfo, CombinedThreadPoolBuilder builder) {
    mRootInfo = rootInfo;
  }

  /**
   * Called once the pool's executor exists. The pool's private executor already queues here like
   * any other executor, so nothing more is kept of it.
   */
  void delayedInit(
      CombinedThreadPoolExecutor combinedThreadPoolExecutor,
      CombinedExecutorService privateExecutor) {
    mCombinedThreadPoolExecutor = combinedThreadPoolExecutor;
  }

  /**
   * Whether the threads that wait in this queue are other threads than the ones that run the
   * tasks. When false, a thread's finishing task is cleared as it comes back for the next one.
   */
  protected boolean useWaitingThread() {
    return false;
  }

  /** Notes the task that this thread has just run. */
  void setFinishingTask(CombinedTask task) {
    mFinishingTask.set(task);
  }

  /** Stops counting this thread's finishing task as running, which may let another task start. */
  void clearFinishingTask() {
    CombinedTask task = mFinishingTask.get();
    if (task == null) {
      return;
    }
    mFinishingTask.remove();
    mLock.lock();
    try {
      task.executorInfo().taskFinished();
      mChanged.signalAll();
    } finally {
      mLock.unlock();
    }
  }

  void silentlyRejectNewTasks() {
    mLock.lock();
    try {
      mRejectNewTasks = true;
    } finally {
      mLock.unlock();
    }
  }

  /** Waits until no task is queued or running. */
  void waitForAllScheduled() throws InterruptedException {
    mLock.lockInterruptibly();
    try {
      while (!isIdleLocked()) {
        mChanged.await();
      }
    } finally {
      mLock.unlock();
    }
  }

  boolean waitForIdle(long timeout, TimeUnit unit) throws InterruptedException {
    long nanos = unit.toNanos(timeout);
    mLock.lockInterruptibly();
    try {
      while (!isIdleLocked()) {
        if (nanos <= 0) {
          return false;
        }
        nanos = mChanged.awaitNanos(nanos);
      }
      return true;
    } finally {
      mLock.unlock();
    }
  }

  private boolean isIdleLocked() {
    return mPending.isEmpty() && mRootInfo.runningTaskCount() == 0;
  }

  /** Takes a CombinedTask; once new tasks are rejected, it is dropped and cancelled. */
  @Override
  public boolean offer(Runnable runnable) {
    CombinedTask task = (CombinedTask) runnable;
    mLock.lock();
    try {
      if (!mRejectNewTasks) {
        ((ExecutorQueueInfo) task.executorInfo()).taskQueued();
        mPending.add(task);
        mChanged.signalAll();
        return true;
      }
    } finally {
      mLock.unlock();
    }
    if (task instanceof Future) {
      ((Future<?>) task).cancel(false);
    }
    return true;
  }

  @Override
  public boolean offer(Runnable runnable, long timeout, TimeUnit unit) {
    return offer(runnable);
  }

  @Override
  public void put(Runnable runnable) {
    offer(runnable);
  }

  @Override
  public Runnable take() throws InterruptedException {
    return pollNanos(-1);
  }

  @Override
  public @Nullable Runnable poll() {
    mLock.lock();
    try {
      return nextLocked(System.nanoTime());
    } finally {
      mLock.unlock();
    }
  }

  @Override
  @Nullable
  public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
    return pollNanos(Math.max(0, unit.toNanos(timeout)));
  }

  /** Waits for a task to hand out; a negative wait waits for ever, else null when it runs out. */
  private @Nullable CombinedTask pollNanos(long nanos) throws InterruptedException {
    if (!useWaitingThread()) {
      clearFinishingTask();
    }
    long deadline = System.nanoTime() + nanos;
    mLock.lockInterruptibly();
    try {
      while (true) {
        long now = System.nanoTime();
        CombinedTask task = nextLocked(now);
        if (task != null) {
          return task;
        }
        long wait = nanos < 0 ? Long.MAX_VALUE : deadline - now;
        if (wait <= 0) {
          return null;
        }
        for (CombinedTask pending : mPending) {
          long due = pending.getScheduledTime() - now;
          if (due > 0 && due < wait) {
            wait = due;
          }
        }
        if (wait == Long.MAX_VALUE) {
          mChanged.await();
        } else {
          mChanged.awaitNanos(wait);
        }
      }
    } finally {
      mLock.unlock();
    }
  }

  /** Removes and counts as running the best task that may start now, if any. */
  private @Nullable CombinedTask nextLocked(long now) {
    CombinedTask best = null;
    for (CombinedTask task : mPending) {
      if (task.getScheduledTime() - now > 0 || !task.executorInfo().canStartTask()) {
        continue;
      }
      if (best == null
          || task.priority().ordinal() < best.priority().ordinal()
          || (task.priority() == best.priority() && task.sequence() < best.sequence())) {
        best = task;
      }
    }
    if (best != null) {
      mPending.remove(best);
      best.executorInfo().taskStarted();
      mChanged.signalAll();
    }
    return best;
  }

  @Override
  public boolean remove(Object o) {
    mLock.lock();
    try {
      if (!mPending.remove(o)) {
        return false;
      }
      ((ExecutorQueueInfo) ((CombinedTask) o).executorInfo()).taskRemoved();
      mChanged.signalAll();
      return true;
    } finally {
      mLock.unlock();
    }
  }

  @Override
  public @Nullable Runnable peek() {
    mLock.lock();
    try {
      return mPending.isEmpty() ? null : mPending.get(0);
    } finally {
      mLock.unlock();
    }
  }

  @Override
  public int size() {
    mLock.lock();
    try {
      return mPending.size();
    } finally {
      mLock.unlock();
    }
  }

  /** Iterates over a copy; removing through it is not supported. */
  @Override
  public Iterator<Runnable> iterator() {
    mLock.lock();
    try {
      return new ArrayList<Runnable>(mPending).iterator();
    } finally {
      mLock.unlock();
    }
  }

  @Override
  public int remainingCapacity() {
    return Integer.MAX_VALUE;
  }

  @Override
  public int drainTo(Collection<? super Runnable> c) {
    return drainTo(c, Integer.MAX_VALUE);
  }

  @Override
  public int drainTo(Collection<? super Runnable> c, int maxElements) {
    mLock.lock();
    try {
      int n = Math.min(maxElements, mPending.size());
      for (int i = 0; i < n; i++) {
        CombinedTask task = mPending.remove(0);
        ((ExecutorQueueInfo) task.executorInfo()).taskRemoved();
        c.add(task);
      }
      mChanged.signalAll();
      return n;
    } finally {
      mLock.unlock();
    }
  }
}
