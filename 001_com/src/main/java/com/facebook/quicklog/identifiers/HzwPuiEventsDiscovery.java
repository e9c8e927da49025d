/*
 * Names this module's markers: getMarkerName returns a name for type 5695, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class HzwPuiEventsDiscovery {
  public static final short MODULE_ID = 6482;

  @Deprecated public static final int PIN_CANT_MISS_EVENTS_SHELF = 424810047;

  public static String getMarkerName(int type) {
    switch (type) {
      case 5695:
        return "HZW_PUI_EVENTS_DISCOVERY_PIN_CANT_MISS_EVENTS_SHELF";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
