/*
 * Builds integer marker IDs for carousel ad events and turns each event's number back into a
 * readable name. Each ID puts the module number in the upper 16 bits and the event's own number in
 * the lower 16 bits. The constants and the getMarkerName switch list the same eight lower numbers,
 * so a new event needs a constant and a matching case.
 */
package com.facebook.quicklog.identifiers;

public class FbMobileFeedCarouselAds {
  public static final short MODULE_ID = 8754;

  /**
   * Shift binds tighter than OR, so 8754 << 16 gives 573,702,144, and OR with 1347 gives
   * 573,703,491. Lower numbers stay under 65536, so the OR acts as addition.
   */
  public static final int CAROUSEL_FB4A_PAGINATION_LATENCY = FbMobileFeedCarouselAds.MODULE_ID << 16 | 1347;
  @Deprecated
  public static final int CAROUSEL_IOS_INDIVIDUAL_CARD_RENDERING_LATENCY = FbMobileFeedCarouselAds.MODULE_ID << 16 | 14978;
  public static final int CAROUSEL_MULTISHARE_RENDERING_STYLE_INFO_CHECK = FbMobileFeedCarouselAds.MODULE_ID << 16 | 2990
      , FB4A_PAGINATION_REQUEST_CHECK = FbMobileFeedCarouselAds.MODULE_ID << 16 | 3079;
  public static final int CAROUSEL_TOUCH_EVENT_FUNNEL = FbMobileFeedCarouselAds.MODULE_ID << 16 | 5352
      , CAROUSEL_RENDERING_FLOW = FbMobileFeedCarouselAds.MODULE_ID << 16 | 9780, SYNTHETIC_CLICKS_ON_SCROLL = FbMobileFeedCarouselAds.MODULE_ID << 16 | 6412
      , CAROUSEL_PAGINATON_FAILURE_FB4A = FbMobileFeedCarouselAds.MODULE_ID << 16 | 13794;

  /**
   * Matches only the lower number, such as 1347, and not the full constant. Any other value,
   * including a whole packed ID like 573,703,491, returns UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 1347:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_FB4A_PAGINATION_LATENCY";
    case 14978:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_IOS_INDIVIDUAL_CARD_RENDERING_LATENCY";
    case 2990:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_MULTISHARE_RENDERING_STYLE_INFO_CHECK";
    case 3079:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_FB4A_PAGINATION_REQUEST_CHECK";
    case 5352:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_TOUCH_EVENT_FUNNEL";
    case 9780:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_RENDERING_FLOW";
    case 6412:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_SYNTHETIC_CLICKS_ON_SCROLL";
    case 13794:
      return "FB_MOBILE_FEED_CAROUSEL_ADS_CAROUSEL_PAGINATON_FAILURE_FB4A";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
