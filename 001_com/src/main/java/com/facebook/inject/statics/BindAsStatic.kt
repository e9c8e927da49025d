package com.facebook.inject.statics

import kotlin.reflect.KClass

/** The annotated object supplies the static implementation of the given binding interface. */
@Retention(AnnotationRetention.BINARY) annotation class BindAsStatic(val value: KClass<*>)
