/*
 * Lists the marker ids of one QuickLog module, each built as MODULE_ID times 65536 plus a local
 * id, and maps a local id back to its prefixed name.
 */
package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the MTV_MANAGED_MOBILE_ERRORS QuickLog module.
 */
public class MtvManagedMobileErrors {

  /**
   * Base 6228 * 65536 = 408158208; DOUBLE_REACTION_IN_TRAY (408159833) minus that base gives 1625,
   * the id its switch case uses.
   */
  public static final short MODULE_ID = 6228;

  /**
   * Deprecated ids stay in the switch so older logged events still get a name.
   */
  @Deprecated
  public static final int DOUBLE_REACTION_IN_TRAY = 408159833;

  @Deprecated
  public static final int RENDER_DIFFERENT_THREAD_KEY_UNEXPECTED_EVENT = 408160247;

  @Deprecated
  public static final int EARLY_EXIT = 408162302;

  public static final int RENDER_UNSUPPORTED_THREAD_TYPE = 408168895;

  public static final int CONTACT_TYPE_EXACT_MISSING_MAPPING_EVENT = 408167316;

  @Deprecated
  public static final int GENAI_TYPING_INDICATOR_ERROR = 408166470;

  @Deprecated
  public static final int LAUNCH_AS_FRAGMENT_UNEXPECTED_EVENT = 408171584;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    switch (eventId) {
      case 1625:
        return "MTV_MANAGED_MOBILE_ERRORS_DOUBLE_REACTION_IN_TRAY";
      case 2039:
        return "MTV_MANAGED_MOBILE_ERRORS_RENDER_DIFFERENT_THREAD_KEY_UNEXPECTED_EVENT";
      case 4094:
        return "MTV_MANAGED_MOBILE_ERRORS_EARLY_EXIT";
      case 10687:
        return "MTV_MANAGED_MOBILE_ERRORS_RENDER_UNSUPPORTED_THREAD_TYPE";
      case 9108:
        return "MTV_MANAGED_MOBILE_ERRORS_CONTACT_TYPE_EXACT_MISSING_MAPPING_EVENT";
      case 8262:
        return "MTV_MANAGED_MOBILE_ERRORS_GENAI_TYPING_INDICATOR_ERROR";
      case 13376:
        return "MTV_MANAGED_MOBILE_ERRORS_LAUNCH_AS_FRAGMENT_UNEXPECTED_EVENT";
      // Unlisted ids, such as a full constant passed instead of its low 16 bits, return this
      // default rather than failing.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
