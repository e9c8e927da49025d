/*
 * Creates each ContextualConfig by wrapping the given RawConfig directly.
 * ContextualConfigCacheImpl calls it once per config id and keeps the result until the source
 * reports a change. The bucket matcher factory, context registry and both loggers are kept from
 * construction alongside.
 */
package com.facebook.contextual.core;

import com.facebook.contextual.configs.BucketMatcherFactoryImpl;
import com.facebook.contextual.configs.RawConfig;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.quicklog.LightweightQuickPerformanceLogger;

/** Makes the configs over the bucket matchers and the contexts of the registry. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ContextualConfigFactoryImpl implements ContextualConfigFactory {
  private final BucketMatcherFactoryImpl mBucketMatcherFactory;
  private final ContextsProviderRegistry mContextsProviderRegistry;
  private final ContextualConfigLogger mLogger;
  private final LightweightQuickPerformanceLogger mPerformanceLogger;

  public ContextualConfigFactoryImpl(
      BucketMatcherFactoryImpl bucketMatcherFactory,
      ContextsProviderRegistry contextsProviderRegistry,
      ContextualConfigLogger logger,
      LightweightQuickPerformanceLogger performanceLogger) {
    mBucketMatcherFactory = bucketMatcherFactory;
    mContextsProviderRegistry = contextsProviderRegistry;
    mLogger = logger;
    mPerformanceLogger = performanceLogger;
  }

  @Override
  public ContextualConfig createConfig(RawConfig rawConfig) {
    // A new wrapper is built on every call, so a caller that wants one config per id must keep it,
    // as the cache does.
    return new ContextualConfig(rawConfig);
  }
}
