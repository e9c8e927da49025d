/*
 * Names this module's markers: getMarkerName returns a name for type 9885, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class CrossDevicePasskey {
  public static final short MODULE_ID = 6215;

  @Deprecated public static final int GEN_LOGIN_URL = 407316125;

  public static String getMarkerName(int type) {
    switch (type) {
      case 9885:
        return "CROSS_DEVICE_PASSKEY_GEN_LOGIN_URL";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
