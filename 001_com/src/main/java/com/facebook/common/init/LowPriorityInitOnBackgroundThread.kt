/*
 * Guice binding annotation, kept at runtime so the injector can read it.
 */
package com.facebook.common.init

import com.google.inject.BindingAnnotation

@BindingAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class LowPriorityInitOnBackgroundThread
