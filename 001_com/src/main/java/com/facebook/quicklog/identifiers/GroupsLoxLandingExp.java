/*
 * Names this module's markers: getMarkerName returns a name for type 1, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class GroupsLoxLandingExp {
  public static final short MODULE_ID = 15182;

  @Deprecated public static final int LOX_WEBLITE_PERMALINK = 994967553;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1:
        return "GROUPS_LOX_LANDING_EXP_LOX_WEBLITE_PERMALINK";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
