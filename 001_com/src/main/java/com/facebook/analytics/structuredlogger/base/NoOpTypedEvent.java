package com.facebook.analytics.structuredlogger.base;

/** An event that is never sampled and that logging drops. */
public class NoOpTypedEvent<ConfigType> extends TypedEvent<ConfigType> {
  public NoOpTypedEvent() {
    super("", null, false);
  }

  @Override
  public void log() {}
}
