package com.facebook.quicklog.identifiers;

/** IDs for Investigations */
public class Investigations {
  /**
   * 10940 * 65536 = 716963840; EDIT_PROFILE 716979633 is in-module id 15793.
   */
  public static final short MODULE_ID = 10940;

  public static final int EDIT_PROFILE = 716979633;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 15793:
        return "INVESTIGATIONS_EDIT_PROFILE";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
