/*
 * Builds one marker id from module 10464 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class MessengerMotionReduction {
  public static final short MODULE_ID = 10464;

  @Deprecated
  public static final int GIF_PREVIEW_RENDERED = ((MODULE_ID << 16) + 1);

  /**
   * Matches only the low local id, 1, not the packed constant.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 1:
            return "MESSENGER_MOTION_REDUCTION_GIF_PREVIEW_RENDERED";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
