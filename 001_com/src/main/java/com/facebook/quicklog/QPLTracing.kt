/*
 * Wraps android.os.Trace section calls behind a global switch, so named or formatted sections
 * reach system traces only after tracing is enabled. When a QPLMethodTracer is installed in
 * sTracer, each traceBeginSection variant first runs the tracer's traceStart inside a short marker
 * section and then opens the caller's section. traceEndSection does the same with traceEnd and
 * then closes the caller's section. On API 29 and later, calls go through a nested object that
 * also checks Trace.isEnabled(), so strings are not formatted when no trace is being captured.
 * Begin and end calls must pair on the same thread, because Trace sections nest per thread.
 */
package com.facebook.quicklog

import android.os.Build
import android.os.Trace
import androidx.annotation.RequiresApi
import com.facebook.quicklog.scrollhealth.QPLMethodTracer
import java.util.Locale

/** Tracing helper class */
object QPLTracing {
  /**
   * Read on every begin and end call without synchronization; it starts false, so nothing is
   * emitted until setTracingEnabled(true).
   */
  private var tracingEnabled = false

  @JvmStatic
  fun setTracingEnabled(enabled: Boolean) {
    tracingEnabled = enabled;
  }

  /**
   * Start profiling part of code by using its name as reference, nested in other parts of code is
   * also supported
   */
  @JvmStatic
  fun traceBeginSection(sectionName: String) {
    // traceStart runs inside its own marker section, which is closed before the caller's section
    // opens, so the tracer's work is not counted inside the caller's section and nesting stays
    // balanced.
    sTracer?.let {
      traceBeginLocal("qpl.scroll_health.method_trace_start")
      it.traceStart()
      traceEndLocal()
    }
    traceBeginLocal(sectionName)
  }

  @JvmStatic
  fun traceBeginLocal(sectionName: String) {
    if (tracingEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        QPLTracing29.traceBeginLocal(sectionName)
      } else {
        Trace.beginSection(sectionName)
      }
    }
  }

  /**
   * @see #traceBeginSection(String)
   */
  @JvmStatic
  fun traceBeginSection(formatString: String, arg0: Any?) {
    sTracer?.let {
      traceBeginLocal("qpl.scroll_health.method_trace_start")
      it.traceStart()
      traceEndLocal()
    }
    traceBeginLocalWithFormat(formatString, arg0)
  }

  @JvmStatic
  fun traceBeginLocalWithFormat(formatString: String, arg0: Any?) {
    if (tracingEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        QPLTracing29.traceBeginLocalWithFormat(formatString, arg0)
      } else {
        // Before API 29 the string is formatted with Locale.US whenever the switch is on, even if
        // no trace is being captured.
        Trace.beginSection(String.format(Locale.US, formatString, arg0))
      }
    }
  }

  /**
   * @see #traceBeginSection(String)
   */
  @JvmStatic
  fun traceBeginSection(formatString: String, arg0: Any?, arg1: Any?) {
    sTracer?.let {
      traceBeginLocal("qpl.scroll_health.method_trace_start")
      it.traceStart()
      traceEndLocal()
    }
    traceBeginLocalWithFormat2(formatString, arg0, arg1)
  }

  @JvmStatic
  fun traceBeginLocalWithFormat2(formatString: String, arg0: Any?, arg1: Any?) {
    if (tracingEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        QPLTracing29.traceBeginLocalWithFormat2(formatString, arg0, arg1)
      } else {
        Trace.beginSection(String.format(Locale.US, formatString, arg0, arg1))
      }
    }
  }

  /**
   * @see #traceBeginSection(String)
   */
  @JvmStatic
  fun traceBeginSection(formatString: String, arg0: Any?, arg1: Any?, arg2: Any?) {
    sTracer?.let {
      traceBeginLocal("qpl.scroll_health.method_trace_start")
      it.traceStart()
      traceEndLocal()
    }
    traceBeginLocalWithFormat3(formatString, arg0, arg1, arg2)
  }

  @JvmStatic
  fun traceBeginLocalWithFormat3(formatString: String, arg0: Any?, arg1: Any?, arg2: Any?) {
    if (tracingEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        QPLTracing29.traceBeginLocalWithFormat3(formatString, arg0, arg1, arg2)
      } else {
        Trace.beginSection(String.format(Locale.US, formatString, arg0, arg1, arg2))
      }
    }
  }

  /** Stop profiling as described in beginSection, must be called in same thread */
  @JvmStatic
  fun traceEndSection() {
    // Mirrors the begin order: traceEnd runs in its own marker section, and the caller's section
    // is closed last.
    sTracer?.let {
      traceBeginLocal("qpl.scroll_health.method_trace_end")
      it.traceEnd()
      traceEndLocal()
    }
    traceEndLocal()
  }

  @JvmStatic
  fun traceEndLocal() {
    // The flag is checked again at end time, so begin and end stay paired only if tracingEnabled
    // does not change while a section is open.
    if (tracingEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        QPLTracing29.traceEndLocal()
      } else {
        Trace.endSection()
      }
    }
  }

  /**
   * Keeps Trace.isEnabled(), which exists only from API 29, behind the SDK version checks in the
   * outer methods.
   */
  private object QPLTracing29 {
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun traceBeginLocal(sectionName: String) {
      if (Trace.isEnabled()) {
        Trace.beginSection(sectionName)
      }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun traceBeginLocalWithFormat(formatString: String, arg0: Any?) {
      if (Trace.isEnabled()) {
        Trace.beginSection(String.format(Locale.US, formatString, arg0))
      }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun traceBeginLocalWithFormat2(formatString: String, arg0: Any?, arg1: Any?) {
      if (Trace.isEnabled()) {
        Trace.beginSection(String.format(Locale.US, formatString, arg0, arg1))
      }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun traceBeginLocalWithFormat3(formatString: String, arg0: Any?, arg1: Any?, arg2: Any?) {
      if (Trace.isEnabled()) {
        Trace.beginSection(String.format(Locale.US, formatString, arg0, arg1, arg2))
      }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun traceEndLocal() {
      if (Trace.isEnabled()) {
        Trace.endSection()
      }
    }
  }

  /**
   * Optional method tracer; when null, the begin and end methods emit only the caller's section.
   * Each call reads it once through ?.let, so setting it to null between the check and the use
   * cannot cause a null dereference.
   */
  @JvmField var sTracer: QPLMethodTracer? = null
}
