package com.facebook.quicklog.identifiers;

/** IDs for IosThumbnailReliability */
public class IosThumbnailReliability {
  /**
   * 13334 * 65536 = 873857024; THUMBNAIL_ERROR_RECOVERY 873870771 is in-module id 13747.
   */
  public static final short MODULE_ID = 13334;

  public static final int THUMBNAIL_ERROR_RECOVERY = 873870771;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 13747:
        return "IOS_THUMBNAIL_RELIABILITY_THUMBNAIL_ERROR_RECOVERY";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
