package com.facebook.appcomponentmanager;

import com.facebook.common.build.config.BuildConfig;

/** Names and flags of the app-component manager. */
public final class AppComponentConstants {
  /** The broadcast that asks the app's component receiver to enable the app's components. */
  public static final String ACTION_ENABLE_COMPONENTS =
      "com.facebook.appcomponentmanager.ENABLE_COMPONENTS";

  private AppComponentConstants() {}

  /**
   * A pre-TOS build may come preinstalled: its components stay off until a user has logged in.
   */
  public static boolean isPreTosBuild() {
    return BuildConfig.IS_PRE_TOS_BUILD;
  }
}
