package com.facebook.kinject

/** Kotlin face of com.facebook.inject.ApplicationScope: the same instances. */
object ApplicationScope {
  @JvmStatic fun <T> getEager(bindingId: Int): T = com.facebook.inject.ApplicationScope.getEager(bindingId)

  @JvmStatic
  fun <T> get(bindingId: Int): Lazy<T> =
      Lazy(com.facebook.inject.ApplicationScope.get<T>(bindingId)::get)
}
