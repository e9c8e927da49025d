/*
 * Names the three marker ids of module 1528, each built as MODULE_ID in the high 16 bits, OR a
 * per-marker code; getMarkerName takes only the low 16 bits and returns "UNDEFINED_QPL_EVENT" for
 * any other value.
 */
package com.facebook.quicklog.identifiers;

public class IgNotificationAds {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case IG_ACTIVITY_FEED_ADS_DELIVERY & 0xffff:
       return "IG_NOTIFICATION_ADS_IG_ACTIVITY_FEED_ADS_DELIVERY";
    case IG_ACTIVITY_FEED_ADS_CACHE_DISK_READ & 0xffff:
       return "IG_NOTIFICATION_ADS_IG_ACTIVITY_FEED_ADS_CACHE_DISK_READ";
    case IG_ACTIVITY_FEED_ADS_CACHE_DISK_WRITE & 0xffff:
       return "IG_NOTIFICATION_ADS_IG_ACTIVITY_FEED_ADS_CACHE_DISK_WRITE";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 1528;

  /**
   * All three constants are deprecated, yet each still has a switch case, so their codes keep
   * resolving to names.
   */
  @Deprecated
  public static final int IG_ACTIVITY_FEED_ADS_CACHE_DISK_READ = (MODULE_ID << 16) | 0x1f94;

  @Deprecated
  public static final int IG_ACTIVITY_FEED_ADS_CACHE_DISK_WRITE = (MODULE_ID << 16) | 0x3bdf;

  /**
   * 1528 is 0x05F8, so this id is 0x05F80001 (100139009), and getMarkerName(1) names it.
   */
  @Deprecated
  public static final int IG_ACTIVITY_FEED_ADS_DELIVERY = (MODULE_ID << 16) | 0x1;
}
