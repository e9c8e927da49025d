package com.facebook.common.jobscheduler.compat

import android.os.Bundle

/** The work of the jobs that a JobServiceCompat runs. */
abstract class RunJobLogic {
  /**
   * Starts the job; true while work goes on after returning, which then ends with a call to the
   * notifier.
   */
  abstract fun onStartJob(
      jobId: Int,
      extras: Bundle?,
      jobFinishedNotifier: JobFinishedNotifier
  ): Boolean

  /** The system stops the job early; true to have it rescheduled. */
  abstract fun onStopJob(jobId: Int): Boolean
}
