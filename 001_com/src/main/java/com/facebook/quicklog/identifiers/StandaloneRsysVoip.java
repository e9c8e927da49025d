/*
 * Builds one marker id from module 13354 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class StandaloneRsysVoip {
  public static final short MODULE_ID = 13354;

  /**
   * Module 13354 fills the high 16 bits and local id 0x1a3a fills the low 16.
   */
  @Deprecated
  public static final int RSYS_CALL_CREATION_SUCCESS = ((MODULE_ID << 16) + 0x1a3a);

  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x1a3a:
            return "STANDALONE_RSYS_VOIP_RSYS_CALL_CREATION_SUCCESS";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
