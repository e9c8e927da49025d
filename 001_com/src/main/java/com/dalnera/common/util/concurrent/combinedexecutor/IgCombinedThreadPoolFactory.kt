/*
 * Builds a CombinedThreadPool whose settings come from a CombinedThreadPoolParams object, starting
 * from the builder's defaults. The stats collector and the concurrency cap are attached only when
 * the params allow them. Looper creation is blocked unless TestEnvironment reports a test run.
 */
package com.dalnera.common.util.concurrent.combinedexecutor

import com.facebook.common.combinedthreadpool.api.CombinedThreadPool
import com.facebook.common.combinedthreadpool.queue.CombinedThreadPoolBuilder
import com.facebook.common.combinedthreadpool.statcollection.CombinedStatsCollector
import com.facebook.common.combinedthreadpool.statcollection.CombinedThreadPoolLogger
import com.facebook.common.combinedthreadpool.statcollection.StartupState
import com.facebook.testenv.TestEnvironment
import com.dalnera.common.util.concurrent.combinedexecutor.params.CombinedThreadPoolParams

object IgCombinedThreadPoolFactory {
    @JvmStatic
    fun createCombinedThreadPool(
        params: CombinedThreadPoolParams,
        logger: CombinedThreadPoolLogger?
    ): CombinedThreadPool {
        val isTest = TestEnvironment.isTest()
        // Null when stats are disabled or no logger was given, so the pool gets no collector in
        // either case; the StartupState lambda always reports false.
        val statsCollector: CombinedStatsCollector? =
            if (!params.combinedStatsEnabled || logger == null) null
            else CombinedStatsCollector(StartupState { false }).also {
                it.logger = logger
            }

        val poolBuilder = CombinedThreadPoolBuilder.defaults()
            .combinedStatsCollector(statsCollector)
            .dontAllowLooperCreation(!isTest)
            .taskFullWarningCount(params.taskFullWarningCount)
            .hungTaskTrackerS(params.hungTaskTrackerS)
            .deadlockDetectionWaitMs(params.deadlockDetectionWaitMs)
            .defaultThreadPriority(params.defaultThreadPriority)
            .ignorePriority(params.ignorePriority)

        // Zero or negative leaves the builder's default cap, so only a positive count overrides
        // it.
        if (params.maxConcurrentTaskCount > 0) {
            poolBuilder.maxConcurrentTaskCount(params.maxConcurrentTaskCount)
        }

        return poolBuilder.build()
    }
}
