package com.facebook.common.preconditions;

import javax.annotation.Nullable;

/** Argument and state checks; the message template takes %s placeholders. */
public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(
      @Nullable T reference, String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
    return com.google.common.base.Preconditions.checkNotNull(
        reference, errorMessageTemplate, errorMessageArgs);
  }
}
