package com.facebook.common.jobscheduler.compat

/** Told by a job's logic when the job's work is done. */
interface JobFinishedNotifier {
  fun onJobFinished(needsReschedule: Boolean)
}
