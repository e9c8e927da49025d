package com.facebook.quicklog.identifiers;

/** IDs for Ixt */
public class Ixt {
  /**
   * 2030 * 65536 = 133038080; IXT_FLOW_INIT 133043988 is 5908 and IXT_FLOW 133051521 is 13441.
   */
  public static final short MODULE_ID = 2030;

  @Deprecated public static final int IXT_FLOW_INIT = 133043988; /* deprecated */

  @Deprecated public static final int IXT_FLOW = 133051521; /* deprecated */

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 5908:
        return "IXT_IXT_FLOW_INIT";
      case 13441:
        return "IXT_IXT_FLOW";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
