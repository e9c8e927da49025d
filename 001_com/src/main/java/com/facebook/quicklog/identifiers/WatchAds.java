/*
 * Builds one marker id from module 1429 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class WatchAds {
  public static final short MODULE_ID = 1429;

  @Deprecated
  public static final int LAYOUT_CACHING_DEBUG = ((MODULE_ID << 16) + 0x13b6);

  /**
   * Falls back to UNDEFINED_QPL_EVENT for any id other than 0x13b6.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x13b6:
            return "WATCH_ADS_LAYOUT_CACHING_DEBUG";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
