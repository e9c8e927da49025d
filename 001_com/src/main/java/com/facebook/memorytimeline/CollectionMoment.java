package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

/** Enum describing at what "moment" data collection is being made. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public enum CollectionMoment {
  /**
   * Constant order fixes ordinal() and compareTo() results, so add new moments at the end.
   */
  UNDEFINED,
  ENTER_SURFACE,
  EXIT_SURFACE,
  AFTER_EXIT_SURFACE
}
