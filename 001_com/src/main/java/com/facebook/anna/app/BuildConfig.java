package com.facebook.anna.app;

/** The app's build flags, from the build's own config. */
public final class BuildConfig {
  public static final boolean IS_RELEASE = AppBuildConfig.prodBuild;
  public static final boolean IS_INHOUSE =
      com.facebook.common.build.config.BuildConfig.IS_INTERNAL_BUILD;

  private BuildConfig() {}
}
