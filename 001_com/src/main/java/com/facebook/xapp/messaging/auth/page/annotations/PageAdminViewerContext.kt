/*
 * Guice binding annotation, kept at runtime, that qualifies an injected binding.
 */
package com.facebook.xapp.messaging.auth.page.annotations

import com.google.inject.BindingAnnotation

@BindingAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class PageAdminViewerContext
