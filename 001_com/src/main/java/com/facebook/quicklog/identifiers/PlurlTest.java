/*
 * Builds four marker ids from module 4358 and maps each local id back to its name.
 */
package com.facebook.quicklog.identifiers;

public class PlurlTest {
  public static final short MODULE_ID = 4358;

  /**
   * 4358 << 16 is 285,605,888; adding 0x83b (2107) gives 285,607,995.
   */
  @Deprecated
  public static final int PPD_CHANGE2 = ((MODULE_ID << 16) + 0x83b);

  @Deprecated
  public static final int PPD_CHANGE3 = ((MODULE_ID << 16) + 0x354a);

  @Deprecated
  public static final int PPD_CHANGE4 = ((MODULE_ID << 16) + 0x3bfe);

  @Deprecated
  public static final int TEST_AUTO_TRIM_REVISION_USING_PPD_2 = ((MODULE_ID << 16) + 0x1d4c);

  /**
   * The switch keys are the low 16-bit local ids only; case 0x083b is the same value as 0x83b.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x083b:
            return "PLURL_TEST_PPD_CHANGE2";
        case 0x354a:
            return "PLURL_TEST_PPD_CHANGE3";
        case 0x3bfe:
            return "PLURL_TEST_PPD_CHANGE4";
        case 0x1d4c:
            return "PLURL_TEST_TEST_AUTO_TRIM_REVISION_USING_PPD_2";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
