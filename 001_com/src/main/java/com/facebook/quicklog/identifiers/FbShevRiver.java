/*
 * Packs module number 4410 with event 2523 into one marker ID, and names only 2523.
 */
package com.facebook.quicklog.identifiers;

public class FbShevRiver {
  public static final short MODULE_ID = 4410;

  /**
   * 4410 << 16 gives 289,013,760, and OR with 2523 gives 289,016,283.
   */
  public static final int RIVER_SESSION = FbShevRiver.MODULE_ID << 16 | 2523

  ;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 2523:

      return "FB_SHEV_RIVER_RIVER_SESSION";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
