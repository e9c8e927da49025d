/*
 * Builds one marker id from module 6976 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class ThreadsInstall {
  public static final short MODULE_ID = 6976;

  @Deprecated
  public static final int SOCIAL_PROOF_FETCH = ((MODULE_ID << 16) + 1);

  /**
   * Expects local id 1, not the packed value of SOCIAL_PROOF_FETCH.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 1:
            return "THREADS_INSTALL_SOCIAL_PROOF_FETCH";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
