/*
 * Names this module's markers: getMarkerName returns a name for type 3177, and
 * "UNDEFINED_QPL_EVENT" otherwise.
 */
package com.facebook.quicklog.identifiers;

public class MediaInfraReelsHipo {
  public static final short MODULE_ID = 14084;

  @Deprecated public static final int UPLOAD_RENDERING_ERROR = 923012201;

  public static String getMarkerName(int type) {
    switch (type) {
      case 3177:
        return "MEDIA_INFRA_REELS_HIPO_UPLOAD_RENDERING_ERROR";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
