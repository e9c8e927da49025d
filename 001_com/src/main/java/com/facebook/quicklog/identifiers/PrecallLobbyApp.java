/*
 * Builds one marker id from module 4710 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class PrecallLobbyApp {
  public static final short MODULE_ID = 4710;

  @Deprecated
  public static final int PRECALL_LOBBY_INIT = ((MODULE_ID << 16) + 0x29ae);

  /**
   * Maps only 0x29ae; any other input returns UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x29ae:
            return "PRECALL_LOBBY_APP_PRECALL_LOBBY_INIT";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
