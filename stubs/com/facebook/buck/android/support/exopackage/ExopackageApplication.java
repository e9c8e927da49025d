// Stand-in for Buck's ExopackageApplication (com.facebook.buck.android.support.exopackage): a shell
// Application that creates its delegate by class name, with the Application as the constructor's
// argument, once the base context is attached, and forwards onCreate to it. All code ships in the
// one build here, so the exopackage flags name no secondary dex files to load first.
package com.facebook.buck.android.support.exopackage;

import android.app.Application;
import android.content.Context;

import javax.annotation.Nullable;

public abstract class ExopackageApplication<T extends ApplicationLike> extends Application {
  private final String mDelegateClassName;
  @Nullable private T mDelegate;

  protected ExopackageApplication(String delegateClassName, int exopackageFlags) {
    mDelegateClassName = delegateClassName;
  }

  /** Runs once the base context is attached, before the delegate is created. */
  protected void onBaseContextAttached() {}

  @Override
  protected final void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    onBaseContextAttached();
    ensureDelegate();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ensureDelegate().onCreate();
  }

  @Nullable
  public final T getDelegateIfPresent() {
    return mDelegate;
  }

  @SuppressWarnings("unchecked")
  private synchronized T ensureDelegate() {
    if (mDelegate == null) {
      try {
        mDelegate =
            (T) Class.forName(mDelegateClassName).getConstructor(Application.class).newInstance(this);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create the application delegate " + mDelegateClassName, e);
      }
    }
    return mDelegate;
  }
}
