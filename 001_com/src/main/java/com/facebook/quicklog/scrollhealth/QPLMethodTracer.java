package com.facebook.quicklog.scrollhealth;

/** Told at each QPLTracing section begin and end. */
public interface QPLMethodTracer {
  void traceStart();

  void traceEnd();
}
