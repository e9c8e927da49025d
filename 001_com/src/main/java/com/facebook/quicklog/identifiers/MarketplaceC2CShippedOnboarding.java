/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 14118, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class MarketplaceC2CShippedOnboarding {
  public static final short MODULE_ID = 8732;

  @Deprecated public static final int MP_SHIPPED_ONBOARDING_FUNNEL_LOGGER = 572274470;

  public static String getMarkerName(int type) {
    switch (type) {
      case 14118:
        return "MARKETPLACE_C2C_SHIPPED_ONBOARDING_MP_SHIPPED_ONBOARDING_FUNNEL_LOGGER";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
