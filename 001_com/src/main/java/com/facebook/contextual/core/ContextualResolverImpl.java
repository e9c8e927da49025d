/*
 * Holds a config cache, where a lookup by id builds each config once until the source reports a
 * change. It also holds the config logger and performance logger given at construction.
 */
package com.facebook.contextual.core;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.quicklog.LightweightQuickPerformanceLogger;

/** Resolves over the configs of the cache. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ContextualResolverImpl implements ContextualResolver {
  private final ContextualConfigCache mConfigCache;
  private final ContextualConfigLogger mLogger;
  private final LightweightQuickPerformanceLogger mPerformanceLogger;

  public ContextualResolverImpl(
      ContextualConfigCache configCache,
      ContextualConfigLogger logger,
      LightweightQuickPerformanceLogger performanceLogger) {
    mConfigCache = configCache;
    mLogger = logger;
    mPerformanceLogger = performanceLogger;
  }
}
