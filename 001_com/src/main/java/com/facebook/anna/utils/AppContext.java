package com.facebook.anna.utils;

import android.app.Application;

import javax.annotation.Nullable;

/** The app's name for the Application holder; the state lives in com.meta.common.appcontext. */
public class AppContext {
  private AppContext() {}

  public static void setContext(Application application) {
    com.meta.common.appcontext.AppContext.set(application);
  }

  @Nullable
  public static Application getContext() {
    return com.meta.common.appcontext.AppContext.get();
  }
}
