/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 5342, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class MessengerDiscovery {
  public static final short MODULE_ID = 13065;

  @Deprecated public static final int MESSENGER_DISCOVERY_BLOKS_MIGRATION_TTRC = 856233182;

  public static String getMarkerName(int type) {
    switch (type) {
      case 5342:
        return "MESSENGER_DISCOVERY_MESSENGER_DISCOVERY_BLOKS_MIGRATION_TTRC";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
