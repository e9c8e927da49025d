package com.facebook.http.annotations

import com.google.inject.BindingAnnotation

/** The user agent that the app's HTTP requests carry. */
@BindingAnnotation @Retention(AnnotationRetention.RUNTIME) annotation class UserAgentString
