/*
 * Names this module's markers: getMarkerName returns a name for type 14042, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class AdsChecker {
  public static final short MODULE_ID = 15032;

  @Deprecated public static final int ADS_CHECKER_MBS_SHOW_MODAL = 985151194;

  public static String getMarkerName(int type) {
    switch (type) {
      case 14042:
        return "ADS_CHECKER_ADS_CHECKER_MBS_SHOW_MODAL";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
