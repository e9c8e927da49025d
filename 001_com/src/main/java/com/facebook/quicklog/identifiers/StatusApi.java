/*
 * Maps marker IDs to event names; 12592 and 14655 have status-sharing names, and any other ID
 * returns the undefined-event name.
 */
package com.facebook.quicklog.identifiers;

public class StatusApi {
  public static String getEventName(int markerId) {
    switch(markerId) {
      case 12592:
        return "STATUS_API_STATUS_API_SHARE_STORY_TO_STATUS";
      case 14655:
        return "STATUS_API_STATUS_API_RESHARE_TO_STATUS";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
