package com.facebook.quicklog.identifiers;

/** IDs for Keyframes */
public class Keyframes {
  /**
   * 229 * 65536 = 15007744, so DECODE and PLAY_DURATION are in-module ids 3 and 2.
   */
  public static final short MODULE_ID = 229;

  @Deprecated public static final int DECODE = 15007747; /* deprecated */

  @Deprecated public static final int PLAY_DURATION = 15007746; /* deprecated */

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 3:
        return "KEYFRAMES_DECODE";
      // This name is returned as written, without the KEYFRAMES_ prefix the other case uses.
      case 2:
        return "Play Duration";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
