package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the VrManagedMobileError module.
 */
public class VrManagedMobileError {
  public static final int VR_MANAGED_MOBILE_ERROR_VR_SYSTEMUX_SETTINGS_ERROR = 0x1;

  /**
   * Only ID 0x1 has a name here; every other ID, including 0, returns UNDEFINED_QPL_EVENT.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case VR_MANAGED_MOBILE_ERROR_VR_SYSTEMUX_SETTINGS_ERROR:
        return "VR_MANAGED_MOBILE_ERROR_VR_SYSTEMUX_SETTINGS_ERROR";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
