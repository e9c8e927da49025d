/*
 * Runs one pushability health check as background work. It reads the inputs stored in
 * PushabilityCheckerDependencyHolder, builds a PushabilityChecker from them plus the app context,
 * and starts the check with the stored provider and sendPath.
 */
package com.facebook.pushlite.pushability_healthcheck

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class PushabilityCheckerWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {
    return try {
      val data = PushabilityCheckerDependencyHolder.data
      // Without an earlier setData there are no inputs to check with, so the work ends as failed.
      if (data != null) {
        val checker =
            PushabilityChecker(
                data.gqlExecutor,
                data.deviceId,
                applicationContext,
                data.configProvider,
                data.isBackground,
                data.foaTokenTriggerer,
            )

        checker.initiatePushHealthCheck(data.provider, data.sendPath)
        Result.success()
      } else {
        Result.failure()
      }
    } catch (e: Exception) {
      // Any exception from building or starting the checker also ends the work as failed instead
      // of crashing the worker.
      Result.failure()
    }
  }
}
