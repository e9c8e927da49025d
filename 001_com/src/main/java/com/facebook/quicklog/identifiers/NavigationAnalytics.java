/*
 * Builds one marker id from module 2048 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class NavigationAnalytics {
  public static final short MODULE_ID = 2048;

  /**
   * 2048 << 16 is 134,217,728; adding 0x1849 (6217) gives 134,223,945.
   */
  @Deprecated
  public static final int NAVCHAIN_UNEXPECTED_EVENT = ((MODULE_ID << 16) + 0x1849);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1849:
            return "NAVIGATION_ANALYTICS_NAVCHAIN_UNEXPECTED_EVENT";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
