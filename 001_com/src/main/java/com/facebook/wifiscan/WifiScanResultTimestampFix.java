package com.facebook.wifiscan;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.infer.annotation.Nullsafe;

/**
 * Turns a scan result's time since boot into wall time. A result older than the correction window
 * is left at the time it claims.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class WifiScanResultTimestampFix {
  private final Clock mClock;
  private final MonotonicClock mElapsedRealtimeClock;
  private final long mCorrectionWindowMs;

  public WifiScanResultTimestampFix(
      Clock clock, MonotonicClock elapsedRealtimeClock, long correctionWindowMs) {
    mClock = clock;
    mElapsedRealtimeClock = elapsedRealtimeClock;
    mCorrectionWindowMs = correctionWindowMs;
  }

  /** Wall-clock ms of a result stamped timestampUs after boot. */
  public long toWallClockMs(long timestampUs) {
    long ageMs = mElapsedRealtimeClock.now() - timestampUs / 1000;
    return ageMs > mCorrectionWindowMs ? timestampUs / 1000 : mClock.now() - ageMs;
  }
}
