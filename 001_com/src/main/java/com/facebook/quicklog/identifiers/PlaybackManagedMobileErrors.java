/*
 * Builds one marker id from module 8255 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class PlaybackManagedMobileErrors {
  public static final short MODULE_ID = 8255;

  @Deprecated
  public static final int PLAYER_CONFIG_ERRORS = ((MODULE_ID << 16) + 0x24bf);

  /**
   * Expects the local id 0x24bf, not the packed PLAYER_CONFIG_ERRORS value.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x24bf:
            return "PLAYBACK_MANAGED_MOBILE_ERRORS_PLAYER_CONFIG_ERRORS";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
