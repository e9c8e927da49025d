package com.facebook.runtimepermissions;

import android.provider.Settings;

import com.meta.common.appcontext.AppContext;

/** Answers the app's runtime permission questions from the system. */
public class RuntimePermissionsUtil {

  /** Whether the app may draw over other apps. */
  public boolean canDrawOverlays() {
    return Settings.canDrawOverlays(AppContext.requireApplication());
  }
}
