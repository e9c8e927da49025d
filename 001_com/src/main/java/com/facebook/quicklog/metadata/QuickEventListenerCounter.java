/*
 * Keeps a running total in an AtomicLong, so adds from several threads are never lost; each call
 * raises the total by the given count.
 */
package com.facebook.quicklog.metadata;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the listener callbacks that returned normally. */
public class QuickEventListenerCounter {
  private final AtomicLong mCallbackCount = new AtomicLong();

  public void incrementQuickEventListenerCallbackCount(int count) {
    mCallbackCount.addAndGet(count);
  }

  public long getQuickEventListenerCallbackCount() {
    return mCallbackCount.get();
  }
}
