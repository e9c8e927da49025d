package com.facebook.anna.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the binding of the app's main activity class. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MainActivityClass {}
