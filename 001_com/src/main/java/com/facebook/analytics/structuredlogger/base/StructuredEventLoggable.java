package com.facebook.analytics.structuredlogger.base;

/** An event ready to be logged. */
public interface StructuredEventLoggable<EventType> {
  void log();
}
