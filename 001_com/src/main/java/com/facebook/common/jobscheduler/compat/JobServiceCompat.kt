package com.facebook.common.jobscheduler.compat

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Bundle

/**
 * A JobService that runs its jobs through a [RunJobLogic]. In the manifest it lists the ids of its
 * jobs, as an array resource under the meta-data [JobSchedulerCompat.JOB_IDS_META_DATA].
 */
abstract class JobServiceCompat : JobService() {
  protected abstract fun getRunJobLogic(): RunJobLogic

  override fun onStartJob(params: JobParameters): Boolean =
      getRunJobLogic()
          .onStartJob(
              params.jobId,
              Bundle(params.extras),
              object : JobFinishedNotifier {
                override fun onJobFinished(needsReschedule: Boolean) {
                  jobFinished(params, needsReschedule)
                }
              })

  override fun onStopJob(params: JobParameters): Boolean = getRunJobLogic().onStopJob(params.jobId)
}
