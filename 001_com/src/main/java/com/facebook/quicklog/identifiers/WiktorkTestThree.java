/*
 * Builds one marker id from module 412 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class WiktorkTestThree {
  public static final short MODULE_ID = 412;

  @Deprecated
  public static final int TEST_E123 = ((MODULE_ID << 16) + 0x1917);

  /**
   * Only local id 0x1917 maps to a name.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1917:
            return "JSMITH_TEST_THREE_TEST_E123";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
