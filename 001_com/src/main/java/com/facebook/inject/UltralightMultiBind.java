package com.facebook.inject;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * A set binding: the instances of its member bindings, built on first use, in member order. A
 * member id that this program does not bind (one of the larger program) is left out.
 */
public class UltralightMultiBind<T> extends AbstractSet<T> {
  private final InjectorLike mInjector;
  private final int[] mBindingIds;
  private @Nullable Set<T> mMembers;

  public UltralightMultiBind(InjectorLike injector, int[] bindingIds) {
    mInjector = injector;
    mBindingIds = bindingIds;
  }

  @SuppressWarnings("unchecked")
  private synchronized Set<T> members() {
    if (mMembers == null) {
      FbInjector injector = (FbInjector) mInjector.getInjector();
      Set<T> members = new LinkedHashSet<>();
      for (int bindingId : mBindingIds) {
        if (FbInjector.findFactory(bindingId) != null) {
          members.add((T) injector.getInstance(bindingId));
        }
      }
      mMembers = Collections.unmodifiableSet(members);
    }
    return mMembers;
  }

  @Override
  public Iterator<T> iterator() {
    return members().iterator();
  }

  @Override
  public int size() {
    return members().size();
  }
}
