package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope annotation: one instance per application.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScoped {}
