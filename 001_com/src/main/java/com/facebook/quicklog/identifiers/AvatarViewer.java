/*
 * Names this module's markers: getMarkerName returns a name for type 4016, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class AvatarViewer {
  public static final short MODULE_ID = 8963;

  @Deprecated public static final int FOA_AVATAR_VIEWER_BACKGROUND = 587403184;

  public static String getMarkerName(int type) {
    switch (type) {
      case 4016:
        return "AVATAR_VIEWER_FOA_AVATAR_VIEWER_BACKGROUND";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
