package com.facebook.debug.log;

/** Reports a caught exception as an error line of BLog. */
public class Logger {
  private Logger() {}

  /** Tags with the class's simple name. */
  public static void logException(Class<?> tag, String msg, Throwable tr) {
    BLog.e(tag.getSimpleName(), msg, tr);
  }
}
