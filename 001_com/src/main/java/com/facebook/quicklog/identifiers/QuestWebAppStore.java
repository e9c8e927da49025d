/*
 * Builds one marker id from module 10957 and maps its local id back to a name.
 */
package com.facebook.quicklog.identifiers;

public class QuestWebAppStore {
  public static final short MODULE_ID = 10957;

  @Deprecated
  public static final int TIME_TO_SEARCH_EMPTY_RESULTS = ((MODULE_ID << 16) + 0x2038);

  /**
   * Only 0x2038 matches; the packed constant itself returns UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 0x2038:
            return "QUEST_WEB_APP_STORE_TIME_TO_SEARCH_EMPTY_RESULTS";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
