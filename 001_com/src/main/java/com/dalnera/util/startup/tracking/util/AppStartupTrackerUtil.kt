/*
 * Holds process-wide app startup tracking state in one singleton. setStartupInfo records the start
 * time and startup type, and forwards the event to an optional HistoricalAppStartManager; if no
 * manager has been set yet, that forwarding is skipped. The time-since-startup helpers measure
 * from the stored start time, so calling them before setStartupInfo measures from zero.
 * onAppStartEnded clears only activeStartupType, while startupType keeps its value. Fields are
 * volatile, so reads on other threads see the latest assignment.
 */
package com.dalnera.util.startup.tracking.util

import com.facebook.common.time.AwakeTimeSinceBootClock
import com.dalnera.util.startup.tracking.common.HistoricalAppStartManager
import com.dalnera.util.startup.tracking.common.StartupType

object AppStartupTrackerUtil {
    const val QPL_ANNOTATION_ALL_COLD_START_COUNT_SINCE_LAST_UPGRADE = "all_cold_start_count_since_upgrade"
    const val QPL_ANNOTATION_FOREGROUND_TIMESPENT_SINCE_LAST_UPGRADE = "foreground_timespent_since_upgrade_ms"
    const val QPL_ANNOTATION_IS_BACKGROUND_RESTRICTED = "is_background_restricted"

    private var historicalAppStartManager: HistoricalAppStartManager? = null

    @Volatile
    var startupTimeMs = 0L
        @JvmStatic get
        private set

    @Volatile
    var startupTrigger: String = "not set"
        @JvmStatic get

    @Volatile
    @JvmStatic
    var destination: String = "not set"

    /**
     * -1 means no upgrade time has been set; getTimeSinceLastAppUpgradeTimestamp then returns -1
     * instead of a duration.
     */
    @Volatile
    private var lastAppUpgradeTimestamp: Long = -1L

    @Volatile
    var latestForegroundTimeMs: Long = 0L
        @JvmStatic get
        private set

    @Volatile
    var deeplinkHandlingMs: Long? = null
        @JvmStatic get
        private set

    @Volatile
    var foregroundTimespentSinceUpgrade: Long = 0L
        @JvmStatic get

    @Volatile
    var allStartSinceUpgrade = 0
        @JvmStatic get

    @Volatile
    var foregroundColdStartCountSinceLastUpgrade = 0
        @JvmStatic get

    @Volatile
    var startupType: StartupType = StartupType.NOT_SET
        @JvmStatic get
        private set

    @Volatile
    var activeStartupType: StartupType = StartupType.NOT_SET
        @JvmStatic get
        private set

    @Volatile
    var activitySpans: MutableMap<String, Long> = mutableMapOf()
        @JvmStatic get
        private set

    fun setLastAppUpgradeTimestamp(lastAppUpgradeTimestamp: Long) {
        this.lastAppUpgradeTimestamp = lastAppUpgradeTimestamp
    }

    fun setHistoricalAppStartManager(manager: HistoricalAppStartManager) {
        historicalAppStartManager = manager
    }

    fun getHistoricalAppStartManager(): HistoricalAppStartManager? {
        return historicalAppStartManager
    }

    @JvmStatic
    fun getTimeSinceStartupMs(): Long {
        return AwakeTimeSinceBootClock.get().now() - startupTimeMs
    }

    @JvmStatic
    fun getTimeSinceStartupBucket(): Int {
        return getTimeSinceStartupBucket(AwakeTimeSinceBootClock.get().now())
    }

    fun getTimeSinceStartupBucket(currentTime: Long): Int {
        // Integer division truncates toward zero. For example, 4999 ms gives 4 s and bucket 1,
        // while 5000 ms gives bucket 2. A negative difference lands in bucket 0.
        val timeSinceStartupSeconds = (currentTime - startupTimeMs) / 1000
        return when {
            timeSinceStartupSeconds < 1 -> 0  // < 1 second
            timeSinceStartupSeconds < 5 -> 1  // < 5 seconds
            timeSinceStartupSeconds < 30 -> 2  // < 30 seconds
            timeSinceStartupSeconds < 120 -> 3  // < 2 minutes
            else -> 4 // >= 2 minutes
        }
    }

    @JvmStatic
    fun getTimeSinceLastAppUpgradeTimestamp(): Long {
        if (lastAppUpgradeTimestamp != -1L) {
            // This is a wall-clock difference, so the stored timestamp must be in
            // System.currentTimeMillis units.
            return System.currentTimeMillis() - lastAppUpgradeTimestamp
        }
        return -1L;
    }

    fun setStartupInfo(startupTimeMs: Long, startupType: StartupType) {
        this.startupTimeMs = startupTimeMs
        this.startupType = startupType
        this.activeStartupType = startupType
        // This uses the wall clock, unlike startupTimeMs, which the caller supplies.
        this.latestForegroundTimeMs = System.currentTimeMillis()
        historicalAppStartManager?.onAppStart(startupType)
    }

    /**
     * Unlike setStartupInfo, this keeps startupTimeMs and latestForegroundTimeMs, and it notifies
     * onStartupTypeUpdated rather than onAppStart.
     */
    fun setStartupType(startupType: StartupType) {
        this.startupType = startupType
        this.activeStartupType = startupType
        historicalAppStartManager?.onStartupTypeUpdated(startupType)
    }

    fun setActivitySpans(name: String, timestamp: Long) {
        // Recording the same name again overwrites its earlier timestamp.
        activitySpans[name] = timestamp
    }

    fun markDeeplinkHandling(timestamp: Long) {
        deeplinkHandlingMs = timestamp
    }

    fun onAppSessionEnded() {
        historicalAppStartManager?.onAppSessionEnded()
    }

    fun onAppStartEnded() {
        activeStartupType = StartupType.NOT_SET
    }
}
