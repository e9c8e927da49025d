package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the MSGR_SEARCH_DEBUG QuickLog module.
 */
public class MsgrSearchDebug {

  public static final short MODULE_ID = 12478;

  @Deprecated
  public static final int SEARCH_RESULT_SELECTED = 817759252;

  @Deprecated
  public static final int SEARCH_RESULTS_LOADED = 817767993;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Both markers are deprecated yet still named here. For example, 817759252 - 12478 * 65536 =
    // 1044.
    switch (eventId) {
      case 1044:
        return "MSGR_SEARCH_DEBUG_SEARCH_RESULT_SELECTED";
      case 9785:
        return "MSGR_SEARCH_DEBUG_SEARCH_RESULTS_LOADED";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
