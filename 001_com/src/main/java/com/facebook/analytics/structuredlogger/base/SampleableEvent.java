package com.facebook.analytics.structuredlogger.base;

/** An event that knows whether its logger samples it. */
public interface SampleableEvent {
  boolean isSampled();
}
