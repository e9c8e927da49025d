package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the OculusManagedMobileError module.
 */
public class OculusManagedMobileError {
  public static final int OCULUS_MANAGED_MOBILE_ERROR_OCULUS_SYSTEMUX_SETTINGS_ERROR = 0x1;

  public static final int OCULUS_MANAGED_MOBILE_ERROR_SYSTEMUX_OVRLIBRARY_EXCEPTION = 0x2560;

  /**
   * Case labels must stay distinct constants, since duplicate labels won't compile; unmatched IDs
   * give UNDEFINED_QPL_EVENT.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case OCULUS_MANAGED_MOBILE_ERROR_OCULUS_SYSTEMUX_SETTINGS_ERROR:
        return "OCULUS_MANAGED_MOBILE_ERROR_OCULUS_SYSTEMUX_SETTINGS_ERROR";
      case OCULUS_MANAGED_MOBILE_ERROR_SYSTEMUX_OVRLIBRARY_EXCEPTION:
        return "OCULUS_MANAGED_MOBILE_ERROR_SYSTEMUX_OVRLIBRARY_EXCEPTION";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
