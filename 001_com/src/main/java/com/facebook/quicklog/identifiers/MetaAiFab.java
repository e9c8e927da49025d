/*
 * Builds one marker id from module 1997 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class MetaAiFab {
  public static final short MODULE_ID = 1997;

  /**
   * 1997 << 16 is 130,875,392; adding 0x1f06 (7942) gives 130,883,334.
   */
  @Deprecated
  public static final int FAB_TTRC = ((MODULE_ID << 16) + 0x1f06);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1f06:
            return "META_AI_FAB_FAB_TTRC";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
