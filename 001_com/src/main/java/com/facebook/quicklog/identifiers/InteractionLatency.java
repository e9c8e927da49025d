package com.facebook.quicklog.identifiers;

/** IDs for InteractionLatency */
public class InteractionLatency {
  /**
   * 4789 * 65536 = 313851904; FB4A_TTRC_AGGREGATION 313861154 minus that is 9250, its case below.
   */
  public static final short MODULE_ID = 4789;

  @Deprecated public static final int SPINNER_VISIBILITY = 313856425; /* deprecated */

  public static final int FB4A_TTRC_AGGREGATION = 313861154;

  public static final int TTRC_EVERYWHERE = 313857484;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 4521:
        return "INTERACTION_LATENCY_SPINNER_VISIBILITY";
      case 9250:
        return "INTERACTION_LATENCY_FB4A_TTRC_AGGREGATION";
      case 5580:
        return "INTERACTION_LATENCY_TTRC_EVERYWHERE";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
