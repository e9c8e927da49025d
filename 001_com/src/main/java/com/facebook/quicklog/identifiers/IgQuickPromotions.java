/*
 * Names this module's markers: getMarkerName returns a name for type 2, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IgQuickPromotions {
  public static final short MODULE_ID = 535;

  @Deprecated public static final int IG_QP_RESOLUTION_DURATION = 35061762;

  public static String getMarkerName(int type) {
    switch (type) {
      case 2:
        return "IG_QUICK_PROMOTIONS_IG_QP_RESOLUTION_DURATION";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
