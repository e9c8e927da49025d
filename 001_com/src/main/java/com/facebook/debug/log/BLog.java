/*
 * Every public method checks against one static level, so a single setLogLevel call governs all
 * tags. The level methods pass their level, an optional throwable and optional format arguments to
 * write, which builds the message only after the level check passes. log differs: it calls
 * Log.println directly, with no throwable and no formatting.
 */
package com.facebook.debug.log;

import android.util.Log;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * The program's log: each line at or above the set level goes to android.util.Log. A message with
 * format arguments is formatted first; without arguments it is written as given.
 */
public class BLog {
  // android.util.Log's default level for a tag, so DEBUG and VERBOSE lines need setLogLevel.
  private static volatile int sLogLevel = Log.INFO;

  private BLog() {}

  /**
   * Takes an android.util.Log level constant. Because the field is volatile, each thread's next
   * check sees the new level without locking.
   */
  public static void setLogLevel(int level) {
    sLogLevel = level;
  }

  /**
   * Levels compare as numbers: with the level at INFO (4), WARN (5) passes and DEBUG (3) does not.
   * The system's own per-tag setting is not consulted.
   */
  public static boolean isLoggable(int level) {
    return level >= sLogLevel;
  }

  public static void log(int level, String tag, String msg) {
    if (isLoggable(level)) {
      Log.println(level, tag, msg);
    }
  }

  /**
   * The level is checked before formatting, so a line that is skipped costs no String.format work.
   */
  private static void write(int level, String tag, @Nullable Throwable tr, String fmt, Object... args) {
    if (!isLoggable(level)) {
      return;
    }
    // A message with no arguments never goes through the formatter, so a literal % in it is
    // written as is. With arguments, Locale.US makes %.1f of 1.5 give 1.5 on every device, never
    // 1,5.
    String msg = args.length == 0 ? String.valueOf(fmt) : String.format(Locale.US, fmt, args);
    switch (level) {
      case Log.VERBOSE:
        Log.v(tag, msg, tr);
        break;
      case Log.DEBUG:
        Log.d(tag, msg, tr);
        break;
      case Log.INFO:
        Log.i(tag, msg, tr);
        break;
      case Log.WARN:
        Log.w(tag, msg, tr);
        break;
      case Log.ERROR:
        Log.e(tag, msg, tr);
        break;
      // Every level outside VERBOSE to ERROR, including ASSERT from the wtf methods, goes to
      // Log.wtf.
      default:
        Log.wtf(tag, msg, tr);
    }
  }

  public static void v(String tag, String msg) {
    write(Log.VERBOSE, tag, null, msg);
  }

  public static void v(String tag, String msg, Throwable tr) {
    write(Log.VERBOSE, tag, tr, msg);
  }

  /**
   * Java resolves a call with nothing after fmt to the two-string overload, so a bare message
   * never reaches String.format.
   */
  public static void v(String tag, String fmt, Object... args) {
    write(Log.VERBOSE, tag, null, fmt, args);
  }

  /** The class's simple name is the tag. */
  public static void d(Class<?> cls, String msg) {
    write(Log.DEBUG, cls.getSimpleName(), null, msg);
  }

  public static void d(String tag, String msg) {
    write(Log.DEBUG, tag, null, msg);
  }

  /**
   * The string here is a message, not a format: write gets no arguments, so it is logged
   * unformatted along with the throwable.
   */
  public static void d(String tag, String msg, Throwable tr) {
    write(Log.DEBUG, tag, tr, msg);
  }

  public static void d(String tag, String fmt, Object... args) {
    write(Log.DEBUG, tag, null, fmt, args);
  }

  public static void d(String tag, Throwable tr, String fmt, Object... args) {
    write(Log.DEBUG, tag, tr, fmt, args);
  }

  /** Tags with the class's simple name. */
  public static void d(Class<?> tag, String fmt, Object... args) {
    write(Log.DEBUG, tag.getSimpleName(), null, fmt, args);
  }

  public static void i(String tag, String msg) {
    write(Log.INFO, tag, null, msg);
  }

  public static void i(String tag, String msg, Throwable tr) {
    write(Log.INFO, tag, tr, msg);
  }

  public static void i(String tag, String fmt, Object... args) {
    write(Log.INFO, tag, null, fmt, args);
  }

  public static void i(String tag, Throwable tr, String fmt, Object... args) {
    write(Log.INFO, tag, tr, fmt, args);
  }

  /** Tags with the class's simple name. */
  public static void i(Class<?> tag, String fmt, Object... args) {
    write(Log.INFO, tag.getSimpleName(), null, fmt, args);
  }

  public static void w(String tag, String msg) {
    write(Log.WARN, tag, null, msg);
  }

  public static void w(String tag, String msg, Throwable tr) {
    write(Log.WARN, tag, tr, msg);
  }

  public static void w(String tag, String fmt, Object... args) {
    write(Log.WARN, tag, null, fmt, args);
  }

  public static void w(String tag, Throwable tr, String fmt, Object... args) {
    write(Log.WARN, tag, tr, fmt, args);
  }

  public static void e(String tag, String msg) {
    write(Log.ERROR, tag, null, msg);
  }

  public static void e(String tag, String msg, Throwable tr) {
    write(Log.ERROR, tag, tr, msg);
  }

  public static void e(String tag, String fmt, Object... args) {
    write(Log.ERROR, tag, null, fmt, args);
  }

  public static void e(String tag, Throwable tr, String fmt, Object... args) {
    write(Log.ERROR, tag, tr, fmt, args);
  }

  public static void wtf(String tag, String msg) {
    write(Log.ASSERT, tag, null, msg);
  }

  public static void wtf(String tag, String msg, Throwable tr) {
    write(Log.ASSERT, tag, tr, msg);
  }

  public static void wtf(String tag, String fmt, Object... args) {
    write(Log.ASSERT, tag, null, fmt, args);
  }

  public static void wtf(String tag, Throwable tr, String fmt, Object... args) {
    write(Log.ASSERT, tag, tr, fmt, args);
  }
}
