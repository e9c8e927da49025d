/*
 * Builds one marker id from module 4618 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class ShopsAdsLearningPhaseIndicator {
  public static final short MODULE_ID = 4618;

  @Deprecated
  public static final int CAMPAIGN_ONSITE_ELIGIBILITY_CHECK = ((MODULE_ID << 16) + 0x358d);

  /**
   * Unknown ids, including the packed constant, return UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x358d:
            return "SHOPS_ADS_LEARNING_PHASE_INDICATOR_CAMPAIGN_ONSITE_ELIGIBILITY_CHECK";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
