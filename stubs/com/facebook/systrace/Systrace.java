// Stand-in for Systrace (com.facebook.systrace): which tags trace is set by forceTags; sections
// of a traced tag go to android.os.Trace.
package com.facebook.systrace;

import android.os.Trace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Systrace {
  /** Told when tracing turns on or off. */
  public interface TraceListener {
    void onTraceStarted();

    void onTraceStopped();
  }

  private static volatile long sForcedTags;
  private static final List<TraceListener> sListeners = new CopyOnWriteArrayList<>();

  private Systrace() {}

  public static boolean isTracing(long tag) {
    return (sForcedTags & tag) != 0;
  }

  public static void forceTags(long tags) {
    boolean wasTracing = sForcedTags != 0;
    sForcedTags = tags;
    if (wasTracing != (tags != 0)) {
      for (TraceListener listener : sListeners) {
        if (tags != 0) {
          listener.onTraceStarted();
        } else {
          listener.onTraceStopped();
        }
      }
    }
  }

  public static void registerListener(TraceListener listener) {
    sListeners.add(listener);
  }

  public static void setWarnOnUnclosedEnabled(boolean enabled) {}

  public static void beginSection(long tag, String sectionName) {
    if (isTracing(tag)) {
      Trace.beginSection(sectionName);
    }
  }

  public static void beginSection(long tag, String sectionName, String[] args, int argsLength) {}

  public static void endSection(long tag) {
    if (isTracing(tag)) {
      Trace.endSection();
    }
  }

  public static void beginAsyncSection(long tag, String sectionName, int cookie) {}

  public static void endAsyncSection(long tag, String sectionName, int cookie) {}
}
