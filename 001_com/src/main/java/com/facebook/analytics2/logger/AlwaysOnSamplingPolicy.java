/*
 * Answers true for any name, so no event is dropped before logging.
 */
package com.facebook.analytics2.logger;

/** Logs every event. */
public class AlwaysOnSamplingPolicy implements SamplingPolicy {
  @Override
  public boolean isSampled(String eventName) {
    return true;
  }
}
