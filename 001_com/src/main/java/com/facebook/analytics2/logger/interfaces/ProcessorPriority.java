package com.facebook.analytics2.logger.interfaces;

/** Priority of an analytics event processor. */
public enum ProcessorPriority {
  HIGH,
  NORMAL,
}
