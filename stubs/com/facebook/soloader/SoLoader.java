// Stand-in for SoLoader (com.facebook.soloader), the native library loader. No native library
// exists in this build, so it records what was asked and loads nothing.
package com.facebook.soloader;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

public class SoLoader {
  private static final Set<String> sRequested = new CopyOnWriteArraySet<>();

  private SoLoader() {}

  /** Nothing to unpack: no native library ships here. */
  public static void init(@Nullable Context context, boolean nativeExopackage) {}

  /** Records the request; returns whether this is the first request for the library. */
  public static boolean loadLibrary(String shortName) {
    return sRequested.add(shortName);
  }

  public static Set<String> getRequestedLibraries() {
    return sRequested;
  }
}
