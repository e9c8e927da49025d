// Stand-in for React Native's WritableNativeMap (com.facebook.react.bridge): the map that crosses
// the bridge, here backed by a LinkedHashMap so every value reads back.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class WritableNativeMap implements WritableMap {
  private final Map<String, Object> mValues = new LinkedHashMap<>();

  @Override
  public boolean hasKey(String name) {
    return mValues.containsKey(name);
  }

  private Object value(String name) {
    if (!mValues.containsKey(name)) {
      throw new NoSuchKeyException(name);
    }
    return mValues.get(name);
  }

  @Override
  @Nullable
  public String getString(String name) {
    // Here and in the getters below, a stored value of another type fails with a
    // ClassCastException, unlike React Native's map, which throws UnexpectedNativeTypeException
    // for a value of the wrong type.
    return (String) value(name);
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) value(name);
  }

  @Override
  public double getDouble(String name) {
    return ((Number) value(name)).doubleValue();
  }

  @Override
  public int getInt(String name) {
    return ((Number) value(name)).intValue();
  }

  @Override
  @Nullable
  public ReadableMap getMap(String name) {
    return (ReadableMap) value(name);
  }

  @Override
  @Nullable
  public ReadableArray getArray(String name) {
    return (ReadableArray) value(name);
  }

  /** Nested maps and arrays come out as HashMaps and ArrayLists. */
  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> result = new HashMap<>();
    for (Map.Entry<String, Object> entry : mValues.entrySet()) {
      result.put(entry.getKey(), WritableNativeArray.plain(entry.getValue()));
    }
    return result;
  }

  @Override
  public void putBoolean(String key, boolean value) {
    mValues.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    mValues.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    mValues.put(key, value);
  }

  @Override
  public void putString(String key, @Nullable String value) {
    mValues.put(key, value);
  }

  @Override
  public void putMap(String key, @Nullable ReadableMap value) {
    mValues.put(key, value);
  }

  @Override
  public void putArray(String key, @Nullable ReadableArray value) {
    mValues.put(key, value);
  }

  @Override
  public String toString() {
    return toHashMap().toString();
  }
}
