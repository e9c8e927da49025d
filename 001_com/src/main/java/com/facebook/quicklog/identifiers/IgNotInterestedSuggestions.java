/*
 * Maps the low 16 bits of this module's marker ids back to names; each full id is MODULE_ID
 * shifted left 16 bits, OR a per-marker code.
 */
package com.facebook.quicklog.identifiers;

public class IgNotInterestedSuggestions {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case DYNAMIC_CHIPS_FETCH_LATENCY & 0xffff:
       return "IG_NOT_INTERESTED_SUGGESTIONS_DYNAMIC_CHIPS_FETCH_LATENCY";
    case SPINNER_VISIBLE_DURATION & 0xffff:
       return "IG_NOT_INTERESTED_SUGGESTIONS_SPINNER_VISIBLE_DURATION";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 15537;

  /**
   * 15537 is 0x3CB1, so this id is 0x3CB10001, and getMarkerName(1) returns its name.
   */
  public static final int DYNAMIC_CHIPS_FETCH_LATENCY = (MODULE_ID << 16) | 0x1;

  public static final int SPINNER_VISIBLE_DURATION = (MODULE_ID << 16) | 0x2ead;
}
