/*
 * Names this module's markers: getMarkerName returns a name for type 15458, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class Link {
  public static final short MODULE_ID = 16240;

  @Deprecated public static final int TEST_XRSPD = 1064320098;

  public static String getMarkerName(int type) {
    switch (type) {
      case 15458:
        return "LINK_TEST_XRSPD";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
