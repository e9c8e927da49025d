package com.facebook.quicklog.identifiers;

/**
 * This class contains the QPLEvent IDs for perf marker usages that are specific to the IgPronouns module.
 */
public class IgPronouns {
  public static final int IG_PRONOUNS_PLACEHOLDER_EVENT = 0x1;

  /**
   * Unknown IDs return UNDEFINED_QPL_EVENT, never null; only the placeholder ID has a name.
   */
  public static String getEventName(int eventId) {
    switch(eventId) {
      case IG_PRONOUNS_PLACEHOLDER_EVENT:
        return "IG_PRONOUNS_PLACEHOLDER_EVENT";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
