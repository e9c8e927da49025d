/*
 * Keeps a map from each job id to the cancel flag of its latest start, shared under one lock by
 * the starting caller, the handler thread and onStopJob. onStartJob records the flag and posts the
 * work. The posted task removes the entry only if it still belongs to its own run, then reports
 * whether the job wants to run again.
 */
package com.facebook.pushlite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.facebook.common.jobscheduler.compat.JobFinishedNotifier;
import com.facebook.common.jobscheduler.compat.RunJobLogic;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * Runs each started job as new work from the factory, one after another on the looper's thread,
 * and tells the job's notifier when the work is done. Stopping a job marks its work canceled.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class WorkQueueRunJobLogic extends RunJobLogic {
  private final Handler mHandler;
  private final JobWorkFactory mJobWorkFactory;

  public WorkQueueRunJobLogic(Looper looper, JobWorkFactory jobWorkFactory) {
    mHandler = new Handler(looper);
    mJobWorkFactory = jobWorkFactory;
  }

  private static final class Status implements JobWorkStatus {
    /**
     * Volatile because onStopJob sets it on another thread while doWork reads it on the looper's
     * thread.
     */
    private volatile boolean mCanceled;

    @Override
    public boolean isCanceled() {
      return mCanceled;
    }
  }

  private final Object mLock = new Object();
  private final SparseArray<Status> mRunning = new SparseArray<>();

  @Override
  public boolean onStartJob(
      final int jobId, @Nullable Bundle extras, final JobFinishedNotifier jobFinishedNotifier) {
    final Status status = new Status();
    synchronized (mLock) {
      mRunning.put(jobId, status);
    }
    mHandler.post(
        () -> {
          boolean needsReschedule;
          try {
            needsReschedule = mJobWorkFactory.createNewJobWork().doWork(status);
          } finally {
            synchronized (mLock) {
              // A later start of the same id may have replaced this entry. Removing it then would
              // leave that newer run beyond the reach of onStopJob.
              if (mRunning.get(jobId) == status) {
                mRunning.remove(jobId);
              }
            }
          }
          // The notifier is reached only when doWork returns normally. An exception from doWork
          // leaves the posted task after the entry has been cleared.
          jobFinishedNotifier.onJobFinished(needsReschedule);
        });
    return true;
  }

  @Override
  public boolean onStopJob(int jobId) {
    synchronized (mLock) {
      Status status = mRunning.get(jobId);
      if (status != null) {
        status.mCanceled = true;
      }
    }
    // Returns true whether or not a running entry was found for the id.
    return true;
  }
}
