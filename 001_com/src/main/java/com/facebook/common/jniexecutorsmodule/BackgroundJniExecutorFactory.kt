package com.facebook.common.jniexecutorsmodule

import com.google.inject.BindingAnnotation
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Qualifies the executor factory backed by the shared background executor. */
@Retention(AnnotationRetention.RUNTIME)
@BindingAnnotation
annotation class BackgroundJniExecutorFactory
