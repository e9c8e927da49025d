// Stand-in for React Native's ReactBuildConfig (com.facebook.react.common.build): the React build's
// flags, read from the app's BuildConfig.
package com.facebook.react.common.build;

import com.facebook.common.build.config.BuildConfig;

public class ReactBuildConfig {
  public static final boolean DEBUG = BuildConfig.DEBUG;
  public static final boolean IS_INTERNAL_BUILD = BuildConfig.IS_INTERNAL_BUILD;
  public static final int EXOPACKAGE_FLAGS = BuildConfig.EXOPACKAGE_FLAGS;

  private ReactBuildConfig() {}
}
