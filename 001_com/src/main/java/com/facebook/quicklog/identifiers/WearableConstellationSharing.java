/*
 * Builds two marker ids from module 6472 and maps each local id back to its name.
 */
package com.facebook.quicklog.identifiers;

public class WearableConstellationSharing {
  public static final short MODULE_ID = 6472;

  /**
   * 6472 << 16 is 424,148,992; adding 0x2c0f (11279) gives 424,160,271.
   */
  @Deprecated
  public static final int WRIST_EXECUTE_REMOTE_SHARE = ((MODULE_ID << 16) + 0x2c0f);

  @Deprecated
  public static final int WRIST_FETCH_SHARE_CAPABILITIES = ((MODULE_ID << 16) + 0x247a);

  /**
   * Each case compares only the low 16-bit local id.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x2c0f:
            return "WEARABLE_CONSTELLATION_SHARING_WRIST_EXECUTE_REMOTE_SHARE";
        case 0x247a:
            return "WEARABLE_CONSTELLATION_SHARING_WRIST_FETCH_SHARE_CAPABILITIES";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
