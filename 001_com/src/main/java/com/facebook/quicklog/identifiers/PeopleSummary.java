package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the PEOPLE_SUMMARY QuickLog module.
 */
public class PeopleSummary {

  public static final short MODULE_ID = 2824;

  public static final int SUMMARY_RESPONSE_PARSING = 185084317;

  public static final int COMPONENT_GENERATION = 185074695;

  public static final int COMPONENT_VISIBLE = 185077977;

  public static final int COMPONENT_SUMMARY_FETCH = 185073666;

  @Deprecated
  public static final int ELIGIBILITY_FETCH = 185088260;

  @Deprecated
  public static final int SUMMARY_FETCH = 185089013;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Case 2 matches COMPONENT_SUMMARY_FETCH, since 185073666 - 2824 * 65536 = 2. The deprecated
    // fetch markers keep their cases so older logs still resolve.
    switch (eventId) {
      case 10653:
        return "PEOPLE_SUMMARY_SUMMARY_RESPONSE_PARSING";
      case 1031:
        return "PEOPLE_SUMMARY_COMPONENT_GENERATION";
      case 4313:
        return "PEOPLE_SUMMARY_COMPONENT_VISIBLE";
      case 2:
        return "PEOPLE_SUMMARY_COMPONENT_SUMMARY_FETCH";
      case 14596:
        return "PEOPLE_SUMMARY_ELIGIBILITY_FETCH";
      case 15349:
        return "PEOPLE_SUMMARY_SUMMARY_FETCH";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
