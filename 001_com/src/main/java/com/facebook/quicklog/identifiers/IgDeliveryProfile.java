/*
 * Maps marker types to names for this module: getMarkerName returns one of four names, for types
 * 2559, 7393, 11394 and 16351.
 */
package com.facebook.quicklog.identifiers;

public class IgDeliveryProfile {
  public static final short MODULE_ID = 7528;

  @Deprecated public static final int EARLY_EXP_HELPER_LOG = 493357567;

  @Deprecated public static final int FOLLOWER_LIST_PREFETCH = 493366402;

  @Deprecated public static final int STARTUP_PREFETCH_DOUBLE_QUEUE = 493362401;

  @Deprecated public static final int FOLLOWING_LIST_PREFETCH = 493371359;

  /**
   * The cases are ordered by type value rather than by the order of the constants above; an
   * unknown type, such as 0, yields the default.
   */
  public static String getMarkerName(int type) {
    switch (type) {
      case 2559:
        return "IG_DELIVERY_PROFILE_EARLY_EXP_HELPER_LOG";

      case 7393:
        return "IG_DELIVERY_PROFILE_STARTUP_PREFETCH_DOUBLE_QUEUE";

      case 11394:
        return "IG_DELIVERY_PROFILE_FOLLOWER_LIST_PREFETCH";

      case 16351:
        return "IG_DELIVERY_PROFILE_FOLLOWING_LIST_PREFETCH";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
