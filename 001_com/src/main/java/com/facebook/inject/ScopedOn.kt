package com.facebook.inject

import kotlin.reflect.KClass

/**
 * The scope whose lifetime an instance shares: with Application, one instance per process. The
 * injector reads it at run time from the bound class, or from the provider method that returns it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScopedOn(val value: KClass<*>)
