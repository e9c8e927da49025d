package com.facebook.common.build;

import com.facebook.common.build.config.BuildConfig;

/** The build's flags as the code reads them, from BuildConfig. */
public class BuildConstants {
  private BuildConstants() {}

  public static boolean isInternalBuild() {
    return BuildConfig.IS_INTERNAL_BUILD;
  }
}
