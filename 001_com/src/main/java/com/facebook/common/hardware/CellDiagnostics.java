/*
 * Tracks the type the cell network overrides its display with, fed by a TelephonyCallback on API
 * 31 (S) and later. On older devices, or when there is no TelephonyManager, the type stays NONE
 * and isNetworkTypeNrNsa returns false.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.facebook.infer.annotation.Nullsafe;

/** Follows what the cell network shows itself as, e.g. 5G NR carried over LTE (NR NSA). */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class CellDiagnostics {
  /**
   * This is volatile because the callback writes it on the main executor, while isNetworkTypeNrNsa
   * may read it from any thread.
   */
  private volatile int mOverrideNetworkType = TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE;

  CellDiagnostics(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      telephonyManager.registerTelephonyCallback(context.getMainExecutor(), new DisplayInfoCallback());
    }
  }

  public boolean isNetworkTypeNrNsa() {
    return mOverrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA;
  }

  private class DisplayInfoCallback extends TelephonyCallback
      implements TelephonyCallback.DisplayInfoListener {
    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
      mOverrideNetworkType = displayInfo.getOverrideNetworkType();
    }
  }
}
