/*
 * Builds one marker id from module 11950 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class PhillipTestModule {
  public static final short MODULE_ID = 11950;

  @Deprecated
  public static final int PHILLIP_TEST_7 = ((MODULE_ID << 16) + 0x248c);

  /**
   * Only local id 0x248c gets a name; any other id gets UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x248c:
            return "ALEX_TEST_MODULE_ALEX_TEST_7";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
