package com.facebook.debug.tracer;

import android.os.Trace;

/** Named sections of work on the calling thread, handed on to the system trace. */
public final class Tracer {
  private Tracer() {}

  /** Opens a section; sections nest, and each is closed by one {@link #stopTracer}. */
  public static void startTracer(String name) {
    Trace.beginSection(name);
  }

  /** Closes the section that the calling thread opened last. */
  public static void stopTracer() {
    Trace.endSection();
  }
}
