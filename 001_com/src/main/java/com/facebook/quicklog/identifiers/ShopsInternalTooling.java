/*
 * Builds one marker id from module 11082 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class ShopsInternalTooling {
  public static final short MODULE_ID = 11082;

  @Deprecated
  public static final int TIME_TO_SURFACE = ((MODULE_ID << 16) + 1);

  /**
   * Local id 1 is the only value that matches.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 1:
            return "SHOPS_INTERNAL_TOOLING_TIME_TO_SURFACE";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
