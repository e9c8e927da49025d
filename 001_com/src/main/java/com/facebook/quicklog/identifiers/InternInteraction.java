package com.facebook.quicklog.identifiers;

/** IDs for InternInteraction */
public class InternInteraction {
  /**
   * 11405 * 65536 = 747438080, so INITIAL_LOAD maps to case 7219 and NAVIGATION to 16026.
   */
  public static final short MODULE_ID = 11405;

  public static final int INITIAL_LOAD = 747445299;

  public static final int NAVIGATION = 747454106;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 7219:
        return "INTERN_INTERACTION_INITIAL_LOAD";
      case 16026:
        return "INTERN_INTERACTION_NAVIGATION";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
