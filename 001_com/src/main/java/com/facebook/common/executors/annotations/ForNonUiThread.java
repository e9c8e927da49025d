package com.facebook.common.executors.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies an executor (or looper, handler) that runs off the UI thread. */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ForNonUiThread {}
