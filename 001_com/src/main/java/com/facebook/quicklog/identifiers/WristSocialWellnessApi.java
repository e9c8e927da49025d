/*
 * Builds one marker id from module 13218 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class WristSocialWellnessApi {
  public static final short MODULE_ID = 13218;

  /**
   * Module 13218 fills the high 16 bits and decimal 3332 fills the low 16.
   */
  @Deprecated
  public static final int WELLNESS_DATA_FULL_PROCESSING = ((MODULE_ID << 16) + 3332);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 3332:
            return "WRIST_SOCIAL_WELLNESS_API_WELLNESS_DATA_FULL_PROCESSING";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
