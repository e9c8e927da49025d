package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module method that provides a binding. With asDefault the binding yields to any other
 * module that binds the same key.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ProviderMethod {
  boolean asDefault() default false;
}
