/*
 * Names this module's markers: getMarkerName returns a name for type 1, and "UNDEFINED_QPL_EVENT"
 * otherwise.
 */
package com.facebook.quicklog.identifiers;

public class MciNotification {
  public static final short MODULE_ID = 4733;

  @Deprecated public static final int EXECUTION_CONTEXT_MISMATCH = 310181889;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1:
        return "MCI_NOTIFICATION_EXECUTION_CONTEXT_MISMATCH";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
