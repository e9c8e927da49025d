package com.facebook.catalyst.shell;

import com.facebook.react.common.build.ReactBuildConfig;

/** The React shell's build flags. */
public final class BuildConfig {
  public static final boolean DEBUG = ReactBuildConfig.DEBUG;
  /** The compiled JS bundle's file extension, as the bundle loader names it. */
  public static final String JSVM_BUNDLE_EXT = BundleLoaderConfig.bundleSuffix;

  private BuildConfig() {}
}
