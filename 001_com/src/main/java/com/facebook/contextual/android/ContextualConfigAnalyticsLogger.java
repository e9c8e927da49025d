/*
 * Wraps the app's analytics logger provider, kept from construction as its only state, so it can
 * serve wherever the contextual config code takes a ContextualConfigLogger.
 */
package com.facebook.contextual.android;

import com.facebook.analytics.legacy.UnifiedLoggerProvider;
import com.facebook.contextual.core.ContextualConfigLogger;
import com.facebook.infer.annotation.Nullsafe;

/** Logs contextual config use through the app's analytics logger. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ContextualConfigAnalyticsLogger implements ContextualConfigLogger {
  private final UnifiedLoggerProvider mUnifiedLoggerProvider;

  public ContextualConfigAnalyticsLogger(UnifiedLoggerProvider unifiedLoggerProvider) {
    mUnifiedLoggerProvider = unifiedLoggerProvider;
  }
}
