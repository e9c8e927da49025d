/*
 * Checks permissions against the given context: reading wifi state needs ACCESS_WIFI_STATE, and
 * scanning needs that plus CHANGE_WIFI_STATE and ACCESS_FINE_LOCATION.
 */
package com.facebook.wifiscan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.infer.annotation.Nullsafe;

/** Whether the app holds what reading wifi state and scanning need. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class WifiScanEligibilityUtil {
  private final Context mContext;

  public WifiScanEligibilityUtil(Context context) {
    mContext = context;
  }

  private boolean granted(String permission) {
    return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean canReadWifiState() {
    return granted(Manifest.permission.ACCESS_WIFI_STATE);
  }

  public boolean canScan() {
    // Short-circuits, so a missing read permission skips the other two checks.
    return canReadWifiState()
        && granted(Manifest.permission.CHANGE_WIFI_STATE)
        && granted(Manifest.permission.ACCESS_FINE_LOCATION);
  }
}
