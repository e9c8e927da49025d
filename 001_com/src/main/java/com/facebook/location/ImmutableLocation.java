package com.facebook.location;

import android.location.Location;

import javax.annotation.Nullable;

/** A location fix that no longer changes: where the device was, when, and how precisely. */
public final class ImmutableLocation {
  private final Location mLocation;

  private ImmutableLocation(Location location) {
    mLocation = new Location(location);
  }

  @Nullable
  public static ImmutableLocation from(@Nullable Location location) {
    return location == null ? null : new ImmutableLocation(location);
  }

  public double getLatitudeDegreesNorth() {
    return mLocation.getLatitude();
  }

  public double getLongitudeDegreesEast() {
    return mLocation.getLongitude();
  }

  /** The wall-clock time of the fix. */
  public long getTimeMs() {
    return mLocation.getTime();
  }

  /** The time since boot of the fix; 0 when the fix does not have it. */
  public long getElapsedRealtimeMs() {
    return mLocation.getElapsedRealtimeNanos() / 1_000_000L;
  }

  @Nullable
  public Float getAccuracyMeters() {
    return mLocation.hasAccuracy() ? mLocation.getAccuracy() : null;
  }
}
