/*
 * Maps marker types to names for this module: getMarkerName returns one of four names, for types
 * 2259, 7757, 14008 and 14021.
 */
package com.facebook.quicklog.identifiers;

public class HsrAvatarRecordAndReplay {
  public static final short MODULE_ID = 8315;

  @Deprecated public static final int REPLAY_AUDIO_STARTED = 544939597;

  @Deprecated public static final int PLAYBACK_SEEK_QUEUED = 544934099;

  @Deprecated public static final int REPLAY_AUDIO_LOADED = 544945861;

  @Deprecated public static final int REPLAY_AVATAR_SPAWNED = 544945848;

  /**
   * The cases are ordered by type value, not by the order of the constants above; a new marker
   * needs both a constant and a case here.
   */
  public static String getMarkerName(int type) {
    switch (type) {
      case 2259:
        return "HSR_AVATAR_RECORD_AND_REPLAY_PLAYBACK_SEEK_QUEUED";

      case 7757:
        return "HSR_AVATAR_RECORD_AND_REPLAY_REPLAY_AUDIO_STARTED";

      case 14008:
        return "HSR_AVATAR_RECORD_AND_REPLAY_REPLAY_AVATAR_SPAWNED";

      case 14021:
        return "HSR_AVATAR_RECORD_AND_REPLAY_REPLAY_AUDIO_LOADED";

      // Any type outside those four cases falls here.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
