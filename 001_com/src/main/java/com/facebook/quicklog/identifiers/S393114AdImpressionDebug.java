/*
 * Builds one marker id from module 13813 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class S393114AdImpressionDebug {
  public static final short MODULE_ID = 13813;

  @Deprecated
  public static final int REELS_AD_IN_HP1 = ((MODULE_ID << 16) + 14027);

  /**
   * The local id here is decimal 14027, matched against the low 16 bits.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 14027:
            return "S393114_AD_IMPRESSION_DEBUG_REELS_AD_IN_HP1";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
