package com.facebook.quicklog.identifiers;

public class IgPostStartup {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case POST_START_TASK_DISPATCH & 0xffff:
       return "IG_POST_STARTUP_POST_START_TASK_DISPATCH";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 15208;

  /**
   * 15208 is 0x3B68, so this id is 0x3B682B2F; look it up with 0x2B2F.
   */
  public static final int POST_START_TASK_DISPATCH = (MODULE_ID << 16) | 0x2b2f;
}
