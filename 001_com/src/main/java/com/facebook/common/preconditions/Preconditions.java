package com.facebook.common.preconditions;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Argument and state checks that fail fast. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class Preconditions {

  private Preconditions() {}

  /** Returns reference, or throws NullPointerException when it is null. */
  public static <T> T checkNotNull(@Nullable T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /** As checkNotNull, with a message whose %s placeholders take the args. */
  public static <T> T checkNotNull(
      @Nullable T reference, String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
    return com.google.common.base.Preconditions.checkNotNull(
        reference, errorMessageTemplate, errorMessageArgs);
  }
}
