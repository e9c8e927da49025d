/*
 * Names this module's markers: getMarkerName returns a name for type 14823, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class Kwaltz {
  public static final short MODULE_ID = 15965;

  @Deprecated public static final int KWALTZ_QPL_EVENT_1 = 1046297063;

  public static String getMarkerName(int type) {
    switch (type) {
      case 14823:
        return "KWALTZ_KWALTZ_QPL_EVENT_1";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
