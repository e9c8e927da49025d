package com.facebook.config.application;

import javax.annotation.Nullable;

/** The kind of build the app runs as; the app sets its type once at start. */
public class FbAppType {
  @Nullable private static volatile FbAppType sAppType;

  private final String mName;

  public FbAppType(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }

  public static void setAppType(FbAppType appType) {
    sAppType = appType;
  }

  /** The type set at start, or null before it. */
  @Nullable
  public static FbAppType getAppType() {
    return sAppType;
  }
}
