package com.facebook.contextual.configs;

import com.facebook.infer.annotation.Nullsafe;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The raw contents of one contextual config as its source read them at a time, with named
 * properties that tell where they came from (such as conduit and conduit_info).
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class RawConfig {
  private final String mContent;
  private final long mTimestamp;
  private final Map<String, String> mProperties = new HashMap<>();

  private RawConfig(String content, long timestamp) {
    mContent = content;
    mTimestamp = timestamp;
  }

  public static RawConfig create(String content, long timestamp) {
    return new RawConfig(content, timestamp);
  }

  public String getContent() {
    return mContent;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public void set(String name, String value) {
    mProperties.put(name, value);
  }

  @Nullable
  public String get(String name) {
    return mProperties.get(name);
  }
}
