package com.facebook.quicklog.identifiers;

/** IDs for IssueDiagnosis */
public class IssueDiagnosis {
  /**
   * 2966 * 65536 = 194379776; AID_TASS_REASONING, AID_TASS and AID_TASS_LLM map to 11759, 12306
   * and 13611.
   */
  public static final short MODULE_ID = 2966;

  @Deprecated public static final int AID_TASS_REASONING = 194391535; /* deprecated */

  public static final int AID_TASS = 194392082;

  public static final int AID_TASS_LLM = 194393387;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 11759:
        return "ISSUE_DIAGNOSIS_AID_TASS_REASONING";
      case 12306:
        return "ISSUE_DIAGNOSIS_AID_TASS";
      case 13611:
        return "ISSUE_DIAGNOSIS_AID_TASS_LLM";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
