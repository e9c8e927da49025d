/*
 * Guice binding annotation, kept at runtime, used to qualify an injected binding.
 */
package com.facebook.user.gender

import com.google.inject.BindingAnnotation
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@BindingAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class UserGender
