/*
 * Reports Wifi scan activity as structured analytics events through the injected Logger. Each
 * report method builds a new event from its factory, then fills and logs it only when that event
 * is sampled, so unsampled calls send nothing.
 */
package com.facebook.wifiscan.providers;

import android.os.Build;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.events.WifiScanCollectionStats;
import com.facebook.analytics.structuredlogger.events.WifiScanOperationActiveScanTriggered;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.wifiscan.IWifiScanOperationAnalyticsLogger;

import javax.annotation.Nullable;

/** This class reports analytics events for Wifi scan operations. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class WifiScanOperationAnalyticsLogger implements IWifiScanOperationAnalyticsLogger {

  private final Logger mLogger;
  private static final Class<?> TAG = WifiScanOperationAnalyticsLogger.class;

  public WifiScanOperationAnalyticsLogger(Logger logger) {
    mLogger = logger;
  }

  @Override
  public void reportActiveScanTriggered(@Nullable String caller) {
    WifiScanOperationActiveScanTriggered event =
        WifiScanOperationActiveScanTriggered.Factory.create(mLogger);
    if (event.isSampled()) {
      // The caller may be null here and is handed to the event as is.
      event.setCaller(caller).log();
    }
  }

  @Override
  public void reportWifiCollectionStats(int ageSec, int scanTS, int wifiApCount,
      int wifiApCountFiltered) {
    // This runs ahead of the sampling check, so every call is debug-logged even when no event is
    // sent.
    BLog.d(TAG, "reportWifiCollectionStats: ageSec=%d, scanTs=%d, wifiApCount=%d, wifiApCountFiltered=%d",
        ageSec, scanTS, wifiApCount, wifiApCountFiltered);
    WifiScanCollectionStats stats = WifiScanCollectionStats.Factory.create(mLogger);
    if (!stats.isSampled()) {
      return;
    }

    // The device's Android API level is attached to each logged stats event.
    int apiLevel = Build.VERSION.SDK_INT;
    stats.setAgeSec(ageSec).setScanTimestampSec(scanTS).setWifiApCount(wifiApCount)
        .setWifiApCountFiltered(wifiApCountFiltered).setAndroidApiLevel(apiLevel).log();
  }
}
