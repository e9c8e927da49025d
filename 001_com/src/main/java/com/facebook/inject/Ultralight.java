package com.facebook.inject;

import android.content.Context;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import javax.annotation.Nullable;

/**
 * Lookups that follow the bound class's scope: the application's instance when the class is
 * {@code @ScopedOn(Application.class)}, a new instance otherwise.
 */
public class Ultralight {

  private Ultralight() {}

  @SuppressWarnings("unchecked")
  public static <T> T getEager(int bindingId) {
    return (T) FbInjector.get().getInstance(bindingId);
  }

  public static <T> T getEager(Class<T> type) {
    return getEager(ApplicationScope.bindingIdOf(type));
  }

  @SuppressWarnings("unchecked")
  public static <T> T getEager(int bindingId, Context context) {
    return (T) FbInjector.get(context).getInstance(bindingId);
  }

  /** A null injector stands for the process's injector. */
  @SuppressWarnings("unchecked")
  public static <T> T getEager(int bindingId, @Nullable ScopeAwareInjector injector) {
    return injector == null
        ? getEager(bindingId)
        : (T) ((FbInjector) injector.getInjector()).getInstance(bindingId);
  }

  public static <T> Lazy<T> get(int bindingId) {
    Supplier<T> instance = Suppliers.memoize(() -> getEager(bindingId));
    return instance::get;
  }

  public static <T> Lazy<T> get(int bindingId, Context context) {
    Supplier<T> instance = Suppliers.memoize(() -> getEager(bindingId, context));
    return instance::get;
  }
}
