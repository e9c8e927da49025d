package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the PLATFORM_EVENTS QuickLog module.
 */
public class PlatformEvents {

  public static final short MODULE_ID = 3019;

  @Deprecated
  public static final int DIAGNOSTIC = 197868675;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // 197868675 - 3019 * 65536 = 15491, the only id with a name here.
    switch (eventId) {
      case 15491:
        return "PLATFORM_EVENTS_DIAGNOSTIC";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
