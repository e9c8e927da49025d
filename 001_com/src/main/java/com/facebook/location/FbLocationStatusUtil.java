package com.facebook.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/** Whether the app may read the device's location: a location permission, and location on. */
public class FbLocationStatusUtil {
  public enum State {
    OKAY,
    PERMISSION_DENIED,
    LOCATION_DISABLED,
  }

  private final Context mContext;
  private final LocationManager mLocationManager;
  private final boolean mCoarseLocationAllowed;

  /** With coarseLocationAllowed, the coarse permission is enough; else the fine one is needed. */
  public FbLocationStatusUtil(
      Context context, LocationManager locationManager, boolean coarseLocationAllowed) {
    mContext = context;
    mLocationManager = locationManager;
    mCoarseLocationAllowed = coarseLocationAllowed;
  }

  public State getLocationState() {
    if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        && !(mCoarseLocationAllowed && isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
      return State.PERMISSION_DENIED;
    }
    return LocationManagerCompat.isLocationEnabled(mLocationManager)
        ? State.OKAY
        : State.LOCATION_DISABLED;
  }

  private boolean isGranted(String permission) {
    return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }
}
