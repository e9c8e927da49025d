/*
 * Builds six marker IDs from module number 6737 and the event numbers for image tap, tooltip and
 * midscene events. It maps those event numbers back to names.
 */
package com.facebook.quicklog.identifiers;

public class FbReelsAdsOdinModule {
  public static final short MODULE_ID = 6737;

  /**
   * Both deprecated markers, 5577 and 8065, still have cases in getMarkerName, so they resolve
   * like the active ones.
   */
  @Deprecated
  public static final int IMAGE_TAP_YES_MIGRATION_PATH = FbReelsAdsOdinModule.MODULE_ID << 16 | 5577;
  @Deprecated
  public static final int IMAGE_TAP_NO_MIGRATION_PATH = FbReelsAdsOdinModule.MODULE_ID << 16 | 8065;
  public static final int IMAGE_TAP_PREDICT = FbReelsAdsOdinModule.MODULE_ID << 16 | 6495;
  public static final int DISABLE_TOOLTIP = FbReelsAdsOdinModule.MODULE_ID << 16 | 8648;
  public static final int DISABLE_TOOLTIP_PREDICT = FbReelsAdsOdinModule.MODULE_ID << 16 | 14958;
  public static final int ENABLE_MIDSCENE_PREDICT = FbReelsAdsOdinModule.MODULE_ID << 16 | 15036;

  /**
   * Case 6495 comes before the lower 5577, but a switch picks by value, so the order of the cases
   * does not change any result.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 6495:
      return "FB_REELS_ADS_ODIN_MODULE_IMAGE_TAP_PREDICT";
    case 5577:
      return "FB_REELS_ADS_ODIN_MODULE_IMAGE_TAP_YES_MIGRATION_PATH";
    case 8065:
      return "FB_REELS_ADS_ODIN_MODULE_IMAGE_TAP_NO_MIGRATION_PATH";
    case 8648:
      return "FB_REELS_ADS_ODIN_MODULE_DISABLE_TOOLTIP";
    case 14958:
      return "FB_REELS_ADS_ODIN_MODULE_DISABLE_TOOLTIP_PREDICT";
    case 15036:
      return "FB_REELS_ADS_ODIN_MODULE_ENABLE_MIDSCENE_PREDICT";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
