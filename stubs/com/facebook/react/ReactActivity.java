// Stand-in for React Native's ReactActivity (com.facebook.react): an activity that shows its main
// component from the application's React host. No JavaScript runs here, so the root view where
// the component would render stays empty; the host still starts and follows the activity.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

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

  /** Hands the result to the React context, whose listeners started the activity for it. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ReactHost host = getReactHost();
    ReactContext context = host != null ? host.getCurrentReactContext() : null;
    if (context != null) {
      context.onActivityResult(this, requestCode, resultCode, data);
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
