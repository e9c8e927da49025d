package com.facebook.analytics2.logger;

/** The analytics session that batches belong to. */
public interface SessionManager {
  String getSessionId();
}
