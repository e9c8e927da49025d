// Stand-in for React Native's ReactMarker (com.facebook.react.bridge): records the points that the
// React start passes, in order.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactMarker {
  private static final List<ReactMarkerConstants> sLogged = new CopyOnWriteArrayList<>();

  private ReactMarker() {}

  public static void logMarker(ReactMarkerConstants name) {
    sLogged.add(name);
  }

  public static List<ReactMarkerConstants> getLoggedMarkers() {
    return sLogged;
  }
}
