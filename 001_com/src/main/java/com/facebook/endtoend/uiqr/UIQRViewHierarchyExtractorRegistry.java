/*
 * Holds at most one view hierarchy extractor in a static field: register replaces any earlier one,
 * and get returns the latest registered, or null before any registration.
 */
package com.facebook.endtoend.uiqr;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/** A common place which holds the registered view hierarchy extractor. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
@ThreadSafe
public final class UIQRViewHierarchyExtractorRegistry {

  /**
   * Volatile so a registration made on one thread is seen by get on another without locking.
   */
  @Nullable private static volatile UIQRViewHierarchyExtractor sExtractor;

  private UIQRViewHierarchyExtractorRegistry() {}

  public static void register(UIQRViewHierarchyExtractor extractor) {
    sExtractor = extractor;
  }

  public static @Nullable UIQRViewHierarchyExtractor get() {
    return sExtractor;
  }
}
