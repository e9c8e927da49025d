package com.facebook.quicklog;

import javax.annotation.Nullable;

/**
 * Markers: a marker runs from markerStart to markerEnd, per marker id and instance key (0 unless
 * given), and takes annotations and points meanwhile. Calls on a marker that is not on do nothing.
 */
public interface LightweightQuickPerformanceLogger {
  void markerStart(int markerId);

  void markerStart(int markerId, int instanceKey);

  void markerAnnotate(int markerId, String key, @Nullable String value);

  void markerAnnotate(int markerId, String key, int value);

  void markerAnnotate(int markerId, String key, long value);

  void markerAnnotate(int markerId, String key, boolean value);

  void markerAnnotate(int markerId, String key, double value);

  void markerAnnotate(int markerId, int instanceKey, String key, @Nullable String value);

  void markerAnnotate(int markerId, int instanceKey, String key, int value);

  void markerAnnotate(int markerId, int instanceKey, String key, long value);

  void markerAnnotate(int markerId, int instanceKey, String key, boolean value);

  void markerAnnotate(int markerId, int instanceKey, String key, double value);

  void markerPoint(int markerId, String name);

  void markerPoint(int markerId, int instanceKey, @Nullable String name);

  void markerEnd(int markerId, short actionId);

  void markerEnd(int markerId, int instanceKey, short actionId);

  boolean isMarkerOn(int markerId);

  boolean isMarkerOn(int markerId, int instanceKey);

  MarkerEditor withMarker(int markerId);

  MarkerEditor withMarker(int markerId, int instanceKey);
}
