package com.facebook.analytics.structuredlogger.base;

/** Hands out the events that typed event classes fill and log. */
public interface Logger<ConfigType> {
  TypedEvent<ConfigType> acquireEvent(String eventName);

  TypedEvent<ConfigType> acquireEvent(String eventName, ConfigType config);
}
