package com.facebook.debug.log;

/** Reports a caught exception as an error line of BLog. */
public class Logger {
  private Logger() {}

  public static void logException(String tag, String msg, Throwable tr) {
    BLog.e(tag, msg, tr);
  }
}
