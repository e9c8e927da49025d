package com.facebook.quicklog.identifiers;

/** IDs for IosImageLoadPerf */
public class IosImageLoadPerf {
  /**
   * 650 * 65536 = 42598400; CDN_RMD_URL_REFRESH 42605483 is in-module id 7083 and still decodes
   * though deprecated.
   */
  public static final short MODULE_ID = 650;

  @Deprecated public static final int CDN_RMD_URL_REFRESH = 42605483; /* deprecated */

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 7083:
        return "IOS_IMAGE_LOAD_PERF_CDN_RMD_URL_REFRESH";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
