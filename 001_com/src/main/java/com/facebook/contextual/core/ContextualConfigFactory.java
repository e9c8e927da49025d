package com.facebook.contextual.core;

import com.facebook.contextual.configs.RawConfig;

/** Makes contextual configs from raw ones. */
public interface ContextualConfigFactory {
  ContextualConfig createConfig(RawConfig rawConfig);
}
