/*
 * Builds two marker ids from module 13802, with local ids 10019 and 14637, and maps each local id
 * back to its name.
 */
package com.facebook.quicklog.identifiers;

public class ZeroDebug {
  public static final short MODULE_ID = 13802;

  @Deprecated
  public static final int FB_OPTIN_CLIENT_ON_FIRST_APPEAR_DEBUG = ((MODULE_ID << 16) + 10019);

  @Deprecated
  public static final int OPTIN_SERVER_DEBUG = ((MODULE_ID << 16) + 14637);

  /**
   * Takes only the local id; passing the packed OPTIN_SERVER_DEBUG value itself returns
   * UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 10019:
            return "ZERO_DEBUG_FB_OPTIN_CLIENT_ON_FIRST_APPEAR_DEBUG";
        case 14637:
            return "ZERO_DEBUG_OPTIN_SERVER_DEBUG";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
