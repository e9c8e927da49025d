/*
 * Builds one marker id from module 16212 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class PersonalShopper {
  public static final short MODULE_ID = 16212;

  /**
   * 16212 << 16 is 1,062,469,632, which is still below Integer.MAX_VALUE, so the sign bit stays
   * clear.
   */
  @Deprecated
  public static final int PERSONAL_SHOPPER_AGENT = ((MODULE_ID << 16) + 0x3584);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x3584:
            return "PERSONAL_SHOPPER_PERSONAL_SHOPPER_AGENT";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
