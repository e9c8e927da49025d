// Stand-in for React Native's ReadableMap (com.facebook.react.bridge): a map that crosses the
// bridge.
package com.facebook.react.bridge;

import java.util.HashMap;

import javax.annotation.Nullable;

public interface ReadableMap {
  boolean hasKey(String name);

  @Nullable
  String getString(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  int getInt(String name);

  @Nullable
  ReadableMap getMap(String name);

  @Nullable
  ReadableArray getArray(String name);

  HashMap<String, Object> toHashMap();
}
