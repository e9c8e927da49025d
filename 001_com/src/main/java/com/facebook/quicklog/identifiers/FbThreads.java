/*
 * Names this module's markers: getMarkerName returns a name for type 1295, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class FbThreads {
  public static final short MODULE_ID = 13141;

  @Deprecated public static final int FB_TIFU_VIDEO_SCROLL_PERF = 861209871;

  public static String getMarkerName(int type) {
    switch (type) {
      case 1295:
        return "FB_THREADS_FB_TIFU_VIDEO_SCROLL_PERF";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
