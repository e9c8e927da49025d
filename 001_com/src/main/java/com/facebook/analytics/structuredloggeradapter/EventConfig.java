package com.facebook.analytics.structuredloggeradapter;

/** How an event is written: DEFAULT waits for its batch, HIGHPRI is sent at once. */
public enum EventConfig {
  DEFAULT,
  HIGHPRI
}
