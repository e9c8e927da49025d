/*
 * Builds one marker id from module 5195 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class WhatsappFoaBridges {
  public static final short MODULE_ID = 5195;

  /**
   * 0x3fc5 stays under 0x10000, so the bits above it still read 5195.
   */
  @Deprecated
  public static final int EXECUTE_ACCOUNT_CENTER_REQUEST_UNLINKED = ((MODULE_ID << 16) + 0x3fc5);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x3fc5:
            return "WHATSAPP_FOA_BRIDGES_EXECUTE_ACCOUNT_CENTER_REQUEST_UNLINKED";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
