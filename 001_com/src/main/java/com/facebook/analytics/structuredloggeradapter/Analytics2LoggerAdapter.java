package com.facebook.analytics.structuredloggeradapter;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics2.logger.Analytics2Logger;

/**
 * The structured logger over Analytics2Logger: an event is sampled as the logger's sampling policy
 * says, and a logged event becomes one write, high priority for HIGHPRI.
 */
public class Analytics2LoggerAdapter implements Logger<EventConfig> {
  private final Analytics2Logger mAnalytics2Logger;

  public Analytics2LoggerAdapter(Analytics2Logger analytics2Logger) {
    mAnalytics2Logger = analytics2Logger;
  }

  @Override
  public TypedEvent<EventConfig> acquireEvent(String eventName) {
    return acquireEvent(eventName, EventConfig.DEFAULT);
  }

  @Override
  public TypedEvent<EventConfig> acquireEvent(String eventName, EventConfig config) {
    return new TypedEvent<EventConfig>(eventName, config, mAnalytics2Logger.isSampled(eventName)) {
      @Override
      public void log() {
        if (isSampled()) {
          mAnalytics2Logger.logEvent(
              getName(), getFields(), getConfig() == EventConfig.HIGHPRI);
        }
      }
    };
  }
}
