/*
 * Hosts the React Native app bundle and lays a splash layout over the content frame the first time
 * an activity is created in the process. A static flag, also carried through saved instance state,
 * keeps the splash from being inflated again on recreation, and an instance flag suppresses the
 * exit animation when the splash-showing activity finishes.
 */
package com.facebook.anna.app.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.fbreact.navigation.BaseReactActivity;

import javax.annotation.Nullable;

public class MainActivity extends BaseReactActivity {
  /**
   * Static, so it persists across activity instances in one process; saved state restores it after
   * the process is recreated.
   */
  private static boolean didShowSplash = false;

  private boolean splashInflated;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      didShowSplash = savedInstanceState.getBoolean("DID_SHOW_SPLASH");
    }

    showSplashScreen();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("DID_SHOW_SPLASH", didShowSplash);
    super.onSaveInstanceState(outState);
  }

  private void showSplashScreen() {
    if (didShowSplash) {
      return;
    }

    didShowSplash = true;
    // Set even when no container is found, so onPause still treats this instance as the one that
    // showed the splash.
    splashInflated = true;

    @Nullable FrameLayout contentView = getSplashContainer();
    if (contentView != null) {
      LayoutInflater inflater = getLayoutInflater();
      // Inflating with a parent attaches the splash on top of the existing content.
      inflater.inflate(R.layout.splash_screen, contentView);
    }
  }

  @Nullable
  private FrameLayout getSplashContainer() {
    FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
    if (frameLayout == null) {
      frameLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
    }

    return frameLayout;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Applies only when this instance showed the splash and is finishing, not on ordinary pauses.
    if (splashInflated && isFinishing()) {
      // Disable the activity exit animation.
      overridePendingTransition(0, 0);
    }
  }

  @Override
  protected final String getAppBundleName() {
    return "AnnaAppBundle";
  }

  @Override
  protected final void onSplashFinished() {

  }
}
