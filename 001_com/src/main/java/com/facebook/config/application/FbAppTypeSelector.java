package com.facebook.config.application;

import com.facebook.common.build.config.BuildConfig;

/** Picks the app type that matches this build: debug, in-house or production. */
public final class FbAppTypeSelector {
  private FbAppTypeSelector() {}

  public static FbAppType selectAppType(FbAppType dev, FbAppType inhouse, FbAppType prod) {
    if (BuildConfig.DEBUG) {
      return dev;
    }
    return BuildConfig.IS_INTERNAL_BUILD ? inhouse : prod;
  }
}
