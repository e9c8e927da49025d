/*
 * Packs module number 5281 with event 11370 into one marker ID, and the lookup names only 11370.
 */
package com.facebook.quicklog.identifiers;

public class FbShortsCacheStatePassback {
  public static final short MODULE_ID = 5281;

  public static final int ANDROID_TRACKER = FbShortsCacheStatePassback.MODULE_ID << 16 | 11370

  ;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 11370:

      return "FB_SHORTS_CACHE_STATE_PASSBACK_ANDROID_TRACKER";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
