/*
 * Names this module's markers: getMarkerName returns a name for type 1, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IgAndroidSmartfetch {
  public static final short MODULE_ID = 1676;

  @Deprecated public static final int IG_ANDROID_APPLY_SMARTFETCH = 109838337;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1:
        return "IG_ANDROID_SMARTFETCH_IG_ANDROID_APPLY_SMARTFETCH";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
