// Stand-in for React Native's ReactActivity (com.facebook.react): an activity that shows its main
// component from the application's React host. No JavaScript runs here, so the root view where
// the component would render stays empty; the host still starts and follows the activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

public abstract class ReactActivity extends Activity {
  /** The component to show; none by default. */
  @Nullable
  protected String getMainComponentName() {
    return null;
  }

  @Nullable
  protected ReactHost getReactHost() {
    return getApplication() instanceof ReactApplication
        ? ((ReactApplication) getApplication()).getReactHost()
        : null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactHost host = getReactHost();
    if (host != null && getMainComponentName() != null) {
      host.start();
      setContentView(new FrameLayout(this));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    ReactHost host = getReactHost();
    if (host != null) {
      host.onHostResume(this);
    }
  }

  @Override
  protected void onDestroy() {
    ReactHost host = getReactHost();
    if (host != null) {
      host.onHostDestroy(this);
    }
    super.onDestroy();
  }
}
