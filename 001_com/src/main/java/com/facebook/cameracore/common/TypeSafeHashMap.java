/*
 * Stores values of different types in one map, where each Key's type parameter fixes the type of
 * its value.
 */
package com.facebook.cameracore.common;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

import java.util.HashMap;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class TypeSafeHashMap {
  private final HashMap<Key<?>, Object> mMap;

  public TypeSafeHashMap() {
    mMap = new HashMap<>();
  }

  public <T> void put(Key<T> key, T value) {
    mMap.put(key, value);
  }

  /**
   * Returns null if the key is absent or was put with null.
   */
  @Nullable
  public <T> T get(Key<T> key) {
    //noinspection unchecked
    return (T) mMap.get(key);
  }
}
