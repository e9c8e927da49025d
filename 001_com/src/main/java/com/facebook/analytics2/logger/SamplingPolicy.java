package com.facebook.analytics2.logger;

/** Decides which events are logged. */
public interface SamplingPolicy {
  boolean isSampled(String eventName);
}
