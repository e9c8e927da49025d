package com.facebook.common.identifiers;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids that do not repeat in the app: the current time in milliseconds, moved past the last id
 * given when two come in the same millisecond.
 */
final class UniqueIdHelper {
  private static final AtomicLong sLastId = new AtomicLong();

  private UniqueIdHelper() {}

  static long generate() {
    long now = System.currentTimeMillis();
    while (true) {
      long last = sLastId.get();
      long next = Math.max(now, last + 1);
      if (sLastId.compareAndSet(last, next)) {
        return next;
      }
    }
  }
}
