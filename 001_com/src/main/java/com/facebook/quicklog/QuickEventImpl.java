/*
 * Holds one marker run: its id, instance key, start on both clocks, the sampled bit, its
 * annotations and points, and, once end is called, its action and end time. Each edit and each
 * read of the annotation lists, action or end time holds the object's monitor, the same one
 * withLock holds. A listener reading inside withLock therefore sees a consistent set. Edits made
 * after end are refused with -1, which MarkerEditor takes as the sign to notify no one.
 */
package com.facebook.quicklog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A running or ended marker. Annotations and points are appended in order, and their index is
 * their position; once the marker has ended, edits are ignored (their index is -1).
 */
public class QuickEventImpl implements QuickEvent {
  private final int mMarkerId;
  private final int mInstanceKey;
  private final long mStartNanos;
  private final long mStartMs;
  private final boolean mSampled;
  private short mActionId;
  /**
   * -1 marks a run still going. end sets the end time, and every edit and getDurationNanos test
   * it.
   */
  private long mEndNanos = -1;
  /**
   * These are parallel lists: the key and value of annotation i sit at index i in both.
   */
  private final ArrayList<String> mAnnotationKeys = new ArrayList<>();
  private final ArrayList<Object> mAnnotationValues = new ArrayList<>();
  @Nullable private Points mPoints;

  QuickEventImpl(int markerId, int instanceKey, long startNanos, long startMs, boolean sampled) {
    mMarkerId = markerId;
    mInstanceKey = instanceKey;
    mStartNanos = startNanos;
    mStartMs = startMs;
    mSampled = sampled;
  }

  @Override
  public int getMarkerId() {
    return mMarkerId;
  }

  @Override
  public int getInstanceKey() {
    return mInstanceKey;
  }

  @Override
  public int getFlags() {
    // With no flags, a listener's flag bits can match this event only through ALL_MARKERS.
    return 0;
  }

  @Override
  @Nullable
  public PivotData getPivotData() {
    return null;
  }

  @Override
  public synchronized short getActionId() {
    return mActionId;
  }

  @Override
  public long getMonotonicTimestampNanos() {
    return mStartNanos;
  }

  @Override
  public long getTimestampMs() {
    return mStartMs;
  }

  @Override
  public synchronized long getDurationNanos() {
    // A run started at 1_000 ns and ended at 5_000 ns gives 4_000. Before end, the result stays
    // -1.
    return mEndNanos < 0 ? -1 : mEndNanos - mStartNanos;
  }

  public boolean isSampled() {
    return mSampled;
  }

  @Override
  public synchronized int getAnnotationsSize() {
    return mAnnotationKeys.size();
  }

  @Override
  public synchronized String getAnnotationKey(int index) {
    return mAnnotationKeys.get(index);
  }

  @Override
  @Nullable
  public synchronized Object getAnnotationValue(int index) {
    return mAnnotationValues.get(index);
  }

  @Override
  public synchronized Points ensurePoints() {
    // Points are made on first use, so a run without points never allocates them.
    if (mPoints == null) {
      mPoints = new Points();
    }
    return mPoints;
  }

  @Override
  public void withLock(Runnable runnable) {
    synchronized (this) {
      runnable.run();
    }
  }

  synchronized int annotate(String key, @Nullable Object value) {
    if (mEndNanos >= 0) {
      return -1;
    }
    mAnnotationKeys.add(key);
    mAnnotationValues.add(value);
    return mAnnotationKeys.size() - 1;
  }

  synchronized int addPoint(String name, long nowNanos, Map<String, Object> data) {
    if (mEndNanos >= 0) {
      return -1;
    }
    // The point's time is relative: a start of 1_000_000 ns and a now of 3_500_000 ns stores
    // 2_500_000. For that reason nowNanos must come from the same clock as the start.
    return ensurePoints().add(name, nowNanos - mStartNanos, data);
  }

  synchronized void end(short actionId, long nowNanos) {
    mActionId = actionId;
    mEndNanos = nowNanos;
  }

  /** The points of a marker: a name, a time relative to the marker's start, and their data. */
  public static final class Points {
    private final ArrayList<String> mNames = new ArrayList<>();
    private final ArrayList<Long> mTimestampNanos = new ArrayList<>();
    private final ArrayList<Map<String, Object>> mData = new ArrayList<>();

    public synchronized int size() {
      return mNames.size();
    }

    public synchronized String getName(int index) {
      return mNames.get(index);
    }

    public synchronized long getTimestampNano(int index) {
      return mTimestampNanos.get(index);
    }

    /** The logger takes every point's time itself, so no point carries a caller's time. */
    public boolean isTimestampManual(int index) {
      return false;
    }

    public Map<String, Object> getData(int index) {
      Map<String, Object> data;
      // The map is fetched under the Points lock and then copied under its own lock, which
      // PointEditor.put also holds, so a copy never sees a half-made write.
      synchronized (this) {
        data = mData.get(index);
      }
      synchronized (data) {
        return new LinkedHashMap<>(data);
      }
    }

    /**
     * The three lists grow together, so the returned index addresses the name, time and data of
     * the same point.
     */
    synchronized int add(String name, long relativeNanos, Map<String, Object> data) {
      mNames.add(name);
      mTimestampNanos.add(relativeNanos);
      mData.add(data);
      return mNames.size() - 1;
    }
  }
}
