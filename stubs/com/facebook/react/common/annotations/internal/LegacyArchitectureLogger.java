// Stand-in for React Native's LegacyArchitectureLogger
// (com.facebook.react.common.annotations.internal): logs that a class of the legacy architecture
// was loaded. The callers use its short method name, a.
package com.facebook.react.common.annotations.internal;

import android.util.Log;

public class LegacyArchitectureLogger {
  private static final String TAG = "LegacyArchitecture";

  private LegacyArchitectureLogger() {}

  public static void a(String className) {
    a(className, LegacyArchitectureLogLevel.WARNING);
  }

  public static void a(String className, LegacyArchitectureLogLevel level) {
    String message = className + " belongs to React Native's legacy architecture";
    if (level == LegacyArchitectureLogLevel.ERROR) {
      Log.e(TAG, message);
    } else {
      Log.w(TAG, message);
    }
  }
}
