package com.facebook.analytics2.healthcounter;

/** Gives the health-counter logger, and whether health counters are logged at all. */
public interface HealthCounterLoggerProvider {

  boolean isHealthCounterEnabled();

  HealthCounterLogger get();
}
