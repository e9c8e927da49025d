// Stand-in for React Native's Arguments (com.facebook.react.bridge): makes the maps and arrays
// that cross the bridge.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.List;

import javax.annotation.Nullable;

public class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** Copies a Bundle: nested Bundles become maps, lists and arrays become arrays. */
  public static WritableMap fromBundle(Bundle bundle) {
    WritableMap map = createMap();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value == null) {
        map.putString(key, null);
      } else if (value instanceof String) {
        map.putString(key, (String) value);
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value instanceof Integer) {
        map.putInt(key, (Integer) value);
      } else if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Bundle) {
        map.putMap(key, fromBundle((Bundle) value));
      } else if (value instanceof List || value.getClass().isArray()) {
        map.putArray(key, fromValues(value));
      } else {
        // An unsupported value type is stored as its toString() text in this stub, unlike React
        // Native, which throws IllegalArgumentException.
        map.putString(key, value.toString());
      }
    }
    return map;
  }

  private static WritableArray fromValues(Object values) {
    WritableArray array = createArray();
    int size = values instanceof List ? ((List<?>) values).size() : Array.getLength(values);
    for (int i = 0; i < size; i++) {
      @Nullable Object value = values instanceof List ? ((List<?>) values).get(i) : Array.get(values, i);
      if (value == null || value instanceof String) {
        array.pushString((String) value);
      } else if (value instanceof Boolean) {
        array.pushBoolean((Boolean) value);
      } else if (value instanceof Integer) {
        array.pushInt((Integer) value);
      } else if (value instanceof Number) {
        array.pushDouble(((Number) value).doubleValue());
      } else if (value instanceof Bundle) {
        array.pushMap(fromBundle((Bundle) value));
      } else {
        // Nested lists and arrays, like other unsupported types, end up as their toString() text
        // in this stub, whereas React Native converts nested arrays.
        array.pushString(value.toString());
      }
    }
    return array;
  }
}
