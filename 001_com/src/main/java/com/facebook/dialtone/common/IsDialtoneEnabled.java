/*
 * Runtime-retained Guice binding annotation; on an injection point it selects the
 * IsDialtoneEnabled binding.
 */
package com.facebook.dialtone.common;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneEnabled {}
