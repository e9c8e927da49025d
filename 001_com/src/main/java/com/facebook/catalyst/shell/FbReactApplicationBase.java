package com.facebook.catalyst.shell;

import android.app.Application;

import com.facebook.buck.android.support.exopackage.ApplicationLike;

/**
 * The base of a React app's real application logic, which its exopackage shell creates with the
 * shell Application and forwards to.
 */
public abstract class FbReactApplicationBase implements ApplicationLike {
  private final Application mApplication;

  protected FbReactApplicationBase(Application application) {
    mApplication = application;
  }

  public final Application getApplication() {
    return mApplication;
  }
}
