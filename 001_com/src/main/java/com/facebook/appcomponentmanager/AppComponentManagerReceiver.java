package com.facebook.appcomponentmanager;

import android.content.Context;

/** Enables the app's components once a user has logged in. */
public abstract class AppComponentManagerReceiver extends BaseAppComponentReceiver {
  protected abstract boolean isUserLoggedIn(Context context);

  @Override
  protected final boolean shouldEnableComponents(Context context) {
    return isUserLoggedIn(context);
  }
}
