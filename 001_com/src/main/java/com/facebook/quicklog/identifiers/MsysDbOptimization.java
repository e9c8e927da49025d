/*
 * Builds one marker id from module 4820 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class MsysDbOptimization {
  public static final short MODULE_ID = 4820;

  @Deprecated
  public static final int RUN_PRAGMA_OPTIMIZATION = ((MODULE_ID << 16) + 0x18a8);

  /**
   * Any id but 0x18a8, including the packed constant, yields UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x18a8:
            return "MSYS_DB_OPTIMIZATION_RUN_PRAGMA_OPTIMIZATION";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
