/*
 * Runs tasks on a wrapped executor with at most maxConcurrency of them active at once, queueing
 * the rest in arrival order. execute queues a task under the object's lock, then startQueued hands
 * tasks on while a slot is free. Each task's wrapper frees its slot when it ends and calls
 * startQueued again, so the queue drains as tasks finish. The same lock guards the queue, the
 * running count and the shutdown flag, and its notifyAll wakes awaitTermination.
 */
package com.facebook.common.executors;

import com.facebook.infer.annotation.Nullsafe;
import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/** Runs its tasks on a shared executor, at most maxConcurrency of them at a time, in order. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ConstrainedListeningExecutorService extends AbstractListeningExecutorService {
  private final String mName;
  private final int mMaxConcurrency;
  private final Executor mExecutor;
  private final ArrayDeque<Runnable> mQueue = new ArrayDeque<>();
  /**
   * The number of tasks handed to mExecutor that have not finished yet. It can never pass
   * mMaxConcurrency, because it only rises inside the checked block of startQueued.
   */
  private int mRunning;
  private boolean mShutdown;

  public ConstrainedListeningExecutorService(String name, int maxConcurrency, Executor executor) {
    mName = name;
    mMaxConcurrency = maxConcurrency;
    mExecutor = executor;
  }

  @Override
  public void execute(Runnable task) {
    synchronized (this) {
      if (mShutdown) {
        throw new RejectedExecutionException(mName + " is shut down");
      }
      mQueue.add(task);
    }
    startQueued();
  }

  private void startQueued() {
    while (true) {
      final Runnable task;
      synchronized (this) {
        if (mRunning >= mMaxConcurrency || mQueue.isEmpty()) {
          return;
        }
        task = mQueue.poll();
        mRunning++;
      }
      // The wrapped executor is called outside the lock. The finally block frees the slot even
      // when the task throws, and then starts the next queued task. For example, with
      // maxConcurrency 1 and tasks A and B queued, the end of A starts B.
      mExecutor.execute(
          () -> {
            try {
              task.run();
            } finally {
              synchronized (ConstrainedListeningExecutorService.this) {
                mRunning--;
                ConstrainedListeningExecutorService.this.notifyAll();
              }
              startQueued();
            }
          });
    }
  }

  @Override
  public synchronized void shutdown() {
    mShutdown = true;
  }

  @Override
  public synchronized List<Runnable> shutdownNow() {
    mShutdown = true;
    List<Runnable> pending = new ArrayList<>(mQueue);
    mQueue.clear();
    return pending;
  }

  @Override
  public synchronized boolean isShutdown() {
    return mShutdown;
  }

  @Override
  public synchronized boolean isTerminated() {
    return mShutdown && mRunning == 0 && mQueue.isEmpty();
  }

  @Override
  public synchronized boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    while (!isTerminated()) {
      long left = deadline - System.nanoTime();
      if (left <= 0) {
        return false;
      }
      TimeUnit.NANOSECONDS.timedWait(this, left);
    }
    return true;
  }
}
