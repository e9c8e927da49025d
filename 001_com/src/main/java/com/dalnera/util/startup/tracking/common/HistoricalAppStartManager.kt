package com.dalnera.util.startup.tracking.common

/** Keeps the history of app starts across sessions. */
interface HistoricalAppStartManager {
    fun onAppStart(startupType: StartupType)

    fun onStartupTypeUpdated(startupType: StartupType)

    fun onAppSessionEnded()
}
