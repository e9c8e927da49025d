/*
 * Names this module's markers: getMarkerName returns a name for type 9459, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class AirlockUi {
  public static final short MODULE_ID = 7983;

  @Deprecated public static final int GRAPHQL_AIRLOCK_VLAN_INFO = 523183347;

  public static String getMarkerName(int type) {
    switch (type) {
      case 9459:
        return "AIRLOCK_UI_GRAPHQL_AIRLOCK_VLAN_INFO";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
