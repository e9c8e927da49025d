/*
 * Packs module number 10810 with five event numbers into marker IDs for load and time-to-render
 * events. It names those event numbers through a switch that falls back to UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class FbProfessionalHome {
  public static final short MODULE_ID = 10810;

  public static final int INITIAL_LOAD_TTRC = FbProfessionalHome.MODULE_ID << 16 | 8213;
  public static final int WORKFLOW_TAB_TTRC = FbProfessionalHome.MODULE_ID << 16 | 13826;
  public static final int ASYNC_COMPONENTS_LOAD = FbProfessionalHome.MODULE_ID << 16 | 5919;
  public static final int WORKFLOW_TAB_ASYNC_LOAD = FbProfessionalHome.MODULE_ID << 16 | 13515;
  public static final int HOME_TTRC = FbProfessionalHome.MODULE_ID << 16 | 13830;

  /**
   * Takes the lower number: 13830 returns FB_PROFESSIONAL_HOME_HOME_TTRC. The full HOME_TTRC value
   * reaches the default, and so would 13827, even though it lies between two listed numbers.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 5919:
      return "FB_PROFESSIONAL_HOME_ASYNC_COMPONENTS_LOAD";
    case 8213:
      return "FB_PROFESSIONAL_HOME_INITIAL_LOAD_TTRC";
    case 13515:
      return "FB_PROFESSIONAL_HOME_WORKFLOW_TAB_ASYNC_LOAD";
    case 13826:
      return "FB_PROFESSIONAL_HOME_WORKFLOW_TAB_TTRC";
    case 13830:
      return "FB_PROFESSIONAL_HOME_HOME_TTRC";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
