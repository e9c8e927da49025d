/*
 * Builds one marker id from module 10587 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class VrosTrackingService {
  public static final short MODULE_ID = 10587;

  @Deprecated
  public static final int READY_TO_TRACK_HMD = ((MODULE_ID << 16) + 3522);

  /**
   * Decimal 3522 is the only local id matched.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 3522:
            return "VROS_TRACKING_SERVICE_READY_TO_TRACK_HMD";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
