/*
 * Quicklog identifiers for one module, with a lookup from marker id to name.
 */
package com.facebook.quicklog.identifiers;

public class RnDevmate {
  public static final short MODULE_ID = (short) 13449;

  /**
   * Equals 13449 × 65536 + 3767.
   */
  public static final int LIFECYCLE_LOGGER_EVENT = 881397431;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
      case 3767:
        return "RN_DEVMATE_LIFECYCLE_LOGGER_EVENT";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
