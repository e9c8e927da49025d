package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the PASS_AND_TRY QuickLog module.
 */
public class PassAndTry {

  public static final short MODULE_ID = 9429;

  /**
   * Event ids here run 1 to 4 in sequence, so each constant is 9429 * 65536 = 617938944 plus that
   * step number.
   */
  public static final int PASS_AND_TRY_SESSION_INIT = 617938945;

  public static final int PASS_AND_TRY_NUX_STEP_LOAD = 617938946;

  public static final int PASS_AND_TRY_NAVIGATION = 617938947;

  public static final int PASS_AND_TRY_CASTING_START = 617938948;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    switch (eventId) {
      case 1:
        return "PASS_AND_TRY_PASS_AND_TRY_SESSION_INIT";
      case 2:
        return "PASS_AND_TRY_PASS_AND_TRY_NUX_STEP_LOAD";
      case 3:
        return "PASS_AND_TRY_PASS_AND_TRY_NAVIGATION";
      case 4:
        return "PASS_AND_TRY_PASS_AND_TRY_CASTING_START";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
