package com.facebook.wifiscan

/** Reports what wifi scan operations do. */
interface IWifiScanOperationAnalyticsLogger {
  fun reportActiveScanTriggered(caller: String?)

  fun reportWifiCollectionStats(ageSec: Int, scanTS: Int, wifiApCount: Int, wifiApCountFiltered: Int)
}
