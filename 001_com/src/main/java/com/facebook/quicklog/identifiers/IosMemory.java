package com.facebook.quicklog.identifiers;

/** IDs for IosMemory */
public class IosMemory {
  /**
   * 11205 * 65536 = 734330880; APP_LIMIT, APP_REMAINING and APP_USED map to 3522, 8759 and 11447.
   */
  public static final short MODULE_ID = 11205;

  public static final int APP_LIMIT = 734334402;

  public static final int APP_REMAINING = 734339639;

  public static final int APP_USED = 734342327;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 3522:
        return "IOS_MEMORY_APP_LIMIT";
      case 8759:
        return "IOS_MEMORY_APP_REMAINING";
      case 11447:
        return "IOS_MEMORY_APP_USED";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
