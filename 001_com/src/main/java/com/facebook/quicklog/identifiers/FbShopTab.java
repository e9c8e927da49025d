/*
 * Builds two shop-tab marker IDs from module number 15453 and names their event numbers back.
 */
package com.facebook.quicklog.identifiers;

public class FbShopTab {
  public static final short MODULE_ID = 15453;

  public static final int HOME_FEED_TTRC = FbShopTab.MODULE_ID << 16 | 2084;
  public static final int FEED_PAGINATION_TTI = FbShopTab.MODULE_ID << 16 | 8242;

  /**
   * Only 2084 and 8242 return names. Anything else, including zero, gives UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 2084:
      return "FB_SHOP_TAB_HOME_FEED_TTRC";
    case 8242:
      return "FB_SHOP_TAB_FEED_PAGINATION_TTI";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
