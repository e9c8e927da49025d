package com.facebook.quicklog.identifiers;

public class IgPreviewableVideoAd {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case IG_ME_PREVIEWABLE_VIDEO_ADS_USER_FLOW & 0xffff:
       return "IG_PREVIEWABLE_VIDEO_AD_IG_ME_PREVIEWABLE_VIDEO_ADS_USER_FLOW";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 3643;

  /**
   * 3643 is 0x0E3B, giving 0x0E3B1B36; getMarkerName matches it only through 0x1B36.
   */
  public static final int IG_ME_PREVIEWABLE_VIDEO_ADS_USER_FLOW = (MODULE_ID << 16) | 0x1b36;
}
