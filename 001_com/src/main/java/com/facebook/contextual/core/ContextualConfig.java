package com.facebook.contextual.core;

import com.facebook.contextual.configs.RawConfig;
import com.facebook.infer.annotation.Nullsafe;

/** A contextual config made from its raw contents. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ContextualConfig {
  private final RawConfig mRawConfig;

  public ContextualConfig(RawConfig rawConfig) {
    mRawConfig = rawConfig;
  }

  public RawConfig getRawConfig() {
    return mRawConfig;
  }
}
