package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the REFLECT QuickLog module.
 */
public class Reflect {

  public static final short MODULE_ID = 3640;

  public static final int APP_START_UP_TIME = 238553527;

  public static final int CAMERA = 238553616;

  public static final int REMOTE_ASSET_DOWNLOAD = 238556777;

  public static final int SCREEN_TRANSITION_PERFORMANCE = 238559891;

  public static final int VTO = 238564630;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Cases are the constants minus 3640 * 65536 = 238551040. For example, VTO 238564630 gives
    // 13590. An id not listed, including a full marker value, returns the default.
    switch (eventId) {
      case 2487:
        return "REFLECT_APP_START_UP_TIME";
      case 2576:
        return "REFLECT_CAMERA";
      case 5737:
        return "REFLECT_REMOTE_ASSET_DOWNLOAD";
      case 8851:
        return "REFLECT_SCREEN_TRANSITION_PERFORMANCE";
      case 13590:
        return "REFLECT_VTO";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
