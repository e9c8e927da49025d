/*
 * Builds one marker id from module 7566 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class RcpConnectivityWindowsTest {
  public static final short MODULE_ID = 7566;

  /**
   * 7566 << 16 is 495,845,376; adding 0x15fc (5628) gives 495,851,004.
   */
  @Deprecated
  public static final int RCP_CONNECTIVITY_WINDOWS_TEST_DURATION = ((MODULE_ID << 16) + 0x15fc);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x15fc:
            return "RCP_CONNECTIVITY_WINDOWS_TEST_RCP_CONNECTIVITY_WINDOWS_TEST_DURATION";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
