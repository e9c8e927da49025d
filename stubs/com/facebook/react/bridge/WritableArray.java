// Stand-in for React Native's WritableArray (com.facebook.react.bridge): an array that native code
// fills for JavaScript.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public interface WritableArray extends ReadableArray {
  void pushBoolean(boolean value);

  void pushDouble(double value);

  void pushInt(int value);

  void pushString(@Nullable String value);

  void pushMap(@Nullable ReadableMap value);

  void pushArray(@Nullable ReadableArray value);
}
