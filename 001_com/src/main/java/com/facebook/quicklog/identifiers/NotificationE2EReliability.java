package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the NotificationE2EReliability module.
 */
public class NotificationE2EReliability {
  public static final int NOTIFICATION_E2E_RELIABILITY_OM_NOTIFICATION_RELIABILITY = 0x12EC;

  /**
   * Returns this constant's name for 0x12EC and UNDEFINED_QPL_EVENT for every other ID, including
   * zero.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case NOTIFICATION_E2E_RELIABILITY_OM_NOTIFICATION_RELIABILITY:
        return "NOTIFICATION_E2E_RELIABILITY_OM_NOTIFICATION_RELIABILITY";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
