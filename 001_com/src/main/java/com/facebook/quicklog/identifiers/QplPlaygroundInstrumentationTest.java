/*
 * Builds one marker id from module 1866 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class QplPlaygroundInstrumentationTest {
  public static final short MODULE_ID = 1866;

  @Deprecated
  public static final int QPL_PLAYGROUND_TEST_MARKER = ((MODULE_ID << 16) + 0x230a);

  /**
   * To get the name for QPL_PLAYGROUND_TEST_MARKER, pass its low 16 bits, 0x230a.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x230a:
            return "QPL_PLAYGROUND_INSTRUMENTATION_TEST_QPL_PLAYGROUND_TEST_MARKER";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
