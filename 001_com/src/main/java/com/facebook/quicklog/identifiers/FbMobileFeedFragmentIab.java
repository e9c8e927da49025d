/*
 * Packs module number 13349 with two event numbers into marker IDs, and the switch names those
 * event numbers again.
 */
package com.facebook.quicklog.identifiers;

public class FbMobileFeedFragmentIab {
  public static final short MODULE_ID = 13349;

  /**
   * Though deprecated, this marker still gets a name through case 1, because the switch keeps that
   * case.
   */
  @Deprecated
  public static final int INITIALIZATION_LATENCY = FbMobileFeedFragmentIab.MODULE_ID << 16 | 1;
  public static final int LAUNCH_LATENCY = FbMobileFeedFragmentIab.MODULE_ID << 16 | 3169;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 1:
      return "FB_MOBILE_FEED_FRAGMENT_IAB_INITIALIZATION_LATENCY";
    case 3169:
      return "FB_MOBILE_FEED_FRAGMENT_IAB_LAUNCH_LATENCY";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
