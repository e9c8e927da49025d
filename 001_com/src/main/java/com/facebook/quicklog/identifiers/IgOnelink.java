package com.facebook.quicklog.identifiers;

public class IgOnelink {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case IG_ONELINK_MIDDLEWARE_DATA_ACCESS & 0xffff:
       return "IG_ONELINK_IG_ONELINK_MIDDLEWARE_DATA_ACCESS";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 7375;

  /**
   * 7375 is 0x1CCF, giving 0x1CCF28EC; pass 0x28EC to getMarkerName.
   */
  public static final int IG_ONELINK_MIDDLEWARE_DATA_ACCESS = (MODULE_ID << 16) | 0x28ec;
}
