package com.facebook.quicklog.identifiers;

public class IgMediaCreation {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    // Pass only the low half: a full id such as SHARE_PRESS misses every case and gets the
    // default.
    switch(markerId) {
    case SHARE_PRESS & 0xffff:
       return "IG_MEDIA_CREATION_SHARE_PRESS";
    case SILENT_POST_TO_PROFILE & 0xffff:
       return "IG_MEDIA_CREATION_SILENT_POST_TO_PROFILE";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 11725;

  public static final int SHARE_PRESS = (MODULE_ID << 16) | 0x1f49;

  public static final int SILENT_POST_TO_PROFILE = (MODULE_ID << 16) | 0x3d7f;
}
