/*
 * Applies annotations and points to one running QuickEventImpl and tells the logger's listeners
 * about each one. The event stores the edit and returns its index, and the editor passes that
 * index on. An editor made with inBatch set leaves the telling to
 * QuickPerformanceLoggerImpl.applyBatch. With a null event, every edit does nothing but return an
 * editor, so callers can chain without checking.
 */
package com.facebook.quicklog;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Edits one running marker. Alone, each edit tells the listeners at once; inside {@link
 * #asBatch}, they are told once the mutation returns. A marker that is not on takes no edits.
 */
public class MarkerEditor {
  private final QuickPerformanceLoggerImpl mLogger;
  @Nullable private final QuickEventImpl mEvent;
  /**
   * When set, edits store their data but send no listener callbacks.
   */
  private final boolean mInBatch;

  MarkerEditor(QuickPerformanceLoggerImpl logger, @Nullable QuickEventImpl event, boolean inBatch) {
    mLogger = logger;
    mEvent = event;
    mInBatch = inBatch;
  }

  public MarkerEditor annotate(String key, @Nullable String value) {
    return annotateValue(key, value);
  }

  public MarkerEditor annotate(String key, int value) {
    return annotateValue(key, value);
  }

  public MarkerEditor annotate(String key, long value) {
    return annotateValue(key, value);
  }

  public MarkerEditor annotate(String key, boolean value) {
    return annotateValue(key, value);
  }

  public MarkerEditor annotate(String key, double value) {
    return annotateValue(key, value);
  }

  public MarkerEditor point(String name) {
    pointEditor(name);
    return this;
  }

  /** Adds a point now; its data is what the returned editor adds. */
  public PointEditor pointEditor(String name) {
    // The map is stored with the point before any data goes into it, so later addPointData calls
    // change the stored point in place.
    Map<String, Object> data = new LinkedHashMap<>();
    if (mEvent != null) {
      int index = mEvent.addPoint(name, mLogger.nowNanos(), data);
      // An index of -1 means the marker had already ended and kept nothing, so there is nothing to
      // report.
      if (index >= 0 && !mInBatch) {
        mLogger.getListeners().notifyOnMarkerPoint(mEvent, index, null);
      }
    }
    return new PointEditor(data);
  }

  public void asBatch(MarkerBatchMutation mutation) {
    if (mEvent != null) {
      mLogger.applyBatch(mEvent, mutation);
    }
  }

  private MarkerEditor annotateValue(String key, @Nullable Object value) {
    if (mEvent != null) {
      int index = mEvent.annotate(key, value);
      if (index >= 0 && !mInBatch) {
        mLogger.getListeners().notifyOnMarkerAnnotate(mEvent, index, null);
      }
    }
    return this;
  }

  /** Adds data to one point. */
  public static class PointEditor {
    private final Map<String, Object> mData;

    PointEditor(Map<String, Object> data) {
      mData = data;
    }

    public PointEditor addPointData(String key, @Nullable String value) {
      return put(key, value);
    }

    public PointEditor addPointData(String key, int value) {
      return put(key, value);
    }

    public PointEditor addPointData(String key, long value) {
      return put(key, value);
    }

    public PointEditor addPointData(String key, boolean value) {
      return put(key, value);
    }

    public PointEditor addPointData(String key, double value) {
      return put(key, value);
    }

    private PointEditor put(String key, @Nullable Object value) {
      // This lock is the one Points.getData takes on the same map, so a copy and a put never
      // overlap.
      synchronized (mData) {
        mData.put(key, value);
      }
      return this;
    }
  }
}
