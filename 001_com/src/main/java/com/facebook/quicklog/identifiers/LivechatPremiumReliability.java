/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 15796, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class LivechatPremiumReliability {
  public static final short MODULE_ID = 2394;

  @Deprecated public static final int EMAIL_FALLBACK_SUBMIT_FORM_BUTTON_CLICK = 156908980;

  public static String getMarkerName(int type) {
    switch (type) {
      case 15796:
        return "LIVECHAT_PREMIUM_RELIABILITY_EMAIL_FALLBACK_SUBMIT_FORM_BUTTON_CLICK";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
