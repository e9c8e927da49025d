package com.facebook.inject;

import com.google.common.base.Optional;

/**
 * What an Optional binding resolves to: the id of the binding it wraps, or nothing when that
 * binding is absent. The scopes hand it out as Guava's Optional.
 */
public class BindingIdHolder {
  private final int mBindingId;
  private final boolean mIsPresent;

  /** An Optional binding whose target is not bound: absent. */
  public BindingIdHolder() {
    this(-1, false);
  }

  public BindingIdHolder(int bindingId, boolean isPresent) {
    mBindingId = bindingId;
    mIsPresent = isPresent;
  }

  Optional<Object> toOptional(FbInjector injector) {
    return mIsPresent ? Optional.of(injector.getInstance(mBindingId)) : Optional.absent();
  }
}
