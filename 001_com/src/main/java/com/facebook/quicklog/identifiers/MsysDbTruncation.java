/*
 * Lists the marker ids of one QuickLog module and maps each module-local id back to its prefixed
 * name, falling back to UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the MSYS_DB_TRUNCATION QuickLog module.
 */
public class MsysDbTruncation {

  /**
   * Base for the constants below: 7988 * 65536 = 523501568, so ARMADILLO_MESSAGE_TRUNCATION
   * (523506597) carries local id 5029, the first case in getMarkerName.
   */
  public static final short MODULE_ID = 7988;

  public static final int ARMADILLO_MESSAGE_TRUNCATION = 523506597;

  public static final int ARMADILLO_MESSAGE_TRUNCATION_TASK = 523512281;

  public static final int CONTACT_TRUNCATION = 523512910;

  public static final int MESSAGE_TRUNCATION = 523507034;

  public static final int FROM_RECREATE_STOPPED_DROP = 523511522;

  public static final int PBQ_STOPPED_FULL_TRUNCATION = 523506917;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    switch (eventId) {
      case 5029:
        return "MSYS_DB_TRUNCATION_ARMADILLO_MESSAGE_TRUNCATION";
      case 10713:
        return "MSYS_DB_TRUNCATION_ARMADILLO_MESSAGE_TRUNCATION_TASK";
      case 11342:
        return "MSYS_DB_TRUNCATION_CONTACT_TRUNCATION";
      case 5466:
        return "MSYS_DB_TRUNCATION_MESSAGE_TRUNCATION";
      case 9954:
        return "MSYS_DB_TRUNCATION_FROM_RECREATE_STOPPED_DROP";
      case 5349:
        return "MSYS_DB_TRUNCATION_PBQ_STOPPED_FULL_TRUNCATION";
      // Any id not listed here, including a full 32-bit constant, falls through to this default.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
