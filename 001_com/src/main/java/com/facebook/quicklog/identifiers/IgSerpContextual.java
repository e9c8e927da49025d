/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 4514, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IgSerpContextual {
  public static final short MODULE_ID = 13466;

  @Deprecated public static final int IG_META_AI_CONTEXTUAL_SERP_LATENCY = 882512290;

  public static String getMarkerName(int type) {
    switch (type) {
      case 4514:
        return "IG_SERP_CONTEXTUAL_IG_META_AI_CONTEXTUAL_SERP_LATENCY";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
