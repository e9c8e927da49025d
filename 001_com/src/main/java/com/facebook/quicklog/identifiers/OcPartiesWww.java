/*
 * Builds one marker id from module 11727 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class OcPartiesWww {
  public static final short MODULE_ID = 11727;

  @Deprecated
  public static final int PARTY_NOTIFICATION_OBSERVER = ((MODULE_ID << 16) + 0x37b9);

  /**
   * Unmatched ids fall through the switch to UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x37b9:
            return "OC_PARTIES_WWW_PARTY_NOTIFICATION_OBSERVER";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
