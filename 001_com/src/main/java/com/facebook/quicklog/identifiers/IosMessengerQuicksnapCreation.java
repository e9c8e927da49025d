package com.facebook.quicklog.identifiers;

/** IDs for IosMessengerQuicksnapCreation */
public class IosMessengerQuicksnapCreation {
  /**
   * 2576 * 65536 = 168820736; the audience picker marker 168826206 is in-module id 5470.
   */
  public static final short MODULE_ID = 2576;

  public static final int MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_LOAD = 168826206;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 5470:
        return "IOS_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_LOAD";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
