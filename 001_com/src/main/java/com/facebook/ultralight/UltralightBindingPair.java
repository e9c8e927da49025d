package com.facebook.ultralight;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A binding key: a type and its qualifier annotation, null when unqualified. Two pairs are equal
 * when both parts are.
 */
public final class UltralightBindingPair {
  private final Class<?> mType;
  private final @Nullable Class<?> mAnnotation;

  public UltralightBindingPair(Class<?> type, @Nullable Class<?> annotation) {
    mType = type;
    mAnnotation = annotation;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (!(other instanceof UltralightBindingPair)) {
      return false;
    }
    UltralightBindingPair pair = (UltralightBindingPair) other;
    return mType == pair.mType && mAnnotation == pair.mAnnotation;
  }

  @Override
  public int hashCode() {
    return Objects.hash(mType, mAnnotation);
  }
}
