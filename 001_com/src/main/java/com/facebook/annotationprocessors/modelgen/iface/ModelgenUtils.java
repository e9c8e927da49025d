package com.facebook.annotationprocessors.modelgen.iface;

import java.util.Objects;

import javax.annotation.Nullable;

/** What generated immutable models use for null checks, equality and hash codes. */
public final class ModelgenUtils {
  private ModelgenUtils() {}

  public static <T> T checkNotNull(@Nullable T value) {
    return Objects.requireNonNull(value);
  }

  public static boolean equal(@Nullable Object a, @Nullable Object b) {
    return Objects.equals(a, b);
  }

  /** Folds one field into a hash, as 31 * hash + the field's hash (0 for null). */
  public static int processHashCode(int hash, @Nullable Object value) {
    return 31 * hash + (value == null ? 0 : value.hashCode());
  }

  public static int processHashCode(int hash, boolean value) {
    return 31 * hash + (value ? 1231 : 1237);
  }
}
