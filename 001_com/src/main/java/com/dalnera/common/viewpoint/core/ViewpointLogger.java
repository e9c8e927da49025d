package com.dalnera.common.viewpoint.core;

/** Receives soft errors from Viewpoint. */
public interface ViewpointLogger {
  void softReport(String tag, String message);
}
