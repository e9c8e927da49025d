package com.facebook.contextual.core;

import com.facebook.infer.annotation.Nullsafe;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

/**
 * Makes each config once from the source's raw config and keeps it. The cache is the source's
 * update listener: a notice drops the changed configs, so the next get reads them again.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ContextualConfigCacheImpl implements ContextualConfigCache, RawConfigSource.UpdateListener {
  private final RawConfigSource mRawConfigSource;
  private final ContextualConfigFactory mConfigFactory;

  @GuardedBy("this")
  private final Map<Long, ContextualConfig> mConfigs = new HashMap<>();

  public ContextualConfigCacheImpl(
      RawConfigSource rawConfigSource, ContextualConfigFactory configFactory) {
    mRawConfigSource = rawConfigSource;
    mConfigFactory = configFactory;
    rawConfigSource.registerUpdateListener(this);
  }

  @Override
  public synchronized ContextualConfig getConfig(long configId) {
    ContextualConfig config = mConfigs.get(configId);
    if (config == null) {
      config = mConfigFactory.createConfig(mRawConfigSource.getRawConfig(configId));
      mConfigs.put(configId, config);
    }
    return config;
  }

  @Override
  public synchronized void updateNotice(Set<Long> configIds) {
    mConfigs.keySet().removeAll(configIds);
  }
}
