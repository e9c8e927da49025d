package com.facebook.location;

import javax.annotation.Nullable;

import libraries.pdp.src.main.callers.location.GPSClientCallers;

/** The device's last known location, for callers that must not wait for a new fix. */
public interface FbLocationCache {
  /**
   * The newest known location that is fresh enough, or null: none is known, none is fresh, or
   * the app may not read the location. The tag and the caller say who asks.
   */
  @Nullable
  ImmutableLocation getLastLocation(String callerTag, GPSClientCallers caller);
}
