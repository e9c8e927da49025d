package com.facebook.quicklog;

import com.facebook.quicklog.utils.UtilsFactory;

import javax.annotation.Nullable;

/**
 * Holds the listeners and answers which of them want a marker, as a bitmask over the listeners
 * array: bit i stands for mListeners[i], so only the first 64 listeners can be told.
 */
public abstract class BaseListenersList {
  @Nullable protected final QuickEventListener[] mListeners;
  @Nullable protected final HealthMonitor mHealthMonitor;
  protected final UtilsFactory mUtilsFactory;

  protected BaseListenersList(
      @Nullable QuickEventListener[] listeners,
      @Nullable HealthMonitor healthMonitor,
      UtilsFactory utilsFactory) {
    mListeners = listeners;
    mHealthMonitor = healthMonitor;
    mUtilsFactory = utilsFactory;
  }

  @Nullable
  protected abstract int[] getListenerMarkers(QuickEventListener listener);

  protected abstract int getListenerFlag(QuickEventListener listener);

  public boolean isEmpty() {
    return mListeners == null || mListeners.length == 0;
  }

  /** Listeners of this marker id, of every marker, or of a flag the marker carries. */
  protected long getListenersMaskForMarker(int markerId, int markerFlags) {
    long mask = 0L;
    for (int i = 0; mListeners != null && i < mListeners.length && i < 64; i++) {
      int flag = getListenerFlag(mListeners[i]);
      if ((flag & QuickEventListener.ListenerFlags.ALL_MARKERS) != 0
          || (flag & markerFlags) != 0
          || contains(getListenerMarkers(mListeners[i]), markerId)) {
        mask |= 1L << i;
      }
    }
    return mask;
  }

  /** Listeners of a standalone event: those of its id and those of every marker. */
  protected long getListenersMaskForStandalone(int markerId) {
    return getListenersMaskForMarker(markerId, 0);
  }

  private static boolean contains(@Nullable int[] markers, int markerId) {
    if (markers != null) {
      for (int marker : markers) {
        if (marker == markerId) {
          return true;
        }
      }
    }
    return false;
  }
}
