package com.dalnera.common.viewpoint.core;

/** Receives the result of every scan. */
public interface ViewpointListener {
  void newScan(ViewpointUpdate update);
}
