/*
 * Packs module number 3932 with five event numbers into marker IDs for reels ad flows. Its lookup
 * turns those event numbers back into names.
 */
package com.facebook.quicklog.identifiers;

public class FbReelsAds {
  public static final short MODULE_ID = 3932;

  /**
   * Deprecated, but case 2931 still names it, so lookups of old IDs keep working.
   */
  @Deprecated
  public static final int FB_REELS_SHARED_AND_SAVED_FLOW = FbReelsAds.MODULE_ID << 16 | 2931;
  public static final int REELS_INTERSTITIAL_ADS_USER_FLOW = FbReelsAds.MODULE_ID << 16 | 3667;
  public static final int REELS_LIVE_ADS_USER_FLOW = FbReelsAds.MODULE_ID << 16 | 8480;
  public static final int VAC_USER_FLOW = FbReelsAds.MODULE_ID << 16 | 12877;
  public static final int REELS_ADS_HSCROLL_USER_FLOW = FbReelsAds.MODULE_ID << 16 | 15698;

  /**
   * Each case returns the constant's name with the prefix FB_REELS_ADS_ added. A number outside
   * the five gives UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 2931:
      return "FB_REELS_ADS_FB_REELS_SHARED_AND_SAVED_FLOW";
    case 3667:
      return "FB_REELS_ADS_REELS_INTERSTITIAL_ADS_USER_FLOW";
    case 8480:
      return "FB_REELS_ADS_REELS_LIVE_ADS_USER_FLOW";
    case 12877:
      return "FB_REELS_ADS_VAC_USER_FLOW";
    case 15698:
      return "FB_REELS_ADS_REELS_ADS_HSCROLL_USER_FLOW";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
