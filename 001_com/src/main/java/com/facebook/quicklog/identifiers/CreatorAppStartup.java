/*
 * Names this module's markers: getMarkerName returns a name for type 13797, and
 * "UNDEFINED_QPL_EVENT" otherwise.
 */
package com.facebook.quicklog.identifiers;

public class CreatorAppStartup {
  public static final short MODULE_ID = 298;

  @Deprecated public static final int DUBBING_LANGUAGE_PREFERENCES_SYNC_APP_JOB = 19543525;

  public static String getMarkerName(int type) {
    switch (type) {
      case 13797:
        return "CREATOR_APP_STARTUP_DUBBING_LANGUAGE_PREFERENCES_SYNC_APP_JOB";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
