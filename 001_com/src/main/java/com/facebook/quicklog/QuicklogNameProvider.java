package com.facebook.quicklog;

/** Names a marker id for people reading the logs. */
public interface QuicklogNameProvider {
  String getMarkerName(int markerId);
}
