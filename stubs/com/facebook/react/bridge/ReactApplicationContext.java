// Stand-in for React Native's ReactApplicationContext (com.facebook.react.bridge): the
// ReactContext that native modules get, wrapping the application context.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
  }
}
