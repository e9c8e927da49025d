/*
 * Builds one marker id from module 14632 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class NubbelTest {
  public static final short MODULE_ID = 14632;

  @Deprecated
  public static final int ONE_OF_MY_EVENTS = ((MODULE_ID << 16) + 1);

  /**
   * Takes the local id, so only 1 matches.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 1:
            return "NUBBEL_TEST_ONE_OF_MY_EVENTS";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
