/*
 * Keeps params in two parallel lists, with index i of keys and values belonging together; put
 * keeps both lists the same length, and size, getKey and getValue all read by that shared index.
 */
package com.facebook.crudolib.params;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;

import javax.annotation.Nullable;

/** Params kept in the order they were put; a key put again keeps its place and takes the value. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ParamsCollectionMap extends ParamsCollection {
  private final ArrayList<String> mKeys = new ArrayList<>();
  private final ArrayList<Object> mValues = new ArrayList<>();

  public ParamsCollectionMap put(String key, @Nullable Object value) {
    // indexOf makes each put linear in the number of keys. A repeated key replaces only the value,
    // so it stays where it was first encoded; a null value keeps its key, and the encoders skip
    // it.
    int index = mKeys.indexOf(key);
    if (index >= 0) {
      mValues.set(index, value);
    } else {
      mKeys.add(key);
      mValues.add(value);
    }
    return this;
  }

  @Override
  public int size() {
    return mKeys.size();
  }

  @Override
  public String getKey(int index) {
    return mKeys.get(index);
  }

  @Override
  @Nullable
  public Object getValue(int index) {
    return mValues.get(index);
  }

  @Override
  public void release() {
    // Each nested collection's own release is called before the lists are cleared.
    for (Object value : mValues) {
      if (value instanceof ParamsCollection) {
        ((ParamsCollection) value).release();
      }
    }
    mKeys.clear();
    mValues.clear();
  }
}
