/*
 * Builds one marker id from module 14874 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class TrustedApp {
  public static final short MODULE_ID = 14874;

  /**
   * 14874 << 16 is 974,782,464; adding 0x21fe (8702) gives 974,791,166.
   */
  @Deprecated
  public static final int TRUSTED_CALLER_ENFORCE = ((MODULE_ID << 16) + 0x21fe);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x21fe:
            return "TRUSTED_APP_TRUSTED_CALLER_ENFORCE";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
