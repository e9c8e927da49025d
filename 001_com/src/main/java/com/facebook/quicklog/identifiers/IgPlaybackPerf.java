/*
 * Names the three marker ids of module 7373, where each id is MODULE_ID in the high 16 bits, OR a
 * per-marker code; getMarkerName maps only the low 16 bits back to a prefixed name.
 */
package com.facebook.quicklog.identifiers;

public class IgPlaybackPerf {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case IG_CLIPS_VIEWER_PLAYBACK_PERF & 0xffff:
       return "IG_PLAYBACK_PERF_IG_CLIPS_VIEWER_PLAYBACK_PERF";
    case IG_CLIPS_VIEWER_POST_ROLL_ADS_PLAYBACK_PERF & 0xffff:
       return "IG_PLAYBACK_PERF_IG_CLIPS_VIEWER_POST_ROLL_ADS_PLAYBACK_PERF";
    case IG_CLIPS_VIEWER_POST_ROLL_ADS_RENDER_TO_IMPRESSION & 0xffff:
       return "IG_PLAYBACK_PERF_IG_CLIPS_VIEWER_POST_ROLL_ADS_RENDER_TO_IMPRESSION";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  /**
   * 7373 is 0x1CCD; because it is a positive short, every id here stays positive once it is
   * shifted into an int.
   */
  public static final short MODULE_ID = 7373;

  /**
   * This id is 0x1CCD16AE, and getMarkerName(0x16AE) returns its name.
   */
  public static final int IG_CLIPS_VIEWER_PLAYBACK_PERF = (MODULE_ID << 16) | 0x16ae;

  public static final int IG_CLIPS_VIEWER_POST_ROLL_ADS_PLAYBACK_PERF = (MODULE_ID << 16) | 0x22aa;

  public static final int IG_CLIPS_VIEWER_POST_ROLL_ADS_RENDER_TO_IMPRESSION = (MODULE_ID << 16) | 0x2f4f;
}
