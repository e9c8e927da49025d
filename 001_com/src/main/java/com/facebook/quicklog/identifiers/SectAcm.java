/*
 * Builds one marker id from module 967 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class SectAcm {
  public static final short MODULE_ID = 967;

  /**
   * 967 << 16 is 63,373,312; adding 1 gives 63,373,313.
   */
  @Deprecated
  public static final int AUTOSCALING_JOBS_TABLE_LOAD = ((MODULE_ID << 16) + 1);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 1:
            return "SECT_ACM_AUTOSCALING_JOBS_TABLE_LOAD";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
