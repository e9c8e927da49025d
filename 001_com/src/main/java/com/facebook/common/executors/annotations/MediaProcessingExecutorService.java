/*
 * Guice binding annotation, retained at runtime so the injector can read it when matching
 * bindings.
 */
package com.facebook.common.executors.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MediaProcessingExecutorService {}
