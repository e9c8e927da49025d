package com.facebook.quicklog.utils;

import javax.annotation.Nullable;

/** Where the logger writes its own lines. */
public interface LogProxy {
  void d(String tag, String message);

  void w(String tag, String message, @Nullable Throwable error);
}
