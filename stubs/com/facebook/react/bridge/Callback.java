// Stand-in for React Native's Callback (com.facebook.react.bridge): a JavaScript function handed
// to a native module method.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
