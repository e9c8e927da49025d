package com.facebook.contextual.core;

import com.facebook.contextual.configs.RawConfig;

import java.util.Set;

/** Where contextual configs are read from, and who is told when some of them change. */
public interface RawConfigSource {
  RawConfig getRawConfig(long configId);

  /** One listener at a time; a later one takes the place of the earlier. */
  void registerUpdateListener(UpdateListener updateListener);

  int getConfigKey();

  interface UpdateListener {
    /** The configs with these ids changed at the source. */
    void updateNotice(Set<Long> configIds);
  }
}
