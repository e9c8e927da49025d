package com.facebook.quicklog;

import java.util.LinkedHashMap;
import java.util.Map;

/** The time each listener took, summed by listener name, in nanoseconds. */
public class HealthPerfLog {
  private final Map<String, Long> mListenerNanos = new LinkedHashMap<>();

  public synchronized void addListenerPerf(String listenerName, long nanos) {
    Long before = mListenerNanos.get(listenerName);
    mListenerNanos.put(listenerName, before == null ? nanos : before + nanos);
  }

  public synchronized Map<String, Long> getListenerPerf() {
    return new LinkedHashMap<>(mListenerNanos);
  }
}
