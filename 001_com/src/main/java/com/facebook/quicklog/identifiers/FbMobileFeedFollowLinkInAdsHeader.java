/*
 * Holds one marker ID, with 13113 in the upper 16 bits and 11071 in the lower 16 bits. Its lookup
 * names 11071 and returns UNDEFINED_QPL_EVENT for every other input.
 */
package com.facebook.quicklog.identifiers;

public class FbMobileFeedFollowLinkInAdsHeader {
  public static final short MODULE_ID = 13113;

  public static final int GENERATE_IFR_LINK = FbMobileFeedFollowLinkInAdsHeader.MODULE_ID << 16 | 11071;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 11071:
      return "FB_MOBILE_FEED_FOLLOW_LINK_IN_ADS_HEADER_GENERATE_IFR_LINK";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
