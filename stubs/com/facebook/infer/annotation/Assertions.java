// Stand-in for Infer's Assertions (com.facebook.infer.annotation): tells the nullability checker
// that a value is not null; assertNotNull also checks it.
package com.facebook.infer.annotation;

import javax.annotation.Nullable;

public class Assertions {
  private Assertions() {}

  public static <T> T assertNotNull(@Nullable T object) {
    if (object == null) {
      throw new AssertionError();
    }
    return object;
  }

  public static <T> T assumeNotNull(@Nullable T object) {
    return object;
  }
}
