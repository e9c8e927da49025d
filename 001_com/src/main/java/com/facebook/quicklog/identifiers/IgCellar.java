/*
 * Names this module's markers: getMarkerName returns a name for type 12462, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IgCellar {
  public static final short MODULE_ID = 6445;

  @Deprecated public static final int IG_CELLAR_GRAPHQL_REPORTING = 422391982;

  public static String getMarkerName(int type) {
    switch (type) {
      case 12462:
        return "IG_CELLAR_IG_CELLAR_GRAPHQL_REPORTING";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
