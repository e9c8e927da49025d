// Stand-in for React Native's WritableNativeArray (com.facebook.react.bridge): the array that
// crosses the bridge, here backed by an ArrayList so every value reads back.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class WritableNativeArray implements WritableArray {
  /**
   * This stub keeps the values in a Java list; in React Native the array's values live in native
   * memory, reached through HybridData.
   */
  private final List<Object> mValues = new ArrayList<>();

  @Override
  public int size() {
    return mValues.size();
  }

  @Override
  @Nullable
  public String getString(int index) {
    return (String) mValues.get(index);
  }

  @Override
  public boolean getBoolean(int index) {
    return (Boolean) mValues.get(index);
  }

  @Override
  public double getDouble(int index) {
    return ((Number) mValues.get(index)).doubleValue();
  }

  @Override
  public int getInt(int index) {
    return ((Number) mValues.get(index)).intValue();
  }

  @Override
  @Nullable
  public ReadableMap getMap(int index) {
    return (ReadableMap) mValues.get(index);
  }

  @Override
  @Nullable
  public ReadableArray getArray(int index) {
    return (ReadableArray) mValues.get(index);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> result = new ArrayList<>();
    for (Object value : mValues) {
      result.add(plain(value));
    }
    return result;
  }

  /** A bridge value as plain Java: maps and arrays become HashMaps and ArrayLists. */
  @Nullable
  static Object plain(@Nullable Object value) {
    if (value instanceof ReadableMap) {
      return ((ReadableMap) value).toHashMap();
    }
    if (value instanceof ReadableArray) {
      return ((ReadableArray) value).toArrayList();
    }
    return value;
  }

  @Override
  public void pushBoolean(boolean value) {
    mValues.add(value);
  }

  @Override
  public void pushDouble(double value) {
    mValues.add(value);
  }

  @Override
  public void pushInt(int value) {
    mValues.add(value);
  }

  @Override
  public void pushString(@Nullable String value) {
    mValues.add(value);
  }

  @Override
  public void pushMap(@Nullable ReadableMap value) {
    mValues.add(value);
  }

  @Override
  public void pushArray(@Nullable ReadableArray value) {
    mValues.add(value);
  }

  @Override
  public String toString() {
    return toArrayList().toString();
  }
}
