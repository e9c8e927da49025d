package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the IgCreatorSupportExperience module.
 */
public class IgCreatorSupportExperience {
  public static final int IG_CREATOR_SUPPORT_EXPERIENCE_PLACEHOLDER_EVENT = 0x1;

  /**
   * Maps the placeholder ID to its constant's name; any other ID returns UNDEFINED_QPL_EVENT,
   * never null.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case IG_CREATOR_SUPPORT_EXPERIENCE_PLACEHOLDER_EVENT:
        return "IG_CREATOR_SUPPORT_EXPERIENCE_PLACEHOLDER_EVENT";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
