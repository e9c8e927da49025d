// Stand-in for React Native's ReadableArray (com.facebook.react.bridge): an array that crosses the
// bridge.
package com.facebook.react.bridge;

import java.util.ArrayList;

import javax.annotation.Nullable;

public interface ReadableArray {
  int size();

  @Nullable
  String getString(int index);

  boolean getBoolean(int index);

  double getDouble(int index);

  int getInt(int index);

  @Nullable
  ReadableMap getMap(int index);

  @Nullable
  ReadableArray getArray(int index);

  ArrayList<Object> toArrayList();
}
