package com.facebook.inject;

import javax.inject.Provider;

/**
 * A binding that is looked up on the first get() and then kept: every get() returns the same
 * instance. It serves wherever a Provider is taken.
 */
public interface Lazy<T> extends Provider<T> {
  @Override
  T get();
}
