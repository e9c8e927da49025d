package com.facebook.quicklog;

/** Without a name table, a marker is named by its id. */
public class QPLDefaultNameProvider implements QuicklogNameProvider {
  @Override
  public String getMarkerName(int markerId) {
    return Integer.toString(markerId);
  }
}
