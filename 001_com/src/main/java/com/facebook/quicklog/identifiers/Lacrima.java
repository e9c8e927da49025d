/*
 * Names this module's markers: getMarkerName returns a name for type 1, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class Lacrima {
  public static final short MODULE_ID = 13859;

  @Deprecated public static final int CRITICAL_PING = 908263425;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1:
        return "LACRIMA_CRITICAL_PING";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
