package com.facebook.wifiscan

/** One caller's use of wifi scanning. */
class WifiScanOperation internal constructor(private val wifiScan: WifiScan) {
  /** Asks for a fresh scan; false when scanning isn't allowed now. */
  fun startActiveScan(caller: String?): Boolean = wifiScan.startActiveScan(caller)
}
