/*
 * Builds one marker id from module 12205 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class OmniUserInfluence {
  public static final short MODULE_ID = 12205;

  /**
   * Local id 0x1852 is below 0x10000, so it never spills into the module bits.
   */
  @Deprecated
  public static final int OMNI_PROMO_BOTTOM_SHEET_TTRC = ((MODULE_ID << 16) + 0x1852);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1852:
            return "OMNI_USER_INFLUENCE_OMNI_PROMO_BOTTOM_SHEET_TTRC";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
