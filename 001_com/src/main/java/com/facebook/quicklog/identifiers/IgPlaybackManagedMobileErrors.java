package com.facebook.quicklog.identifiers;

public class IgPlaybackManagedMobileErrors {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case ANDROID_VIDEO_PLAYBACK_UNEXPECTED_EVENT & 0xffff:
       return "IG_PLAYBACK_MANAGED_MOBILE_ERRORS_ANDROID_VIDEO_PLAYBACK_UNEXPECTED_EVENT";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  public static final short MODULE_ID = 14361;

  /**
   * 14361 is 0x3819, so this id is 0x3819122B; getMarkerName expects only 0x122B.
   */
  public static final int ANDROID_VIDEO_PLAYBACK_UNEXPECTED_EVENT = (MODULE_ID << 16) | 0x122b;
}
