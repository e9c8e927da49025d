// Stand-in for React Native's ReactContextBaseJavaModule (com.facebook.react.bridge): a native
// module that holds its ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;
import android.util.Log;

import javax.annotation.Nullable;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
  @Nullable private final ReactApplicationContext mReactApplicationContext;

  public ReactContextBaseJavaModule() {
    this(null);
  }

  public ReactContextBaseJavaModule(@Nullable ReactApplicationContext reactContext) {
    mReactApplicationContext = reactContext;
  }

  public final ReactApplicationContext getReactApplicationContext() {
    if (mReactApplicationContext == null) {
      throw new IllegalStateException("No ReactApplicationContext for module " + getName());
    }
    return mReactApplicationContext;
  }

  /** The context while its React instance is active; else null, with a warning in the log. */
  @Nullable
  public final ReactApplicationContext getReactApplicationContextIfActiveOrWarn() {
    if (mReactApplicationContext != null && mReactApplicationContext.hasActiveReactInstance()) {
      return mReactApplicationContext;
    }
    Log.w(getName(), "React instance is not active, the call is dropped");
    return null;
  }

  @Nullable
  public final Activity getCurrentActivity() {
    return getReactApplicationContext().getCurrentActivity();
  }
}
