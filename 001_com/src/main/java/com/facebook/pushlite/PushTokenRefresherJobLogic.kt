/*
 * Runs push token refreshes as scheduled job work. A started HandlerThread's looper drives a
 * WorkQueueRunJobLogic, which receives the start and stop calls forwarded here and gets a fresh
 * PushTokenJob from its factory for each piece of work, while runAsync runs the same job directly
 * inside a coroutine. PushTokenJob asks the refresher which providers need an update, refreshes
 * each in turn and checks for cancellation after each one. It returns whether another attempt is
 * needed. A performance marker spans each run and carries a process-wide run counter held in the
 * companion.
 */
package com.facebook.pushlite

import android.os.Bundle
import android.os.HandlerThread

import com.facebook.common.jobscheduler.compat.JobFinishedNotifier
import com.facebook.common.jobscheduler.compat.RunJobLogic
import com.facebook.debug.log.BLog
import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerProvider

import javax.annotation.concurrent.ThreadSafe

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.job

@ThreadSafe
class PushTokenRefresherJobLogic : RunJobLogic() {
    /**
     * Bound to the worker thread created in init; onStartJob and onStopJob only forward to it.
     */
    private val workQueue: WorkQueueRunJobLogic
    init {
        val workerThread = createWorkerThread()

        workQueue =
            WorkQueueRunJobLogic(
                checkNotNull(workerThread.looper),
                object : JobWorkFactory {
                    override fun createNewJobWork(): JobWork = PushTokenJob()
                })
    }

    override fun onStartJob(
        jobId: Int,
        extras: Bundle?,
        jobFinishedNotifier: JobFinishedNotifier
    ): Boolean = workQueue.onStartJob(jobId, extras, jobFinishedNotifier)

    override fun onStopJob(jobId: Int): Boolean = workQueue.onStopJob(jobId)

    /**
     * Uses the calling coroutine's Job as the cancellation signal, so cancelling the coroutine
     * stops the loop after the provider currently being refreshed.
     */
    internal suspend fun runAsync() {
        coroutineContext.let {
            PushTokenJob().doWork(object : JobWorkStatus {
                override fun isCanceled(): Boolean = it.job.isCancelled
            })
        }
    }

    private class PushTokenJob : JobWork {
        override fun doWork(jobStatus: JobWorkStatus): Boolean {
            val extensions =  PushManager.get().tokenRefreshQplExtensions?.let { it.get() }
            val runCount = getCurrentRunCountAndIncrement()
            val qpl: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()
            qpl?.markerStart(875314331)
            qpl?.markerAnnotate(875314331, "run_count", runCount)
            // Extension annotations are applied only when the marker is actually being recorded,
            // and skipped when either the extensions or the logger is absent.
            if (extensions != null && qpl != null && qpl.isMarkerOn(875314331)) {
                qpl.withMarker(875314331).asBatch(object :MarkerBatchMutation {
                    override fun mutate(editor: MarkerEditor) {
                        extensions.annotateStart(editor)
                    }
                })
            }

            val tokenRefresher = PushManager.get().pushTokenManager.refresher
            val out = tokenRefresher.getAllTokenProvidersThatNeedUpdate()
            qpl?.markerAnnotate(875314331, "token_providers_that_need_update", out.size)
            // With nothing to refresh, the job returns false (no retry) and does not call
            // onTokenRefreshSuccess.
            if (out.isEmpty()) {
                BLog.d(TAG, "All token are up to date!")
                qpl?.markerEnd(875314331, 2.toShort())
                return false
            }

            var needTryAgain = false
            val outCount = out.size
            var index = 0
            for (provider in out) {
                index++
                BLog.i(TAG, "Refreshing %s (%d of %d)", provider, index, outCount)
                qpl?.markerPoint(875314331, "refresh_${provider}_start")
                // The refresh call sits before the OR so it runs for every provider even after an
                // earlier one asked for a retry; with the operands swapped, short-circuiting would
                // skip the rest. For example, results true then false leave needTryAgain true
                // after both calls.
                needTryAgain =
                    tokenRefresher.refreshTokenProviderIfNecessary(provider, true) || needTryAgain
                qpl?.markerPoint(875314331, "refresh_${provider}_end")
                // Cancellation is checked only between providers, never during a refresh; an early
                // stop returns true, ends the marker with status 4 instead of 2 and skips
                // onTokenRefreshSuccess.
                if (jobStatus.isCanceled) {
                    qpl?.markerAnnotate(875314331, "job_was_early_cancelled", true)
                    qpl?.markerEnd(875314331, 4.toShort())
                    return true
                }
            }

            // onTokenRefreshSuccess runs only when every provider's refresh reported that no retry
            // is needed.
            if (!needTryAgain) {
                tokenRefresher.onTokenRefreshSuccess()
            }

            if (qpl != null && qpl.isMarkerOn(875314331)) {
                qpl.markerEnd(875314331, 2.toShort())
            }

            return needTryAgain
        }
    }

    companion object {
        private const val TAG = "PushTokenRefresherJobLogic"

        /**
         * Shared by every job run in the process and read only through the synchronized accessor
         * below.
         */
        private var runCount : Long = 0L
        @Synchronized
        private fun getCurrentRunCountAndIncrement(): Long {
            val currentCount = runCount
            runCount++
            return currentCount
        }

        /**
         * Built when the companion is initialized, which starts its worker thread at that moment.
         */
        private val instance: PushTokenRefresherJobLogic = PushTokenRefresherJobLogic()

        @JvmStatic
        fun get(): PushTokenRefresherJobLogic = instance

        @JvmStatic
        fun createWorkerThread(): HandlerThread {
            // Started before returning so its looper exists; init passes that looper through
            // checkNotNull.
            val thread = HandlerThread("PushTokenRefresherJobLogic")
            thread.start()
            return thread
        }
    }
}
