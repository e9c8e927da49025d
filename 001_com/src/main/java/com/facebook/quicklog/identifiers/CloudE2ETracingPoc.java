/*
 * Names this module's markers: getMarkerName returns a name for type 6107, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class CloudE2ETracingPoc {
  public static final short MODULE_ID = 11611;

  @Deprecated public static final int FRAME_STREAMED_SERVER = 760944603;

  public static String getMarkerName(int type) {
    switch (type) {
      case 6107:
        return "CLOUD_E2E_TRACING_POC_FRAME_STREAMED_SERVER";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
