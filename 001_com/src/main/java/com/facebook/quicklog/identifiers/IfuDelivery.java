/*
 * Names this module's markers: getMarkerName returns a name for type 14016, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IfuDelivery {
  public static final short MODULE_ID = 3467;

  @Deprecated public static final int IFU_LOAD_TTRC = 227227328;

  public static String getMarkerName(int type) {
    switch (type) {
      case 14016:
        return "IFU_DELIVERY_IFU_LOAD_TTRC";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
