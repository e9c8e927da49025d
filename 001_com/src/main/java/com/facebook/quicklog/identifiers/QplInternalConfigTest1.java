/*
 * Builds one marker id from module 12524 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class QplInternalConfigTest1 {
  public static final short MODULE_ID = 12524;

  /**
   * The high 16 bits carry 12524 and the low 16 bits carry 0x2ebc (11964).
   */
  @Deprecated
  public static final int QPL_SAMPLING_TEST_1 = ((MODULE_ID << 16) + 0x2ebc);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x2ebc:
            return "QPL_INTERNAL_CONFIG_TEST1_QPL_SAMPLING_TEST_1";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
