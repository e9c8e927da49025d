/*
 * Hands every caller the same stateless LogProxy, which passes debug and warning lines, with their
 * tag and any throwable, straight to android.util.Log.
 */
package com.facebook.quicklog.utils.android;

import android.util.Log;
import com.facebook.quicklog.utils.LogProxy;
import com.facebook.quicklog.utils.UtilsFactory;

import javax.annotation.Nullable;

/** Logs to logcat. */
public class UtilsFactoryAndroid implements UtilsFactory {
  private static final LogProxy LOGCAT =
      new LogProxy() {
        @Override
        public void d(String tag, String message) {
          Log.d(tag, message);
        }

        @Override
        public void w(String tag, String message, @Nullable Throwable error) {
          Log.w(tag, message, error);
        }
      };

  @Override
  public LogProxy getLogProxy() {
    return LOGCAT;
  }
}
