/*
 * Declares a runtime-retained binding annotation that qualifies an injected dependency.
 */
package com.facebook.common.network

import com.google.inject.BindingAnnotation

import kotlin.annotation.AnnotationRetention

@BindingAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class IsConnectionQualityTracingEnabled
