package com.facebook.fbreact.navigation;

import android.app.Application;

import com.facebook.buck.android.support.exopackage.ExopackageApplication;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;

import javax.annotation.Nullable;

/**
 * An activity that shows the app's JS bundle as its main component, from the React host of the
 * application or of the application's exopackage delegate.
 */
public abstract class BaseReactActivity extends ReactActivity {
  /** The name of the JS bundle's app that this activity shows. */
  protected abstract String getAppBundleName();

  /** Called when the JS app's first content has shown over the splash screen. */
  protected abstract void onSplashFinished();

  @Override
  protected String getMainComponentName() {
    return getAppBundleName();
  }

  @Override
  @Nullable
  protected ReactHost getReactHost() {
    Application application = getApplication();
    Object app =
        application instanceof ExopackageApplication
            ? ((ExopackageApplication<?>) application).getDelegateIfPresent()
            : application;
    return app instanceof ReactApplication ? ((ReactApplication) app).getReactHost() : null;
  }
}
