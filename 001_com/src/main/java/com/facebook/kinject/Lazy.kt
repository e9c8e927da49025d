package com.facebook.kinject

import kotlin.reflect.KProperty

/**
 * Kotlin face of com.facebook.inject.Lazy: the same lazy binding, usable as a property delegate,
 * `val x: T by ApplicationScope.get(id)`.
 */
fun interface Lazy<T> : com.facebook.inject.Lazy<T> {
  operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()
}
