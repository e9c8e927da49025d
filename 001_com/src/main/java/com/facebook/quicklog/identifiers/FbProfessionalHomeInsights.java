/*
 * Builds three insights marker IDs from module number 5664 and names their event numbers back.
 */
package com.facebook.quicklog.identifiers;

public class FbProfessionalHomeInsights {
  public static final short MODULE_ID = 5664;

  /**
   * 5664 << 16 gives 371,195,904, and OR with 4792 gives 371,200,696.
   */
  public static final int TOFU_METRIC_FETCH = FbProfessionalHomeInsights.MODULE_ID << 16 | 4792;
  public static final int INSIGHTS_INITIAL_TTRC = FbProfessionalHomeInsights.MODULE_ID << 16 | 5962;
  public static final int INSIGHTS_HOME_TAB_LOAD = FbProfessionalHomeInsights.MODULE_ID << 16 | 6230;

  /**
   * Only 4792, 5962 and 6230 have names. Every other input, including a full packed ID, returns
   * UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 4792:
      return "FB_PROFESSIONAL_HOME_INSIGHTS_TOFU_METRIC_FETCH";
    case 6230:
      return "FB_PROFESSIONAL_HOME_INSIGHTS_INSIGHTS_HOME_TAB_LOAD";
    case 5962:
      return "FB_PROFESSIONAL_HOME_INSIGHTS_INSIGHTS_INITIAL_TTRC";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
