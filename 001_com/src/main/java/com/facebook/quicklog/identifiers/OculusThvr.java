package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the OCULUS_THVR QuickLog module.
 */
public class OculusThvr {

  public static final short MODULE_ID = 12695;

  public static final int LOGIN_ACTION = 831987399;

  public static final int PREFERRED_ACCOUNT_UPDATE = 831995252;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // 831995252 - 12695 * 65536 = 15732. Any id outside these two cases returns the default name.
    switch (eventId) {
      case 7879:
        return "OCULUS_THVR_LOGIN_ACTION";
      case 15732:
        return "OCULUS_THVR_PREFERRED_ACCOUNT_UPDATE";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
