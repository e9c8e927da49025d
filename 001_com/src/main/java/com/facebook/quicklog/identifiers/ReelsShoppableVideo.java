package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the REELS_SHOPPABLE_VIDEO QuickLog module.
 */
public class ReelsShoppableVideo {

  public static final short MODULE_ID = 11911;

  public static final int ENTRYPOINT_CLICK = 780607667;

  public static final int ENTRYPOINT_DWELL = 780609299;

  public static final int BOTTOMSHEET_CONTENT_LOAD = 780610984;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Each case is a constant minus 11911 * 65536 = 780599296. For example, ENTRYPOINT_DWELL
    // 780609299 gives 10003.
    switch (eventId) {
      case 8371:
        return "REELS_SHOPPABLE_VIDEO_ENTRYPOINT_CLICK";
      case 10003:
        return "REELS_SHOPPABLE_VIDEO_ENTRYPOINT_DWELL";
      case 11688:
        return "REELS_SHOPPABLE_VIDEO_BOTTOMSHEET_CONTENT_LOAD";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
