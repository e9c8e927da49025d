/*
 * Builds three feed responsiveness marker IDs from module number 8049 and names their event
 * numbers back.
 */
package com.facebook.quicklog.identifiers;

public class FeedResponsiveness {
  public static final short MODULE_ID = 8049;

  /**
   * One declaration holds three fields. Each field is the module number shifted left 16 bits and
   * ORed with its own number.
   */
  public static final int SIMILARITY = FeedResponsiveness.MODULE_ID << 16 | 12152
      , ENGAGEMENT = FeedResponsiveness.MODULE_ID << 16 | 13689, RERANK = FeedResponsiveness.MODULE_ID << 16 | 13795;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 12152:
      return "FEED_RESPONSIVENESS_SIMILARITY";
    case 13689:
      return "FEED_RESPONSIVENESS_ENGAGEMENT";
    case 13795:
      return "FEED_RESPONSIVENESS_RERANK";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
