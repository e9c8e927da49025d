/*
 * Builds one marker id from module 11161 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class MwbOnDeviceMl {
  public static final short MODULE_ID = 11161;

  /**
   * The module id fills the high 16 bits and the local id 0x17ad fills the low 16.
   */
  @Deprecated
  public static final int IGD_NUDITY_CONTROL = ((MODULE_ID << 16) + 0x17ad);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x17ad:
            return "MWB_ON_DEVICE_ML_IGD_NUDITY_CONTROL";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
