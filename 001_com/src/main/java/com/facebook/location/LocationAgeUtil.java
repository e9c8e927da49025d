package com.facebook.location;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;

/**
 * How old a location fix is, judged against the wall clock and, when the fix has it, against the
 * time since boot, which a change of the device's clock leaves alone. The older of the two ages
 * counts.
 */
public class LocationAgeUtil {
  private final Clock mClock;
  private final MonotonicClock mRealtimeSinceBootClock;

  public LocationAgeUtil(Clock clock, MonotonicClock realtimeSinceBootClock) {
    mClock = clock;
    mRealtimeSinceBootClock = realtimeSinceBootClock;
  }

  public long getAgeMs(ImmutableLocation location) {
    long ageMs = mClock.now() - location.getTimeMs();
    long elapsedRealtimeMs = location.getElapsedRealtimeMs();
    if (elapsedRealtimeMs > 0) {
      ageMs = Math.max(ageMs, mRealtimeSinceBootClock.now() - elapsedRealtimeMs);
    }
    return ageMs;
  }
}
