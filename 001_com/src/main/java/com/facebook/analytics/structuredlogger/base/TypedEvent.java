package com.facebook.analytics.structuredlogger.base;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * One event on its way to a logger: its name, its config, its fields in the order they were set
 * (a null value leaves a field unset), and whether the logger samples it. log() hands it on.
 */
public abstract class TypedEvent<ConfigType> {
  private final String mName;
  @Nullable private final ConfigType mConfig;
  private final boolean mSampled;
  private final Map<String, Object> mFields = new LinkedHashMap<>();

  protected TypedEvent(String name, @Nullable ConfigType config, boolean sampled) {
    mName = name;
    mConfig = config;
    mSampled = sampled;
  }

  public String getName() {
    return mName;
  }

  @Nullable
  public ConfigType getConfig() {
    return mConfig;
  }

  public boolean isSampled() {
    return mSampled;
  }

  public Map<String, Object> getFields() {
    return Collections.unmodifiableMap(mFields);
  }

  public void put(String key, @Nullable Object value) {
    if (value != null) {
      mFields.put(key, value);
    }
  }

  public abstract void log();
}
