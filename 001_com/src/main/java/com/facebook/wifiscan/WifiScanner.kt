package com.facebook.wifiscan

import android.net.wifi.WifiInfo
import com.facebook.location.appstate.GeoApiAnalyticsLogger
import com.facebook.location.appstate.GeoApiLocationAppStateListener

/** Reads wifi for callers under one config, and logs each read. */
class WifiScanner(
    private val config: WifiScanConfig,
    private val wifiScan: WifiScan,
    private val appStateListener: GeoApiLocationAppStateListener,
    private val analyticsLogger: GeoApiAnalyticsLogger,
) {
  /** The connection the device is on; null when off, not allowed now, or not on wifi. */
  fun getConnectionInfo(caller: String): WifiInfo? {
    val allowed =
        config.isEnabled() && (config.isAllowBackground() || appStateListener.isAppInForeground())
    val info = if (allowed) wifiScan.getConnectionInfo() else null
    analyticsLogger.logApiUse("wifi_connection_info", caller, info != null)
    return info
  }
}
