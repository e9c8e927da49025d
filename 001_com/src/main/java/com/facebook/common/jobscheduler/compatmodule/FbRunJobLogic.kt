package com.facebook.common.jobscheduler.compatmodule

import android.content.Context
import android.os.Bundle
import com.facebook.battery.apphealth.wakeups.AppWakeupController
import com.facebook.battery.metrics.appwakeup.AppWakeupMetrics
import com.facebook.common.jobscheduler.compat.JobFinishedNotifier
import com.facebook.common.jobscheduler.compat.RunJobLogic

/**
 * RunJobLogic that records the start and end of each job as an app wakeup, and delegates the work
 * to onFbStartJob() and onFbStopJob().
 */
abstract class FbRunJobLogic protected constructor(private val context: Context) : RunJobLogic() {
  override fun onStartJob(
      jobId: Int,
      extras: Bundle?,
      jobFinishedNotifier: JobFinishedNotifier
  ): Boolean {
    // Wraps the notifier so a job that finishes asynchronously still records the end of its
    // wakeup.
    val runJobFinishedNotifier =
        RunJobLogicJobFinishedNotifier(jobFinishedNotifier, this, jobId)
    // This holds the same monitor as maybeLogDurationEvent, so start and end records for this
    // instance never interleave.
    synchronized(this) {
      AppWakeupController.getCollectorInstance()
          .recordWakeupStart(AppWakeupMetrics.WakeupReason.JOB_SCHEDULER, getJobName(jobId))
    }
    val result = onFbStartJob(jobId, extras, runJobFinishedNotifier)
    // A false result means no work continues, so the wakeup ends here. On true, the end is
    // recorded by the notifier or by onStopJob.
    if (!result) {
      maybeLogDurationEvent(jobId)
    }
    return result
  }

  override fun onStopJob(jobId: Int): Boolean {
    // The end of the wakeup is recorded even if onFbStopJob throws.
    try {
      return onFbStopJob(jobId)
    } finally {
      maybeLogDurationEvent(jobId)
    }
  }

  @Synchronized
  private fun maybeLogDurationEvent(jobId: Int) {
    AppWakeupController.getCollectorInstance().recordWakeupEnd(getJobName(jobId))
  }

  private fun getJobName(id: Int): String {
    // jobId must be a resource id, or getResourceEntryName throws Resources.NotFoundException.
    return context.resources.getResourceEntryName(id)
  }

  /**
   * Should be implemented by clients. Performs the same task as RunJobLogic.onStartJob(). Note that
   * the return value of this will be set as return value of RunJobLogic.onStartJob() as well.
   */
  abstract fun onFbStartJob(
      jobId: Int,
      extras: Bundle?,
      jobFinishedNotifier: JobFinishedNotifier
  ): Boolean

  /**
   * Should be implemented by clients. Performs the same task as RunJobLogic.
   * onStopJob(). Note that the return value of this will be set as return value of
   * RunJobLogic.onStopJob() as well.
   */
  abstract fun onFbStopJob(jobId: Int): Boolean

  /** Forwards to the original notifier, then records the end of the wakeup. */
  private class RunJobLogicJobFinishedNotifier(
      private val orignalJobFinishedNotifier: JobFinishedNotifier,
      private val runJobLogic: FbRunJobLogic,
      private val jobId: Int
  ) : JobFinishedNotifier {
    override fun onJobFinished(needsReschedule: Boolean) {
      // The caller is notified first, so a failure while recording the end cannot block it.
      orignalJobFinishedNotifier.onJobFinished(needsReschedule)
      runJobLogic.maybeLogDurationEvent(jobId)
    }
  }
}
