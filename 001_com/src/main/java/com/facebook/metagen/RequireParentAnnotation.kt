package com.facebook.metagen

import kotlin.reflect.KClass

/** A nested metagen annotation that is only valid inside a class carrying the given annotation. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RequireParentAnnotation(val value: KClass<out Annotation>)
