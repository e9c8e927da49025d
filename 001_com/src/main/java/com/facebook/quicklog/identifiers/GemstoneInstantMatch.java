/*
 * Packs module number 2364 with event number 1 into one marker ID: 154,927,104 ORed with 1 gives
 * 154,927,105. Only input 1 gets a name.
 */
package com.facebook.quicklog.identifiers;

public class GemstoneInstantMatch {
  public static final short MODULE_ID = 2364;

  public static final int GEMSTONE_INSTANT_MATCH_CANDIDATES_TTRC = GemstoneInstantMatch.MODULE_ID << 16 | 1;

  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 1:
      return "GEMSTONE_INSTANT_MATCH_GEMSTONE_INSTANT_MATCH_CANDIDATES_TTRC";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
