package com.facebook.pushlite

import android.content.Intent
import com.facebook.common.jobscheduler.compat.JobFinishedNotifier
import com.facebook.common.jobscheduler.compat.JobServiceCompat
import com.facebook.common.jobscheduler.compat.RunJobLogic

/**
 * Runs the token refresh job: scheduled through JobScheduler like any job service, or started
 * directly where the scheduler is not used, in which case it stops itself when the run ends.
 */
class PushLiteFallbackJobService : JobServiceCompat() {
  override fun getRunJobLogic(): RunJobLogic = PushTokenRefresherJobLogic.get()

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    getRunJobLogic()
        .onStartJob(
            com.facebook.R.id.jobscheduler_pushlist_refresh_token_job,
            null,
            object : JobFinishedNotifier {
              override fun onJobFinished(needsReschedule: Boolean) {
                stopSelf(startId)
              }
            })
    return START_NOT_STICKY
  }
}
