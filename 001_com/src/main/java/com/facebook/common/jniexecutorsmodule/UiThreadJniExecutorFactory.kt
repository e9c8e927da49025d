package com.facebook.common.jniexecutorsmodule

import com.google.inject.BindingAnnotation
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** An executor bound to Android UI thread. */
@Retention(AnnotationRetention.RUNTIME)
@BindingAnnotation
annotation class UiThreadJniExecutorFactory
