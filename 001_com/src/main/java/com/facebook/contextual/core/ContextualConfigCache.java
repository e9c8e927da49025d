package com.facebook.contextual.core;

/** Keeps the contextual configs made so far until their source says they changed. */
public interface ContextualConfigCache {
  ContextualConfig getConfig(long configId);
}
