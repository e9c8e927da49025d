package com.facebook.cameracore.common;

import com.facebook.infer.annotation.Nullsafe;

/**
 * A typed key of a {@link TypeSafeHashMap}. Keys compare by identity, so two keys with one name
 * stay apart.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class Key<T> {
  private final String mName;

  public Key(String name) {
    mName = name;
  }

  @Override
  public String toString() {
    return mName;
  }
}
