/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 5579, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class BaselAndroidVideoEffects {
  public static final short MODULE_ID = 9720;

  @Deprecated public static final int VIDEO_EFFECT_UNEXPECTED_TOTAL_ID_NUMBER = 637015499;

  public static String getMarkerName(int type) {
    switch (type) {
      case 5579:
        return "BASEL_ANDROID_VIDEO_EFFECTS_VIDEO_EFFECT_UNEXPECTED_TOTAL_ID_NUMBER";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
