package com.facebook.quicklog.utils;

/** The platform services of the logger. */
public interface UtilsFactory {
  LogProxy getLogProxy();
}
