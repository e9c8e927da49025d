package com.facebook.inject;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Application-scoped lookups: one instance per binding id per process, created on the first
 * request and handed to every later one.
 */
public class ApplicationScope {

  private ApplicationScope() {}

  @SuppressWarnings("unchecked")
  public static <T> T getEager(int bindingId) {
    return (T) FbInjector.get().getApplicationScoped(bindingId);
  }

  public static <T> T getEager(Class<T> type) {
    return getEager(bindingIdOf(type));
  }

  /** Looks the instance up on the first get(), not now. */
  public static <T> Lazy<T> get(int bindingId) {
    Supplier<T> instance = Suppliers.memoize(() -> getEager(bindingId));
    return instance::get;
  }

  public static <T> Lazy<T> get(Class<T> type) {
    return get(bindingIdOf(type));
  }

  /** The application-scoped instance of the injector that a generated factory was given. */
  @SuppressWarnings("unchecked")
  public static <T> T getScopedInstance(int bindingId, Context scope, InjectorLike injector) {
    return (T) ((FbInjector) injector.getInjector()).getApplicationScoped(bindingId);
  }

  /** The id of the type's unqualified binding. */
  static int bindingIdOf(Class<?> type) {
    int bindingId = RuntimeBindingIdUtils.getBindingIdFromClasses(type, null);
    if (bindingId == -1) {
      throw new IllegalArgumentException("No binding id for " + type.getName());
    }
    return bindingId;
  }
}
