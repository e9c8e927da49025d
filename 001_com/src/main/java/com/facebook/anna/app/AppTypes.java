package com.facebook.anna.app;

import com.facebook.config.application.FbAppType;

/** The app types that the app can run as, one per kind of build. */
public final class AppTypes {
  public static final FbAppType DEV = new FbAppType("dev");
  public static final FbAppType INHOUSE = new FbAppType("inhouse");
  public static final FbAppType PROD = new FbAppType("prod");

  private AppTypes() {}
}
