/*
 * Maps marker types to names for this module: getMarkerName returns a distinct name for type 6247
 * or type 14643.
 */
package com.facebook.quicklog.identifiers;

public class FxLinkingMergeFlow {
  public static final short MODULE_ID = 9732;

  @Deprecated public static final int LINKING_ADD_PROFILE_CONFIRMATION_SCREEN_LOAD = 637802599;

  @Deprecated public static final int LINKING_ADD_PROFILES_DISCLOSURE_SCREEN_LOAD = 637810995;

  public static String getMarkerName(int type) {
    switch (type) {
      case 6247:
        return "FX_LINKING_MERGE_FLOW_LINKING_ADD_PROFILE_CONFIRMATION_SCREEN_LOAD";

      case 14643:
        return "FX_LINKING_MERGE_FLOW_LINKING_ADD_PROFILES_DISCLOSURE_SCREEN_LOAD";

      // Any type outside those two cases, such as 0, falls here.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
