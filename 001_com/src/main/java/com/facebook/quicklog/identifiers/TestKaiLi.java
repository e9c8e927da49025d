/*
 * Builds one marker id from module 9841 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class TestKaiLi {
  public static final short MODULE_ID = 9841;

  @Deprecated
  public static final int TEST_NEW_EVENT_2 = ((MODULE_ID << 16) + 0x1bb7);

  /**
   * Only local id 0x1bb7 returns a name.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1bb7:
            return "TEST_JANE_DOE_TEST_NEW_EVENT_2";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
