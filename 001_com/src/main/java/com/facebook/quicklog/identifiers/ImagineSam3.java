package com.facebook.quicklog.identifiers;

/** IDs for ImagineSam3 */
public class ImagineSam3 {
  /**
   * 2894 * 65536 = 189661184, so EFFECT_APPLICATION 189666386 is in-module id 5202 and EXPORT is
   * 16012.
   */
  public static final short MODULE_ID = 2894;

  @Deprecated
  public static final int EFFECT_APPLICATION = 189666386; /* deprecated */

  @Deprecated
  public static final int EXPORT = 189677196; /* deprecated */

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 5202:
        return "IMAGINE_SAM3_EFFECT_APPLICATION";
      case 16012:
        return "IMAGINE_SAM3_EXPORT";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
