/*
 * Names this module's markers: getMarkerName returns a name for type 16253, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class LiveTreeSsot {
  public static final short MODULE_ID = 14153;

  public static final int EVENT_BUS_UPDATE = 927547261;

  public static String getMarkerName(int type) {
    switch (type) {
      case 16253:
        return "LIVE_TREE_SSOT_EVENT_BUS_UPDATE";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
