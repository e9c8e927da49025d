/*
 * Names this module's markers: getMarkerName returns a name for type 1889, and
 * "UNDEFINED_QPL_EVENT" otherwise.
 */
package com.facebook.quicklog.identifiers;

public class HorizonShellCodeFlow {
  public static final short MODULE_ID = 8157;

  @Deprecated public static final int ANDROID_INTENTS_RELAY_ACTIVITY_ROUTES = 534579041;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1889:
        return "HORIZON_SHELL_CODE_FLOW_ANDROID_INTENTS_RELAY_ACTIVITY_ROUTES";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
