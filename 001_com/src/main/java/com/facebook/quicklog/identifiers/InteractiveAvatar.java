package com.facebook.quicklog.identifiers;

/** IDs for InteractiveAvatar */
public class InteractiveAvatar {
  /**
   * 13324 * 65536 = 873201664; NATIVE_SESSION 873212104 is in-module id 10440 and SESSION
   * 873212158 is 10494.
   */
  public static final short MODULE_ID = 13324;

  public static final int ANIMATION_PLAY = 873205482;

  public static final int NATIVE_SESSION = 873212104;

  public static final int LOADING = 873206757;

  public static final int SESSION = 873212158;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 3818:
        return "INTERACTIVE_AVATAR_ANIMATION_PLAY";
      case 10440:
        return "INTERACTIVE_AVATAR_NATIVE_SESSION";
      case 5093:
        return "INTERACTIVE_AVATAR_LOADING";
      case 10494:
        return "INTERACTIVE_AVATAR_SESSION";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
