package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the OCULUS_SEARCH QuickLog module.
 */
public class OculusSearch {

  public static final short MODULE_ID = 15116;

  public static final int BACK_TO_NULL_STATE = 990655626;

  @Deprecated
  public static final int TIME_TO_FLOW = 990648872;

  public static final int TIME_TO_RESULTS = 990651009;

  public static final int TYPEAHEAD = 990655511;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Event ids are the constant minus 15116 * 65536 = 990642176. For example, 990655626 gives
    // 13450 for BACK_TO_NULL_STATE.
    switch (eventId) {
      case 13450:
        return "OCULUS_SEARCH_BACK_TO_NULL_STATE";
      case 6696:
        return "OCULUS_SEARCH_TIME_TO_FLOW";
      case 8833:
        return "OCULUS_SEARCH_TIME_TO_RESULTS";
      case 13335:
        return "OCULUS_SEARCH_TYPEAHEAD";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
