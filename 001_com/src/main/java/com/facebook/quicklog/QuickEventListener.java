package com.facebook.quicklog;

import javax.annotation.Nullable;

/**
 * Receives the life of the markers it declares: by id through {@link #getListenerMarkers()}, or
 * every marker through {@link ListenerFlags#ALL_MARKERS}. Callbacks run with the event's lock held
 * when they are deferred, and on the caller's thread otherwise.
 */
public interface QuickEventListener {

  @Nullable
  ListenerMarkers getListenerMarkers();

  @Nullable
  default ListenerFlags getListenerFlags() {
    return null;
  }

  @Nullable
  default String getName() {
    return getClass().getSimpleName();
  }

  default void onMarkerStart(QuickEvent event) {}

  default void onMarkerAnnotate(QuickEvent event, int annotationIndex) {}

  default void onMarkerStop(QuickEvent event) {}

  default void onMarkerRestart(QuickEvent event) {}

  default void onMarkerDrop(QuickEvent event) {}

  default void onMarkEvent(QuickEvent event) {}

  default void onMarkerPoint(
      QuickEvent event, int pointIndex, long timestampNanos, boolean isTimestampManual) {}

  /** The marker ids a listener is registered for. */
  final class ListenerMarkers {
    public final int[] normalMarkersList;

    public ListenerMarkers(int... normalMarkersList) {
      this.normalMarkersList = normalMarkersList;
    }
  }

  /**
   * Bits of a listener's interest: {@link #ALL_MARKERS}, or marker flags, so that a listener also
   * gets every marker whose flags share a bit with its own.
   */
  final class ListenerFlags {
    public static final int ALL_MARKERS = 1;

    public final int flags;

    public ListenerFlags(int flags) {
      this.flags = flags;
    }
  }
}
