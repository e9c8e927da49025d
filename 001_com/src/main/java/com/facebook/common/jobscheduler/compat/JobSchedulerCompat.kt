/*
 * Schedules JobScheduler jobs on the service that lists each job id. Builder.build reads every app
 * service's meta-data once and maps each listed id to that service's ComponentName. scheduleJob
 * then looks up the service for each request and turns the JobRequest into a JobInfo.
 */
package com.facebook.common.jobscheduler.compat

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Schedules jobs with Android's JobScheduler, each on the [JobServiceCompat] (of type [S]) whose
 * manifest entry lists the job's id.
 */
class JobSchedulerCompat<S : JobServiceCompat>
private constructor(
    private val context: Context,
    private val servicesByJobId: Map<Int, ComponentName>,
) {
  /** Throws IllegalArgumentException for a job id that no service lists. */
  fun scheduleJob(request: JobRequest) {
    val service =
        requireNotNull(servicesByJobId[request.jobId]) {
          "No JobServiceCompat lists job ${request.jobId}"
        }
    val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    // Without updateCurrent, a pending job with the same id is left as it is and this request is
    // dropped. With updateCurrent, schedule replaces the pending job.
    if (!request.updateCurrent && scheduler.getPendingJob(request.jobId) != null) {
      return
    }
    val info = JobInfo.Builder(request.jobId, service).setRequiredNetworkType(request.requiredNetwork)
    // A value of zero or less means no minimum latency, and a negative soft maximum (the Builder's
    // default is -1) means no override deadline, so the JobInfo builder's own defaults hold.
    if (request.minimumLatencyMs > 0) {
      info.setMinimumLatency(request.minimumLatencyMs)
    }
    if (request.softMaximumLatencyMs >= 0) {
      info.setOverrideDeadline(request.softMaximumLatencyMs)
    }
    scheduler.schedule(info.build())
  }

  class Builder(private val context: Context) {
    /** Reads the job ids that the app's services list in the manifest. */
    fun build(): JobSchedulerCompat<JobServiceCompat> {
      val servicesByJobId = HashMap<Int, ComponentName>()
      val services =
          context.packageManager
              .getPackageInfo(
                  context.packageName, PackageManager.GET_SERVICES or PackageManager.GET_META_DATA)
              .services
              .orEmpty()
      for (service in services) {
        val idsResource = service.metaData?.getInt(JOB_IDS_META_DATA) ?: 0
        if (idsResource == 0) {
          continue
        }
        val ids = context.resources.obtainTypedArray(idsResource)
        try {
          for (i in 0 until ids.length()) {
            // A service without the meta-data was skipped above, since getInt gives 0. If two
            // services list the same id, the one later in the package's service list wins.
            servicesByJobId[ids.getResourceId(i, 0)] = ComponentName(context, service.name)
          }
        } finally {
          ids.recycle()
        }
      }
      return JobSchedulerCompat(context, servicesByJobId)
    }
  }

  companion object {
    const val JOB_IDS_META_DATA = "com.facebook.common.jobscheduler.compat.JOB_IDS"
  }
}
