/*
 * Reads the id from private preferences and, only when it is absent, makes a random UUID and
 * stores it there.
 */
package com.facebook.analytics2.logger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** An id made once for this install and kept in the app's preferences. */
public class UniqueDeviceIdProvider {
  private static final String PREFS = "analytics2_device_id";
  private static final String KEY = "device_id";

  /**
   * Synchronized on the class, so two concurrent first calls cannot make two different ids.
   */
  public static synchronized String getDeviceId(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    String deviceId = prefs.getString(KEY, null);
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      prefs.edit().putString(KEY, deviceId).apply();
    }
    return deviceId;
  }
}
