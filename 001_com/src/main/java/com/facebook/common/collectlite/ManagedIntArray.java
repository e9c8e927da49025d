/*
 * Holds ints in a plain array that doubles its capacity when full.
 */
package com.facebook.common.collectlite;

import java.util.Arrays;

/** A growable array of ints, without boxing. */
public class ManagedIntArray {
  private int[] mValues = new int[8];
  private int mSize;

  public void add(int value) {
    if (mSize == mValues.length) {
      // Capacity goes 8, 16, 32: the ninth add copies into a 16-slot array.
      mValues = Arrays.copyOf(mValues, mSize * 2);
    }
    mValues[mSize++] = value;
  }

  public int get(int index) {
    // Only the upper bound is checked here; a negative index fails on the array access instead.
    if (index >= mSize) {
      throw new IndexOutOfBoundsException(index + " >= " + mSize);
    }
    return mValues[index];
  }

  public int size() {
    return mSize;
  }
}
