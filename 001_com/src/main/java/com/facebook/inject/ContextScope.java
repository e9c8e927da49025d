package com.facebook.inject;

import android.content.Context;

/**
 * Context-scoped lookups: one instance per binding id and context, built with that context.
 */
public class ContextScope {

  private ContextScope() {}

  @SuppressWarnings("unchecked")
  public static <T> T getEager(int bindingId, Context context) {
    return (T) FbInjector.get(context).getContextScoped(bindingId, context);
  }

  public static <T> T getEager(Class<T> type, Context context) {
    return getEager(ApplicationScope.bindingIdOf(type), context);
  }
}
