package com.facebook.location.cache;

import android.location.LocationManager;

import com.facebook.debug.log.BLog;
import com.facebook.location.FbLocationCache;
import com.facebook.location.FbLocationStatusUtil;
import com.facebook.location.ImmutableLocation;
import com.facebook.location.LocationAgeUtil;

import java.util.Collection;

import javax.annotation.Nullable;

import libraries.pdp.src.main.callers.location.GPSClientCallers;

/**
 * Reads the last known locations of the LocationManager's providers and keeps the newest one that
 * passes the checks: the app may read the location, the fix is no older than the maximum age, and,
 * when a maximum is given, no less precise than it.
 */
public class FbLocationCacheImpl implements FbLocationCache {
  private static final String TAG = "FbLocationCacheImpl";
  static final long DEFAULT_MAX_AGE_MS = 15 * 60 * 1000L;

  private final FbLocationStatusUtil mLocationStatusUtil;
  private final LocationManager mLocationManager;
  private final LocationAgeUtil mLocationAgeUtil;
  private final long mMaxAgeMs;
  @Nullable private final Float mMaxAccuracyMeters;
  @Nullable private final Collection<String> mProviders;

  /** Null leaves the default: a 15-minute maximum age, any precision, every provider. */
  public FbLocationCacheImpl(
      FbLocationStatusUtil locationStatusUtil,
      LocationManager locationManager,
      LocationAgeUtil locationAgeUtil,
      @Nullable Long maxAgeMs,
      @Nullable Float maxAccuracyMeters,
      @Nullable Collection<String> providers) {
    mLocationStatusUtil = locationStatusUtil;
    mLocationManager = locationManager;
    mLocationAgeUtil = locationAgeUtil;
    mMaxAgeMs = maxAgeMs != null ? maxAgeMs : DEFAULT_MAX_AGE_MS;
    mMaxAccuracyMeters = maxAccuracyMeters;
    mProviders = providers;
  }

  @Override
  @Nullable
  public ImmutableLocation getLastLocation(String callerTag, GPSClientCallers caller) {
    if (mLocationStatusUtil.getLocationState() != FbLocationStatusUtil.State.OKAY) {
      BLog.d(TAG, "%s (%s): location not available", callerTag, caller);
      return null;
    }
    ImmutableLocation newest = null;
    for (String provider : mProviders != null ? mProviders : mLocationManager.getAllProviders()) {
      ImmutableLocation location;
      try {
        location = ImmutableLocation.from(mLocationManager.getLastKnownLocation(provider));
      } catch (SecurityException | IllegalArgumentException e) {
        continue;
      }
      if (location != null
          && mLocationAgeUtil.getAgeMs(location) <= mMaxAgeMs
          && isPreciseEnough(location)
          && (newest == null || location.getTimeMs() > newest.getTimeMs())) {
        newest = location;
      }
    }
    return newest;
  }

  private boolean isPreciseEnough(ImmutableLocation location) {
    Float accuracyMeters = location.getAccuracyMeters();
    return mMaxAccuracyMeters == null
        || (accuracyMeters != null && accuracyMeters <= mMaxAccuracyMeters);
  }
}
