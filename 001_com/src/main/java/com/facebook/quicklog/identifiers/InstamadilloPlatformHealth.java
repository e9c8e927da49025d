/*
 * Maps marker IDs to event names; only 4763 is known, and any other ID returns the undefined-event
 * name.
 */
package com.facebook.quicklog.identifiers;

public class InstamadilloPlatformHealth {
  public static String getEventName(int markerId) {
    switch(markerId) {
      case 4763:
        return "INSTAMADILLO_PLATFORM_HEALTH_INSTAMADILLO_E2E_MESSAGE_SYNC";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
