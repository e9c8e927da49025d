package com.facebook.common.typedkey;

import javax.annotation.Nullable;

/**
 * A key named by a path: its parent's name followed by its own. A subclass creates its own type
 * of key, so the keys made from it keep that type.
 */
public abstract class TypedKey<T extends TypedKey<T>> {
  private final @Nullable TypedKey mParent;
  private final String mName;

  protected TypedKey(String name) {
    this(null, name);
  }

  protected TypedKey(@Nullable TypedKey parent, String name) {
    mParent = parent;
    mName = name;
  }

  protected abstract T createNewKey(String name);

  protected abstract T createNewKey(TypedKey parent, String name);
}
