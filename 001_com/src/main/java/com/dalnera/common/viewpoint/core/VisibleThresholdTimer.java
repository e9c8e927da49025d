package com.dalnera.common.viewpoint.core;

import androidx.collection.SimpleArrayMap;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Wraps essential logic around timing events dependent on visibility and threshold. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VisibleThresholdTimer {

  private final SimpleArrayMap<String, Long> mMap = new SimpleArrayMap<>();
  final float mThreshold;

  public static VisibleThresholdTimer create(float threshold) {
    return new VisibleThresholdTimer(threshold);
  }

  public VisibleThresholdTimer(float threshold) {
    mThreshold = threshold;
  }

  private void offerThreshold(final String id, final float visibilityFraction, final long time) {
    if (doesPassThreshold(visibilityFraction)) {
      mMap.put(id, time);
    }
  }

  public boolean isTimerActive(final String id) {
    return mMap.containsKey(id);
  }

  /**
   * Returns time minus the stored start, e.g. start 1000 and time 1500 give 500. With no timer for
   * the id, it returns Integer.MIN_VALUE widened to long, so callers must check for it.
   */
  public long getElapsedTime(final String id, final long time) {
    Long timeElapsed = mMap.get(id);
    // if it doesn't contain the mapping for the key, it will return null, therefore we must
    // nullcheck
    return timeElapsed == null ? Integer.MIN_VALUE : time - timeElapsed;
  }

  public void remove(final String id) {
    mMap.remove(id);
  }

  /**
   * Checks if the {@param id} is mapped to a timer already or if the {@param visibilityFraction}
   * doesn't pass the threshold, and does nothing in either case. Else it creates a new timer.
   */
  public void update(@Nullable String id, final float visibilityFraction, long timeNowMs) {
    // The first passing update fixes the start time; later updates never move it, and a drop below
    // threshold does not stop it until remove.
    if (id != null && !isTimerActive(id)) {
      offerThreshold(id, visibilityFraction, timeNowMs);
    }
  }

  public boolean doesPassThreshold(final float visibilityFraction) {
    // Inclusive: a fraction equal to the threshold passes.
    return visibilityFraction >= mThreshold;
  }
}
