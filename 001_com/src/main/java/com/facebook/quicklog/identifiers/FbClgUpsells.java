/*
 * Names this module's markers: getMarkerName returns a name for type 12117, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class FbClgUpsells {
  public static final short MODULE_ID = 2644;

  @Deprecated public static final int FB_CLG_IG_GALLERY_CARD = 173289301;

  public static String getMarkerName(int type) {
    switch (type) {
      case 12117:
        return "FB_CLG_UPSELLS_FB_CLG_IG_GALLERY_CARD";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
