package com.facebook.wifiscan;

import com.facebook.infer.annotation.Nullsafe;

/**
 * How wifi scanning and connection reads behave: whether they are on, how old a scan may be, the
 * window for correcting scan timestamps, scan intervals (-1 for none), the weakest signal and most
 * access points kept, and whether they may run while the app is in the background.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class WifiScanConfig {
  private final boolean mEnabled;
  private final long mMaxScanAgeMs;
  private final long mTimestampCorrectionWindowMs;
  private final long mMinActiveScanIntervalMs;
  private final long mMinPassiveScanIntervalMs;
  private final long mMinRssiDbm;
  private final long mMaxAccessPoints;
  private final long mMaxAccessPointsLogged;
  private final boolean mAllowBackground;

  public WifiScanConfig(
      boolean enabled,
      long maxScanAgeMs,
      long timestampCorrectionWindowMs,
      long minActiveScanIntervalMs,
      long minPassiveScanIntervalMs,
      long minRssiDbm,
      long maxAccessPoints,
      long maxAccessPointsLogged,
      boolean allowBackground) {
    mEnabled = enabled;
    mMaxScanAgeMs = maxScanAgeMs;
    mTimestampCorrectionWindowMs = timestampCorrectionWindowMs;
    mMinActiveScanIntervalMs = minActiveScanIntervalMs;
    mMinPassiveScanIntervalMs = minPassiveScanIntervalMs;
    mMinRssiDbm = minRssiDbm;
    mMaxAccessPoints = maxAccessPoints;
    mMaxAccessPointsLogged = maxAccessPointsLogged;
    mAllowBackground = allowBackground;
  }

  /** The foreground settings that WifiScanProvidersModule binds. */
  public static WifiScanConfig getDefault() {
    return new WifiScanConfig(true, 300000L, 300000L, -1L, -1L, -85L, 10L, 50L, false);
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  public long getTimestampCorrectionWindowMs() {
    return mTimestampCorrectionWindowMs;
  }

  public boolean isAllowBackground() {
    return mAllowBackground;
  }
}
