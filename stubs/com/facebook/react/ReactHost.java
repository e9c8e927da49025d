// Stand-in for React Native's ReactHost (com.facebook.react): the host of one React instance, its
// context and native modules, told when the activity that shows it comes and goes.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import javax.annotation.Nullable;

public interface ReactHost {
  /** Creates the instance's context and native modules, once. */
  void start();

  @Nullable
  ReactContext getCurrentReactContext();

  DevSupportManager getDevSupportManager();

  void onHostResume(Activity activity);

  void onHostDestroy(Activity activity);
}
