package com.facebook.voiceplatform.common;

import android.os.Build;
import android.os.SystemClock;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

/**
 * Provides external dependencies needed, and allows them to be replaced in tests. This baseline
 * version uses real dependencies.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoicePlatformDependency {

  public String getAndroidModel() {
    return android.os.Build.MODEL;
  }

  public String getDeviceType() {
    return Build.HARDWARE;
  }

  public String getClientRequestId() {
    // Returns a new random id on every call.
    return SafeUUIDGenerator.randomUUID().toString();
  }

  public long getNow() {
    // Uptime stops during deep sleep and resets on reboot, so values compare only within one boot.
    return SystemClock.uptimeMillis();
  }

  public void BLogE(String tag, String message, Exception ex) {
    BLog.e(tag, message, ex);
  }
}
