package com.facebook.common.process;

import android.app.Application;

import javax.annotation.Nullable;

/**
 * The name of an app process, such as "com.example" for the main process or "com.example:push"
 * for a private one.
 */
public final class ProcessName {
  @Nullable private final String mFullName;

  private ProcessName(@Nullable String fullName) {
    mFullName = fullName;
  }

  /** The process this code runs in. */
  public static ProcessName current() {
    return new ProcessName(Application.getProcessName());
  }

  /** The part after ':' of a private process's name; "" for the main process, null if unknown. */
  @Nullable
  public String getShortPrivateName() {
    if (mFullName == null) {
      return null;
    }
    int colon = mFullName.indexOf(':');
    return colon < 0 ? "" : mFullName.substring(colon + 1);
  }
}
