/*
 * Holds the event ids of one logging module and maps a module-local id back to its event name.
 * Each int constant is MODULE_ID times 65536 plus a local id, and getMarkerName switches on that
 * local part.
 */
package com.facebook.quicklog.identifiers;

/** IDs for Igor */
public class Igor {
  public static final short MODULE_ID = 15617;

  /**
   * Deprecated ids keep their cases: 1023477705 >>> 16 is 15617, and its low 16 bits are 1993,
   * which case 1993 maps to a name.
   */
  @Deprecated
  public static final int THREAD_PREVIEW_VIDEO_PLAYBACK = 1023477705; /* deprecated */

  public static final int GC_BLOKS_UI_QUERY = 1023479622;

  public static final int VIDEO_CALL_FIRST_FRAME = 1023479638;

  @Deprecated
  public static final int THREAD_PREVIEW_SPINNER = 1023490895; /* deprecated */

  public static final int GC_RESULT_SCREEN_ASYNC_REQUEST = 1023491824;

  @Deprecated
  public static final int SEARCH_TTRC = 1023486986; /* deprecated */

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 1993:
        return "IGOR_THREAD_PREVIEW_VIDEO_PLAYBACK";
      case 15183:
        return "IGOR_THREAD_PREVIEW_SPINNER";
      case 3910:
        return "IGOR_GC_BLOKS_UI_QUERY";
      case 3926:
        return "IGOR_VIDEO_CALL_FIRST_FRAME";
      case 16112:
        return "IGOR_GC_RESULT_SCREEN_ASYNC_REQUEST";
      case 11274:
        return "IGOR_SEARCH_TTRC";
      // A full constant never matches, because each exceeds 65535.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
