/*
 * Names this module's markers: getMarkerName returns a name for type 2821, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class HorizonEvents {
  public static final short MODULE_ID = 2329;

  @Deprecated public static final int HORIZON_EVENT_VR_DEEPLINK = 152636165;

  public static String getMarkerName(int type) {
    switch (type) {
      case 2821:
        return "HORIZON_EVENTS_HORIZON_EVENT_VR_DEEPLINK";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
