/*
 * Names the three marker ids of module 5568 (0x15C0); getMarkerName expects only a marker's low 16
 * bits and returns "UNDEFINED_QPL_EVENT" for any code it does not know.
 */
package com.facebook.quicklog.identifiers;

public class IgNux {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case REG_SESSIONLESS_NUX & 0xffff:
       return "IG_NUX_REG_SESSIONLESS_NUX";
    case IG4A_QUICK_PERMISSIONS & 0xffff:
       return "IG_NUX_IG4A_QUICK_PERMISSIONS";
    case QUICK_PERMISSIONS & 0xffff:
       return "IG_NUX_QUICK_PERMISSIONS";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 5568;

  public static final int IG4A_QUICK_PERMISSIONS = (MODULE_ID << 16) | 0x170b;

  public static final int QUICK_PERMISSIONS = (MODULE_ID << 16) | 0x27a4;

  /**
   * This id is 0x15C00001, and getMarkerName(1) matches it.
   */
  public static final int REG_SESSIONLESS_NUX = (MODULE_ID << 16) | 0x1;
}
