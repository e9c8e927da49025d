package com.facebook.http.internal.tigonengine

import com.google.inject.BindingAnnotation

/** The executor that response bodies and streamed request bodies are handled on. */
@BindingAnnotation @Retention(AnnotationRetention.RUNTIME) annotation class ResponseHandlerThreadPool
