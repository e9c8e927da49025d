// Stand-in for ACRA's ErrorReporter (com.facebook.acra): the process's crash reporter, which keeps
// the custom data that every report would carry. Reports are not sent from here.
package com.facebook.acra;

import com.facebook.acra.config.AcraReportingConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class ErrorReporter {
  private static final ErrorReporter sInstance = new ErrorReporter();
  private static final Map<String, String> sCustomData = new ConcurrentHashMap<>();

  @Nullable private volatile AcraReportingConfig mConfig;

  private ErrorReporter() {}

  public static ErrorReporter getInstance() {
    return sInstance;
  }

  void init(AcraReportingConfig config) {
    mConfig = config;
  }

  @Nullable
  public AcraReportingConfig getConfig() {
    return mConfig;
  }

  public static void putCustomData(String key, @Nullable String value) {
    if (value == null) {
      sCustomData.remove(key);
    } else {
      sCustomData.put(key, value);
    }
  }

  @Nullable
  public static String getCustomData(String key) {
    return sCustomData.get(key);
  }
}
