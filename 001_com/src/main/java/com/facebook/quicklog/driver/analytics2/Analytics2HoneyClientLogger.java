/*
 * Turns an ended marker into an ordered map of fields, with its annotations and points nested, and
 * passes it to Analytics2Logger under the "perf" name. The logger's own sampling for that name can
 * drop the event before any of this work is done.
 */
package com.facebook.quicklog.driver.analytics2;

import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.quicklog.HoneyClientLogger;
import com.facebook.quicklog.QuickEvent;
import com.facebook.quicklog.QuickEventImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes each ended marker to Analytics2Logger as one "perf" event. */
public class Analytics2HoneyClientLogger implements HoneyClientLogger {
  public static final String EVENT_NAME = "perf";

  private final Analytics2Logger mAnalytics2Logger;

  public Analytics2HoneyClientLogger(Analytics2Logger analytics2Logger) {
    mAnalytics2Logger = analytics2Logger;
  }

  @Override
  public void logPerfEvent(QuickEvent event, String markerName, String clientLibrary) {
    if (!mAnalytics2Logger.isSampled(EVENT_NAME)) {
      return;
    }
    final Map<String, Object> fields = new LinkedHashMap<>();
    fields.put("marker_id", event.getMarkerId());
    fields.put("marker_name", markerName);
    fields.put("instance_id", event.getInstanceKey());
    fields.put("action_id", event.getActionId());
    fields.put("time", event.getTimestampMs());
    // Integer division truncates: 2,999,999 ns gives 2 ms.
    fields.put("duration_ms", event.getDurationNanos() / 1_000_000);
    fields.put("client_library", clientLibrary);
    // Annotations and points are read inside the event's lock, so each size matches the entries
    // read with it.
    event.withLock(
        () -> {
          // A repeated annotation key keeps only its last value in this map.
          Map<String, Object> annotations = new LinkedHashMap<>();
          for (int i = 0; i < event.getAnnotationsSize(); i++) {
            annotations.put(event.getAnnotationKey(i), event.getAnnotationValue(i));
          }
          List<Map<String, Object>> points = new ArrayList<>();
          QuickEventImpl.Points eventPoints = event.ensurePoints();
          for (int i = 0; i < eventPoints.size(); i++) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("name", eventPoints.getName(i));
            // Point times are sent in whole milliseconds of the nanosecond stamp, truncated like
            // the duration.
            point.put("time_ms", eventPoints.getTimestampNano(i) / 1_000_000);
            point.put("data", eventPoints.getData(i));
            points.add(point);
          }
          fields.put("annotations", annotations);
          fields.put("points", points);
        });
    mAnalytics2Logger.logEvent(EVENT_NAME, fields, false);
  }
}
