/*
 * Maps marker types to names for this module: getMarkerName returns a name for type 2430, and
 * "UNDEFINED_QPL_EVENT" otherwise.
 */
package com.facebook.quicklog.identifiers;

public class IgAndroidMonetizationRenderingPerf {
  public static final short MODULE_ID = 13276;

  @Deprecated public static final int IG_ANDROID_PRODUCT_CORRECTNESS_DEBUG = 870058366;

  public static String getMarkerName(int type) {
    switch (type) {
      case 2430:
        return "IG_ANDROID_MONETIZATION_RENDERING_PERF_IG_ANDROID_PRODUCT_CORRECTNESS_DEBUG";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
