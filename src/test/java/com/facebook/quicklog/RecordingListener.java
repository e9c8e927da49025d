/*
 * Test double for a performance-event listener that turns each marker callback into a readable
 * string and appends it to a list the test supplies. Each string starts with the listener's own
 * name, so several listeners can share one list and a test can check the order in which callbacks
 * reached each of them.
 */
package com.facebook.quicklog;

import java.util.List;

import javax.annotation.Nullable;

/** Writes each callback it gets, with its name, to a shared list. */
class RecordingListener implements QuickEventListener {
  private final String mName;
  private final List<String> mCalls;
  /**
   * Varargs markers, stored as given and wrapped in a new ListenerMarkers on every
   * getListenerMarkers call.
   */
  private final int[] mMarkers;

  RecordingListener(String name, List<String> calls, int... markers) {
    mName = name;
    mCalls = calls;
    mMarkers = markers;
  }

  @Override
  public ListenerMarkers getListenerMarkers() {
    return new ListenerMarkers(mMarkers);
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public void onMarkerStart(QuickEvent event) {
    mCalls.add(mName + " start");
  }

  @Override
  public void onMarkerAnnotate(QuickEvent event, int index) {
    mCalls.add(
        mName + " annotate " + event.getAnnotationKey(index) + "=" + event.getAnnotationValue(index));
  }

  @Override
  public void onMarkerPoint(QuickEvent event, int index, long timestampNanos, boolean manual) {
    // ensurePoints is called first so the point's name and data can be read at index.
    QuickEventImpl.Points points = event.ensurePoints();
    mCalls.add(mName + " point " + points.getName(index) + " " + points.getData(index));
  }

  @Override
  public void onMarkerStop(QuickEvent event) {
    mCalls.add(mName + " stop " + event.getActionId());
  }
}
