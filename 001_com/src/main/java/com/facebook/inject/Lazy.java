package com.facebook.inject;

/**
 * A binding that is looked up on the first get() and then kept: every get() returns the same
 * instance.
 */
public interface Lazy<T> {
  T get();
}
