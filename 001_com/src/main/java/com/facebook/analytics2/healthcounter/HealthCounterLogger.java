package com.facebook.analytics2.healthcounter;

import com.google.common.base.Supplier;

/** Counts what happens to events on their way out, per metric, event and trace id or source. */
public interface HealthCounterLogger {

  void log(String metricName, String eventName, String traceId, long value, boolean isStreaming);

  /** The event's extra data is only read from the supplier if the counter is kept. */
  void log(
      String metricName,
      String eventName,
      String eventSource,
      Supplier<String> extra,
      long value,
      boolean isStreaming);
}
