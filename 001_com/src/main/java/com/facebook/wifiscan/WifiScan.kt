/*
 * Gates the device's wifi connection info and active scans: each reaches WifiManager only when
 * isAllowedNow and the matching permission check of WifiScanEligibilityUtil both pass.
 * newWifiScanOperation hands a caller a WifiScanOperation that calls back into startActiveScan. A
 * scan the system starts is then reported to the battery metrics collector and the analytics
 * logger.
 */
package com.facebook.wifiscan

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.facebook.common.time.Clock
import com.facebook.common.time.MonotonicClock
import com.facebook.location.appstate.GeoApiLocationAppStateListener
import com.facebook.location.battery.LocationBatteryMetricsCollector
import java.util.concurrent.ScheduledExecutorService

/**
 * The device's wifi: the connection it is on and the scans it runs, each allowed only when the app
 * holds the permissions and, unless allowBackground, is in the foreground.
 */
class WifiScan(
    private val context: Context,
    private val clock: Clock,
    private val elapsedRealtimeClock: MonotonicClock,
    private val executor: ScheduledExecutorService,
    private val eligibilityUtil: WifiScanEligibilityUtil,
    private val timestampFix: WifiScanResultTimestampFix,
    private val batteryMetricsCollector: LocationBatteryMetricsCollector,
    private val analyticsLogger: IWifiScanOperationAnalyticsLogger,
    private val appStateListener: GeoApiLocationAppStateListener,
    private val allowBackground: Boolean,
) {
  /**
   * Looked up on each access; null without a wifi service, which makes both calls below give null
   * or false.
   */
  private val wifiManager: WifiManager?
    get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

  private fun isAllowedNow(): Boolean = allowBackground || appStateListener.isAppInForeground()

  fun newWifiScanOperation(): WifiScanOperation = WifiScanOperation(this)

  @Suppress("DEPRECATION")
  fun getConnectionInfo(): WifiInfo? =
      if (isAllowedNow() && eligibilityUtil.canReadWifiState()) wifiManager?.connectionInfo else null

  @Suppress("DEPRECATION")
  internal fun startActiveScan(caller: String?): Boolean {
    // Either gate failing returns before WifiManager is touched, so nothing is counted or logged.
    if (!isAllowedNow() || !eligibilityUtil.canScan()) {
      return false
    }
    val started = wifiManager?.startScan() ?: false
    // Only scans the system accepted are counted and logged.
    if (started) {
      batteryMetricsCollector.onWifiScanStarted()
      analyticsLogger.reportActiveScanTriggered(caller)
    }
    return started
  }
}
