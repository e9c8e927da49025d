package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the MSGR_ON_DEVICE_SAFETY_CHECK QuickLog module.
 */
public class MsgrOnDeviceSafetyCheck {

  public static final short MODULE_ID = 3953;

  @Deprecated
  public static final int ON_DEVICE_SAFETY_INTERVENTION_NOTICE = 259066553;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // 259066553 - 3953 * 65536 = 2745. Passing the full constant here falls to the default.
    switch (eventId) {
      case 2745:
        return "MSGR_ON_DEVICE_SAFETY_CHECK_ON_DEVICE_SAFETY_INTERVENTION_NOTICE";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
