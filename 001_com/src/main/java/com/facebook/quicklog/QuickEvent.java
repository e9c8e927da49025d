package com.facebook.quicklog;

import javax.annotation.Nullable;

/** One run of a marker, as listeners, visitors and the honey-client logger read it. */
public interface QuickEvent {
  int getMarkerId();

  int getInstanceKey();

  int getFlags();

  @Nullable
  PivotData getPivotData();

  /** The action the marker ended with (2 success, 3 fail, 4 cancel, ...); 0 while it runs. */
  short getActionId();

  /** The start, on the monotonic clock. */
  long getMonotonicTimestampNanos();

  /** The start, on the wall clock. */
  long getTimestampMs();

  /** From start to end; -1 while the marker runs. */
  long getDurationNanos();

  int getAnnotationsSize();

  String getAnnotationKey(int index);

  @Nullable
  Object getAnnotationValue(int index);

  QuickEventImpl.Points ensurePoints();

  /** Runs the runnable holding the lock that every edit of this event holds. */
  void withLock(Runnable runnable);
}
