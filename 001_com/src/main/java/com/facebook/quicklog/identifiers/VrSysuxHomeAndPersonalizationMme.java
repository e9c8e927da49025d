package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the VrSysuxHomeAndPersonalizationMme module.
 */
public class VrSysuxHomeAndPersonalizationMme {
  public static final int VR_SYSUX_HOME_AND_PERSONALIZATION_MME_VR_SYSUX_SETTINGS_ERROR = 0x1;

  /**
   * Sibling classes map 0x1 to other names, so the class chosen decides the result; unknown IDs
   * give UNDEFINED_QPL_EVENT.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case VR_SYSUX_HOME_AND_PERSONALIZATION_MME_VR_SYSUX_SETTINGS_ERROR:
        return "VR_SYSUX_HOME_AND_PERSONALIZATION_MME_VR_SYSUX_SETTINGS_ERROR";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
