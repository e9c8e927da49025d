// Stand-in for Fresco fbcore's com.facebook.common.internal.ImmutableList: a list fixed at creation.
package com.facebook.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ImmutableList<E> extends ArrayList<E> {
  private ImmutableList(Collection<E> elements) {
    super(elements);
  }

  @SafeVarargs
  public static <E> ImmutableList<E> of(E... elements) {
    return new ImmutableList<>(Arrays.asList(elements));
  }
}
